package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class ExtraItem10 extends Command {
    final IrCodeTable source;

    ExtraItem10(IrCodeTable data) {
        super();
        source = data;
        name = "Nr 9";
        // Read once here, so later changes to source.number9 do not reach code.
        code = source.number9;
    }
}
