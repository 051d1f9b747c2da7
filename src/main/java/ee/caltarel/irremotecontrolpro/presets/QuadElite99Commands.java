/*
 * Builds a fixed list of three labelled code strings in the constructor; insertion order is list
 * order, so Power is index 0 and Volume down index 2.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class QuadElite99Commands extends ArrayList<DeviceRef> {
	public QuadElite99Commands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0148"));
		add(new DeviceRef("Volume up", "0000 006D 0000 0002 0155 00AA 0015 0149"));
		add(new DeviceRef("Volume down", "0000 006D 0000 0002 0155 00AA 0015 014A"));
	}
}
