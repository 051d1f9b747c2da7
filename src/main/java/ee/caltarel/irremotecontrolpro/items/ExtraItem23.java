package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class ExtraItem23 extends Command {
    final IrCodeTable source;

    ExtraItem23(IrCodeTable data) {
        super();
        source = data;
        name = "Smart";
        // Read once here, so later changes to source.smart do not reach code.
        code = source.smart;
    }
}
