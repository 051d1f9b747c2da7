/*
 * Holds one codeset name, which CodesetsLoader stores at its spinner row's position.
 */
package ee.caltarel.irremotecontrolpro.manufacturers;

/**
 * One codeset of a device type in the online database: a set of codes for certain models.
 */
class CodesetItem {
    String name;

    CodesetItem(String name) {
        this.name = name;
    }
}
