/*
 * Holds twelve sorted maps from manufacturer id to display name, filled once by the static
 * initializer when the class is first used. In every entry shown the id equals the name, so the
 * URL part and the row text are the same string. Iteration order comes from String comparison,
 * which is case-sensitive: "AB" sorts before "Aa" because 'B' is 66 and 'a' is 97.
 */
package ee.caltarel.irremotecontrolpro.manufacturers;

import java.util.TreeMap;

/**
 * The manufacturers of the online database, one map for each of the twelve tabs of
 * ManufacturerTabsFragment (A, B-C, C-E, E-H, H-K, K-M, M-O, P-R, R-S, S-T, T-W, W-Z). Each map
 * goes from the manufacturer id, which ManufacturerDetailFragment puts into the URL, to the name
 * shown in the list. A TreeMap keeps the ids in order, and ManufacturerListFragment relies on
 * that order for its rows.
 */
public class ManufacturerGroups {
    /**
     * Only the reference is final, and the map itself stays mutable, so entries put from elsewhere
     * show up in its tab.
     */
    public static final TreeMap<String, String> group1 = new TreeMap<String, String>();
    public static final TreeMap<String, String> group2 = new TreeMap<String, String>();
    public static final TreeMap<String, String> group3 = new TreeMap<String, String>();
    public static final TreeMap<String, String> group4 = new TreeMap<String, String>();
    public static final TreeMap<String, String> group5 = new TreeMap<String, String>();
    public static final TreeMap<String, String> group6 = new TreeMap<String, String>();
    public static final TreeMap<String, String> group7 = new TreeMap<String, String>();
    public static final TreeMap<String, String> group8 = new TreeMap<String, String>();
    public static final TreeMap<String, String> group9 = new TreeMap<String, String>();
    public static final TreeMap<String, String> group10 = new TreeMap<String, String>();
    public static final TreeMap<String, String> group11 = new TreeMap<String, String>();
    public static final TreeMap<String, String> group12 = new TreeMap<String, String>();

    static {
        // A
        group1.put("Acer", "Acer");
        // The order of the puts does not matter because the TreeMap sorts its keys, and putting an
        // existing id again replaces its name rather than adding a row.
        group1.put("Aiwa", "Aiwa");
        group1.put("Akai", "Akai");
        group1.put("Apple", "Apple");

        // B-C
        group2.put("Bose", "Bose");
        group2.put("Brandt", "Brandt");
        group2.put("Canon", "Canon");

        // C-E
        group3.put("Coby", "Coby");
        // Tab labels overlap at their letters, so the map an entry is put into, not its first
        // letter, decides its tab.
        group3.put("Daewoo", "Daewoo");
        group3.put("Denon", "Denon");

        // E-H
        group4.put("Epson", "Epson");
        group4.put("Funai", "Funai");
        group4.put("Grundig", "Grundig");

        // H-K
        group5.put("Hitachi", "Hitachi");
        group5.put("Humax", "Humax");
        group5.put("JVC", "JVC");

        // K-M
        group6.put("Kenwood", "Kenwood");
        group6.put("LG", "LG");
        group6.put("Loewe", "Loewe");

        // M-O
        group7.put("Marantz", "Marantz");
        // Maps may differ in size, and a tab's row count follows its own map.
        group7.put("Mitsubishi", "Mitsubishi");
        group7.put("NEC", "NEC");
        group7.put("Onkyo", "Onkyo");

        // P-R
        group8.put("Panasonic", "Panasonic");
        group8.put("Philips", "Philips");
        group8.put("Pioneer", "Pioneer");

        // R-S
        group9.put("RCA", "RCA");
        group9.put("Roku", "Roku");
        group9.put("Samsung", "Samsung");

        // S-T
        group10.put("Sanyo", "Sanyo");
        group10.put("Sharp", "Sharp");
        group10.put("Sony", "Sony");

        // T-W
        group11.put("Technics", "Technics");
        group11.put("Toshiba", "Toshiba");
        group11.put("Vizio", "Vizio");

        // W-Z
        group12.put("Westinghouse", "Westinghouse");
        group12.put("Yamaha", "Yamaha");
        group12.put("Zenith", "Zenith");
    }
}
