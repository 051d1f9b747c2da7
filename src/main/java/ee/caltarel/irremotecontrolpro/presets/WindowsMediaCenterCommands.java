/*
 * The constructor adds Power, Play and Pause as named IR commands, so a new instance is a
 * three-item list in that order.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class WindowsMediaCenterCommands extends ArrayList<DeviceRef> {
	public WindowsMediaCenterCommands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 013C"));
		add(new DeviceRef("Play", "0000 006D 0000 0002 0155 00AA 0015 013D"));
		add(new DeviceRef("Pause", "0000 006D 0000 0002 0155 00AA 0015 013E"));
	}
}
