/*
 * Builds a fixed list of three labelled code strings in the constructor; insertion order is list
 * order, so Power is index 0 and Stop index 2.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class Marantz2013CdCommands extends ArrayList<DeviceRef> {
	public Marantz2013CdCommands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0139"));
		add(new DeviceRef("Play", "0000 006D 0000 0002 0155 00AA 0015 013A"));
		add(new DeviceRef("Stop", "0000 006D 0000 0002 0155 00AA 0015 013B"));
	}
}
