package ee.caltarel.irremotecontrolpro.control;

/**
 * Implemented by the host activity. It receives the device's fullListCode string.
 */
public interface ProjectorDetailsListener {
	public void onDeviceDetailsSelected(String irCodes);
}
