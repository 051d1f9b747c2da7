package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.CodeGroupC;
import ee.caltarel.irremotecontrolpro.model.Command;

final class ExtraItem17 extends Command {
    final CodeGroupC source;

    ExtraItem17(CodeGroupC data) {
        super();
        source = data;
        name = "Vol minus";
        // Read once here, so later changes to source.volumeDownCode do not reach code.
        code = source.volumeDownCode;
    }
}
