/*
 * Builds a fixed list of three labelled code strings in the constructor; list order is insertion
 * order, so Power is index 0 and Channel down index 2.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class SonyXbr55hx929Commands extends ArrayList<DeviceRef> {
	public SonyXbr55hx929Commands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0185"));
		add(new DeviceRef("Channel up", "0000 006D 0000 0002 0155 00AA 0015 0186"));
		add(new DeviceRef("Channel down", "0000 006D 0000 0002 0155 00AA 0015 0187"));
	}
}
