/*
 * Backs a list view with the given items, using the platform's one-line row layout and no custom
 * view code.
 */
package ee.caltarel.irremotecontrolpro.items;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One text row per item, showing the item's toString().
 */
public class CommandListAdapter extends ArrayAdapter {

    public CommandListAdapter(Context context, List items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
