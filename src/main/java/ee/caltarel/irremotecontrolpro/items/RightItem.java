/*
 * Turns a preset television's right button into a Command labelled "Right" with the table's right
 * code, keeping the table in source.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class RightItem extends Command {
    final IrCodeTable source;

    RightItem(IrCodeTable data) {
        super();
        source = data;
        name = "Right";
        // Read once here, so later changes to source.right do not reach code.
        code = source.right;
    }
}
