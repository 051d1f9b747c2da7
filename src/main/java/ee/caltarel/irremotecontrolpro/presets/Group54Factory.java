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
 * Devices of makers M to P, keyed 0..n-1. Each key reads "<name>;54;<id>".
 */
public class Group54Factory {
	public static final SparseArray devices = new SparseArray();

	static {
		ArrayList<DeviceRef> commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01EC"));
		commands.add(new DeviceRef("Channel up", "0000 006D 0000 0002 0155 00AA 0015 01ED"));
		commands.add(new DeviceRef("Channel down", "0000 006D 0000 0002 0155 00AA 0015 01EE"));
		devices.put(0, new DeviceProfile("Mitsubishi TV", "Mitsubishi TV;54;0", commands));

		// A new list keeps the TV profile's three commands separate from this profile's commands.
		commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01EF"));
		commands.add(new DeviceRef("Volume up", "0000 006D 0000 0002 0155 00AA 0015 01F0"));
		commands.add(new DeviceRef("Volume down", "0000 006D 0000 0002 0155 00AA 0015 01F1"));
		devices.put(1, new DeviceProfile("Onkyo Receiver", "Onkyo Receiver;54;1", commands));
	}

	/**
	 * Returns null for an id with no entry.
	 */
	public static DeviceProfile create(int id) {
		// Every call hands back the same stored object rather than a new one. For example,
		// create(1) gives the receiver profile and create(2) gives null.
		return (DeviceProfile) devices.get(id);
	}
}
