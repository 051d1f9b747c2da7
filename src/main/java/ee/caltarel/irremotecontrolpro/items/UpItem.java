/*
 * Turns a preset television's up button into a Command labelled "Up" with the table's up code,
 * keeping the table in source.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class UpItem extends Command {
    final IrCodeTable source;

    UpItem(IrCodeTable data) {
        super();
        source = data;
        name = "Up";
        // Read once here, so later changes to source.up do not reach code.
        code = source.up;
    }
}
