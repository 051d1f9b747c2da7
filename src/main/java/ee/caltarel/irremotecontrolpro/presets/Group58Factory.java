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
 * Devices of makers S to Z, keyed 0..n-1. Each key reads "<name>;58;<id>".
 */
public class Group58Factory {
	public static final SparseArray devices = new SparseArray();

	static {
		ArrayList<DeviceRef> commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0204"));
		commands.add(new DeviceRef("Channel up", "0000 006D 0000 0002 0155 00AA 0015 0205"));
		commands.add(new DeviceRef("Channel down", "0000 006D 0000 0002 0155 00AA 0015 0206"));
		// The last field of the code string, 0, matches this put's key, and a new entry must keep
		// that pairing.
		devices.put(0, new DeviceProfile("Toshiba TV", "Toshiba TV;58;0", commands));

		commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0207"));
		commands.add(new DeviceRef("Volume up", "0000 006D 0000 0002 0155 00AA 0015 0208"));
		commands.add(new DeviceRef("Volume down", "0000 006D 0000 0002 0155 00AA 0015 0209"));
		devices.put(1, new DeviceProfile("Yamaha Receiver", "Yamaha Receiver;58;1", commands));
	}

	/**
	 * Returns null for an id with no entry.
	 */
	public static DeviceProfile create(int id) {
		// The same stored object comes back each time. For example, create(1) gives the receiver
		// profile and create(2) gives null.
		return (DeviceProfile) devices.get(id);
	}
}
