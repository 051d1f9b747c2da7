/*
 * Turns the nine button of a preset television into a Command labelled "Nr 9" with the table's
 * number9 code, while source keeps the table itself.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class NumberNineItem extends Command {
    final IrCodeTable source;

    NumberNineItem(IrCodeTable data) {
        super();
        source = data;
        name = "Nr 9";
        // Read once here, so later changes to source.number9 do not reach code.
        code = source.number9;
    }
}
