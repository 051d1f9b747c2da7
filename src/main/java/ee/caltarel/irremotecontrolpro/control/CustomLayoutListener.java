/*
 * Implemented by the activity to receive a device's commandCode when a custom layout is requested.
 */
package ee.caltarel.irremotecontrolpro.control;

public interface CustomLayoutListener {
	public void onCustomLayoutRequested(String code);
}
