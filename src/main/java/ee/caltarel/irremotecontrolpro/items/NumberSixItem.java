/*
 * Turns the six button of a preset television into a Command labelled "Nr 6" with the table's
 * number6 code, keeping the table in source.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class NumberSixItem extends Command {
    final IrCodeTable source;

    NumberSixItem(IrCodeTable data) {
        super();
        source = data;
        name = "Nr 6";
        // Read once here, so later changes to source.number6 do not reach code.
        code = source.number6;
    }
}
