package ee.caltarel.irremotecontrolpro.custom;

/**
 * guid is a device code. edit is true from openDevice and false from a list tap.
 */
public interface CustomLayoutListener {
	void onCustomLayoutSelected(String guid, boolean edit);
}
