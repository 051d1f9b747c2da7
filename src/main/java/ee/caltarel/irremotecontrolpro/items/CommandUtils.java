/*
 * Holds one static check that tells a set code from a missing one.
 */
package ee.caltarel.irremotecontrolpro.items;

public class CommandUtils {

    // A code counts as set when it is non-null and non-empty.
    public static boolean hasCode(String code) {
        return code != null && code.length() > 0;
    }
}
