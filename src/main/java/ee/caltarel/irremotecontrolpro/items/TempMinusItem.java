package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.AcDevice;
import ee.caltarel.irremotecontrolpro.model.Command;

final class TempMinusItem extends Command {
    final AcDevice source;

    TempMinusItem(AcDevice data) {
        super();
        source = data;
        name = "Temp minus";
        // Read once here, so later changes to source.tempMinusCode do not reach code.
        code = source.tempMinusCode;
    }
}
