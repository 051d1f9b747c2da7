/*
 * The constructor fills three named IR commands, Power, Level up and Level down, so a fresh
 * instance lists them at indices 0, 1 and 2.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class VelodyneSplRCommands extends ArrayList<DeviceRef> {
	public VelodyneSplRCommands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 015A"));
		add(new DeviceRef("Level up", "0000 006D 0000 0002 0155 00AA 0015 015B"));
		add(new DeviceRef("Level down", "0000 006D 0000 0002 0155 00AA 0015 015C"));
	}
}
