package ee.caltarel.irremotecontrolpro.model;

/**
 * A preset sound system. allCodes is the DeviceRegistry key of the same device's full command
 * list.
 */
public class CodeGroupC {
	public String name;
	public String favouriteKey;
	public String allCodes;
	public String powerCode;
	public String volumeUpCode;
	public String volumeDownCode;
	public String muteCode;
	public String bassPlusCode;
	public String bassMinusCode;
	public String inputCode;

	public CodeGroupC(String name, String favouriteKey, String allCodes, String powerCode,
			String volumeUpCode, String volumeDownCode, String muteCode, String bassPlusCode,
			String bassMinusCode, String inputCode) {
		this.name = name;
		this.favouriteKey = favouriteKey;
		this.allCodes = allCodes;
		this.powerCode = powerCode;
		this.volumeUpCode = volumeUpCode;
		this.volumeDownCode = volumeDownCode;
		this.muteCode = muteCode;
		this.bassPlusCode = bassPlusCode;
		this.bassMinusCode = bassMinusCode;
		this.inputCode = inputCode;
	}
}
