/*
 * The activity implements this to hear that a device's favourite state or name changed.
 */
package ee.caltarel.irremotecontrolpro.control;

public interface DefaultFavouriteListener {
	public void onDeviceChanged();
}
