/*
 * Builds a fixed table of preset sound systems once, when the class loads, and returns entries by
 * integer key through create. Each entry holds a display name, its own key, its full-list key and
 * seven IR codes in a fixed button order.
 */
package ee.caltarel.irremotecontrolpro.presets;

import android.util.SparseArray;

import ee.caltarel.irremotecontrolpro.model.SoundSystemDevice;

/**
 * Preset sound systems, keyed 0..n-1. Each key reads "<name>;3;<id>".
 */
public class SoundSystemFactory {
	/**
	 * A raw SparseArray returns its values as Object, hence the cast in create.
	 */
	public static final SparseArray devices = new SparseArray();

	static {
		// fullListCode is the same device's key in DeviceRegistry. An empty code hides that button.
		devices.put(0, new SoundSystemDevice("Atlantic Technology PB-235 Powered Sound Bar", "Atlantic Technology PB-235 Powered Sound Bar;3;0", "Atlantic Technology PB-235 Powered Sound Bar;50;33",
				"0000 006D 0000 0002 0155 00AA 0015 0166",
				"0000 006D 0000 0002 0155 00AA 0015 0167",
				"0000 006D 0000 0002 0155 00AA 0015 0168",
				"0000 006D 0000 0002 0155 00AA 0015 0169",
				"0000 006D 0000 0002 0155 00AA 0015 016A",
				"0000 006D 0000 0002 0155 00AA 0015 016B",
				"0000 006D 0000 0002 0155 00AA 0015 016C"));
		// Codes four to six are empty, so this entry hides those three buttons.
		devices.put(1, new SoundSystemDevice("Sony STR-DH100", "Sony STR-DH100;3;1", "Sony STR-DH100;50;40",
				"0000 006D 0000 0002 0155 00AA 0015 0181",
				"0000 006D 0000 0002 0155 00AA 0015 0182",
				"0000 006D 0000 0002 0155 00AA 0015 0183",
				"",
				"",
				"",
				"0000 006D 0000 0002 0155 00AA 0015 0184"));
	}

	/**
	 * Returns null for an id with no entry.
	 */
	public static SoundSystemDevice create(int id) {
		return (SoundSystemDevice) devices.get(id);
	}
}
