/*
 * Builds a fixed list of three labelled code strings in the constructor; entries keep insertion
 * order, so Scene 1 is index 0 and Scene 3 index 2.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class LutronGrafikEyeCommands extends ArrayList<DeviceRef> {
	public LutronGrafikEyeCommands() {
		add(new DeviceRef("Scene 1", "0000 006D 0000 0002 0155 00AA 0015 012D"));
		add(new DeviceRef("Scene 2", "0000 006D 0000 0002 0155 00AA 0015 012E"));
		add(new DeviceRef("Scene 3", "0000 006D 0000 0002 0155 00AA 0015 012F"));
	}
}
