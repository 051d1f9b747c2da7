package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.CodeGroupB;
import ee.caltarel.irremotecontrolpro.model.Command;

final class ZoomMinusItem extends Command {
    final CodeGroupB source;

    ZoomMinusItem(CodeGroupB data) {
        super();
        source = data;
        label = "Zoom minus";
        // Read once here, so later changes to source.zoomMinus do not reach code.
        code = source.zoomMinus;
    }
}
