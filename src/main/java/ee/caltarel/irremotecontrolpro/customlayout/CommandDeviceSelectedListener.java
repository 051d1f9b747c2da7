/*
 * Reacts to a choice in the favourite device spinner. It replaces fragment.extraCommands with the
 * chosen favourite's filtered commands and gives the command spinner a new adapter of their names.
 * ButtonConfigSaveListener later reads extraCommands by the same positions, so the list and the
 * spinner must be rebuilt together.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import ee.caltarel.irremotecontrolpro.items.ItemLoader;
import ee.caltarel.irremotecontrolpro.model.Category;
import ee.caltarel.irremotecontrolpro.model.DeviceRef;

import java.util.ArrayList;

/**
 * Fills the favourite command spinner with the commands of the chosen favourite device. The
 * spinner positions follow the order of the favourites that ItemLoader.loadItems gave, and the
 * commands are kept in extraCommands under the same positions.
 */
class CommandDeviceSelectedListener implements AdapterView.OnItemSelectedListener {

	final CustomLayoutFragment fragment;
	final Spinner favouriteCommandSpinner;

	CommandDeviceSelectedListener(CustomLayoutFragment fragment, Spinner favouriteCommandSpinner) {
		this.fragment = fragment;
		this.favouriteCommandSpinner = favouriteCommandSpinner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// position indexes favouriteLayouts through valueAt, so the first spinner entry reads the
		// first stored favourite.
		Category favourite = (Category) fragment.favouriteLayouts.valueAt(position);
		// The list is replaced, not merged, so the commands of any favourite chosen earlier are
		// dropped.
		fragment.extraCommands = ItemLoader.copyFiltered(favourite, false);

		ArrayList<String> names = new ArrayList<String>();
		int count = fragment.extraCommands.size();
		for (int i = 0; i < count; i++) {
			// Names are added in valueAt index order, so spinner position i names extraCommands
			// entry i.
			names.add(i, ((DeviceRef) fragment.extraCommands.valueAt(i)).name);
		}
		favouriteCommandSpinner.setAdapter(new ArrayAdapter<String>(fragment.getActivity(),
				android.R.layout.simple_spinner_item, names));
	}

	/**
	 * With nothing selected, extraCommands keeps the last favourite's commands.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
