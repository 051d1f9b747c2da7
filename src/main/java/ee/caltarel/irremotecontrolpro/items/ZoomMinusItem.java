package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.CodeGroupB;
import ee.caltarel.irremotecontrolpro.model.Command;

final class ZoomMinusItem extends Command {
    final CodeGroupB source;

    ZoomMinusItem(CodeGroupB data) {
        super();
        source = data;
        name = "Zoom minus";
        // Read once here, so later changes to source.zoomMinusCode do not reach code.
        code = source.zoomMinusCode;
    }
}
