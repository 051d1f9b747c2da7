package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class VolMinusItem extends Command {
    final IrCodeTable source;

    VolMinusItem(IrCodeTable data) {
        super();
        source = data;
        name = "Vol minus";
        // Read once here, so later changes to source.volumeDown do not reach code.
        code = source.volumeDown;
    }
}
