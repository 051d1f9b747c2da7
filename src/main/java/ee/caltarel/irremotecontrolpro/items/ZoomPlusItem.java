package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.CodeGroupB;
import ee.caltarel.irremotecontrolpro.model.Command;

final class ZoomPlusItem extends Command {
    final CodeGroupB source;

    ZoomPlusItem(CodeGroupB data) {
        super();
        source = data;
        name = "Zoom plus";
        // Read once here, so later changes to source.zoomPlusCode do not reach code.
        code = source.zoomPlusCode;
    }
}
