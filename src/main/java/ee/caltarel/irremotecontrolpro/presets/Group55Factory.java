/*
 * Holds two preset device profiles in a static sparse map, filled once when the class loads, and
 * returns them by integer key through create.
 */
package ee.caltarel.irremotecontrolpro.presets;

import android.util.SparseArray;

import ee.caltarel.irremotecontrolpro.model.DeviceProfile;
import ee.caltarel.irremotecontrolpro.model.DeviceRef;

import java.util.ArrayList;

/**
 * Devices of makers starting with P, keyed 0..n-1. Each key reads "<name>;55;<id>".
 */
public class Group55Factory {
	public static final SparseArray devices = new SparseArray();

	static {
		ArrayList<DeviceRef> commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01F2"));
		commands.add(new DeviceRef("Channel up", "0000 006D 0000 0002 0155 00AA 0015 01F3"));
		commands.add(new DeviceRef("Channel down", "0000 006D 0000 0002 0155 00AA 0015 01F4"));
		// The code string's last field, 0, equals the map key it is put under, and the middle
		// field is the same for both entries here.
		devices.put(0, new DeviceProfile("Panasonic TV", "Panasonic TV;55;0", commands));

		commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01F5"));
		commands.add(new DeviceRef("Play", "0000 006D 0000 0002 0155 00AA 0015 01F6"));
		commands.add(new DeviceRef("Stop", "0000 006D 0000 0002 0155 00AA 0015 01F7"));
		devices.put(1, new DeviceProfile("Philips DVD Player", "Philips DVD Player;55;1", commands));
	}

	/**
	 * Returns null for an id with no entry.
	 */
	public static DeviceProfile create(int id) {
		// The cast needs every stored value to be a DeviceProfile. For example, create(1) gives
		// the DVD player and create(2) gives null.
		return (DeviceProfile) devices.get(id);
	}
}
