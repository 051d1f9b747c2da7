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
 * Devices of makers A to E, keyed 0..n-1. Each key reads "<name>;51;<id>".
 */
public class Group51Factory {
	public static final SparseArray devices = new SparseArray();

	static {
		ArrayList<DeviceRef> commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01DA"));
		commands.add(new DeviceRef("Source", "0000 006D 0000 0002 0155 00AA 0015 01DB"));
		commands.add(new DeviceRef("Freeze", "0000 006D 0000 0002 0155 00AA 0015 01DC"));
		devices.put(0, new DeviceProfile("Acer Projector", "Acer Projector;51;0", commands));

		// A fresh list is used so the projector profile's list is not shared with this one.
		commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01DD"));
		commands.add(new DeviceRef("Volume up", "0000 006D 0000 0002 0155 00AA 0015 01DE"));
		commands.add(new DeviceRef("Volume down", "0000 006D 0000 0002 0155 00AA 0015 01DF"));
		devices.put(1, new DeviceProfile("Denon Receiver", "Denon Receiver;51;1", commands));
	}

	/**
	 * Returns null for an id with no entry.
	 */
	public static DeviceProfile create(int id) {
		// The raw map returns Object, and any other value type would make this cast throw
		// ClassCastException. For example, create(1) gives the receiver profile and create(5)
		// gives null.
		return (DeviceProfile) devices.get(id);
	}
}
