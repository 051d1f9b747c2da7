/*
 * Builds a fixed list of three labelled code strings in the constructor; insertion order is list
 * order, so On is index 0 and Raise index 2.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class LutronPersonnaCommands extends ArrayList<DeviceRef> {
	public LutronPersonnaCommands() {
		add(new DeviceRef("On", "0000 006D 0000 0002 0155 00AA 0015 0133"));
		add(new DeviceRef("Off", "0000 006D 0000 0002 0155 00AA 0015 0134"));
		add(new DeviceRef("Raise", "0000 006D 0000 0002 0155 00AA 0015 0135"));
	}
}
