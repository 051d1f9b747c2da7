/*
 * Stand-in for the support library's ListFragment: a fragment that shows a ListView with the
 * adapter it is given and reports item clicks to onListItemClick.
 */
package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListFragment extends Fragment {
    private ListAdapter adapter;
    private ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(inflater.getContext());
        list.setId(android.R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick((ListView) parent, view, position, id);
            }
        });
        return list;
    }

    public void setListAdapter(ListAdapter listAdapter) {
        adapter = listAdapter;
        if (list != null) {
            list.setAdapter(listAdapter);
        }
    }

    /**
     * Gives null before onCreateView has run; the support library's ListFragment throws
     * IllegalStateException in that case.
     */
    public ListView getListView() {
        return list;
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
    }
}
