/*
 * Command titled "Nr 4" that takes its code from the table's number4 field once, when built.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class NumberFourItem extends Command {
    final IrCodeTable source;

    NumberFourItem(IrCodeTable data) {
        super();
        source = data;
        name = "Nr 4";
        code = source.number4;
    }
}
