/*
 * Turns a preset sound system's volume-up button into a Command labelled "Vol plus" with its
 * volumeUpCode, while source keeps the SoundSystemDevice it came from.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.SoundSystemDevice;

final class SoundSystemVolPlusItem extends Command {
    final SoundSystemDevice source;

    SoundSystemVolPlusItem(SoundSystemDevice data) {
        super();
        source = data;
        name = "Vol plus";
        // Read once here, so later changes to source.volumeUpCode do not reach code.
        code = source.volumeUpCode;
    }
}
