/*
 * Lists the user's saved custom devices and hands each choice to the hosting activity. loadDevices
 * fills the list with shortened titles. For each list position it records the device code in
 * deviceKeys and whether the entry is an online-database device or a custom layout.
 * onActivityCreated calls loadDevices once the views from onCreateView exist. Taps go through
 * DeviceItemClickListener, while openDevice either asks to delete or forwards to the edit or
 * layout callback. DeleteDeviceDialogListener reads this fragment's keys and listeners to carry
 * out a confirmed delete.
 */
package ee.caltarel.irremotecontrolpro.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ee.caltarel.irremotecontrolpro.AnalyticsApplication;
import ee.caltarel.irremotecontrolpro.R;
import ee.caltarel.irremotecontrolpro.items.DeviceListAdapter;
import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.Category;
import ee.caltarel.irremotecontrolpro.model.DeviceTypes;

import java.util.ArrayList;

public class CustomDeviceListFragment extends Fragment{


	/**
	 * Both views are set in onCreateView and used by loadDevices, so they must exist before it
	 * runs.
	 */
	ListView listView;
	TextView infoView;
	
	/**
	 * Maps list position to device code (a String), filled in the same order as the adapter titles
	 * so a tapped position finds its device.
	 */
	SparseArray deviceKeys;
	/**
	 * onlineDbIndexes holds the positions of DB_DEVICE_TYPE entries and layoutIndexes those of
	 * CUSTOM_DEVICE_TYPE. An entry with a null or other type is in neither list.
	 */
	ArrayList onlineDbIndexes;
	ArrayList layoutIndexes;
	
	/**
	 * These three callbacks are all the same activity, cast in onAttach.
	 */
	CustomDeviceEditListener editListener;
	DeviceDeletedListener deleteListener;
	CustomLayoutListener layoutListener;



	/**
	 * The dialog listener gets the list position, not the code, and looks the code up in
	 * deviceKeys when Yes is pressed.
	 */
	private void confirmDelete(int deviceIndex) {
		DialogInterface.OnClickListener dialogClickListener = new DeleteDeviceDialogListener(this, deviceIndex);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("Are you sure you want to delete this device ?")
		.setPositiveButton("Yes", dialogClickListener)
		.setNegativeButton("No", dialogClickListener)
		.show();
	}


	/**
	 * Rebuilds the titles, index lists and key map from scratch on each call, so stale positions
	 * from an earlier load are replaced.
	 */
	public void loadDevices(){
		ArrayList cats = IrRemoteHelper.loadCustomDevices(getActivity());

		// With no devices only the info text changes; no adapter or item click listener is set in
		// this branch.
		if(cats.size()>0){
			ArrayList titles = new ArrayList();
			onlineDbIndexes = new ArrayList();
			layoutIndexes = new ArrayList();
			deviceKeys = new SparseArray();

			for(int i=0;i<cats.size();i++){
				// Titles over 13 characters are cut to 12 plus "...": a 14-character title becomes
				// 15 characters, while a 13-character title is shown whole.
				if(((Category)cats.get(i)).title.length() > 13){
					titles.add(((Category)cats.get(i)).title.substring(0, 12) + "...");
				}else{
					titles.add(((Category)cats.get(i)).title);
				}

				// The key is the loop index, which is also the title's index in the adapter list.
				deviceKeys.put(i, ((Category)cats.get(i)).code);

				if(((Category)cats.get(i)).type != null && ((Category)cats.get(i)).type.equals(DeviceTypes.DB_DEVICE_TYPE)){

					onlineDbIndexes.add(i);
				}else if(((Category)cats.get(i)).type != null && ((Category)cats.get(i)).type.equals(DeviceTypes.CUSTOM_DEVICE_TYPE)){

					layoutIndexes.add(i);
				}
			}



			// The adapter is given this fragment along with the titles.
			DeviceListAdapter adapter = new DeviceListAdapter(getActivity(), titles, this);
			listView.setAdapter(adapter);
			// The click listener is bound only after the adapter is set, so taps index into the
			// maps just built.
			bindItemClick();

			// A height of zero hides the empty-list message once devices exist.
			infoView.setHeight(0);
		}else{

			infoView.setText("You don't have any custom devices.\n Create new by selecting 'Add custom device' on main menu, save online database device or create custom layout.");
		}
	}


	public void bindItemClick(){
		OnItemClickListener listener = new DeviceItemClickListener(this);
		listView.setOnItemClickListener(listener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.custom_device_list_view, container,false);

		listView = (ListView) view.findViewById(R.id.customDevicesListView);
		
		infoView = (TextView) view.findViewById(R.id.customDevicesListInfoTextView);

		return view;
	}
	
	/**
	 * Positions in onlineDbIndexes ask for delete confirmation instead of opening, and the others
	 * open with edit true. contains compares boxed Integers by value.
	 */
	public void openDevice(int position){

		if(onlineDbIndexes.contains(position)){
			this.confirmDelete(position);
		}else{
			
			if(layoutIndexes.contains(position)){
				// Layout entries get edit true here, while a plain tap passes false.
				layoutListener.onCustomLayoutSelected((String)deviceKeys.get(position), true);
			}else{
			
				editListener.onCustomDeviceEditSelected((String)deviceKeys.get(position), true);
			}
		}
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A ClassCastException from any of the three casts is rethrown with a message naming
			// the required callbacks.
			this.editListener = (CustomDeviceEditListener) activity;
			this.deleteListener = (DeviceDeletedListener) activity;
			this.layoutListener = (CustomLayoutListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement onCustomDeviceEditSelected, onFavouriteSelected and onCustomLayoutSelected!");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);		
		// Runs after onCreateView, so listView and infoView are already set when loadDevices uses
		// them.
		loadDevices();
	}
	
	
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Sends a screen view hit on every resume, so returning to this screen counts again.
		Tracker t = ((AnalyticsApplication)getActivity().getApplication()).getTracker();
		t.setScreenName("Custom device list");
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}


}
