package ee.caltarel.irremotecontrolpro;

/**
 * Interface used to tell parent activity about selected device.
 */
public interface SearchDeviceListener
{
    /**
     * Receives the device id exactly as SearchFragment stored it in resultIds.
     */
    public void onDeviceSelected(String deviceId);
}
