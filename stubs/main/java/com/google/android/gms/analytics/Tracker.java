/* Stand-in for Google Analytics' Tracker: keeps the screen name and the hits it is sent; nothing leaves the app. */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    public String screenName;
    public final List<Map<String, String>> hits = new ArrayList<>();

    /** Sets the screen name. */
    public void a(String name) {
        screenName = name;
    }

    /** Sends a hit. */
    public void a(Map<String, String> hit) {
        hits.add(hit);
    }

    public void send(Map<String, String> hit) {
        a(hit);
    }
}
