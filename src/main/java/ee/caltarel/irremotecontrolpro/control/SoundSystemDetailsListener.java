package ee.caltarel.irremotecontrolpro.control;

/**
 * Implemented by the host activity. It receives the device's fullListCode string.
 */
public interface SoundSystemDetailsListener {
	public void onDeviceDetailsSelected(String irCodes);
}
