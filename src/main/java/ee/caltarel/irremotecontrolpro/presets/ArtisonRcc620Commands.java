/*
 * One preset device's three commands as DeviceRef entries, added in the constructor, so index 0 is
 * Power and index 2 is Volume down.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class ArtisonRcc620Commands extends ArrayList<DeviceRef> {
	public ArtisonRcc620Commands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0188"));
		add(new DeviceRef("Volume up", "0000 006D 0000 0002 0155 00AA 0015 0189"));
		add(new DeviceRef("Volume down", "0000 006D 0000 0002 0155 00AA 0015 018A"));
	}
}
