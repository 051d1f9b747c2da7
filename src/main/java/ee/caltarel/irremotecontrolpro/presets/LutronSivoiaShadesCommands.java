/*
 * Builds a fixed list of three labelled code strings in the constructor; list order is insertion
 * order, so Open is index 0 and Stop index 2.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class LutronSivoiaShadesCommands extends ArrayList<DeviceRef> {
	public LutronSivoiaShadesCommands() {
		add(new DeviceRef("Open", "0000 006D 0000 0002 0155 00AA 0015 0136"));
		add(new DeviceRef("Close", "0000 006D 0000 0002 0155 00AA 0015 0137"));
		add(new DeviceRef("Stop", "0000 006D 0000 0002 0155 00AA 0015 0138"));
	}
}
