package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.ProjectorDevice;

final class ZoomMinusItem extends Command {
    final ProjectorDevice source;

    ZoomMinusItem(ProjectorDevice data) {
        super();
        source = data;
        name = "Zoom minus";
        // Read once here, so later changes to source.zoomMinusCode do not reach code.
        code = source.zoomMinusCode;
    }
}
