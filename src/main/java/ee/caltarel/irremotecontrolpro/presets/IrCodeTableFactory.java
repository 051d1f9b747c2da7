/*
 * Builds two complete IrCodeTable presets in a static initializer when the class loads and serves
 * them by key through create. Each table is filled field by field before it is stored, and the one
 * local variable is reused only after it is pointed at a new object.
 */
package ee.caltarel.irremotecontrolpro.presets;

import android.util.SparseArray;

import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

/**
 * Preset televisions, keyed 0..n-1. Each key reads "<name>;0;<id>".
 */
public class IrCodeTableFactory {
	/**
	 * Raw SparseArray, so create casts each value back to IrCodeTable, and putting any other type
	 * under a key would make that cast throw ClassCastException.
	 */
	public static final SparseArray devices = new SparseArray();

	static {
		IrCodeTable tv = new IrCodeTable();
		tv.name = "Samsung LED TV";
		// The code string ends in the same number as the map key it is stored under, here 0, while
		// the middle 0 is shared by every entry in this factory.
		tv.code = "Samsung LED TV;0;0";
		tv.power = "0000 006D 0000 0002 0155 00AA 0015 0197";
		tv.powerOff = "0000 006D 0000 0002 0155 00AA 0015 0198";
		tv.volumeUp = "0000 006D 0000 0002 0155 00AA 0015 0199";
		tv.volumeDown = "0000 006D 0000 0002 0155 00AA 0015 019A";
		tv.mute = "0000 006D 0000 0002 0155 00AA 0015 019B";
		tv.number0 = "0000 006D 0000 0002 0155 00AA 0015 019C";
		tv.number1 = "0000 006D 0000 0002 0155 00AA 0015 019D";
		tv.number2 = "0000 006D 0000 0002 0155 00AA 0015 019E";
		tv.number3 = "0000 006D 0000 0002 0155 00AA 0015 019F";
		tv.number4 = "0000 006D 0000 0002 0155 00AA 0015 01A0";
		tv.number5 = "0000 006D 0000 0002 0155 00AA 0015 01A1";
		tv.number6 = "0000 006D 0000 0002 0155 00AA 0015 01A2";
		tv.number7 = "0000 006D 0000 0002 0155 00AA 0015 01A3";
		tv.number8 = "0000 006D 0000 0002 0155 00AA 0015 01A4";
		tv.number9 = "0000 006D 0000 0002 0155 00AA 0015 01A5";
		tv.channelMinus = "0000 006D 0000 0002 0155 00AA 0015 01A6";
		tv.channelPlus = "0000 006D 0000 0002 0155 00AA 0015 01A7";
		tv.enter = "0000 006D 0000 0002 0155 00AA 0015 01A8";
		tv.right = "0000 006D 0000 0002 0155 00AA 0015 01A9";
		tv.left = "0000 006D 0000 0002 0155 00AA 0015 01AA";
		tv.up = "0000 006D 0000 0002 0155 00AA 0015 01AB";
		tv.down = "0000 006D 0000 0002 0155 00AA 0015 01AC";
		tv.menu = "0000 006D 0000 0002 0155 00AA 0015 01AD";
		tv.info = "0000 006D 0000 0002 0155 00AA 0015 01AE";
		tv.guide = "0000 006D 0000 0002 0155 00AA 0015 01AF";
		tv.exit = "0000 006D 0000 0002 0155 00AA 0015 01B0";
		tv.smart = "0000 006D 0000 0002 0155 00AA 0015 01B1";
		tv.hdmi = "0000 006D 0000 0002 0155 00AA 0015 01B2";
		// put keeps the table reference, not a snapshot, so a write through tv before it is
		// reassigned would change the stored entry under key 0.
		devices.put(0, tv);

		// No info, guide, exit, smart or hdmi code: those buttons are hidden.
		tv = new IrCodeTable();
		// tv now points at a new object, so filling these fields leaves the table under key 0
		// untouched.
		tv.name = "Philips LCD TV";
		tv.code = "Philips LCD TV;0;1";
		tv.power = "0000 006D 0000 0002 0155 00AA 0015 01B3";
		tv.powerOff = "0000 006D 0000 0002 0155 00AA 0015 01B4";
		tv.volumeUp = "0000 006D 0000 0002 0155 00AA 0015 01B5";
		tv.volumeDown = "0000 006D 0000 0002 0155 00AA 0015 01B6";
		tv.mute = "0000 006D 0000 0002 0155 00AA 0015 01B7";
		tv.number0 = "0000 006D 0000 0002 0155 00AA 0015 01B8";
		tv.number1 = "0000 006D 0000 0002 0155 00AA 0015 01B9";
		tv.number2 = "0000 006D 0000 0002 0155 00AA 0015 01BA";
		tv.number3 = "0000 006D 0000 0002 0155 00AA 0015 01BB";
		tv.number4 = "0000 006D 0000 0002 0155 00AA 0015 01BC";
		tv.number5 = "0000 006D 0000 0002 0155 00AA 0015 01BD";
		tv.number6 = "0000 006D 0000 0002 0155 00AA 0015 01BE";
		tv.number7 = "0000 006D 0000 0002 0155 00AA 0015 01BF";
		tv.number8 = "0000 006D 0000 0002 0155 00AA 0015 01C0";
		tv.number9 = "0000 006D 0000 0002 0155 00AA 0015 01C1";
		tv.channelMinus = "0000 006D 0000 0002 0155 00AA 0015 01C2";
		tv.channelPlus = "0000 006D 0000 0002 0155 00AA 0015 01C3";
		tv.enter = "0000 006D 0000 0002 0155 00AA 0015 01C4";
		tv.right = "0000 006D 0000 0002 0155 00AA 0015 01C5";
		tv.left = "0000 006D 0000 0002 0155 00AA 0015 01C6";
		tv.up = "0000 006D 0000 0002 0155 00AA 0015 01C7";
		tv.down = "0000 006D 0000 0002 0155 00AA 0015 01C8";
		tv.menu = "0000 006D 0000 0002 0155 00AA 0015 01C9";
		// These five fields are set explicitly, so none of them keeps whatever default IrCodeTable
		// gives it.
		tv.info = "";
		tv.guide = "";
		tv.exit = "";
		tv.smart = "";
		tv.hdmi = "";
		devices.put(1, tv);
	}

	/**
	 * Returns null for an id with no entry.
	 */
	public static IrCodeTable create(int id) {
		// For example, create(1) gives the Philips table and create(2) gives null. Callers share
		// the stored object, so changing its fields changes what every later lookup sees.
		return (IrCodeTable) devices.get(id);
	}
}
