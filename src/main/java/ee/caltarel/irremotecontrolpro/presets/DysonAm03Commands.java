/*
 * Three commands of one preset device, Power then Speed up and Speed down; every instance builds
 * its own DeviceRef objects.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class DysonAm03Commands extends ArrayList<DeviceRef> {
	public DysonAm03Commands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0115"));
		add(new DeviceRef("Speed up", "0000 006D 0000 0002 0155 00AA 0015 0116"));
		add(new DeviceRef("Speed down", "0000 006D 0000 0002 0155 00AA 0015 0117"));
	}
}
