/*
 * A three-item preset list built in the constructor: Power, then Zone 1 and Zone 2, each a name
 * paired with its IR code.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class XantechXt8Commands extends ArrayList<DeviceRef> {
	public XantechXt8Commands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 0163"));
		add(new DeviceRef("Zone 1", "0000 006D 0000 0002 0155 00AA 0015 0164"));
		add(new DeviceRef("Zone 2", "0000 006D 0000 0002 0155 00AA 0015 0165"));
	}
}
