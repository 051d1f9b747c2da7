/*
 * Callback through which the device list opens a non-layout device by its code.
 */
package ee.caltarel.irremotecontrolpro.custom;

public interface CustomDeviceEditListener {
	void onCustomDeviceEditSelected(String guid, boolean edit);
}
