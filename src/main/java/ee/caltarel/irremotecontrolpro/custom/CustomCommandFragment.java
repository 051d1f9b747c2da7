/*
 * Edits one IR command of a custom device, with a name field, a code field and a block field whose
 * text can be appended to the code. onActivityCreated reads the device guid, device name and
 * command guid from the arguments. It then loads the stored device or builds an unsaved one, and
 * either finds the command with that guid or starts a new one with a random guid; newCommand
 * records which happened. Save copies the fields into the command, adds it to or updates it in the
 * device's list, and stores the whole device. Test sends the code and shows the returned text, and
 * Delete either discards or asks through CommandDeleteListener, which reads device and command
 * from this fragment.
 */
package ee.caltarel.irremotecontrolpro.custom;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ee.caltarel.irremotecontrolpro.AnalyticsApplication;
import ee.caltarel.irremotecontrolpro.R;
import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.Category;
import ee.caltarel.irremotecontrolpro.model.Command;

import java.util.ArrayList;
import java.util.UUID;

public class CustomCommandFragment extends Fragment
        implements android.view.View.OnClickListener {

    EditText commandNameField;
    EditText irCodeField;
    EditText blockCodeField;
    Button addBlockButton;
    Button saveButton;
    Button deleteButton;
    Button testButton;
    /**
     * Owning device; it is always saved as a whole, so changing one command rewrites all of its
     * commands.
     */
    Category device;
    /**
     * For a stored command this is the same object held in device.commands.
     */
    Command command;
    /**
     * Decides add versus update on save, and discard versus confirmed delete on delete.
     */
    boolean newCommand;

    private void confirmDeleteCommand() {
        CommandDeleteListener deleteListener = new CommandDeleteListener(this);
        new AlertDialog.Builder(getActivity()).setMessage("Are you sure you want to delete this command ?").setPositiveButton("Yes", deleteListener)
                .setNegativeButton("No", deleteListener).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_device_command_view, container, false);

        addBlockButton = (Button) view.findViewById(R.id.addCommandBlockButton);
        addBlockButton.setOnClickListener(this);

        saveButton = (Button) view.findViewById(R.id.saveCommandButton);
        saveButton.setOnClickListener(this);

        deleteButton = (Button) view.findViewById(R.id.deleteCommandButton);
        deleteButton.setOnClickListener(this);

        testButton = (Button) view.findViewById(R.id.testIrCodeButton);
        testButton.setOnClickListener(this);

        commandNameField = (EditText) view.findViewById(R.id.commandNameEditText);
        irCodeField = (EditText) view.findViewById(R.id.irCommandEditText);
        blockCodeField = (EditText) view.findViewById(R.id.irCommandBlockEditText);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts true; only finding the requested guid in the stored commands sets it false.
        newCommand = true;

        String deviceGuid = null;
        String commandGuid = null;
        String deviceName = null;
        Bundle args = getArguments();

        if (args != null) {
            deviceGuid = args.getString("deviceGuid");
            deviceName = args.getString("deviceName");
            commandGuid = args.getString("commandGuid");
        }

        // The stored device is looked up only when a guid was passed; otherwise device stays null
        // and a new one is built below.
        if (deviceGuid != null) {
            device = IrRemoteHelper.findCustomDevice(getActivity(), deviceGuid);
        }

        // Unsaved device: it keeps the passed guid and name, so the first save stores it under
        // that code, with an empty command list and a fresh command.
        if (device == null) {
            device = new Category();
            device.code = deviceGuid;
            device.title = deviceName;
            device.commands = new ArrayList<Command>();
            command = new Command();
            command.guid = UUID.randomUUID().toString();
            irCodeField.setText("0000 ");
            newCommand = true;
        } else {
            if (commandGuid != null) {
                // Linear search by guid; a blank or null name leaves the name field as it was
                // inflated.
                for (int i = 0; i < device.commands.size(); i++) {
                    if (device.commands.get(i).guid.equals(commandGuid)) {
                        command = device.commands.get(i);
                        if (command.name != null && command.name.trim().length() > 0)
                            commandNameField.setText(command.name);
                        irCodeField.setText(command.code);
                        newCommand = false;
                        break;
                    }
                }
            } else {
                command = new Command();
                command.guid = UUID.randomUUID().toString();
                irCodeField.setText("0000 ");
                newCommand = true;
                // A stored device may have no command list, and one is created so that save can
                // append to it.
                if (device.commands == null) {
                    device.commands = new ArrayList<Command>();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Tracker t = ((AnalyticsApplication) getActivity()
                .getApplication()).getTracker();

        t.setScreenName("Custom device command");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void onClick(View targetButton) {

        // The keyboard is hidden before every button action, whatever button was pressed.
        IrRemoteHelper.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        switch (targetButton.getId()) {
            case R.id.addCommandBlockButton:
                // The trimmed code and the untrimmed block text are joined by one space; for
                // example "0000" and "1 2" give "0000 1 2". The cursor is then moved to the end.
                String combinedCode = irCodeField.getText().toString().trim() + " " + blockCodeField.getText();
                irCodeField.setText(combinedCode);
                irCodeField.setSelection(irCodeField.length());
                break;
            case R.id.testIrCodeButton:
                // Sends the trimmed code and shows whatever text IrRemoteHelper returns as a short
                // toast.
                String response = IrRemoteHelper.sendIrCode(getActivity(), irCodeField.getText().toString().trim(), false);
                Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
                break;
            case R.id.saveCommandButton:
                // The name is kept as typed, but the code is trimmed.
                command.name = commandNameField.getText().toString();
                command.code = irCodeField.getText().toString().trim();
                if (!newCommand) {
                    // Existing commands are updated in place by guid, while new ones are appended
                    // to the end of the list.
                    for (int i = device.commands.size() - 1; i >= 0; i--) {
                        if (device.commands.get(i).guid.equals(command.guid)) {
                            device.commands.get(i).name = command.name;
                            device.commands.get(i).code = command.code;
                            break;
                        }
                    }
                } else
                    device.commands.add(command);
                // The device is stored first and the screen closed after, so the previous screen
                // sees the saved state.
                IrRemoteHelper.saveCustomDevice(getActivity(), device);
                getFragmentManager().popBackStack();
                break;
            case R.id.deleteCommandButton:
                // An unsaved command is only discarded, a stored one needs confirmation
                if (newCommand)
                    getFragmentManager().popBackStack();
                else
                    confirmDeleteCommand();
                break;
            default:
                break;
        }
    }
}
