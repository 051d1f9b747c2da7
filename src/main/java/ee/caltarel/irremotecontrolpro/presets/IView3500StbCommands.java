/*
 * Builds a fixed list of three labelled code strings in the constructor; entries keep insertion
 * order, with Power at index 0 and Channel down at index 2.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class IView3500StbCommands extends ArrayList<DeviceRef> {
	public IView3500StbCommands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 011E"));
		add(new DeviceRef("Channel up", "0000 006D 0000 0002 0155 00AA 0015 011F"));
		add(new DeviceRef("Channel down", "0000 006D 0000 0002 0155 00AA 0015 0120"));
	}
}
