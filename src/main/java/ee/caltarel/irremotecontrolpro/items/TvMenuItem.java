/*
 * Turns a preset television's menu button into a Command labelled "Menu" with the table's menu
 * code, keeping the table in source.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class TvMenuItem extends Command {
    final IrCodeTable source;

    TvMenuItem(IrCodeTable data) {
        super();
        source = data;
        name = "Menu";
        // Read once here, so later changes to source.menu do not reach code.
        code = source.menu;
    }
}
