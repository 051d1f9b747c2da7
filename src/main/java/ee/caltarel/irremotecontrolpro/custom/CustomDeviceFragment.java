/*
 * Edits a custom device's name and lists its commands. onActivityCreated loads the stored device
 * for the "guid" argument, or creates a new Category with a random guid. The list shows each
 * command's trimmed name, and commandGuids maps each row position to its command guid for
 * CommandClickListener. Adding or opening a command is handed to the host activity through
 * CommandSelectedListener; the same activity must also implement FavouriteSelectedListener.
 * Deleting a stored device goes through DeviceDeleteListener, which reads device and
 * favouriteListener from this fragment.
 */
package ee.caltarel.irremotecontrolpro.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ee.caltarel.irremotecontrolpro.AnalyticsApplication;
import ee.caltarel.irremotecontrolpro.R;
import ee.caltarel.irremotecontrolpro.items.CommandListAdapter;
import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.Category;

import java.util.ArrayList;
import java.util.UUID;

public class CustomDeviceFragment extends Fragment
        implements android.view.View.OnClickListener {
    EditText deviceNameField;
    Button addCommandButton;
    Button saveButton;
    Button deleteButton;
    Category device;
    ListView commandList;
    /**
     * Maps row position to command guid; it is rebuilt on each loadCommands call, so positions
     * match the adapter's order.
     */
    SparseArray commandGuids;
    String newDeviceGuid;
    /**
     * True when no stored device was found for the guid; Delete then skips the confirmation
     * dialog.
     */
    boolean newDevice;
    String deviceGuid = null;
    FavouriteSelectedListener favouriteListener;
    CommandSelectedListener commandListener;


    private void bindCommandList() {
        commandList.setOnItemClickListener(new CommandClickListener(this));
    }

    private void confirmDeleteDevice() {
        DeviceDeleteListener deleteListener = new DeviceDeleteListener(this);
        new AlertDialog.Builder(getActivity()).setMessage("Are you sure you want to delete this device ?").setPositiveButton("Yes", deleteListener)
                .setNegativeButton("No", deleteListener).show();
    }

    // Fills the list with command names and remembers each row's command guid
    private void loadCommands(Category category) {
        commandGuids = new SparseArray();

        ArrayList<String> commands = new ArrayList<String>();

        if (category.commands != null) {
            for (int i = 0; i < category.commands.size(); i++) {
                // Each command's name must be non-null here. For example, commands A (g1) and B
                // (g2) give rows "A" and "B" and commandGuids {0: g1, 1: g2}.
                commands.add(category.commands.get(i).name.trim());
                commandGuids.put(i, category.commands.get(i).guid);
            }
        }

        // A device with no command list gets an empty adapter.
        CommandListAdapter adapter = new CommandListAdapter(getActivity(), commands);
        commandList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_device_view, container, false);

        addCommandButton = (Button) view.findViewById(R.id.addCommandButton);
        addCommandButton.setOnClickListener(this);

        saveButton = (Button) view.findViewById(R.id.saveDeviceButton);
        saveButton.setOnClickListener(this);

        deleteButton = (Button) view.findViewById(R.id.deleteDeviceButton);
        deleteButton.setOnClickListener(this);

        commandList = (ListView) view.findViewById(R.id.customCommandsListView);

        deviceNameField = (EditText) view.findViewById(R.id.deviceNameEditText);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Both casts must succeed; if either fails, one ClassCastException naming the activity
            // is thrown.
            commandListener = (CommandSelectedListener) activity;
            favouriteListener = (FavouriteSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onCommandSelected and onFavouriteSelected");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            deviceGuid = args.getString("guid");
        }

        if (deviceGuid != null) {
            device = IrRemoteHelper.findCustomDevice(getActivity(), deviceGuid);
        }

        // A new device is not stored here; its name field stays empty and its list unfilled until
        // saved.
        if (device == null) {
            newDeviceGuid = UUID.randomUUID().toString();
            deviceGuid = newDeviceGuid;
            device = new Category();
            device.code = newDeviceGuid;
            newDevice = true;
        } else {
            // A blank title is not copied into the field.
            if (device.title != null && device.title.trim().length() > 0)
                deviceNameField.setText(device.title);
            loadCommands(device);
            newDevice = false;
        }
        // The row listener is attached for both new and stored devices.
        bindCommandList();
    }

    @Override
    public void onResume() {
        super.onResume();
        Tracker t = ((AnalyticsApplication) getActivity()
                .getApplication()).getTracker();

        t.setScreenName("Custom device");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void onClick(View targetButton) {

        IrRemoteHelper.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        switch (targetButton.getId()) {
            case R.id.addCommandButton:
                // The current field text becomes the title before the activity is called, so the
                // command editor receives the typed name even though the device is not saved here.
                // A null guid asks for a new command.
                device.title = deviceNameField.getText().toString();
                commandListener.onCommandSelected(device.code, device.title, null);
                break;
            case R.id.saveDeviceButton:
                // Only the title is read from the screen; the commands are saved as they were
                // loaded.
                device.title = deviceNameField.getText().toString();
                IrRemoteHelper.saveCustomDevice(getActivity(), device);
                getFragmentManager().popBackStack();
                break;
            case R.id.deleteDeviceButton:
                // For a device not found at load time, anything stored under its code is removed
                // and the screen closes without asking.
                if (newDevice) {
                    IrRemoteHelper.removeCustomDevice(getActivity(), device.code);
                    getFragmentManager().popBackStack();
                } else {
                    confirmDeleteDevice();
                }
                break;
            default:
                break;
        }
    }
}
