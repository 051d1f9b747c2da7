package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class DevicePowerItem extends Command {
    final IrCodeTable source;

    DevicePowerItem(IrCodeTable data) {
        super();
        source = data;
        name = "Power";
        // Read once here, so later changes to source.power do not reach code.
        code = source.power;
    }
}
