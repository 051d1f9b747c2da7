/*
 * Drives the remote screen for one preset sound system: power, volume, mute and bass buttons send
 * the device's IR codes through IrRemoteHelper, the star adds or removes the device from the
 * stored favourites, and the full-list button passes fullListCode to the host. The host activity,
 * cast in onAttach, receives both callbacks. onCreateView caches the views before
 * onActivityCreated builds the device and sets codes, visibility and favourite state. The rename
 * and unfavourite listeners work on the package-level fields directly and then call
 * onDeviceChanged.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ee.caltarel.irremotecontrolpro.AnalyticsApplication;
import ee.caltarel.irremotecontrolpro.R;
import ee.caltarel.irremotecontrolpro.items.CommandUtils;
import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.SoundSystemDevice;
import ee.caltarel.irremotecontrolpro.presets.SoundSystemFactory;

public class SoundSystemControlFragment extends Fragment implements
		View.OnClickListener {
	/**
	 * Both fields hold the host activity itself, set in onAttach.
	 */
	SoundSystemFavouriteListener favouriteListener;
	SoundSystemDetailsListener detailsListener;
	TextView deviceNameView;
	/**
	 * The tag "on" or "off" is the favourite state that onClick reads; it is set in
	 * onActivityCreated and changed by this class and SoundSystemUnfavouriteListener.
	 */
	Button favButton;
	Button muteButton;
	Button bassPlusButton;
	Button bassMinusButton;
	Button fullListOfCommandsButton;
	/**
	 * View id to IR code string, for the power, volume, mute and bass buttons only.
	 */
	SparseArray buttonCommands;
	SoundSystemDevice device;

	/**
	 * Prefills the input with the name shown now; Save gives the same EditText to
	 * SoundSystemRenameListener, which reads it only when clicked, and Cancel just closes.
	 */
	private void showRenameDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Edit device name name");

		final EditText input = new EditText(getActivity());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		input.setText(deviceNameView.getText());
		input.setLayoutParams(lp);
		builder.setView(input);

		builder.setNegativeButton("Cancel", new SoundSystemCancelListener(this));
		builder.setPositiveButton("Save", new SoundSystemRenameListener(this,
				input));

		builder.show();
	}

	/**
	 * Yes and No share one listener, which switches on the button it receives.
	 */
	public void showUnfavouriteDialog() {
		final SoundSystemUnfavouriteListener listener = new SoundSystemUnfavouriteListener(
				this);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(
				"Are you sure you want to unselect this device as favourite?")
				.setPositiveButton("Yes", listener)
				.setNegativeButton("No", listener).show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// This only wires and caches views. Codes, visibility and favourite state are set in
		// onActivityCreated, which relies on these fields.
		View v = inflater
				.inflate(R.layout.soundsystem_view, container, false);
		((Button) v.findViewById(R.id.buttonPower)).setOnClickListener(this);
		((Button) v.findViewById(R.id.buttonVolUp)).setOnClickListener(this);
		((Button) v.findViewById(R.id.buttonVolDown)).setOnClickListener(this);
		muteButton = ((Button) v.findViewById(R.id.buttonMute));
		muteButton.setOnClickListener(this);
		bassPlusButton = ((Button) v.findViewById(R.id.buttonBassPlus));
		bassPlusButton.setOnClickListener(this);
		bassMinusButton = ((Button) v.findViewById(R.id.buttonBassMinus));
		bassMinusButton.setOnClickListener(this);
		fullListOfCommandsButton = ((Button) v
				.findViewById(R.id.fullListOfCommandsButton));
		fullListOfCommandsButton.setOnClickListener(this);

		deviceNameView = ((TextView) v.findViewById(R.id.textView));
		favButton = ((Button) v.findViewById(R.id.buttonFav));
		favButton.setOnClickListener(this);
		return v;
	}

	/**
	 * Attaching to an activity that lacks either interface fails at once with a ClassCastException
	 * naming that activity.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			favouriteListener = (SoundSystemFavouriteListener) activity;
			detailsListener = (SoundSystemDetailsListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement onFavouriteSelected and onDeviceDetailsSelected");
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.main, menu);
		super.onCreateOptionsMenu(menu, menuInflater);
	}

	/**
	 * Returns true for the rename item and otherwise whatever the superclass returns.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.edit_fav_device_name:
			showRenameDialog();
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The "child" int is the index handed to SoundSystemFactory.create.
		int index = getArguments().getInt("child");
		device = SoundSystemFactory.create(index);

		buttonCommands = new SparseArray();
		buttonCommands.put(R.id.buttonPower, device.powerCode);
		buttonCommands.put(R.id.buttonVolUp, device.volumeUpCode);
		buttonCommands.put(R.id.buttonVolDown, device.volumeDownCode);
		buttonCommands.put(R.id.buttonMute, device.muteCode);
		buttonCommands.put(R.id.buttonBassPlus, device.bassPlusCode);
		buttonCommands.put(R.id.buttonBassMinus, device.bassMinusCode);

		deviceNameView.setText(device.name);
		// Buttons without a usable code are made INVISIBLE, so the layout keeps their space; the
		// power and volume buttons are never hidden, while here, unlike the projector screen, the
		// full-list button can be.
		if (!CommandUtils.hasCode(device.muteCode)) {
			muteButton.setVisibility(View.INVISIBLE);
		}
		if (!CommandUtils.hasCode(device.bassPlusCode)) {
			bassPlusButton.setVisibility(View.INVISIBLE);
		}
		if (!CommandUtils.hasCode(device.bassMinusCode)) {
			bassMinusButton.setVisibility(View.INVISIBLE);
		}
		if (!CommandUtils.hasCode(device.fullListCode)) {
			fullListOfCommandsButton.setVisibility(View.INVISIBLE);
		}

		// setHasOptionsMenu is called only for a device that is a favourite when the fragment is
		// set up, so only then does the rename item appear; the stored favourite name then
		// replaces device.name in the view.
		if (IrRemoteHelper.isFavourite(getActivity(), device.favouriteKey)) {
			setHasOptionsMenu(true);
			deviceNameView.setText(IrRemoteHelper.findFavouriteName(getActivity(),
					device.favouriteKey));
			favButton.setBackgroundResource(android.R.drawable.btn_star_big_on);
			favButton.setTag("on");
		} else {
			favButton.setTag("off");
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Sends one screen-view hit per resume; the cast needs the Application to be an
		// AnalyticsApplication.
		Tracker t = ((AnalyticsApplication) getActivity().getApplication())
				.getTracker();
		t.setScreenName("Sound system control");
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonFav) {

			// Favouriting needs no confirmation and updates the star, storage and host at once;
			// unfavouriting goes through showUnfavouriteDialog.
			if (favButton.getTag().equals("off")) {
				favButton
						.setBackgroundResource(android.R.drawable.btn_star_big_on);
				favButton.setTag("on");
				IrRemoteHelper.addFavourite(getActivity(), device.favouriteKey);
				favouriteListener.onDeviceChanged();
			} else {
				showUnfavouriteDialog();
			}

		} else if (v.getId() == R.id.fullListOfCommandsButton) {
			detailsListener.onDeviceDetailsSelected(device.fullListCode);
		} else {
			// Any other clicked id is one of the six put into buttonCommands in onActivityCreated,
			// so the get finds its code string.
			IrRemoteHelper.sendIrCode(getActivity(),
					(String) buttonCommands.get(v.getId()), false);
		}
	}
}
