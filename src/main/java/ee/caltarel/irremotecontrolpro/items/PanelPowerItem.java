package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.CodeGroupC;
import ee.caltarel.irremotecontrolpro.model.Command;

final class PanelPowerItem extends Command {
    final CodeGroupC source;

    PanelPowerItem(CodeGroupC data) {
        super();
        source = data;
        name = "Power";
        // Read once here, so later changes to source.powerCode do not reach code.
        code = source.powerCode;
    }
}
