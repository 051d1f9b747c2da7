/*
 * Two commands of one preset device, Power at index 0 and Input at index 1, added in the
 * constructor.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class DigitalProjectionCine260Commands extends ArrayList<DeviceRef> {
	public DigitalProjectionCine260Commands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 016D"));
		add(new DeviceRef("Input", "0000 006D 0000 0002 0155 00AA 0015 016E"));
	}
}
