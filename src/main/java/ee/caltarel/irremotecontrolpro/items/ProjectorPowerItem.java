/*
 * Turns a preset projector's power button into a Command labelled "Power" with the device's
 * powerCode, while source keeps the ProjectorDevice it came from.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.ProjectorDevice;

final class ProjectorPowerItem extends Command {
    final ProjectorDevice source;

    ProjectorPowerItem(ProjectorDevice data) {
        super();
        source = data;
        name = "Power";
        // Read once here, so later changes to source.powerCode do not reach code.
        code = source.powerCode;
    }
}
