package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class ExtraItem12 extends Command {
    final IrCodeTable source;

    ExtraItem12(IrCodeTable data) {
        super();
        source = data;
        name = "Ch plus";
        // Read once here, so later changes to source.channelPlus do not reach code.
        code = source.channelPlus;
    }
}
