/*
 * Builds, once when the class loads, a fixed table of 47 preset device profiles keyed by the
 * integers 0 to 46, and looks them up by key. The static block fills the shared SparseArray. Each
 * profile gets a display name, a code string and a new command list. getDevice reads an entry back
 * and casts it to DeviceProfile. Every code string is the display name followed by ";50;" and the
 * entry's own key.
 */
package ee.caltarel.irremotecontrolpro.presets;

import android.util.SparseArray;

import ee.caltarel.irremotecontrolpro.model.DeviceProfile;

/**
 * Needs no instance: its table and its lookup are both static.
 */
public class DeviceRegistry {
	/**
	 * Raw SparseArray, so get returns Object and getDevice must cast each result to DeviceProfile.
	 */
	public static final SparseArray devices = new SparseArray();
	
	static {
		// Every line follows one pattern: key N, a display name, the code "<name>;50;N" and a new
		// command list. A new entry should keep the key and the code's trailing number equal.
		// Reusing a key would replace the earlier profile, since SparseArray.put overwrites.
		devices.put(0, new DeviceProfile("Xbox one", "Xbox one;50;0", new XboxOneCommands()));
		devices.put(1, new DeviceProfile("Austar MyStar HD DSS Receiver", "Austar MyStar HD DSS Receiver;50;1", new AustarMyStarHdCommands()));
		devices.put(2, new DeviceProfile("BenQ MP-522 Projector", "BenQ MP-522 Projector;50;2", new BenqMp522Commands()));
		devices.put(3, new DeviceProfile("Boxee Box D-link", "Boxee Box D-link;50;3", new BoxeeBoxCommands()));
		devices.put(4, new DeviceProfile("Digital Watchdog VMAX16", "Digital Watchdog VMAX16;50;4", new DigitalWatchdogVmax16Commands()));
		devices.put(5, new DeviceProfile("Dish Network ViP 211k", "Dish Network ViP 211k;50;5", new DishVip211kCommands()));
		devices.put(6, new DeviceProfile("Dyson AM03 Fan", "Dyson AM03 Fan;50;6", new DysonAm03Commands()));
		devices.put(7, new DeviceProfile("Dyson AM04 Fan", "Dyson AM04 Fan;50;7", new DysonAm04Commands()));
		devices.put(8, new DeviceProfile("Grace Digital GDI IRTP800", "Grace Digital GDI IRTP800;50;8", new GraceDigitalIrtp800Commands()));
		// This name appears again at key 44 with another command list. Only the key and the code's
		// trailing number tell the two apart.
		devices.put(9, new DeviceProfile("iView 3500STB", "iView 3500STB;50;9", new IView3500StbCommands()));
		devices.put(10, new DeviceProfile("Loewe TV", "Loewe TV;50;10", new LoeweTvCommands()));
		devices.put(11, new DeviceProfile("Lutron Maestro lighting", "Lutron Maestro lighting;50;11", new LutronMaestroLightingCommands()));
		devices.put(12, new DeviceProfile("Lutron Maestro Fan", "Lutron Maestro Fan;50;12", new LutronMaestroFanCommands()));
		devices.put(13, new DeviceProfile("Lutron Spacer system", "Lutron Spacer system;50;13", new LutronSpacerCommands()));
		devices.put(14, new DeviceProfile("Lutron Grafik Eye", "Lutron Grafik Eye;50;14", new LutronGrafikEyeCommands()));
		devices.put(15, new DeviceProfile("Lutron RadioRA", "Lutron RadioRA;50;15", new LutronRadioRaCommands()));
		devices.put(16, new DeviceProfile("Lutron PerSONNA", "Lutron PerSONNA;50;16", new LutronPersonnaCommands()));
		devices.put(17, new DeviceProfile("Lutron Sivoia Shades", "Lutron Sivoia Shades;50;17", new LutronSivoiaShadesCommands()));
		devices.put(18, new DeviceProfile("Marantz 2013 SACD & CD", "Marantz 2013 SACD & CD;50;18", new Marantz2013CdCommands()));
		devices.put(19, new DeviceProfile("Microsoft Windows Media Center Home Theater PC", "Microsoft Windows Media Center Home Theater PC;50;19", new WindowsMediaCenterCommands()));
		devices.put(20, new DeviceProfile("Onkyo 2008-2010 Blu-ray Disc Players", "Onkyo 2008-2010 Blu-ray Disc Players;50;20", new OnkyoBluRayCommands()));
		devices.put(21, new DeviceProfile("Oppo BDP-83 & BDP-93 Blu-ray", "Oppo BDP-83 & BDP-93 Blu-ray;50;21", new OppoBluRayCommands()));
		devices.put(22, new DeviceProfile("Quad Elite CD Player", "Quad Elite CD Player;50;22", new QuadEliteCdCommands()));
		devices.put(23, new DeviceProfile("Quad Elite 99 Preamplifier", "Quad Elite 99 Preamplifier;50;23", new QuadElite99Commands()));
		devices.put(24, new DeviceProfile("Sagemcom RCI88-320 KDG Cable Box", "Sagemcom RCI88-320 KDG Cable Box;50;24", new SagemcomKdgCommands()));
		devices.put(25, new DeviceProfile("Scientific Atlanta (Cisco)", "Scientific Atlanta (Cisco);50;25", new ScientificAtlantaCommands()));
		devices.put(26, new DeviceProfile("Shaw Gateway Cable Box", "Shaw Gateway Cable Box;50;26", new ShawGatewayCommands()));
		devices.put(27, new DeviceProfile("Velodyne Digital Drive and SMS-1", "Velodyne Digital Drive and SMS-1;50;27", new VelodyneDigitalDriveCommands()));
		devices.put(28, new DeviceProfile("Velodyne Optimum and SPL-Ultra", "Velodyne Optimum and SPL-Ultra;50;28", new VelodyneOptimumCommands()));
		devices.put(29, new DeviceProfile("Velodyne SPL-R/SC-1250/SC-600/DEQ-R/CHT-Q/DLS-R", "Velodyne SPL-R/SC-1250/SC-600/DEQ-R/CHT-Q/DLS-R;50;29", new VelodyneSplRCommands()));
		devices.put(30, new DeviceProfile("Venturer PLV16198 LCD TV/CRT", "Venturer PLV16198 LCD TV/CRT;50;30", new VenturerPlv16198Commands()));
		devices.put(31, new DeviceProfile("Wadia", "Wadia;50;31", new WadiaCommands()));
		devices.put(32, new DeviceProfile("Xantech XT8 & RT16", "Xantech XT8 & RT16;50;32", new XantechXt8Commands()));
		devices.put(33, new DeviceProfile("Atlantic Technology PB-235 Powered Sound Bar", "Atlantic Technology PB-235 Powered Sound Bar;50;33", new AtlanticPb235Commands()));
		devices.put(34, new DeviceProfile("Digital Projection Highlite Cine 260", "Digital Projection Highlite Cine 260;50;34", new DigitalProjectionCine260Commands()));
		devices.put(35, new DeviceProfile("Mitsubishi MSZ-G09SV AC", "Mitsubishi MSZ-G09SV AC;50;35", new MitsubishiMszG09svCommands()));
		// Keys 36 and 37 share this display name and differ only in the code's trailing number and
		// their command lists.
		devices.put(36, new DeviceProfile("Daikin air conditioner", "Daikin air conditioner;50;36", new DaikinAcCommands()));
		devices.put(37, new DeviceProfile("Daikin air conditioner", "Daikin air conditioner;50;37", new DaikinAc2Commands()));
		devices.put(38, new DeviceProfile("Samsung DCB-B270R", "Samsung DCB-B270R;50;38", new SamsungDcbB270rCommands()));
		devices.put(39, new DeviceProfile("Samsung DCB-H360R", "Samsung DCB-H360R;50;39", new SamsungDcbH360rCommands()));
		devices.put(40, new DeviceProfile("Sony STR-DH100", "Sony STR-DH100;50;40", new SonyStrDh100Commands()));
		devices.put(41, new DeviceProfile("Sony XBR55HX929 / Smart TV", "Sony XBR55HX929 / Smart TV;50;41", new SonyXbr55hx929Commands()));
		devices.put(42, new DeviceProfile("Artison RCC 620", "Artison RCC 620;50;42", new ArtisonRcc620Commands()));
		devices.put(43, new DeviceProfile("Ematic AT103B", "Ematic AT103B;50;43", new EmaticAt103bCommands()));
		// Second profile named iView 3500STB; see key 9.
		devices.put(44, new DeviceProfile("iView 3500STB", "iView 3500STB;50;44", new IView3500Stb2Commands()));
		devices.put(45, new DeviceProfile("Sky+", "Sky+;50;45", new SkyPlusCommands()));
		// Highest key; with no gaps from 0, the table holds 47 profiles.
		devices.put(46, new DeviceProfile("Sky+ HD", "Sky+ HD;50;46", new SkyPlusHdCommands()));
	}
	
	/**
	 * Returns null for any id never put, such as 47 or -1, because SparseArray.get yields null for
	 * a missing key and the cast passes null through. Callers must check before reading fields.
	 */
	public static DeviceProfile getDevice(int id) {
		return (DeviceProfile) devices.get(id);
	}
}
