/*
 * Stand-in for the support library's ListFragment under its shrunk name: a fragment that shows a
 * ListView with the adapter it is given and reports item clicks to a(ListView, View, int, long).
 */
package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class au extends n {
    private ListAdapter adapter;
    private ListView list;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(inflater.getContext());
        list.setId(android.R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                a((ListView) parent, view, position, id);
            }
        });
        return list;
    }

    /** Sets the list's adapter. */
    public void a(ListAdapter listAdapter) {
        adapter = listAdapter;
        if (list != null) {
            list.setAdapter(listAdapter);
        }
    }

    /** The list view. */
    public ListView J() {
        return list;
    }

    public void a(ListView l, View v, int position, long id) {
    }
}
