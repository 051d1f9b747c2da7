/*
 * Builds the preset air conditioner table once in a static initializer and returns entries by id
 * through create. Each id equals the last field of its favourite key, so entry 1's key ends in
 * ";2;1".
 */
package ee.caltarel.irremotecontrolpro.presets;

import android.util.SparseArray;

import ee.caltarel.irremotecontrolpro.model.AcDevice;

/**
 * Preset air conditioners, keyed 0..n-1. Each key reads "<name>;2;<id>".
 */
public class AcDeviceFactory {
	/**
	 * Raw type, so create must cast, and any non-AcDevice put under an id would make create throw
	 * ClassCastException.
	 */
	public static final SparseArray devices = new SparseArray();

	static {
		// fullListCode is the same device's key in DeviceRegistry. An empty code hides that button.
		devices.put(0, new AcDevice("Mitsubishi MSZ-G09SV AC", "Mitsubishi MSZ-G09SV AC;2;0", "Mitsubishi MSZ-G09SV AC;50;35",
				"0000 006D 0000 0002 0155 00AA 0015 016F",
				"0000 006D 0000 0002 0155 00AA 0015 0170",
				"0000 006D 0000 0002 0155 00AA 0015 0171",
				"0000 006D 0000 0002 0155 00AA 0015 0172",
				"0000 006D 0000 0002 0155 00AA 0015 0173"));
		// Entries 1 and 2 share a name, so only the id in their keys tells them apart.
		devices.put(1, new AcDevice("Daikin air conditioner", "Daikin air conditioner;2;1", "Daikin air conditioner;50;36",
				"0000 006D 0000 0002 0155 00AA 0015 0174",
				"0000 006D 0000 0002 0155 00AA 0015 0175",
				"0000 006D 0000 0002 0155 00AA 0015 0176",
				"0000 006D 0000 0002 0155 00AA 0015 0177",
				""));
		devices.put(2, new AcDevice("Daikin air conditioner", "Daikin air conditioner;2;2", "Daikin air conditioner;50;37",
				"0000 006D 0000 0002 0155 00AA 0015 0178",
				"0000 006D 0000 0002 0155 00AA 0015 0179",
				"0000 006D 0000 0002 0155 00AA 0015 017A",
				"",
				""));
	}

	/**
	 * Returns null for an id with no entry.
	 */
	public static AcDevice create(int id) {
		// Casting null succeeds, so create(3) returns null rather than throwing.
		return (AcDevice) devices.get(id);
	}
}
