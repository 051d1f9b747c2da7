/*
 * Lets the user pick a device type, a codeset and its commands for one manufacturer in the online
 * IR database, then save the result as a device or as a favourite. Each spinner selection builds a
 * URL from baseUrl and the chosen names. It starts a loader with that URL and passes it the
 * spinner or list view, its adapter, the name list and a map. The maps are shared between the
 * loaders and this fragment, and onItemSelected, CommandClickListener and buildDevice all read
 * them by position. The host activity must implement FavouriteSelectionListener, which onAttach
 * checks, and it is notified after a favourite is added.
 */
package ee.caltarel.irremotecontrolpro.manufacturers;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ee.caltarel.irremotecontrolpro.AnalyticsApplication;
import ee.caltarel.irremotecontrolpro.R;
import ee.caltarel.irremotecontrolpro.items.CommandListAdapter;
import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.AppConstants;
import ee.caltarel.irremotecontrolpro.model.Category;
import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.DeviceTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ManufacturerDetailFragment extends Fragment implements
        View.OnClickListener, AdapterView.OnItemSelectedListener {

	// The "irdb.url" system property points the app at another server with the same paths.
	String baseUrl = System.getProperty("irdb.url", "http://irdatabase.globalcache.com/api/v1/YOUR_API_KEY/manufacturers/");
	TextView manufacturerNameView;
	/**
	 * Holds the manufacturer key from the "key" argument, which is the first segment after baseUrl
	 * in every request URL.
	 */
	String manufacturerId;
    /**
     * Holds the name of the last selected device type. The codeset branch of onItemSelected reuses
     * it, so a device type must be selected before a codeset.
     */
    String deviceType;
	/**
	 * Keyed by spinner position, as are codesets and commands below: each lookup passes the
	 * selected or tapped position straight to get().
	 */
	SparseArray<DeviceTypeItem> deviceTypes;
    Spinner deviceTypeSpinner;
	Spinner codesetSpinner;
    SparseArray<CodesetItem> codesets;
    List codesetNames;
	ArrayAdapter codesetAdapter;
    ListView commandsList;
    ArrayList commandList;
    ArrayAdapter commandAdapter;
	Button helpButton;
    Button saveButton;
    Button addFavouriteButton;
    /**
     * Holds the commands of the current codeset and is filled through CommandsLoader. buildDevice
     * walks keys 0 to size()-1, so the keys must run contiguously from zero.
     */
    SparseArray<CommandItem> commands;

    FavouriteSelectionListener favouriteListener;


    /**
     * Shows a dialog whose only button, Cancel, closes it. The HTML body explains codesets and the
     * two save buttons.
     */
    private void showHelpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Help info");
        TextView helpText = new TextView(getActivity());

        helpText.setText(Html.fromHtml("" +
                        "<div><b>Codeset</b></div>" +
                        "<div>Codeset is set of codes for some certain models. If you have chosen device type and commands" +
                        " do not work, peale try another codesets.</div><br />" +

                        "<div><b>Save device</b></div>" +
                        "<div>Saves device and all codes. You can find it under main page saved remotes.</div><br />" +

                        "<div><b>Add device as favourite</b></div>" +
                        "<div>Saves device and all codes. You can find it under main page saved remotes " +
                        "+ device is added to main screen favourites list.</div>"

        ));
        helpText.setPadding(15,15,15,15);
        helpText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));


        builder.setView(helpText);

        builder.setNegativeButton("Cancel", new CancelClickListener(ManufacturerDetailFragment.this));

        builder.show();
    }



    /**
     * Copies each command item into a new Category of type DB_DEVICE_TYPE. The category and every
     * command get fresh random UUIDs, so each call yields a device with a new code, even for the
     * same selection.
     */
    private Category buildDevice(String deviceTitle, SparseArray<CommandItem> commandItems) {
        Category customCategory = new Category();

        customCategory.title = deviceTitle;
        customCategory.code = UUID.randomUUID().toString();
        customCategory.type = DeviceTypes.DB_DEVICE_TYPE;
        customCategory.commands = new ArrayList<Command>();

        for(int i = 0; i < commandItems.size(); i++) {
            Command command = new Command();
            command.guid = UUID.randomUUID().toString();
            command.name = commandItems.get(i).name;
            command.code = commandItems.get(i).code;

            customCategory.commands.add(command);
        }

        return customCategory;
    }


    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.man_view, container, false);


        manufacturerNameView = (TextView)  v.findViewById(R.id.textView_manufacturerName);

		deviceTypeSpinner = (Spinner) v.findViewById(R.id.spinner_device_type);
        deviceTypeSpinner.setEnabled(false);
		
		codesetSpinner = (Spinner) v.findViewById(R.id.spinner_codeset);
        codesetSpinner.setEnabled(false);

        helpButton = (Button) v.findViewById(R.id.button_help);
        helpButton.setOnClickListener(this);

        saveButton = (Button) v.findViewById(R.id.button_save_device);
        saveButton.setOnClickListener(this);
        // Both save buttons start disabled and are passed to CommandsLoader. Any spinner selection
        // disables them again in onItemSelected.
        saveButton.setEnabled(false);

        addFavouriteButton = (Button) v.findViewById(R.id.button_add_as_fav);
        addFavouriteButton.setOnClickListener(this);
        addFavouriteButton.setEnabled(false);

        commandsList = (ListView) v.findViewById(R.id.commandsListView);
		
		return v;
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time if the host activity cannot receive onDeviceChanged, rather
            // than later when the favourite button is clicked.
            favouriteListener = (FavouriteSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onFavouriteSelected");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();

        // Without arguments, manufacturerId stays null and the name view is not set.
        if (bundle != null) {
            manufacturerId = bundle.getString("key");
            manufacturerNameView.setText(bundle.getString("name"));
        }

        // The device type list starts empty and is passed, with its adapter and the deviceTypes
        // map, to DeviceTypesLoader.
        ArrayList devTypes = new ArrayList();
        ArrayAdapter deviceTypeAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, devTypes);
        deviceTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deviceTypeSpinner.setAdapter(deviceTypeAdapter);
        deviceTypeSpinner.setOnItemSelectedListener(this);


        // Created before the loader starts, because the loader receives this instance.
        deviceTypes = new SparseArray<DeviceTypeItem>();

        // Each name is encoded as one path segment: a space becomes %20, and '&', '/' or '#' are
        // escaped too.
        new DeviceTypesLoader(deviceTypeSpinner, deviceTypeAdapter, devTypes, deviceTypes).execute(baseUrl + Uri.encode(manufacturerId) +"/devicetypes");

        // The codeset list, adapter and map are created once here and reused for every device
        // type, so each CodesetsLoader receives the same instances.
        codesetNames = new ArrayList();

        codesetAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, codesetNames);
        codesetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        codesetSpinner.setAdapter(codesetAdapter);
        codesetSpinner.setOnItemSelectedListener(this);

        codesets = new SparseArray<CodesetItem>();


        commandList = new ArrayList();
        commandAdapter = new CommandListAdapter(getActivity(), commandList);
        commandsList.setAdapter(commandAdapter);

        // The same map instance is read by CommandClickListener and buildDevice, and is passed to
        // each CommandsLoader.
        commands = new SparseArray<CommandItem>();
        commandsList.setOnItemClickListener(new CommandClickListener(ManufacturerDetailFragment.this));

    }

	  @Override
	  public void onResume() {
	    super.onResume();
        // Get the Analytics instance.
        Tracker t = ((AnalyticsApplication) getActivity().getApplication()).getTracker();

        // Set the screen name.
        t.setScreenName("Database manufacturer");

        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
	  }

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
        // Any selection on either spinner turns saving off first, so saving stays off while the
        // new choice loads.
        saveButton.setEnabled(false);
        addFavouriteButton.setEnabled(false);

        Spinner spinner = (Spinner) parent;

        // Both spinners share this listener, and the view id picks the branch.
        switch (spinner.getId()) {
            case R.id.spinner_device_type:
                codesetSpinner.setEnabled(false);

                if (deviceTypes != null) {
                    deviceType = deviceTypes.get(position).name;
                    // Example: manufacturerId "M1" with type "TV Set" gives baseUrl +
                    // "M1/devicetypes/TV%20Set/codesets".
                    new CodesetsLoader(codesetSpinner, codesetAdapter, codesetNames, codesets).execute(baseUrl + Uri.encode(manufacturerId) +"/devicetypes/" + Uri.encode(deviceTypes.get(position).name) +"/codesets");
                }
                break;
            case R.id.spinner_codeset:
                if (codesets != null) {
                    // Uses the stored deviceType rather than the device spinner's current item.
                    // For codeset "Set 2" the URL ends with "/codesets/Set%202".
                    new CommandsLoader(saveButton, addFavouriteButton, commandsList, commandAdapter, commandList, commands).execute(baseUrl + Uri.encode(manufacturerId) +"/devicetypes/" + Uri.encode(deviceType) +"/codesets/" + Uri.encode(codesets.get(position).name));
                }
                break;
        }
    }

	/**
	 * Left empty: losing the selection changes nothing.
	 */
	@Override
	public void onNothingSelected(AdapterView arg0) {

	}

    @Override
    public void onClick(View view) {
        // Built before the switch so that both save branches share one device, and the help branch
        // ignores it. For example, "M1" + " " + "TV Set" gives the title "M1 TV Set".
        Category tempDevice = buildDevice(manufacturerId + " " + deviceType, commands);

        switch (view.getId())  {
            case R.id.button_help:
                showHelpDialog();
                break;
            case R.id.button_save_device:
                IrRemoteHelper.saveCustomDevice(getActivity(), tempDevice);
                Toast.makeText(this.getActivity(),"Device saved", Toast.LENGTH_SHORT).show();
                break;
            case R.id.button_add_as_fav:
                // The device is saved before it is made a favourite. The favourite entry is the
                // string title;TYPE_CUSTOM_DEVICE;code, for example "M1 TV Set;" + type + ";" +
                // uuid.
                IrRemoteHelper.saveCustomDevice(getActivity(), tempDevice);
                IrRemoteHelper.addFavourite(getActivity(), tempDevice.title + ";" + AppConstants.TYPE_CUSTOM_DEVICE + ";" + tempDevice.code);
                // Called only after both IrRemoteHelper calls have returned.
                favouriteListener.onDeviceChanged();
                Toast.makeText(this.getActivity(),"Device saved and added as favourite", Toast.LENGTH_SHORT).show();
                break;
        }
    }


}
