/* Stand-in for Google Analytics' HitBuilders.ScreenViewBuilder under its shrunk name: builds a screen view hit. */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class m {

    /** The hit's fields. */
    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        return hit;
    }
}
