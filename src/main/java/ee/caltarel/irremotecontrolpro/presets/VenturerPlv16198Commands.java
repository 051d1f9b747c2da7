/*
 * A preset list whose constructor adds Power, Channel up and Channel down with their IR codes, in
 * that order, to an empty list.
 */
package ee.caltarel.irremotecontrolpro.presets;

import java.util.ArrayList;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

public class VenturerPlv16198Commands extends ArrayList<DeviceRef> {
	public VenturerPlv16198Commands() {
		add(new DeviceRef("Power", "0000 006D 0000 0002 0155 00AA 0015 015D"));
		add(new DeviceRef("Channel up", "0000 006D 0000 0002 0155 00AA 0015 015E"));
		add(new DeviceRef("Channel down", "0000 006D 0000 0002 0155 00AA 0015 015F"));
	}
}
