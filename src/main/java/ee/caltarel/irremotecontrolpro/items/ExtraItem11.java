package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class ExtraItem11 extends Command {
    final IrCodeTable source;

    ExtraItem11(IrCodeTable data) {
        super();
        source = data;
        name = "Ch minus";
        // Read once here, so later changes to source.channelMinus do not reach code.
        code = source.channelMinus;
    }
}
