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
 * Devices of makers K to M, keyed 0..n-1. Each key reads "<name>;53;<id>".
 */
public class Group53Factory {
	public static final SparseArray devices = new SparseArray();

	static {
		ArrayList<DeviceRef> commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01E6"));
		commands.add(new DeviceRef("Volume up", "0000 006D 0000 0002 0155 00AA 0015 01E7"));
		commands.add(new DeviceRef("Volume down", "0000 006D 0000 0002 0155 00AA 0015 01E8"));
		// The last number in the code string matches the map key, here 0, and must be kept equal
		// by hand when entries are added.
		devices.put(0, new DeviceProfile("Kenwood Receiver", "Kenwood Receiver;53;0", commands));

		commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01E9"));
		commands.add(new DeviceRef("Play", "0000 006D 0000 0002 0155 00AA 0015 01EA"));
		commands.add(new DeviceRef("Stop", "0000 006D 0000 0002 0155 00AA 0015 01EB"));
		devices.put(1, new DeviceProfile("Marantz CD Player", "Marantz CD Player;53;1", commands));
	}

	/**
	 * Returns null for an id with no entry.
	 */
	public static DeviceProfile create(int id) {
		// The raw map returns Object, so the cast needs only DeviceProfile values to be stored.
		// For example, create(1) gives the CD player and create(-1) gives null.
		return (DeviceProfile) devices.get(id);
	}
}
