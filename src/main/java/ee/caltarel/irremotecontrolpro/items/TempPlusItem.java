package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.AcDevice;
import ee.caltarel.irremotecontrolpro.model.Command;

final class TempPlusItem extends Command {
    final AcDevice source;

    TempPlusItem(AcDevice data) {
        super();
        source = data;
        label = "Temp plus";
        // Read once here, so later changes to source.tempPlus do not reach code.
        code = source.tempPlus;
    }
}
