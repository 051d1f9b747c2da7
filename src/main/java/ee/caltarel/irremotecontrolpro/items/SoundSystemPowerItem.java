/*
 * Turns a preset sound system's power button into a Command labelled "Power" with its powerCode,
 * while source keeps the SoundSystemDevice it came from.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.SoundSystemDevice;

final class SoundSystemPowerItem extends Command {
    final SoundSystemDevice source;

    SoundSystemPowerItem(SoundSystemDevice data) {
        super();
        source = data;
        name = "Power";
        // Read once here, so later changes to source.powerCode do not reach code.
        code = source.powerCode;
    }
}
