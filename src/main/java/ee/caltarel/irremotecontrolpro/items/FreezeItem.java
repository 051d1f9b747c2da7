package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.ProjectorDevice;

final class FreezeItem extends Command {
    final ProjectorDevice source;

    FreezeItem(ProjectorDevice data) {
        super();
        source = data;
        name = "Freeze";
        // Read once here, so later changes to source.freezeCode do not reach code.
        code = source.freezeCode;
    }
}
