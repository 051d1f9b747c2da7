/*
 * Builds a fixed list of three labelled code strings in the constructor; entries keep insertion
 * order, so Power is index 0 and Channel down is index 2.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class SamsungDcbB270rCommands extends ArrayList<DeviceRef> {
	public SamsungDcbB270rCommands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 017B"));
		add(new DeviceRef("Channel up", "0000 006D 0000 0002 0155 00AA 0015 017C"));
		add(new DeviceRef("Channel down", "0000 006D 0000 0002 0155 00AA 0015 017D"));
	}
}
