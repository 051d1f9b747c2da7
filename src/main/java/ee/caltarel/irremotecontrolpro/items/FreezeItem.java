package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.CodeGroupB;
import ee.caltarel.irremotecontrolpro.model.Command;

final class FreezeItem extends Command {
    final CodeGroupB source;

    FreezeItem(CodeGroupB data) {
        super();
        source = data;
        label = "Freeze";
        // Read once here, so later changes to source.freeze do not reach code.
        code = source.freeze;
    }
}
