package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.AcDevice;
import ee.caltarel.irremotecontrolpro.model.Command;

final class TempMinusItem extends Command {
    final AcDevice source;

    TempMinusItem(AcDevice data) {
        super();
        source = data;
        label = "Temp minus";
        // Read once here, so later changes to source.tempMinus do not reach code.
        code = source.tempMinus;
    }
}
