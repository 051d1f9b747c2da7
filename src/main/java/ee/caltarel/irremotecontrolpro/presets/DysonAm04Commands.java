/*
 * Three commands of one preset device, Power, Speed up and Speed down, in add order; a new
 * instance builds new DeviceRef objects each time.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class DysonAm04Commands extends ArrayList<DeviceRef> {
	public DysonAm04Commands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0118"));
		add(new DeviceRef("Speed up", "0000 006D 0000 0002 0155 00AA 0015 0119"));
		add(new DeviceRef("Speed down", "0000 006D 0000 0002 0155 00AA 0015 011A"));
	}
}
