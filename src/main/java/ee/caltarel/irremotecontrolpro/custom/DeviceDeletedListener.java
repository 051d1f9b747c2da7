/*
 * Callback the list fires after a confirmed device delete.
 */
package ee.caltarel.irremotecontrolpro.custom;

public interface DeviceDeletedListener {
	void onDeviceChanged();
}
