package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.CodeGroupB;
import ee.caltarel.irremotecontrolpro.model.Command;

final class EnterItem extends Command {
    final CodeGroupB source;

    EnterItem(CodeGroupB data) {
        super();
        source = data;
        name = "Enter";
        // Read once here, so later changes to source.enterInputCode do not reach code.
        code = source.enterInputCode;
    }
}
