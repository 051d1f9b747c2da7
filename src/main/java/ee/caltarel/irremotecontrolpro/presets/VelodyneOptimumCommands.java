/*
 * The constructor adds Power, Level up and Level down in that order, each name paired with its own
 * IR code.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class VelodyneOptimumCommands extends ArrayList<DeviceRef> {
	public VelodyneOptimumCommands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0157"));
		add(new DeviceRef("Level up", "0000 006D 0000 0002 0155 00AA 0015 0158"));
		add(new DeviceRef("Level down", "0000 006D 0000 0002 0155 00AA 0015 0159"));
	}
}
