package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.CodeGroupC;
import ee.caltarel.irremotecontrolpro.model.Command;

final class ExtraItem26 extends Command {
    final CodeGroupC source;

    ExtraItem26(CodeGroupC data) {
        super();
        source = data;
        name = "Bass plus";
        // Read once here, so later changes to source.bassPlusCode do not reach code.
        code = source.bassPlusCode;
    }
}
