/*
 * Command titled "Power off" that takes its code from the table's powerOff field once, when built.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class PowerOffItem extends Command {
    final IrCodeTable source;

    PowerOffItem(IrCodeTable data) {
        super();
        source = data;
        name = "Power off";
        code = source.powerOff;
    }
}
