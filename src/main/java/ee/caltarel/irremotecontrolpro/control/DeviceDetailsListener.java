/*
 * Lets the activity receive the full-list code when AcDeviceFragment's full-list button is tapped.
 */
package ee.caltarel.irremotecontrolpro.control;

public interface DeviceDetailsListener {
	public void onDeviceDetailsSelected(String detailsCode);
}
