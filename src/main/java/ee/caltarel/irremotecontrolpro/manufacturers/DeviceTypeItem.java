/*
 * Holds one device type name, which DeviceTypesLoader stores at its spinner position.
 */
package ee.caltarel.irremotecontrolpro.manufacturers;

/**
 * One device type of a manufacturer in the online database, for example "TV".
 */
class DeviceTypeItem {
    String name;

    DeviceTypeItem(String name) {
        this.name = name;
    }
}
