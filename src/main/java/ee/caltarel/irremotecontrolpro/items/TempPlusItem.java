package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.AcDevice;
import ee.caltarel.irremotecontrolpro.model.Command;

final class TempPlusItem extends Command {
    final AcDevice source;

    TempPlusItem(AcDevice data) {
        super();
        source = data;
        name = "Temp plus";
        // Read once here, so later changes to source.tempPlusCode do not reach code.
        code = source.tempPlusCode;
    }
}
