/* Stand-in for the support library's MenuItemCompat: hands on to the platform's MenuItem. */
package android.support.v4.view;

import android.view.ActionProvider;
import android.view.MenuItem;

public class MenuItemCompat {

    /**
     * Gives the platform's ActionProvider; the support library returns its own ActionProvider
     * type.
     */
    public static ActionProvider getActionProvider(MenuItem item) {
        return item.getActionProvider();
    }
}
