/*
 * Shows one device as a list of command names, loaded either as a stored custom device found by
 * the "guid" argument or as a preset chosen by the "group" and "child" arguments.
 * onActivityCreated fills commandsByIndex and the list in the same order, derives commandCode and
 * restores the favourite state, then installs CommandClickListener to send codes. commandCode is
 * the favourite key shared with DefaultRenameListener, DefaultClearFavouriteListener and the
 * custom-layout callback. The star's tag, "on" or "off", carries the favourite state between
 * onActivityCreated, onClick and the dialogs.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ee.caltarel.irremotecontrolpro.AnalyticsApplication;
import ee.caltarel.irremotecontrolpro.R;
import ee.caltarel.irremotecontrolpro.items.CommandListAdapter;
import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.AppConstants;
import ee.caltarel.irremotecontrolpro.model.Category;
import ee.caltarel.irremotecontrolpro.model.DeviceProfile;
import ee.caltarel.irremotecontrolpro.presets.DeviceRegistry;
import ee.caltarel.irremotecontrolpro.presets.Group4Factory;
import ee.caltarel.irremotecontrolpro.presets.Group10Factory;
import ee.caltarel.irremotecontrolpro.presets.Group51Factory;
import ee.caltarel.irremotecontrolpro.presets.Group52Factory;
import ee.caltarel.irremotecontrolpro.presets.Group53Factory;
import ee.caltarel.irremotecontrolpro.presets.Group54Factory;
import ee.caltarel.irremotecontrolpro.presets.Group55Factory;
import ee.caltarel.irremotecontrolpro.presets.Group56Factory;
import ee.caltarel.irremotecontrolpro.presets.Group57Factory;
import ee.caltarel.irremotecontrolpro.presets.Group58Factory;

import java.util.ArrayList;
import java.util.List;

public class DefaultDeviceFragment extends Fragment implements View.OnClickListener {

	/**
	 * Both listeners are the attached activity, cast in onAttach. The dialog listeners reach
	 * favouriteListener through this fragment.
	 */
	DefaultFavouriteListener favouriteListener;
	CustomLayoutListener layoutListener;
	TextView deviceNameView;
	Button favButton;
	Button customLayoutButton;
	ListView commandsListView;
	/**
	 * Set only for a custom device found by guid, and CommandClickListener reads its type.
	 */
	Category defaultDevice;	
	/**
	 * Set only on the preset path.
	 */
	DeviceProfile deviceGroup;
	/**
	 * Maps a list position to its IR code string. Each populate method rebuilds it.
	 */
	SparseArray commandsByIndex;
	/**
	 * Favourite key of the shown device. It stays null when a stored custom device is missing.
	 */
	String commandCode;

	/**
	 * Prefills the current name. DefaultRenameListener receives the EditText and reads it on Save.
	 */
	private void showRenameDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				getActivity());
		alertDialogBuilder.setTitle("Edit device name");

		EditText nameInput = new EditText(getActivity());
		android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		nameInput.setText(deviceNameView.getText());
		nameInput.setLayoutParams(lp);
		alertDialogBuilder.setView(nameInput);
		alertDialogBuilder
				.setNegativeButton("Cancel", new DefaultCancelListener(
						this));
		alertDialogBuilder.setPositiveButton("Save",
				new DefaultRenameListener(this, nameInput));
		alertDialogBuilder.show();
	}

	/**
	 * Index i goes into both the name list and the map, so list row i sends command i, and null
	 * commands give an empty list. Names are trimmed here but not in populateFromGroup.
	 */
	private void populateFromDevice(Category device) {
		commandsByIndex = new SparseArray();
		final List<String> commandNames = new ArrayList<String>();

		if (device.commands != null) {
			for (int i = 0; i < device.commands.size(); i++) {
				commandNames.add(device.commands.get(i).name.trim());
				commandsByIndex.put(i, device.commands.get(i).code);
			}
		}

		CommandListAdapter adapter = new CommandListAdapter(getActivity(),
				commandNames);
		commandsListView.setAdapter(adapter);
	}

	/**
	 * Same pairing of names and codes as populateFromDevice, taken from a preset profile.
	 */
	private void populateFromGroup(DeviceProfile deviceGroup) {
		commandsByIndex = new SparseArray();
		final List<String> commandNames = new ArrayList<String>();

		if (deviceGroup.commands != null) {
			for (int i = 0; i < deviceGroup.commands.size(); i++) {
				commandNames.add(deviceGroup.commands.get(i).name);
				commandsByIndex.put(i, deviceGroup.commands.get(i).code);
			}
		}

		CommandListAdapter adapter = new CommandListAdapter(getActivity(),
				commandNames);
		commandsListView.setAdapter(adapter);
	}

	/**
	 * The listener reads host fields at tap time, so it uses whichever map was built last.
	 */
	public void setItemClickListener() {
		commandsListView
				.setOnItemClickListener(new CommandClickListener(this));
	}

	/**
	 * The star stays on until DefaultClearFavouriteListener receives Yes.
	 */
	public void showUnfavouriteDialog() {
		DialogInterface.OnClickListener dialogClickListener = new DefaultClearFavouriteListener(this);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("Are you sure you want to unselect this device as favourite?")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.default_device_view, container,
				false);

		deviceNameView = (TextView) view
				.findViewById(R.id.deviceNameTextView);
		favButton = (Button) view.findViewById(R.id.buttonDefaultFav);
		favButton.setOnClickListener(this);
		
		customLayoutButton = (Button) view.findViewById(R.id.btnCreateCustomLayout);
		customLayoutButton.setOnClickListener(this);
		
		commandsListView = (ListView) view
				.findViewById(R.id.defaultCommandsListView);

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// An activity lacking either interface makes the cast fail, and it is rethrown with a
		// message naming the needed callbacks.
		try {
			favouriteListener = (DefaultFavouriteListener) activity;
			layoutListener = (CustomLayoutListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement onFavouriteSelected and onCustomLayoutCreationSelected");
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Visible only after setHasOptionsMenu(true), which is called for favourites.
		inflater.inflate(R.menu.main, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.edit_fav_device_name:
			showRenameDialog();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Without arguments, id stays null and child and group stay 0. Bundle.getInt also returns
		// 0 for a missing key.
		Bundle bundle = getArguments();
		String id = null;
		int child = 0;
		int group = 0;
		if (bundle != null) {
			id = bundle.getString("guid");
			child = bundle.getInt("child");
			group = bundle.getInt("group");
		}

		// A guid selects the custom-device path, and otherwise the preset is chosen by group.
		if (id != null) {
			defaultDevice = IrRemoteHelper.findCustomDevice(getActivity(), id);

			if (defaultDevice != null) {
				deviceNameView.setText(defaultDevice.title);
				populateFromDevice(defaultDevice);
				// Example: title "TV" and code "7" give "TV;" + TYPE_CUSTOM_DEVICE + ";7". A ';' inside the
				// title would move the split point that rename uses.
				commandCode = defaultDevice.title + ";" + AppConstants.TYPE_CUSTOM_DEVICE
						+ ";" + defaultDevice.code;
			} else {
				// The stored device no longer exists, drop its favourite entry
				IrRemoteHelper
						.removeFavourite(getActivity(), "0;" + AppConstants.TYPE_CUSTOM_DEVICE
								+ ";" + id);
			}
		} else {

			// Pick the preset device by its group
			if (group == 50) {
				// Group 50 reads a registry entry by child, and each other listed group builds its
				// preset from its own factory by child. deviceGroup is set only for the listed
				// groups.
				deviceGroup = DeviceRegistry.getDevice(child);
			} else if (group == 51) {
				deviceGroup = Group51Factory.create(child);
			} else if (group == 52) {
				deviceGroup = Group52Factory.create(child);
			} else if (group == 53) {
				deviceGroup = Group53Factory.create(child);
			} else if (group == 54) {
				deviceGroup = Group54Factory.create(child);
			} else if (group == 55) {
				deviceGroup = Group55Factory.create(child);
			} else if (group == 56) {
				deviceGroup = Group56Factory.create(child);
			} else if (group == 57) {
				deviceGroup = Group57Factory.create(child);
			} else if (group == 58) {
				deviceGroup = Group58Factory.create(child);
			} else if (group == 10) {
				deviceGroup = Group10Factory.create(child);
			} else if (group == 4) {
				deviceGroup = Group4Factory.create(child);
			}

			// Shows the preset's name until a favourite name replaces it below.
			deviceNameView.setText(deviceGroup.name);
			populateFromGroup(deviceGroup);

			// Preset favourites are keyed by the preset's own code.
			commandCode = deviceGroup.code;
		}			
	      // The null check covers a missing custom device, which leaves commandCode unset, so such
	      // a device shows the star off.
	      if (commandCode != null && IrRemoteHelper.isFavourite(getActivity(), commandCode)) {
				setHasOptionsMenu(true);
				deviceNameView.setText(IrRemoteHelper.findFavouriteName(getActivity(), commandCode));
				favButton
						.setBackgroundResource(android.R.drawable.btn_star_big_on);
				favButton.setTag("on");
			} else {				
				favButton.setTag("off");				
			}
	      
	      // Installed last, after commandsByIndex has been built.
	      setItemClickListener();
	}
	
	@Override
    public void onResume() {
        super.onResume();
        // Sends a screen view on every resume. The application must be an AnalyticsApplication.
        Tracker t = ((AnalyticsApplication) getActivity().getApplication())
        .getTracker();
        t.setScreenName("Default device");
        t.send(new HitBuilders.ScreenViewBuilder().build());    
    }

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonDefaultFav) {
			// Adding a favourite is immediate, while removing one waits for the dialog.
			if (favButton.getTag().equals("off")) {
				// A null or empty commandCode stores nothing, leaves the star off and skips the
				// callback.
				if (commandCode != null && commandCode.length() > 0) {
					favButton.setBackgroundResource(android.R.drawable.btn_star_big_on);
					favButton.setTag("on");
					IrRemoteHelper.addFavourite(getActivity(), commandCode);
					favouriteListener.onDeviceChanged();	
				}
			} else {
				showUnfavouriteDialog();				
			}
		} else if (v.getId() == R.id.btnCreateCustomLayout) {
			// commandCode may be null here when the stored custom device was missing.
			layoutListener.onCustomLayoutRequested(commandCode);
		}
	}
}
