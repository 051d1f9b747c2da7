package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.AcDevice;
import ee.caltarel.irremotecontrolpro.model.Command;

final class CoolItem extends Command {
    final AcDevice source;

    CoolItem(AcDevice data) {
        super();
        source = data;
        name = "Cool";
        // Read once here, so later changes to source.coolCode do not reach code.
        code = source.coolCode;
    }
}
