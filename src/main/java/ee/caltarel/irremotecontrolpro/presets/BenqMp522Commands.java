/*
 * Five projector commands added in the constructor, in the same order as ProjectorDevice's code
 * fields: power, freeze, input, zoom plus, zoom minus.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class BenqMp522Commands extends ArrayList<DeviceRef> {
	public BenqMp522Commands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0107"));
		add(new DeviceRef("Freeze", "0000 006D 0000 0002 0155 00AA 0015 0108"));
		add(new DeviceRef("Input", "0000 006D 0000 0002 0155 00AA 0015 0109"));
		add(new DeviceRef("Zoom plus", "0000 006D 0000 0002 0155 00AA 0015 010A"));
		add(new DeviceRef("Zoom minus", "0000 006D 0000 0002 0155 00AA 0015 010B"));
	}
}
