/*
 * A constructor-built preset list of Power, Play and Pause, each a DeviceRef pairing the shown
 * name with its IR code.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class XboxOneCommands extends ArrayList<DeviceRef> {
	public XboxOneCommands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0101"));
		add(new DeviceRef("Play", "0000 006D 0000 0002 0155 00AA 0015 0102"));
		add(new DeviceRef("Pause", "0000 006D 0000 0002 0155 00AA 0015 0103"));
	}
}
