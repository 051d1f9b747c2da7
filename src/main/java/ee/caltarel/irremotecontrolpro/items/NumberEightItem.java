/*
 * Turns the eight button of a preset television into a Command labelled "Nr 8" with the table's
 * number8 code, while source keeps the table itself.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class NumberEightItem extends Command {
    final IrCodeTable source;

    NumberEightItem(IrCodeTable data) {
        super();
        source = data;
        name = "Nr 8";
        // Read once here, so later changes to source.number8 do not reach code.
        code = source.number8;
    }
}
