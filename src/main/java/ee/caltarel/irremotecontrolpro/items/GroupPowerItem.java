package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.CodeGroupB;
import ee.caltarel.irremotecontrolpro.model.Command;

final class GroupPowerItem extends Command {
    final CodeGroupB source;

    GroupPowerItem(CodeGroupB data) {
        super();
        source = data;
        name = "Power";
        // Read once here, so later changes to source.powerCode do not reach code.
        code = source.powerCode;
    }
}
