package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.CodeGroupB;
import ee.caltarel.irremotecontrolpro.model.Command;

final class FreezeItem extends Command {
    final CodeGroupB source;

    FreezeItem(CodeGroupB data) {
        super();
        source = data;
        name = "Freeze";
        // Read once here, so later changes to source.freezeCode do not reach code.
        code = source.freezeCode;
    }
}
