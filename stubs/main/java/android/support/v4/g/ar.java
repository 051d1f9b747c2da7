/* Stand-in for the support library's MenuItemCompat under its shrunk name. */
package android.support.v4.g;

import android.view.ActionProvider;
import android.view.MenuItem;

public class ar {

    /** The item's action provider. */
    public static ActionProvider b(MenuItem item) {
        return item.getActionProvider();
    }
}
