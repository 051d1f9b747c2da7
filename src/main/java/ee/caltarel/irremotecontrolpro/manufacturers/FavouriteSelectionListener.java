package ee.caltarel.irremotecontrolpro.manufacturers;

/**
 * Implemented by the host activity. ManufacturerDetailFragment throws on attach if it is missing.
 */
public interface FavouriteSelectionListener {

    /**
     * Called after a device has been saved and added as favourite
     */
    void onDeviceChanged();
}
