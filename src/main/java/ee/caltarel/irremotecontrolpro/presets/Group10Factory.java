/*
 * Holds three preset device profiles in a static sparse map, filled once when the class loads, and
 * hands them out by integer key through create. Each profile gets its own label and code-string
 * list.
 */
package ee.caltarel.irremotecontrolpro.presets;

import android.util.SparseArray;

import ee.caltarel.irremotecontrolpro.model.DeviceProfile;
import ee.caltarel.irremotecontrolpro.model.DeviceRef;

import java.util.ArrayList;

/**
 * LG devices, keyed 0..n-1. Each key reads "<name>;10;<id>".
 */
public class Group10Factory {
	/**
	 * Raw SparseArray, so values come back as Object and create must cast them. The reference is
	 * final, but any code can still put entries into the map.
	 */
	public static final SparseArray devices = new SparseArray();

	static {
		ArrayList<DeviceRef> commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01D0"));
		commands.add(new DeviceRef("Volume up", "0000 006D 0000 0002 0155 00AA 0015 01D1"));
		commands.add(new DeviceRef("Volume down", "0000 006D 0000 0002 0155 00AA 0015 01D2"));
		commands.add(new DeviceRef("Input", "0000 006D 0000 0002 0155 00AA 0015 01D3"));
		devices.put(0, new DeviceProfile("LG TV", "LG TV;10;0", commands));

		// A new list is made here rather than reusing the previous one, so the LG TV profile and
		// this one never share a list object.
		commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01D4"));
		commands.add(new DeviceRef("Play", "0000 006D 0000 0002 0155 00AA 0015 01D5"));
		commands.add(new DeviceRef("Stop", "0000 006D 0000 0002 0155 00AA 0015 01D6"));
		devices.put(1, new DeviceProfile("LG Blu-ray Player", "LG Blu-ray Player;10;1", commands));

		commands = new ArrayList<DeviceRef>();
		commands.add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 01D7"));
		commands.add(new DeviceRef("Volume up", "0000 006D 0000 0002 0155 00AA 0015 01D8"));
		commands.add(new DeviceRef("Volume down", "0000 006D 0000 0002 0155 00AA 0015 01D9"));
		devices.put(2, new DeviceProfile("LG Sound Bar", "LG Sound Bar;10;2", commands));
	}

	/**
	 * Returns null for an id with no entry.
	 */
	public static DeviceProfile create(int id) {
		// For example, create(2) gives the sound bar profile and create(3) gives null, since only
		// keys 0 to 2 are put. Every call returns the same stored object.
		return (DeviceProfile) devices.get(id);
	}
}
