package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.ProjectorDevice;

final class EnterItem extends Command {
    final ProjectorDevice source;

    EnterItem(ProjectorDevice data) {
        super();
        source = data;
        name = "Enter";
        // Read once here, so later changes to source.enterInputCode do not reach code.
        code = source.enterInputCode;
    }
}
