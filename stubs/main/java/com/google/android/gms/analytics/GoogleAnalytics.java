/* Stand-in for Google Analytics' GoogleAnalytics: gives trackers that keep what they are sent. */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker for the given property id. */
    public Tracker newTracker(String trackingId) {
        // Ignores trackingId and always gives a new Tracker.
        return new Tracker();
    }
}
