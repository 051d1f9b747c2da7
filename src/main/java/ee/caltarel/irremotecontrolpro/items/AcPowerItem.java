/*
 * Power command of an AcDevice: a list item with a fixed label and the device's power code.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.AcDevice;
import ee.caltarel.irremotecontrolpro.model.Command;

final class AcPowerItem extends Command {
    /**
     * Kept after construction, though code does not follow later changes to it.
     */
    final AcDevice source;

    AcPowerItem(AcDevice data) {
        super();
        source = data;
        name = "Power";
        // Read once here, so later changes to source.powerCode do not reach code.
        code = source.powerCode;
    }
}
