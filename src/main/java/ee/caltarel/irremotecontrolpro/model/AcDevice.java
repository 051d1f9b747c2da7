/*
 * Plain holder for one preset air conditioner, filled by one constructor call whose eight String
 * parameters follow the field order.
 */
package ee.caltarel.irremotecontrolpro.model;

/**
 * A preset air conditioner. fullListCode is the DeviceRegistry key of the same device's full
 * command list.
 */
public class AcDevice {
	public String name;
	/**
	 * Holds the favourite key, "<name>;2;<id>", not a button code like the fields named *Code.
	 */
	public String code;
	public String fullListCode;
	public String powerCode;
	public String tempPlusCode;
	public String tempMinusCode;
	public String coolCode;
	public String dryCode;

	public AcDevice(String name, String code, String fullListCode, String powerCode,
			String tempPlusCode, String tempMinusCode, String coolCode, String dryCode) {
		this.name = name;
		this.code = code;
		this.fullListCode = fullListCode;
		this.powerCode = powerCode;
		this.tempPlusCode = tempPlusCode;
		this.tempMinusCode = tempMinusCode;
		this.coolCode = coolCode;
		this.dryCode = dryCode;
	}
}
