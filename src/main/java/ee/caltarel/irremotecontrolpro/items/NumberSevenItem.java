/*
 * Turns the seven button of a preset television into a Command labelled "Nr 7" with the table's
 * number7 code, while source keeps the table itself.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class NumberSevenItem extends Command {
    final IrCodeTable source;

    NumberSevenItem(IrCodeTable data) {
        super();
        source = data;
        name = "Nr 7";
        // Read once here, so later changes to source.number7 do not reach code.
        code = source.number7;
    }
}
