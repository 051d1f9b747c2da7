package ee.caltarel.irremotecontrolpro.manufacturers;

/**
 * path is the manufacturer's map key. name is the text shown in the list row.
 */
public interface ManufacturerSelectionListener {
	
	/**
	 * Called when Manufacturer is selected
	 */
	void onOnlineDbManufacturerSelected(String path, String name);
}
