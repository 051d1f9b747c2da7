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
 * Devices of makers starting with S, keyed 0..n-1. Each key reads "<name>;57;<id>".
 */
public class Group57Factory {
	public static final SparseArray devices = new SparseArray();

	static {
		ArrayList<DeviceRef> commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01FE"));
		commands.add(new DeviceRef("Channel up", "0000 006D 0000 0002 0155 00AA 0015 01FF"));
		commands.add(new DeviceRef("Channel down", "0000 006D 0000 0002 0155 00AA 0015 0200"));
		devices.put(0, new DeviceProfile("Sharp TV", "Sharp TV;57;0", commands));

		// A fresh list is used so the TV profile's command list is not shared with this one.
		commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0201"));
		commands.add(new DeviceRef("Play", "0000 006D 0000 0002 0155 00AA 0015 0202"));
		commands.add(new DeviceRef("Stop", "0000 006D 0000 0002 0155 00AA 0015 0203"));
		devices.put(1, new DeviceProfile("Sony DVD Player", "Sony DVD Player;57;1", commands));
	}

	/**
	 * Returns null for an id with no entry.
	 */
	public static DeviceProfile create(int id) {
		// The raw map returns Object, so this cast throws ClassCastException if another type is
		// ever put. For example, create(1) gives the DVD player and create(2) gives null.
		return (DeviceProfile) devices.get(id);
	}
}
