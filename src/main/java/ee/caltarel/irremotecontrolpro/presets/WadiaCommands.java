/*
 * Three preset commands, Power, Volume up and Volume down, are added by the constructor in that
 * order, each pairing a button name with its IR code.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class WadiaCommands extends ArrayList<DeviceRef> {
	public WadiaCommands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0160"));
		add(new DeviceRef("Volume up", "0000 006D 0000 0002 0155 00AA 0015 0161"));
		add(new DeviceRef("Volume down", "0000 006D 0000 0002 0155 00AA 0015 0162"));
	}
}
