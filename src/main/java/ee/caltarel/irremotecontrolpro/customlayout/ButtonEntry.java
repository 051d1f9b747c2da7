/*
 * Plain holder of public mutable fields with no checks, so any code holding a reference can change
 * a button's state.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

/**
 * The state of one button on a custom layout: its text, key, bound code, size, place and text
 * size. textButton tells a text button from a picture button.
 */
public class ButtonEntry {
	public String name;
	public String key;
	public String code;
	public int width;
	public int height;
	public int x;
	public int y;
	public int textSize;
	public boolean textButton;
}
