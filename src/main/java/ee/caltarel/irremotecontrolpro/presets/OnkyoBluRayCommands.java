/*
 * Builds a fixed list of three labelled code strings in the constructor; list order is insertion
 * order, so Power is index 0 and Stop index 2.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class OnkyoBluRayCommands extends ArrayList<DeviceRef> {
	public OnkyoBluRayCommands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 013F"));
		add(new DeviceRef("Play", "0000 006D 0000 0002 0155 00AA 0015 0140"));
		add(new DeviceRef("Stop", "0000 006D 0000 0002 0155 00AA 0015 0141"));
	}
}
