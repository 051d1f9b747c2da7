/*
 * Holds two device type strings, CustomDevice and DB_DEVICE, as static fields.
 */
package ee.caltarel.irremotecontrolpro.model;

public class DeviceTypes {
	public static String CUSTOM_DEVICE_TYPE = "CustomDevice";
	public static String DB_DEVICE_TYPE = "DB_DEVICE";
}
