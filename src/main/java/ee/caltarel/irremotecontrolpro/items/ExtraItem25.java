package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.CodeGroupC;
import ee.caltarel.irremotecontrolpro.model.Command;

final class ExtraItem25 extends Command {
    final CodeGroupC source;

    ExtraItem25(CodeGroupC data) {
        super();
        source = data;
        name = "Vol mute";
        // Read once here, so later changes to source.muteCode do not reach code.
        code = source.muteCode;
    }
}
