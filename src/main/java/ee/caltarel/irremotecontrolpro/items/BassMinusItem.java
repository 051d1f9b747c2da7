/*
 * Bass-down command of a SoundSystemDevice: a list item with a fixed label and that device's code.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.SoundSystemDevice;

final class BassMinusItem extends Command {
    /**
     * Kept after construction, though code does not follow later changes to it.
     */
    final SoundSystemDevice source;

    BassMinusItem(SoundSystemDevice data) {
        super();
        source = data;
        name = "Bass minus";
        // Read once here, so later changes to source.bassMinusCode do not reach code.
        code = source.bassMinusCode;
    }
}
