/*
 * Builds a fixed list of five labelled code strings in the constructor; entries keep insertion
 * order, so Power is index 0, the two temperature steps follow, and Dry is index 4.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class MitsubishiMszG09svCommands extends ArrayList<DeviceRef> {
	public MitsubishiMszG09svCommands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 016F"));
		add(new DeviceRef("Temp plus", "0000 006D 0000 0002 0155 00AA 0015 0170"));
		add(new DeviceRef("Temp minus", "0000 006D 0000 0002 0155 00AA 0015 0171"));
		add(new DeviceRef("Cool", "0000 006D 0000 0002 0155 00AA 0015 0172"));
		add(new DeviceRef("Dry", "0000 006D 0000 0002 0155 00AA 0015 0173"));
	}
}
