/*
 * Builds a fixed list of three labelled code strings in the constructor; entries keep insertion
 * order, so On is index 0 and Raise index 2.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class LutronRadioRaCommands extends ArrayList<DeviceRef> {
	public LutronRadioRaCommands() {
		add(new DeviceRef("On", "0000 006D 0000 0002 0155 00AA 0015 0130"));
		add(new DeviceRef("Off", "0000 006D 0000 0002 0155 00AA 0015 0131"));
		add(new DeviceRef("Raise", "0000 006D 0000 0002 0155 00AA 0015 0132"));
	}
}
