/*
 * Shows a fixed-button remote for one preset air conditioner, built by AcDeviceFactory from the
 * "child" argument. onCreateView inflates the layout and sends every button's clicks to onClick,
 * and onAttach takes the activity as both listener types. onActivityCreated then maps button ids
 * to IR codes, hides buttons whose code is absent and restores the favourite state. The star
 * button's tag, "on" or "off", carries that state between onActivityCreated, onClick and the
 * unfavourite dialog. The rename menu item is offered only when the device is a favourite.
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
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ee.caltarel.irremotecontrolpro.AnalyticsApplication;
import ee.caltarel.irremotecontrolpro.R;
import ee.caltarel.irremotecontrolpro.items.CommandUtils;
import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.AcDevice;
import ee.caltarel.irremotecontrolpro.presets.AcDeviceFactory;

public class AcDeviceFragment extends Fragment implements View.OnClickListener {

	/**
	 * Both listeners are the attached activity, cast in onAttach.
	 */
	FavouriteSelectedListener favouriteListener;
	DeviceDetailsListener detailsListener;
	TextView deviceNameView;
	Button favButton;	
	AcDevice acDevice;

	/**
	 * Maps a button's view id to its IR code string. It is filled in onActivityCreated and read by
	 * onClick.
	 */
	SparseArray commandsByButton;

	/**
	 * Kept as fields so onActivityCreated can hide them when the device lacks the command.
	 */
	Button tempPlusButton;
	Button tempMinusButton;
	Button dryButton;
	Button coolButton;
	Button fullListButton;

	/**
	 * Prefills the input with the name currently shown. The Save listener receives the EditText so
	 * it can read the edited text when pressed.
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
				.setNegativeButton("Cancel", new AcDeviceCancelListener(
						this));
		alertDialogBuilder.setPositiveButton("Save",
				new AcDeviceRenameListener(this, nameInput));
		alertDialogBuilder.show();
	}

	/**
	 * Both answers go to the same listener instance, and the star stays as it is until that
	 * listener runs.
	 */
	public void showUnfavouriteDialog() {
		DialogInterface.OnClickListener dialogClickListener = new AcDeviceClearFavouriteListener(
				this);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("Are you sure you want to unselect this device as favourite?")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.ac_view, container, false);

		// The power button is not stored because it is never hidden.
		Button power = (Button) view.findViewById(R.id.buttonPower);
		power.setOnClickListener(this);
		
		tempPlusButton = (Button) view
				.findViewById(R.id.tempPlusButton);
		tempPlusButton.setOnClickListener(this);

		tempMinusButton = (Button) view
				.findViewById(R.id.tempMinusButton);
		tempMinusButton.setOnClickListener(this);


		dryButton = (Button) view.findViewById(R.id.dryButton);
		dryButton.setOnClickListener(this);

		coolButton = (Button) view.findViewById(R.id.coolButton);
		coolButton.setOnClickListener(this);

		fullListButton = (Button) view.findViewById(R.id.fullListOfCommandsButton);
		fullListButton.setOnClickListener(this);		
		
		// The name view has no click listener, so renaming goes through the options menu.
		deviceNameView = (TextView) view.findViewById(R.id.textView);
		favButton = (Button) view.findViewById(R.id.buttonFav);
		favButton.setOnClickListener(this);			

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// If the activity lacks either interface, the cast fails and is rethrown with a message
		// naming the required callbacks.
		try {
			favouriteListener = (FavouriteSelectedListener) activity;			
			detailsListener = (DeviceDetailsListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement onFavouriteSelected and onDeviceDetailsSelected");
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	    // These items appear only after setHasOptionsMenu(true), which onActivityCreated calls for
	    // favourites.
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
		
		// Runs after onCreateView, so the button fields are already set. The arguments must be
		// present, and a missing "child" key reads as 0.
		Bundle bundle = getArguments();
		acDevice = AcDeviceFactory.create(bundle.getInt("child"));

		// The full-list button has no entry because onClick handles it before the map lookup.
		commandsByButton = new SparseArray();
		commandsByButton.put(R.id.buttonPower, acDevice.powerCode);

		commandsByButton.put(R.id.tempPlusButton, acDevice.tempPlusCode);

		commandsByButton.put(R.id.tempMinusButton, acDevice.tempMinusCode);

		commandsByButton.put(R.id.dryButton, acDevice.dryCode);
		commandsByButton.put(R.id.coolButton, acDevice.coolCode);

		deviceNameView.setText(acDevice.name);				
		
		// Hide buttons whose command is not available for this device
	      if (!CommandUtils.hasCode(acDevice.tempPlusCode)) {
	          tempPlusButton.setVisibility(View.INVISIBLE);
	      }

	      if (!CommandUtils.hasCode(acDevice.tempMinusCode)) {
	          tempMinusButton.setVisibility(View.INVISIBLE);
	      }

	      if (!CommandUtils.hasCode(acDevice.dryCode)) {
	          dryButton.setVisibility(View.INVISIBLE);
	      }

	      if (!CommandUtils.hasCode(acDevice.coolCode)) {
	          coolButton.setVisibility(View.INVISIBLE);
	      }

	      if (!CommandUtils.hasCode(acDevice.fullListCode)) {
	    	  fullListButton.setVisibility(View.INVISIBLE);	  
	    	}		      
	      
	      // For a favourite, the stored favourite name replaces acDevice.name and the rename menu
	      // is enabled.
	      if (IrRemoteHelper.isFavourite(getActivity(), acDevice.code)) {
	    	  setHasOptionsMenu(true);
				deviceNameView.setText(IrRemoteHelper.findFavouriteName(getActivity(), acDevice.code));
				favButton
						.setBackgroundResource(android.R.drawable.btn_star_big_on);
				favButton.setTag("on");
			} else {				
				// The tag is set on both paths because onClick compares it.
				favButton.setTag("off");				
			}
	}
	
	@Override
    public void onResume() {
        super.onResume();
        // Reports a screen view on every resume. The application must be an AnalyticsApplication,
        // or the cast throws.
        Tracker t = ((AnalyticsApplication) getActivity().getApplication())
        .getTracker();
        t.setScreenName("Air control");
        t.send(new HitBuilders.ScreenViewBuilder().build());    
    }

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonFav) {
			// Adding a favourite is immediate, but removing one waits for the confirmation dialog.
			if (favButton.getTag().equals("off")) {
				favButton.setBackgroundResource(android.R.drawable.btn_star_big_on);
				favButton.setTag("on");

				IrRemoteHelper.addFavourite(getActivity(), acDevice.code);
				favouriteListener.onDeviceChanged();
			} else {
				showUnfavouriteDialog();				
			}
			
		} else if (v.getId() == R.id.fullListOfCommandsButton){
			// Hands fullListCode to the activity instead of sending it.
			detailsListener.onDeviceDetailsSelected(acDevice.fullListCode);
		} else {
			// Only the five mapped buttons reach this branch, so the lookup finds a code. The
			// false flag matches what CommandClickListener passes for any device that is not a
			// DB_DEVICE_TYPE custom device.
			IrRemoteHelper.sendIrCode(getActivity(),
					(String) commandsByButton.get(v.getId()), false);
		}
	}	
}
