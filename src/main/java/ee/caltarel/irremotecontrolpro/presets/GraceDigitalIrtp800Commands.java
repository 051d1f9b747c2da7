/*
 * Builds a fixed list of three labelled code strings in the constructor; entries keep insertion
 * order, so Power is index 0 and Volume down index 2.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class GraceDigitalIrtp800Commands extends ArrayList<DeviceRef> {
	public GraceDigitalIrtp800Commands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 011B"));
		add(new DeviceRef("Volume up", "0000 006D 0000 0002 0155 00AA 0015 011C"));
		add(new DeviceRef("Volume down", "0000 006D 0000 0002 0155 00AA 0015 011D"));
	}
}
