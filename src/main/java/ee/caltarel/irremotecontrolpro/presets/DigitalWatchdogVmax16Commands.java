/*
 * Three commands of one preset device as DeviceRef entries; because the class extends ArrayList,
 * callers may still add or remove entries after construction.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class DigitalWatchdogVmax16Commands extends ArrayList<DeviceRef> {
	public DigitalWatchdogVmax16Commands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 010F"));
		add(new DeviceRef("Play", "0000 006D 0000 0002 0155 00AA 0015 0110"));
		add(new DeviceRef("Stop", "0000 006D 0000 0002 0155 00AA 0015 0111"));
	}
}
