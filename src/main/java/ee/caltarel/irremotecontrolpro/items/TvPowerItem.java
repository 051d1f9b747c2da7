/*
 * Turns a preset television's power button into a Command labelled "Power" with the table's power
 * code, keeping the table in source.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class TvPowerItem extends Command {
    final IrCodeTable source;

    TvPowerItem(IrCodeTable data) {
        super();
        source = data;
        name = "Power";
        // Read once here, so later changes to source.power do not reach code.
        code = source.power;
    }
}
