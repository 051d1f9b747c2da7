/*
 * Turns a preset sound system's mute button into a Command labelled "Vol mute" with its muteCode,
 * while source keeps the SoundSystemDevice it came from.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.SoundSystemDevice;

final class SoundSystemVolMuteItem extends Command {
    final SoundSystemDevice source;

    SoundSystemVolMuteItem(SoundSystemDevice data) {
        super();
        source = data;
        name = "Vol mute";
        // Read once here, so later changes to source.muteCode do not reach code.
        code = source.muteCode;
    }
}
