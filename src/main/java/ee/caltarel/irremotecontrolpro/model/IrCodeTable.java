/*
 * Plain holder with no constructor, so every field starts null until its creator assigns it; the
 * items classes each copy one button field into a Command.
 */
package ee.caltarel.irremotecontrolpro.model;

/**
 * A preset television's codes, one field per remote button. An empty code means the TV has no
 * such button.
 */
public class IrCodeTable {
	public String name;
	/**
	 * The favourite key, "<name>;0;<index>".
	 */
	public String code;
	/**
	 * A field left unassigned stays null, unlike the empty string that marks a missing button.
	 */
	public String power;
	public String powerOff;
	public String volumeUp;
	public String volumeDown;
	public String mute;
	public String number0;
	public String number1;
	public String number2;
	public String number3;
	public String number4;
	public String number5;
	public String number6;
	public String number7;
	public String number8;
	public String number9;
	public String channelMinus;
	public String channelPlus;
	public String enter;
	public String right;
	public String left;
	public String up;
	public String down;
	public String menu;
	public String info;
	public String guide;
	public String exit;
	public String smart;
	public String hdmi;
}
