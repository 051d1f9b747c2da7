package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.CodeGroupC;
import ee.caltarel.irremotecontrolpro.model.Command;

final class ExtraItem28 extends Command {
    final CodeGroupC source;

    ExtraItem28(CodeGroupC data) {
        super();
        source = data;
        name = "Input";
        // Read once here, so later changes to source.inputCode do not reach code.
        code = source.inputCode;
    }
}
