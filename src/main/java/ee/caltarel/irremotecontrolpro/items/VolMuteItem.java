package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class VolMuteItem extends Command {
    final IrCodeTable source;

    VolMuteItem(IrCodeTable data) {
        super();
        source = data;
        name = "Vol mute";
        // Read once here, so later changes to source.mute do not reach code.
        code = source.mute;
    }
}
