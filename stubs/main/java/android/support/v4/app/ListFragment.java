/* Stand-in for the support library's ListFragment under its real name: au with its real member names. */
package android.support.v4.app;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListFragment extends au {

    public void setListAdapter(ListAdapter adapter) {
        a(adapter);
    }

    @Override
    public void a(ListView l, View v, int position, long id) {
        onListItemClick(l, v, position, id);
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
    }
}
