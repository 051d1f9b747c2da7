/*
 * Pairs a name with a code string, both set by the constructor.
 */
package ee.caltarel.irremotecontrolpro.model;

public class DeviceRef {
	public String name;
	public String code;
	
	public DeviceRef(String name, String code) {
		this.name = name;
		this.code = code;
	}
}
