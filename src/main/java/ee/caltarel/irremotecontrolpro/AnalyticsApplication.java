package ee.caltarel.irremotecontrolpro;

import android.app.Application;

import com.google.android.gms.analytics.o;

public class AnalyticsApplication extends Application {
    
    private o tracker;
    
    /**
     * Synchronized so concurrent first calls build one tracker, reused on later calls.
     */
    synchronized public o getTracker() {
        if (tracker == null) {
            tracker = com.google.android.gms.analytics.j.a(this).a("UA-00000000-0");
        }
        return tracker;
    }
    
}
