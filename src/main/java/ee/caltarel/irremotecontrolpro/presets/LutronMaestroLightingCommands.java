/*
 * Builds a fixed list of three labelled code strings in the constructor; entries keep insertion
 * order, so On is index 0 and Raise index 2.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class LutronMaestroLightingCommands extends ArrayList<DeviceRef> {
	public LutronMaestroLightingCommands() {
		add(new DeviceRef("On", "0000 006D 0000 0002 0155 00AA 0015 0124"));
		add(new DeviceRef("Off", "0000 006D 0000 0002 0155 00AA 0015 0125"));
		add(new DeviceRef("Raise", "0000 006D 0000 0002 0155 00AA 0015 0126"));
	}
}
