/* Stand-in for the support library's FragmentActivity: a platform Activity whose fragment manager is the platform's own. */
package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentActivity extends Activity {

    /**
     * Gives the platform's manager; the support library's method returns its own support
     * FragmentManager.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
