package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class VolPlusItem extends Command {
    final IrCodeTable source;

    VolPlusItem(IrCodeTable data) {
        super();
        source = data;
        name = "Vol plus";
        // Read once here, so later changes to source.volumeUp do not reach code.
        code = source.volumeUp;
    }
}
