/*
 * Lets the host activity hear that a favourite changed.
 */
package ee.caltarel.irremotecontrolpro.control;

public interface SoundSystemFavouriteListener {
	public void onDeviceChanged();
}
