/*
 * Gives the app a single Google Analytics Tracker, built on the first getTracker call and returned
 * on later calls.
 */
package ee.caltarel.irremotecontrolpro;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {
    
    private Tracker tracker;
    
    /**
     * Synchronized so two threads can't each create a tracker.
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0");
        }
        return tracker;
    }
    
}
