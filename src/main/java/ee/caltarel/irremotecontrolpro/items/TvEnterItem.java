/*
 * Turns a preset television's enter button into a Command labelled "Enter" with the table's enter
 * code, keeping the table in source.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class TvEnterItem extends Command {
    final IrCodeTable source;

    TvEnterItem(IrCodeTable data) {
        super();
        source = data;
        name = "Enter";
        // Read once here, so later changes to source.enter do not reach code.
        code = source.enter;
    }
}
