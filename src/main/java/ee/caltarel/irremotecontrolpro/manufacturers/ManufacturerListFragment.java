/*
 * Shows one group of manufacturers as a list and reports the tapped one to the host activity. The
 * "group" argument picks a TreeMap from ManufacturerGroups. The map's values fill the list, while
 * its keys are copied into manufacturerNames under the same positions. A tap sends both the key
 * and the row's item to the host, which must implement ManufacturerSelectionListener.
 */
package ee.caltarel.irremotecontrolpro.manufacturers;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import ee.caltarel.irremotecontrolpro.items.CommandListAdapter;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ManufacturerListFragment extends ListFragment {

	ManufacturerSelectionListener listener;
    TreeMap manufacturers;
	SparseArray<String> manufacturerNames;
    /**
     * Default used when the fragment has no arguments.
     */
    int group = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		manufacturerNames = new SparseArray<>();

        Bundle bundle = getArguments();

        if (bundle != null) {
            group = bundle.getInt("group");
        }

        // Only values 1 to 12 are mapped, and any other group leaves manufacturers as it was.
        if (group == 1) {
            manufacturers = ManufacturerGroups.group1;
        }
        else if (group == 2) {
            manufacturers = ManufacturerGroups.group2;
        }
        else if (group == 3) {
            manufacturers = ManufacturerGroups.group3;
        }
        else if (group == 4) {
            manufacturers = ManufacturerGroups.group4;
        }
        else if (group == 5) {
            manufacturers = ManufacturerGroups.group5;
        }
        else if (group == 6) {
            manufacturers = ManufacturerGroups.group6;
        }
        else if (group == 7) {
            manufacturers = ManufacturerGroups.group7;
        }
        else if (group == 8) {
            manufacturers = ManufacturerGroups.group8;
        }
        else if (group == 9) {
            manufacturers = ManufacturerGroups.group9;
        }
        else if (group == 10) {
            manufacturers = ManufacturerGroups.group10;
        }
        else if (group == 11) {
            manufacturers = ManufacturerGroups.group11;
        }
        else if (group == 12) {
            manufacturers = ManufacturerGroups.group12;
        }


        // TreeMap's entrySet and values both iterate in key order, so position i in
        // manufacturerNames and in the adapter refer to the same entry. For example, entries k1→v1
        // and k2→v2 put k2 at position 1 and show v2 in row 1.
        int index = 0;
		
		// The raw TreeMap is cast unchecked, so every key and value is assumed to be a String.
		for (Map.Entry<String, String> manufacturer : (Set<Map.Entry<String, String>>) manufacturers.entrySet()) {
			manufacturerNames.put(index, manufacturer.getKey());
			index++;
		}
		
		setListAdapter(new CommandListAdapter(inflater.getContext(), new ArrayList<>(manufacturers.values())));
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ManufacturerSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onOnlineDbManufacturerSelected");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
		// The first argument is the key from manufacturerNames, and the second is the adapter's
		// item at the same position, as text.
		listener.onOnlineDbManufacturerSelected(manufacturerNames.get(position), l.getItemAtPosition(position).toString());
	  }
	
	  @Override
	  public void onActivityCreated(Bundle savedInstanceState) {
	    // The list is styled before super.onActivityCreated. Its selector and divider are
	    // transparent, so only a 5-pixel gap separates the rows.
	    ListView lv = getListView();
	    lv.setSelector(new ColorDrawable(Color.TRANSPARENT));
	    lv.setDivider(new ColorDrawable(Color.TRANSPARENT));
        lv.setDividerHeight(5);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        // Margins are in pixels: 20 left and right, 5 top and 10 bottom.
        params.setMargins(20, 5, 20, 10);
        lv.setLayoutParams(params);

	    super.onActivityCreated(savedInstanceState);
	  }
}
