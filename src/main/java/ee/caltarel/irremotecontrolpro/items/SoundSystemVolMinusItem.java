/*
 * Turns a preset sound system's volume-down button into a Command labelled "Vol minus" with its
 * volumeDownCode, while source keeps the SoundSystemDevice it came from.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.SoundSystemDevice;

final class SoundSystemVolMinusItem extends Command {
    final SoundSystemDevice source;

    SoundSystemVolMinusItem(SoundSystemDevice data) {
        super();
        source = data;
        name = "Vol minus";
        // Read once here, so later changes to source.volumeDownCode do not reach code.
        code = source.volumeDownCode;
    }
}
