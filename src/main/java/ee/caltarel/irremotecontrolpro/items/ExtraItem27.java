package ee.caltarel.irremotecontrolpro.items;

import ee.caltarel.irremotecontrolpro.model.CodeGroupC;
import ee.caltarel.irremotecontrolpro.model.Command;

final class ExtraItem27 extends Command {
    final CodeGroupC source;

    ExtraItem27(CodeGroupC data) {
        super();
        source = data;
        name = "Bass minus";
        // Read once here, so later changes to source.bassMinusCode do not reach code.
        code = source.bassMinusCode;
    }
}
