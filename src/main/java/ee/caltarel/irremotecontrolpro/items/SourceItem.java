/*
 * Wraps a DeviceRef as a Command, copying its name and code once at construction and keeping the
 * reference.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.DeviceRef;

final class SourceItem extends Command {
    final DeviceRef source;

    SourceItem(DeviceRef data) {
        super();
        source = data;
        name = source.name;
        code = source.code;
    }
}
