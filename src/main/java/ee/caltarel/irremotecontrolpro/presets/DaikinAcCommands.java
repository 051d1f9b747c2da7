/*
 * Full command list for AcDeviceFactory entry 1, with its power, temp plus, temp minus and cool
 * codes in field order; entry 1 has no dry code, so none is listed.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class DaikinAcCommands extends ArrayList<DeviceRef> {
	public DaikinAcCommands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0174"));
		add(new DeviceRef("Temp plus", "0000 006D 0000 0002 0155 00AA 0015 0175"));
		add(new DeviceRef("Temp minus", "0000 006D 0000 0002 0155 00AA 0015 0176"));
		add(new DeviceRef("Cool", "0000 006D 0000 0002 0155 00AA 0015 0177"));
	}
}
