/*
 * Mutable holder with no behaviour; the items classes set only name and code, leaving guid and the
 * layout fields null and withText false.
 */
package ee.caltarel.irremotecontrolpro.model;

/**
 * One command of a device, or one button of a custom layout. The fields are the ones
 * IrRemoteHelper writes to custom_devices.xml; the layout values are kept as text.
 */
public class Command {
	public String guid;
	public String name;
	public String code;
	public String textSize;
	public String width;
	public String height;
	public String startX;
	public String startY;
	public String type;
	public boolean withText;
}
