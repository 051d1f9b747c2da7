/* Stand-in for Google Analytics' Tracker: keeps the screen name and the hits it is sent; nothing leaves the app. */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    public String screenName;
    public final List<Map<String, String>> hits = new ArrayList<>();

    public void setScreenName(String name) {
        screenName = name;
    }

    public void send(Map<String, String> hit) {
        // Only kept in memory; Google Analytics' Tracker dispatches hits off the device.
        hits.add(hit);
    }
}
