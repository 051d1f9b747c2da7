/*
 * Full command list for AcDeviceFactory entry 2: the same three codes, in the same order, as its
 * power, temp plus and temp minus fields.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class DaikinAc2Commands extends ArrayList<DeviceRef> {
	public DaikinAc2Commands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0178"));
		add(new DeviceRef("Temp plus", "0000 006D 0000 0002 0155 00AA 0015 0179"));
		add(new DeviceRef("Temp minus", "0000 006D 0000 0002 0155 00AA 0015 017A"));
	}
}
