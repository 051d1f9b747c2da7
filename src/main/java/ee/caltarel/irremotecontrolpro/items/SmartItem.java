/*
 * Turns a preset television's smart button into a Command labelled "Smart" with the table's smart
 * code, keeping the table in source.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class SmartItem extends Command {
    final IrCodeTable source;

    SmartItem(IrCodeTable data) {
        super();
        source = data;
        name = "Smart";
        // Read once here, so later changes to source.smart do not reach code.
        code = source.smart;
    }
}
