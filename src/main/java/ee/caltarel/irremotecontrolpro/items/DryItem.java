package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.AcDevice;
import ee.caltarel.irremotecontrolpro.model.Command;

final class DryItem extends Command {
    final AcDevice source;

    DryItem(AcDevice data) {
        super();
        source = data;
        name = "Dry";
        // Read once here, so later changes to source.dryCode do not reach code.
        code = source.dryCode;
    }
}
