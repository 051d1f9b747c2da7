/*
 * Drives the remote screen for one preset projector: code buttons send the device's IR codes
 * through IrRemoteHelper, the star adds or removes the device from the stored favourites, and the
 * full-list button passes fullListCode to the host. onAttach casts the host to both listener
 * interfaces, and onCreateView caches the views. onActivityCreated then builds the device and
 * applies codes, visibility and favourite state. The dialog listeners read and change the
 * package-level fields directly and then call onDeviceChanged.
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
import ee.caltarel.irremotecontrolpro.model.ProjectorDevice;
import ee.caltarel.irremotecontrolpro.presets.ProjectorFactory;

public class ProjectorControlFragment extends Fragment implements
		View.OnClickListener {
	/**
	 * Shows the preset name, or the stored favourite name when the device is already a favourite;
	 * ProjectorRenameListener also writes it.
	 */
	TextView deviceNameView;
	/**
	 * Its tag, "on" or "off", is the favourite state that onClick tests; onActivityCreated sets it
	 * first and the dialog listeners change it.
	 */
	Button favButton;
	Button freezeButton;
	Button enterInputButton;
	Button zoomPlusButton;
	Button zoomMinusButton;
	/**
	 * Maps a button's view id to the device's IR code string; it is filled in onActivityCreated
	 * and read in the last branch of onClick.
	 */
	SparseArray buttonCommands;
	ProjectorDevice device;

	/**
	 * Both point at the host activity, cast in onAttach.
	 */
	ProjectorFavouriteListener favouriteListener;
	ProjectorDetailsListener detailsListener;

	/**
	 * The EditText starts with the name now shown, and this same EditText object goes to
	 * ProjectorRenameListener, which reads its text only when Save is pressed.
	 */
	private void showRenameDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Edit device name");
		final EditText input = new EditText(getActivity());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		input.setText(deviceNameView.getText());
		input.setLayoutParams(lp);
		builder.setView(input);
		builder.setNegativeButton("Cancel", new ProjectorCancelListener(this));
		builder.setPositiveButton("Save", new ProjectorRenameListener(this,
				input));
		builder.show();
	}

	/**
	 * One listener serves both buttons and tells them apart by the which argument; only Yes
	 * removes the favourite.
	 */
	public void showUnfavouriteDialog() {
		final ProjectorUnfavouriteListener listener = new ProjectorUnfavouriteListener(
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

		// This only wires and caches the buttons. Codes, visibility and favourite state are
		// applied in onActivityCreated, which needs these fields already set.
		View v = inflater.inflate(R.layout.projector_view, container, false);
		((Button) v.findViewById(R.id.buttonPower)).setOnClickListener(this);
		freezeButton = ((Button) v.findViewById(R.id.freezeButton));
		freezeButton.setOnClickListener(this);
		enterInputButton = ((Button) v.findViewById(R.id.enterInputButton));
		enterInputButton.setOnClickListener(this);
		zoomPlusButton = ((Button) v.findViewById(R.id.zoomPlusButton));
		zoomPlusButton.setOnClickListener(this);
		zoomMinusButton = ((Button) v.findViewById(R.id.zoomMinusButton));
		zoomMinusButton.setOnClickListener(this);
		((Button) v.findViewById(R.id.fullListOfCommandsButton))
				.setOnClickListener(this);
		deviceNameView = ((TextView) v.findViewById(R.id.textView));
		favButton = ((Button) v.findViewById(R.id.buttonFav));
		favButton.setOnClickListener(this);
		return v;
	}

	/**
	 * The host must implement both ProjectorFavouriteListener and ProjectorDetailsListener; a
	 * failed cast is rethrown with the activity's toString in the message.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			favouriteListener = (ProjectorFavouriteListener) activity;
			detailsListener = (ProjectorDetailsListener) activity;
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

		// The "child" int is the index handed to ProjectorFactory.create.
		int index = getArguments().getInt("child");
		device = ProjectorFactory.create(index);

		// Keys are the layout ids wired in onCreateView; the full-list button has no entry because
		// onClick handles it in its own branch.
		buttonCommands = new SparseArray();
		buttonCommands.put(R.id.buttonPower, device.powerCode);
		buttonCommands.put(R.id.freezeButton, device.freezeCode);
		buttonCommands.put(R.id.enterInputButton, device.enterInputCode);
		buttonCommands.put(R.id.zoomPlusButton, device.zoomPlusCode);
		buttonCommands.put(R.id.zoomMinusButton, device.zoomMinusCode);

		deviceNameView.setText(device.name);

		// Buttons whose code CommandUtils.hasCode rejects become INVISIBLE, which keeps their
		// place in the layout; the power and full-list buttons are never hidden here.
		if (!CommandUtils.hasCode(device.freezeCode))
			freezeButton.setVisibility(View.INVISIBLE);

		if (!CommandUtils.hasCode(device.enterInputCode))
			enterInputButton.setVisibility(View.INVISIBLE);

		if (!CommandUtils.hasCode(device.zoomPlusCode))
			zoomPlusButton.setVisibility(View.INVISIBLE);
		
		if (!CommandUtils.hasCode(device.zoomMinusCode))
			zoomMinusButton.setVisibility(View.INVISIBLE);

		// The options menu, and so the rename item, is turned on only here, so renaming is offered
		// only when the device is already a favourite as the fragment is set up.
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

		// Runs on each resume, so every return to this screen sends one more screen-view hit; the
		// cast needs the Application to be an AnalyticsApplication.
		Tracker t = ((AnalyticsApplication) getActivity().getApplication())
				.getTracker();
		t.setScreenName("Projector control");
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonFav) {
			// Adding takes effect at once, while removing first asks for confirmation; the tag
			// must already be set by onActivityCreated, since getTag is compared against "off".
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
			// Every other clickable id was put into buttonCommands in onActivityCreated, so the
			// lookup finds a code.
			IrRemoteHelper.sendIrCode(getActivity(),
					(String) buttonCommands.get(v.getId()), false);
		}
	}
}
