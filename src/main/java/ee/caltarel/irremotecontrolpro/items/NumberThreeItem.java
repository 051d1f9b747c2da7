/*
 * Command titled "Nr 3" that takes its code from the table's number3 field once, when built.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class NumberThreeItem extends Command {
    final IrCodeTable source;

    NumberThreeItem(IrCodeTable data) {
        super();
        source = data;
        name = "Nr 3";
        code = source.number3;
    }
}
