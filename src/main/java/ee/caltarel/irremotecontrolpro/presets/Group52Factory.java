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
 * Devices of makers E to K, keyed 0..n-1. Each key reads "<name>;52;<id>".
 */
public class Group52Factory {
	public static final SparseArray devices = new SparseArray();

	static {
		ArrayList<DeviceRef> commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01E0"));
		commands.add(new DeviceRef("Source", "0000 006D 0000 0002 0155 00AA 0015 01E1"));
		commands.add(new DeviceRef("Freeze", "0000 006D 0000 0002 0155 00AA 0015 01E2"));
		devices.put(0, new DeviceProfile("Epson Projector", "Epson Projector;52;0", commands));

		// A fresh list is used so the first profile's command list is not shared with this one.
		commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01E3"));
		commands.add(new DeviceRef("Play", "0000 006D 0000 0002 0155 00AA 0015 01E4"));
		commands.add(new DeviceRef("Stop", "0000 006D 0000 0002 0155 00AA 0015 01E5"));
		devices.put(1, new DeviceProfile("JVC DVD Player", "JVC DVD Player;52;1", commands));
	}

	/**
	 * Returns null for an id with no entry.
	 */
	public static DeviceProfile create(int id) {
		// The same stored object comes back on every call. For example, create(0) gives the
		// projector profile and create(2) gives null.
		return (DeviceProfile) devices.get(id);
	}
}
