/*
 * Builds a fixed list of three labelled code strings in the constructor; list order is insertion
 * order, so Power is index 0 and Speed down index 2.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class LutronMaestroFanCommands extends ArrayList<DeviceRef> {
	public LutronMaestroFanCommands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0127"));
		add(new DeviceRef("Speed up", "0000 006D 0000 0002 0155 00AA 0015 0128"));
		add(new DeviceRef("Speed down", "0000 006D 0000 0002 0155 00AA 0015 0129"));
	}
}
