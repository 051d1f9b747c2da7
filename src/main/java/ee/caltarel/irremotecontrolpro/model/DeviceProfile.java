/*
 * Holds a device's display name, a code string and its list of command references, all set by the
 * constructor.
 */
package ee.caltarel.irremotecontrolpro.model;

import java.util.ArrayList;

public class DeviceProfile {
	public String name;
	public String code;
	public ArrayList<DeviceRef> commands;
	
	public DeviceProfile(String name, String code, ArrayList<DeviceRef> commands) {
		this.name = name;
		this.code = code;
		this.commands = commands;
	}
}
