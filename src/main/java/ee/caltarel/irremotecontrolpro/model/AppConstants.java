/*
 * String values for the type field: presets use 0 to 3, and custom entries use 100 and 101.
 */
package ee.caltarel.irremotecontrolpro.model;

/**
 * The type field of a favourite or preset key, "<name>;<type>;<key>".
 */
public class AppConstants {
	public static final String TYPE_TV = "0";
	public static final String TYPE_PROJECTOR = "1";
	public static final String TYPE_AC = "2";
	public static final String TYPE_SOUND_SYSTEM = "3";
	public static final String TYPE_CUSTOM_DEVICE = "100";
	public static final String TYPE_CUSTOM_LAYOUT = "101";
	/**
	 * Negative, so it never equals a preset or custom type.
	 */
	public static final String REMOVED_TYPE = "-1";
}
