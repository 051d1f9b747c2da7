/*
 * Shows a television remote for one preset device and sends the IR code tied to each button when
 * it is tapped. onCreateView wires every button to onClick. onActivityCreated then calls
 * loadDevice for group 0, and loadDevice builds commandIds, a map from button view id to code
 * string, and fills in the views, so it must run after onCreateView. Favourite state lives in the
 * star button's tag ("on" or "off") and is stored through IrRemoteHelper. The host activity must
 * implement DeviceChangeListener, which is told when the device becomes a favourite; renaming and
 * unfavouriting go through dialog listeners that are given this fragment.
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
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;
import ee.caltarel.irremotecontrolpro.presets.IrCodeTableFactory;

public class TelevisionFragment extends Fragment
        implements android.view.View.OnClickListener {

    /**
     * Preset built by loadDevice; its code is the key used to look up and store favourite state.
     */
    IrCodeTable device;
    /**
     * Raw SparseArray keyed by button view id and holding IR code strings, so onClick casts each
     * value to String; it is filled only in loadDevice.
     */
    SparseArray commandIds;

    /**
     * These optional buttons are kept as fields because loadDevice hides any that the loaded
     * device has no code for.
     */
    Button infoButton;
    Button guideButton;
    Button exitButton;
    Button smartButton;
    Button hdmiButton;
    Button favButton;
    TextView deviceNameView;
    /**
     * Taken from the host activity in onAttach and notified after the star adds a favourite.
     */
    DeviceChangeListener favouriteListener;

    /**
     * The rename field starts with the name currently shown. Saving is handed to TvRenameListener
     * together with the input field.
     */
    private void showRenameDialog() {
        AlertDialog.Builder alert = new android.app.AlertDialog.Builder(getActivity());

        alert.setTitle("Edit device name");

        EditText input = new EditText(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        input.setText(deviceNameView.getText());
        input.setLayoutParams(lp);
        alert.setView(input);

        // Cancel and Save get separate listeners; Save also gets the EditText so it can read the
        // new name when pressed.
        alert.setNegativeButton("Cancel", new TvCancelListener(this));
        alert.setPositiveButton("Save", new TvRenameListener(this, input));
        alert.show();
    }

    public void showUnfavouriteDialog() {
        // One listener object serves both Yes and No, so it receives each answer along with the
        // code of the pressed button.
        TvClearFavouriteListener listener = new TvClearFavouriteListener(this);
        new AlertDialog.Builder(getActivity()).setMessage("Are you sure you want to unselect this device as favourite?").setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener).show();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement DeviceChangeListener fails here with a
            // ClassCastException whose message names the activity.
            favouriteListener = (DeviceChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onFavouriteSelected");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.television_view, container, false);

        // The fixed buttons are not kept: each one only routes to onClick, which finds its code in
        // commandIds by view id.
        Button targetButton = (Button) view.findViewById(R.id.buttonPower);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonVolUp);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonVolDown);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonMute);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonNr0);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonNr1);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonNr2);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonNr3);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonNr4);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonNr5);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonNr6);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonNr7);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonNr8);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonNr9);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonChannelPlus);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonChannelMinus);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonEnter);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonUp);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonDown);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonLeft);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonRight);
        targetButton.setOnClickListener(this);
        targetButton = (Button) view.findViewById(R.id.buttonMenu);
        targetButton.setOnClickListener(this);


        infoButton = (Button) view.findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(this);

        guideButton = (Button) view.findViewById(R.id.buttonGuide);
        guideButton.setOnClickListener(this);

        exitButton = (Button) view.findViewById(R.id.buttonExit);
        exitButton.setOnClickListener(this);

        smartButton = (Button) view.findViewById(R.id.buttonSmart);
        smartButton.setOnClickListener(this);

        hdmiButton = (Button) view.findViewById(R.id.buttonHdmi);
        hdmiButton.setOnClickListener(this);

        // Label that loadDevice fills with the preset name, or with the saved favourite name for a
        // favourite.
        deviceNameView = (TextView) view.findViewById(R.id.textView);

        // The star's tag is set only in loadDevice, and onClick reads it, so loadDevice must run
        // before the star can be used.
        favButton = (Button) view.findViewById(R.id.buttonFav);
        favButton.setOnClickListener(this);
        return view;
    }

    /**
     * ind picks the preset from IrCodeTableFactory; onActivityCreated passes the "child" argument,
     * so child 2 loads preset 2.
     */
    public void loadDevice(int ind) {
        device = IrCodeTableFactory.create(ind);

        // A new map replaces any earlier one, so loading another device leaves no codes from the
        // previous one.
        commandIds = new SparseArray();

        commandIds.put(R.id.buttonPower, device.power);
        commandIds.put(R.id.buttonVolDown, device.volumeDown);
        commandIds.put(R.id.buttonVolUp, device.volumeUp);
        commandIds.put(R.id.buttonMute, device.mute);
        commandIds.put(R.id.buttonNr0, device.number0);
        commandIds.put(R.id.buttonNr1, device.number1);
        commandIds.put(R.id.buttonNr2, device.number2);
        commandIds.put(R.id.buttonNr3, device.number3);
        commandIds.put(R.id.buttonNr4, device.number4);
        commandIds.put(R.id.buttonNr5, device.number5);
        commandIds.put(R.id.buttonNr6, device.number6);
        commandIds.put(R.id.buttonNr7, device.number7);
        commandIds.put(R.id.buttonNr8, device.number8);
        commandIds.put(R.id.buttonNr9, device.number9);
        commandIds.put(R.id.buttonChannelMinus, device.channelMinus);
        commandIds.put(R.id.buttonChannelPlus, device.channelPlus);
        commandIds.put(R.id.buttonEnter, device.enter);
        commandIds.put(R.id.buttonRight, device.right);
        commandIds.put(R.id.buttonLeft, device.left);
        commandIds.put(R.id.buttonUp, device.up);
        commandIds.put(R.id.buttonDown, device.down);
        commandIds.put(R.id.buttonMenu, device.menu);
        commandIds.put(R.id.buttonInfo, device.info);
        commandIds.put(R.id.buttonGuide, device.guide);
        commandIds.put(R.id.buttonExit, device.exit);
        commandIds.put(R.id.buttonSmart, device.smart);
        commandIds.put(R.id.buttonHdmi, device.hdmi);
        // The preset name is shown first; for a favourite, the block below replaces it with the
        // stored favourite name.
        deviceNameView.setText(device.name);

        // Optional buttons stay hidden when the device has no code for them
        if (!CommandUtils.hasCode(device.info))
            infoButton.setVisibility(View.INVISIBLE);
        if (!CommandUtils.hasCode(device.guide))
            guideButton.setVisibility(View.INVISIBLE);
        if (!CommandUtils.hasCode(device.exit))
            exitButton.setVisibility(View.INVISIBLE);
        if (!CommandUtils.hasCode(device.smart))
            smartButton.setVisibility(View.INVISIBLE);
        if (!CommandUtils.hasCode(device.hdmi))
            hdmiButton.setVisibility(View.INVISIBLE);

        // A favourite gets the options menu for renaming, its stored name, a lit star and tag
        // "on", so the next star tap opens the unfavourite dialog. Other devices keep tag "off".
        if (IrRemoteHelper.isFavourite(getActivity(), device.code)) {
            // The options menu is enabled only here, so the rename item appears only for favourite
            // devices.
            setHasOptionsMenu(true);
            deviceNameView.setText(IrRemoteHelper.findFavouriteName(getActivity(), device.code));
            favButton.setBackgroundResource(android.R.drawable.btn_star_big_on);
            favButton.setTag("on");
        } else
            favButton.setTag("off");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds R.menu.main, whose edit_fav_device_name item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true when the rename item is handled; any other item id takes the result of the
        // superclass.
        boolean response = true;

        switch (item.getItemId()) {
            case R.id.edit_fav_device_name:
                showRenameDialog();
                break;
            default:
                response = super.onOptionsItemSelected(item);
                break;
        }

        return response;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getInt returns 0 for an absent key, so arguments without "group" behave as group 0. For
        // example, group 0 with child 4 calls loadDevice(4), while any other group loads nothing
        // here.
        int groupPos = getArguments().getInt("group");
        int childPos = getArguments().getInt("child");
        if (groupPos == 0)
            loadDevice(childPos);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The application object must be AnalyticsApplication; one screen view is sent on every
        // resume.
        Tracker t = ((AnalyticsApplication) getActivity()
                .getApplication()).getTracker();

        t.setScreenName("Television control");
        t.send(new HitBuilders.ScreenViewBuilder().build());

    }

    public void onClick(View targetButton) {

        // The star toggles favourite state; every other button is treated as a command button.
        if (targetButton.getId() == R.id.buttonFav) {
            // Turning a favourite on happens at once: light the star, store the device code, then
            // notify the activity. Turning it off goes through a confirmation dialog, so the tag
            // and star are left to that dialog's listener.
            if (favButton.getTag().equals("off")) {
                favButton.setBackgroundResource(android.R.drawable.btn_star_big_on);
                favButton.setTag("on");
                IrRemoteHelper.addFavourite(getActivity(), device.code);
                favouriteListener.onDeviceChanged();
            } else {
                showUnfavouriteDialog();
            }

        } else {
            // The view id is the key; an id that was never put in the map yields null from
            // SparseArray.get.
            String commandId = (String) commandIds.get(targetButton.getId());
            IrRemoteHelper.sendIrCode(getActivity(), commandId, false);
        }
    }
}
