/*
 * Command titled "Nr 1" that takes its code from the table's number1 field once, when built.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class NumberOneItem extends Command {
    final IrCodeTable source;

    NumberOneItem(IrCodeTable data) {
        super();
        source = data;
        name = "Nr 1";
        code = source.number1;
    }
}
