package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.CodeGroupC;
import ee.caltarel.irremotecontrolpro.model.Command;

final class ExtraItem06 extends Command {
    final CodeGroupC source;

    ExtraItem06(CodeGroupC data) {
        super();
        source = data;
        name = "Vol plus";
        // Read once here, so later changes to source.volumeUpCode do not reach code.
        code = source.volumeUpCode;
    }
}
