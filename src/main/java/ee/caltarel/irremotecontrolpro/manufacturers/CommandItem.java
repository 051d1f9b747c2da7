/*
 * Pairs a command's display name with its raw code string, as CommandsLoader reads both from one
 * JSON object.
 */
package ee.caltarel.irremotecontrolpro.manufacturers;

/**
 * One command of a codeset. The code is raw, "38000,341,170,...," with the frequency first, and
 * is sent as it is.
 */
class CommandItem {
    String name;
    String code;

    CommandItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
