/*
 * Builds a fixed list of three labelled code strings in the constructor; entries keep insertion
 * order, with On first and Raise last.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class LutronSpacerCommands extends ArrayList<DeviceRef> {
	public LutronSpacerCommands() {
		add(new DeviceRef("On", "0000 006D 0000 0002 0155 00AA 0015 012A"));
		add(new DeviceRef("Off", "0000 006D 0000 0002 0155 00AA 0015 012B"));
		add(new DeviceRef("Raise", "0000 006D 0000 0002 0155 00AA 0015 012C"));
	}
}
