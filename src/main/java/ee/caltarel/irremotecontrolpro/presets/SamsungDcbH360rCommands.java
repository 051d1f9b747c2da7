/*
 * Builds a fixed list of three labelled code strings in the constructor; insertion order is list
 * order, so Power is index 0 and Channel down is index 2.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class SamsungDcbH360rCommands extends ArrayList<DeviceRef> {
	public SamsungDcbH360rCommands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 017E"));
		add(new DeviceRef("Channel up", "0000 006D 0000 0002 0155 00AA 0015 017F"));
		add(new DeviceRef("Channel down", "0000 006D 0000 0002 0155 00AA 0015 0180"));
	}
}
