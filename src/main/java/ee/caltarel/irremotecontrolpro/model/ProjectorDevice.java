/*
 * Holds one preset projector, with all fields set by one constructor call; ProjectorPowerItem
 * copies powerCode, and favouriteKey holds the key that AcDevice keeps in code.
 */
package ee.caltarel.irremotecontrolpro.model;

/**
 * A preset projector. fullListCode is the DeviceRegistry key of the same device's full command list.
 */
public class ProjectorDevice {
	public String name;
	public String favouriteKey;
	public String fullListCode;
	public String powerCode;
	public String freezeCode;
	public String enterInputCode;
	public String zoomPlusCode;
	public String zoomMinusCode;

	/**
	 * Eight String parameters in field order with no checks, so a swapped pair compiles and stores
	 * a code under the wrong button.
	 */
	public ProjectorDevice(String name, String favouriteKey, String fullListCode, String powerCode,
			String freezeCode, String enterInputCode, String zoomPlusCode, String zoomMinusCode) {
		this.name = name;
		this.favouriteKey = favouriteKey;
		this.fullListCode = fullListCode;
		this.powerCode = powerCode;
		this.freezeCode = freezeCode;
		this.enterInputCode = enterInputCode;
		this.zoomPlusCode = zoomPlusCode;
		this.zoomMinusCode = zoomMinusCode;
	}
}
