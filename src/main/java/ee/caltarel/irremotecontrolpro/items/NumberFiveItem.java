/*
 * Turns the five button of a preset television into a Command labelled "Nr 5" with the table's
 * number5 code, while source keeps the table itself.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class NumberFiveItem extends Command {
    final IrCodeTable source;

    NumberFiveItem(IrCodeTable data) {
        super();
        source = data;
        name = "Nr 5";
        // Read once here, so later changes to source.number5 do not reach code.
        code = source.number5;
    }
}
