/*
 * Command titled "Nr 2" that takes its code from the table's number2 field once, when built.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class NumberTwoItem extends Command {
    final IrCodeTable source;

    NumberTwoItem(IrCodeTable data) {
        super();
        source = data;
        name = "Nr 2";
        code = source.number2;
    }
}
