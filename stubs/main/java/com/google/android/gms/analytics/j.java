/* Stand-in for Google Analytics' GoogleAnalytics under its shrunk name: gives trackers that keep what they are sent. */
package com.google.android.gms.analytics;

import android.content.Context;

public class j {
    private static j instance;

    public static synchronized j a(Context context) {
        if (instance == null) {
            instance = new j();
        }
        return instance;
    }

    /** A tracker for the given property id. */
    public o a(String trackingId) {
        return new o();
    }
}
