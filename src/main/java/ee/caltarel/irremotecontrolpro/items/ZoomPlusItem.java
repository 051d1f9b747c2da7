package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.CodeGroupB;
import ee.caltarel.irremotecontrolpro.model.Command;

final class ZoomPlusItem extends Command {
    final CodeGroupB source;

    ZoomPlusItem(CodeGroupB data) {
        super();
        source = data;
        label = "Zoom plus";
        // Read once here, so later changes to source.zoomPlus do not reach code.
        code = source.zoomPlus;
    }
}
