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
 * Home automation devices, keyed 0..n-1. Each key reads "<name>;4;<id>".
 */
public class Group4Factory {
	public static final SparseArray devices = new SparseArray();

	static {
		ArrayList<DeviceRef> commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Open", "0000 006D 0000 0002 0155 00AA 0015 01CA"));
		commands.add(new DeviceRef("Close", "0000 006D 0000 0002 0155 00AA 0015 01CB"));
		commands.add(new DeviceRef("Stop", "0000 006D 0000 0002 0155 00AA 0015 01CC"));
		devices.put(0, new DeviceProfile("Somfy Blinds", "Somfy Blinds;4;0", commands));

		// A fresh list is used so the first profile's list is not shared with this one.
		commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Up", "0000 006D 0000 0002 0155 00AA 0015 01CD"));
		commands.add(new DeviceRef("Down", "0000 006D 0000 0002 0155 00AA 0015 01CE"));
		commands.add(new DeviceRef("Stop", "0000 006D 0000 0002 0155 00AA 0015 01CF"));
		devices.put(1, new DeviceProfile("Elero Roller Shutter", "Elero Roller Shutter;4;1", commands));
	}

	/**
	 * Returns null for an id with no entry.
	 */
	public static DeviceProfile create(int id) {
		// The cast works only because nothing but DeviceProfile values are put. For example,
		// create(1) gives the shutter profile and create(2) gives null.
		return (DeviceProfile) devices.get(id);
	}
}
