/*
 * Seven sound system commands as DeviceRef entries, added in the constructor. Their order (power,
 * volume up and down, mute, bass plus and minus, input) matches SoundSystemDevice's code fields,
 * so index 3 is Mute.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class AtlanticPb235Commands extends ArrayList<DeviceRef> {
	public AtlanticPb235Commands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0166"));
		add(new DeviceRef("Volume up", "0000 006D 0000 0002 0155 00AA 0015 0167"));
		add(new DeviceRef("Volume down", "0000 006D 0000 0002 0155 00AA 0015 0168"));
		add(new DeviceRef("Mute", "0000 006D 0000 0002 0155 00AA 0015 0169"));
		add(new DeviceRef("Bass plus", "0000 006D 0000 0002 0155 00AA 0015 016A"));
		add(new DeviceRef("Bass minus", "0000 006D 0000 0002 0155 00AA 0015 016B"));
		add(new DeviceRef("Input", "0000 006D 0000 0002 0155 00AA 0015 016C"));
	}
}
