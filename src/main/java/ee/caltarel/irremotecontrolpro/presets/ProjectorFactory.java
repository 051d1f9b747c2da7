/*
 * Stores two ProjectorDevice presets in a static sparse map, filled once when the class loads, and
 * returns them by integer key through create.
 */
package ee.caltarel.irremotecontrolpro.presets;

import android.util.SparseArray;

import ee.caltarel.irremotecontrolpro.model.ProjectorDevice;

/**
 * Preset projectors, keyed 0..n-1. Each key reads "<name>;1;<id>".
 */
public class ProjectorFactory {
	public static final SparseArray devices = new SparseArray();

	static {
		// fullListCode is the same device's key in DeviceRegistry, whose list holds these codes
		// among its commands. An empty code hides that button.
		devices.put(0, new ProjectorDevice("BenQ MP-522 Projector", "BenQ MP-522 Projector;1;0", "BenQ MP-522 Projector;50;2",
				"0000 006D 0000 0002 0155 00AA 0015 0107",
				"0000 006D 0000 0002 0155 00AA 0015 0108",
				"0000 006D 0000 0002 0155 00AA 0015 0109",
				"0000 006D 0000 0002 0155 00AA 0015 010A",
				"0000 006D 0000 0002 0155 00AA 0015 010B"));
		// Arguments are positional: name, this factory's code, the other registry's code, then
		// five button codes. Here the second, fourth and fifth button codes are empty.
		devices.put(1, new ProjectorDevice("Digital Projection Highlite Cine 260", "Digital Projection Highlite Cine 260;1;1", "Digital Projection Highlite Cine 260;50;34",
				"0000 006D 0000 0002 0155 00AA 0015 016D",
				"",
				"0000 006D 0000 0002 0155 00AA 0015 016E",
				"",
				""));
	}

	/**
	 * Returns null for an id with no entry.
	 */
	public static ProjectorDevice create(int id) {
		// The cast holds only while nothing but ProjectorDevice values are put. For example,
		// create(2) returns null.
		return (ProjectorDevice) devices.get(id);
	}
}
