package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class ExtraItem07 extends Command {
    final IrCodeTable source;

    ExtraItem07(IrCodeTable data) {
        super();
        source = data;
        name = "Nr 6";
        // Read once here, so later changes to source.number6 do not reach code.
        code = source.number6;
    }
}
