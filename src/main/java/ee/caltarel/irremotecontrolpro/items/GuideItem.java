/*
 * Guide command taken from an IrCodeTable, with a fixed label and the table's code.
 */
package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;

final class GuideItem extends Command {
    /**
     * Kept after construction, though code does not follow later changes to it.
     */
    final IrCodeTable source;

    GuideItem(IrCodeTable data) {
        super();
        source = data;
        name = "Guide";
        // Read once here, so later changes to source.guide do not reach code.
        code = source.guide;
    }
}
