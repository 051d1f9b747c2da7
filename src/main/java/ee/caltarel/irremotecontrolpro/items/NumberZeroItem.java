/*
 * Command titled "Nr 0" that takes its code from the table's number0 field once, when built.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class NumberZeroItem extends Command {
    final IrCodeTable source;

    NumberZeroItem(IrCodeTable data) {
        super();
        source = data;
        name = "Nr 0";
        code = source.number0;
    }
}
