package ee.caltarel.irremotecontrolpro.model;

/**
 * A preset projector. allCodes is the DeviceRegistry key of the same device's full command list.
 */
public class CodeGroupB {
	public String name;
	public String favouriteKey;
	public String allCodes;
	public String powerCode;
	public String freezeCode;
	public String enterInputCode;
	public String zoomPlusCode;
	public String zoomMinusCode;

	public CodeGroupB(String name, String favouriteKey, String allCodes, String powerCode,
			String freezeCode, String enterInputCode, String zoomPlusCode, String zoomMinusCode) {
		this.name = name;
		this.favouriteKey = favouriteKey;
		this.allCodes = allCodes;
		this.powerCode = powerCode;
		this.freezeCode = freezeCode;
		this.enterInputCode = enterInputCode;
		this.zoomPlusCode = zoomPlusCode;
		this.zoomMinusCode = zoomMinusCode;
	}
}
