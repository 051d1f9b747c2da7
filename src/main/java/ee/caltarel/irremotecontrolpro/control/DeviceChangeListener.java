/*
 * Declares a single onDeviceChanged callback that takes no arguments.
 */
package ee.caltarel.irremotecontrolpro.control;

public interface DeviceChangeListener {
	public void onDeviceChanged();
}
