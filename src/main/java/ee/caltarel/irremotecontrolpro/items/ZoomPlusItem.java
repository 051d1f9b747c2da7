package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.ProjectorDevice;

final class ZoomPlusItem extends Command {
    final ProjectorDevice source;

    ZoomPlusItem(ProjectorDevice data) {
        super();
        source = data;
        name = "Zoom plus";
        // Read once here, so later changes to source.zoomPlusCode do not reach code.
        code = source.zoomPlusCode;
    }
}
