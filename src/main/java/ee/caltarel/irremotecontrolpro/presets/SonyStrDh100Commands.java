/*
 * Builds a fixed list of four labelled code strings in the constructor; entries keep insertion
 * order, so Power is index 0, the volume steps follow, and Input is index 3.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class SonyStrDh100Commands extends ArrayList<DeviceRef> {
	public SonyStrDh100Commands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0181"));
		add(new DeviceRef("Volume up", "0000 006D 0000 0002 0155 00AA 0015 0182"));
		add(new DeviceRef("Volume down", "0000 006D 0000 0002 0155 00AA 0015 0183"));
		add(new DeviceRef("Input", "0000 006D 0000 0002 0155 00AA 0015 0184"));
	}
}
