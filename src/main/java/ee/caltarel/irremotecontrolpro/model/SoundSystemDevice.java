/*
 * Holds one preset sound system, with all fields set by one constructor call; the items classes
 * copy powerCode, volumeUpCode, volumeDownCode and muteCode into Commands.
 */
package ee.caltarel.irremotecontrolpro.model;

/**
 * A preset sound system. fullListCode is the DeviceRegistry key of the same device's full command
 * list.
 */
public class SoundSystemDevice {
	public String name;
	public String favouriteKey;
	public String fullListCode;
	public String powerCode;
	public String volumeUpCode;
	public String volumeDownCode;
	public String muteCode;
	public String bassPlusCode;
	public String bassMinusCode;
	public String inputCode;

	/**
	 * Ten String parameters in field order with no checks, so a swapped pair compiles and stores a
	 * code under the wrong button.
	 */
	public SoundSystemDevice(String name, String favouriteKey, String fullListCode, String powerCode,
			String volumeUpCode, String volumeDownCode, String muteCode, String bassPlusCode,
			String bassMinusCode, String inputCode) {
		this.name = name;
		this.favouriteKey = favouriteKey;
		this.fullListCode = fullListCode;
		this.powerCode = powerCode;
		this.volumeUpCode = volumeUpCode;
		this.volumeDownCode = volumeDownCode;
		this.muteCode = muteCode;
		this.bassPlusCode = bassPlusCode;
		this.bassMinusCode = bassMinusCode;
		this.inputCode = inputCode;
	}
}
