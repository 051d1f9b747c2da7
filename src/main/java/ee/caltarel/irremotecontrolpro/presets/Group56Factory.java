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
 * Devices of makers P to S, keyed 0..n-1. Each key reads "<name>;56;<id>".
 */
public class Group56Factory {
	public static final SparseArray devices = new SparseArray();

	static {
		ArrayList<DeviceRef> commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01F8"));
		commands.add(new DeviceRef("Volume up", "0000 006D 0000 0002 0155 00AA 0015 01F9"));
		commands.add(new DeviceRef("Volume down", "0000 006D 0000 0002 0155 00AA 0015 01FA"));
		devices.put(0, new DeviceProfile("Pioneer Receiver", "Pioneer Receiver;56;0", commands));

		// A fresh list is used so the receiver profile and the player profile never share one list
		// object.
		commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01FB"));
		commands.add(new DeviceRef("Play", "0000 006D 0000 0002 0155 00AA 0015 01FC"));
		commands.add(new DeviceRef("Stop", "0000 006D 0000 0002 0155 00AA 0015 01FD"));
		devices.put(1, new DeviceProfile("Samsung Blu-ray Player", "Samsung Blu-ray Player;56;1", commands));
	}

	/**
	 * Returns null for an id with no entry.
	 */
	public static DeviceProfile create(int id) {
		// Callers share the stored object across calls. For example, create(0) gives the receiver,
		// create(1) gives the player, and any other id gives null.
		return (DeviceProfile) devices.get(id);
	}
}
