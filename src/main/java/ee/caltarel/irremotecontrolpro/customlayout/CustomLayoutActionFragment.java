/*
 * Shows one saved custom layout and sends IR codes when its buttons are tapped. onActivityCreated
 * looks the device up by the "guid" argument, sets the background and adds one view per non-hidden
 * command at its saved position and size. addButton tags each view with nextButtonId and stores a
 * ButtonEntry under the same Integer in buttonActions. onClick reads that entry back and sends its
 * code. The options menu adds or removes the layout as a favourite under the key
 * "title;TYPE_CUSTOM_LAYOUT;code" and offers a share intent.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ee.caltarel.irremotecontrolpro.AnalyticsApplication;
import ee.caltarel.irremotecontrolpro.R;
import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.AppConstants;
import ee.caltarel.irremotecontrolpro.model.Category;
import ee.caltarel.irremotecontrolpro.model.Command;

import java.util.HashMap;

public class CustomLayoutActionFragment extends Fragment implements OnClickListener{

	/**
	 * Maps each button view's Integer tag to its ButtonEntry. The map is created in onCreateView,
	 * before onActivityCreated fills it.
	 */
	HashMap buttonActions;
	/**
	 * Stays null until a device is found for the guid; the menu and favourite actions check for
	 * null.
	 */
	Category deviceRecord;

	private ShareActionProvider sProvider;
	
	/**
	 * Not reset when the view is recreated, so tags keep counting up, but each view's tag always
	 * equals its map key.
	 */
	Integer nextButtonId = 0;

	FavouriteChangeListener favListener;


	/**
	 * Codes starting with "0000" are sent with rawCode false, and all others with true.
	 */
	private void sendCommand(String software_code){	
		// Called only from onClick, which has already rejected null and blank codes.
		boolean rawCode = true;
	
		if(software_code.startsWith("0000")){
			rawCode = false;
		}	

		IrRemoteHelper.sendIrCode(getActivity(), software_code, rawCode);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		View view=inflater.inflate(R.layout.custom_layout_action_view, container,false);
		buttonActions = new HashMap();
		return view;

	}


	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			this.favListener = (FavouriteChangeListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement onFavouriteSelected");
		}
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.clear();

		
		// The favourite key joins title, layout type and code with ";", for example "TV;" +
		// TYPE_CUSTOM_LAYOUT + ";" + code. The add and remove actions build the same string.
		if(deviceRecord!= null && IrRemoteHelper.isFavourite(getActivity(), deviceRecord.title + ";" + AppConstants.TYPE_CUSTOM_LAYOUT + ";" + deviceRecord.code)){
			inflater.inflate(R.menu.del_fav_and_sharing, menu);

		}else{
			inflater.inflate(R.menu.add_fav_and_sharing, menu);

		}

		// Locate MenuItem with ShareActionProvider
		MenuItem item = menu.findItem(R.id.menu_item_share);


		// Fetch and store ShareActionProvider
		sProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);	

		sProvider.setShareIntent(IrRemoteHelper.createShareIntent());

		// The menu is cleared and refilled on each call, so invalidateOptionsMenu switches between
		// the add and remove variants.
		super.onCreateOptionsMenu(menu, inflater);
	}



	/**
	 * Text commands become Buttons with a coloured drawable, label and text size, and the others
	 * become ImageViews with an icon. A type that matches no key leaves the background unset.
	 */
	public void addButton(FrameLayout rootLayout, Command com){
		ButtonEntry bEntry = new ButtonEntry();
		bEntry.x = Integer.valueOf(com.startX);
		bEntry.y = Integer.valueOf(com.startY);

		if(com.withText){
			Button bt = new Button(getActivity());

			if(com.type.equals(ButtonKeys.arsenicText)){
				bt.setBackgroundResource(R.drawable.custom_btn_arsenic);
			}else if (com.type.equals(ButtonKeys.beigeText)){
				bt.setBackgroundResource(R.drawable.custom_btn_beige);
			}else if (com.type.equals(ButtonKeys.blackPearlText)){
				bt.setBackgroundResource(R.drawable.custom_btn_black_pearl);
			}else if (com.type.equals(ButtonKeys.breakerBayText)){
				bt.setBackgroundResource(R.drawable.custom_btn_breaker_bay);
			}else if (com.type.equals(ButtonKeys.genoaText)){
				bt.setBackgroundResource(R.drawable.custom_btn_genoa);
			}else if (com.type.equals(ButtonKeys.haitiText)){
				bt.setBackgroundResource(R.drawable.custom_btn_haiti);
			}else if (com.type.equals(ButtonKeys.orangeText)){
				bt.setBackgroundResource(R.drawable.custom_btn_orange);
			}else if (com.type.equals(ButtonKeys.sandriftText)){
				bt.setBackgroundResource(R.drawable.custom_btn_sandrift);
			}else if (com.type.equals(ButtonKeys.seagullText)){
				bt.setBackgroundResource(R.drawable.custom_btn_seagull);
			}else if (com.type.equals(ButtonKeys.shakespeareText)){
				bt.setBackgroundResource(R.drawable.custom_btn_shakespeare);
			}

			bt.setText(com.name);
			
			// setTextSize takes a float in scaled pixels, so the Integer is unboxed and widened.
			bt.setTextSize(Integer.valueOf(com.textSize));
			
			bt.setX(bEntry.x);
			bt.setY(bEntry.y);
			bt.setOnClickListener(this);
			// The tag is the lookup key onClick uses to find this button's ButtonEntry.
			bt.setTag(nextButtonId);
			rootLayout.addView(bt);

			// Layout params exist only after addView, so the width and height must be set after
			// adding the view.
			bt.getLayoutParams().height = Integer.valueOf(com.height);
			bt.getLayoutParams().width = Integer.valueOf(com.width);
	
		}else{
			ImageView air = new ImageView(getActivity());


			
			if(com.type.equals(ButtonKeys.number0)){
				air.setBackgroundResource(R.drawable.number_0);
			}else if (com.type.equals(ButtonKeys.number1)){
				air.setBackgroundResource(R.drawable.number_1);
			}else if (com.type.equals(ButtonKeys.number2)){
				air.setBackgroundResource(R.drawable.number_2);
			}else if (com.type.equals(ButtonKeys.number3)){
				air.setBackgroundResource(R.drawable.number_3);
			}else if (com.type.equals(ButtonKeys.number4)){
				air.setBackgroundResource(R.drawable.number_4);
			}else if (com.type.equals(ButtonKeys.number5)){
				air.setBackgroundResource(R.drawable.number_5);
			}else if (com.type.equals(ButtonKeys.number6)){
				air.setBackgroundResource(R.drawable.number_6);
			}else if (com.type.equals(ButtonKeys.number7)){
				air.setBackgroundResource(R.drawable.number_7);
			}else if (com.type.equals(ButtonKeys.number8)){
				air.setBackgroundResource(R.drawable.number_8);
			}else if (com.type.equals(ButtonKeys.number9)){
				air.setBackgroundResource(R.drawable.number_9);
			}else if (com.type.equals(ButtonKeys.powerButton)){
				air.setBackgroundResource(R.drawable.btn_power);
			}else if (com.type.equals(ButtonKeys.redButton)){
				air.setBackgroundResource(R.drawable.red_ball);
			}else if (com.type.equals(ButtonKeys.greenButton)){
				air.setBackgroundResource(R.drawable.green_ball);
			}else if (com.type.equals(ButtonKeys.blueButton)){
				air.setBackgroundResource(R.drawable.blue_ball);
			}else if (com.type.equals(ButtonKeys.volumePlusButton)){
				air.setBackgroundResource(R.drawable.speaker_plus);
			}else if (com.type.equals(ButtonKeys.volumeMinusButton)){
				air.setBackgroundResource(R.drawable.speaker_minus);
			}else if (com.type.equals(ButtonKeys.muteButton)){
				air.setBackgroundResource(R.drawable.speaker_mute);
			}else if (com.type.equals(ButtonKeys.enterButton)){
				air.setBackgroundResource(R.drawable.btn_enter);
			}else if (com.type.equals(ButtonKeys.arrowLeftButton)){
				air.setBackgroundResource(R.drawable.btn_arrow_left);
			}else if (com.type.equals(ButtonKeys.arrowRightButton)){
				air.setBackgroundResource(R.drawable.btn_arrow_right);
			}else if (com.type.equals(ButtonKeys.arrowUpButton)){
				air.setBackgroundResource(R.drawable.btn_arrow_up);
			}else if (com.type.equals(ButtonKeys.arrowDownButton)){
				air.setBackgroundResource(R.drawable.btn_arrow_down);
			}else if (com.type.equals(ButtonKeys.channelMinusButton)){
				air.setBackgroundResource(R.drawable.channel_minus);
			}else if (com.type.equals(ButtonKeys.channelPlusButton)){
				air.setBackgroundResource(R.drawable.channel_plus);
			}
			air.setX(bEntry.x);
			air.setY(bEntry.y);
			air.setOnClickListener(this);
			air.setTag(nextButtonId);
			rootLayout.addView(air);
			air.getLayoutParams().height = Integer.valueOf(com.height);
			air.getLayoutParams().width = Integer.valueOf(com.width);
		}

		// The code may be null or blank here; onClick treats that as an unconfigured button.
		bEntry.code = com.code;

		buttonActions.put(nextButtonId, bEntry);

		// Incremented after put so the next view gets its own tag.
		nextButtonId++;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()){
		case R.id.add_as_fav:
			if(deviceRecord!= null ){
				IrRemoteHelper.addFavourite(getActivity(), deviceRecord.title + ";" + AppConstants.TYPE_CUSTOM_LAYOUT + ";" + deviceRecord.code);

				// The activity is told first, then the menu is rebuilt so it now offers removal.
				this.favListener.onDeviceChanged();

				getActivity().invalidateOptionsMenu();

				Toast.makeText(getActivity(), "Device added as favourite", Toast.LENGTH_LONG).show();
			}
			return true;
		case R.id.del_as_fav:
			if(deviceRecord!= null ){
				IrRemoteHelper.removeFavourite(getActivity(), deviceRecord.title + ";" + AppConstants.TYPE_CUSTOM_LAYOUT + ";" + deviceRecord.code);

				this.favListener.onDeviceChanged();

				getActivity().invalidateOptionsMenu();
				Toast.makeText(getActivity(), "Device removed from favourite list", Toast.LENGTH_LONG).show();
			}
			return true;
		case R.id.open_fb_page:
			IrRemoteHelper.openFacebookPage(getActivity());
			return true;
			
		case R.id.action_faq:
			IrRemoteHelper.showFaqDialog(getActivity());
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);		

		// Stays null without arguments or a "guid" entry, and then no layout is built.
		String commandCategoryId = null;
		Bundle args = getArguments();

		if(args != null){
			commandCategoryId = args.getString("guid");
		}

		
		if(commandCategoryId != null){
			deviceRecord = IrRemoteHelper.findCustomDevice(getActivity(), commandCategoryId);

			if(deviceRecord!= null ){	

				((TextView)getView().findViewById(R.id.deviceName)).setText(deviceRecord.title);
				

				FrameLayout rootLayout = (FrameLayout) getView().findViewById(R.id.top_container);

				// A preset background is tried first, and the custom one is applied only when
				// setBackground returns false. A null subtype gets neither.
				if(deviceRecord.subtype!= null && !LayoutHelper.setBackground(rootLayout, deviceRecord.subtype)){
					LayoutHelper.setCustomBackground(getActivity(), rootLayout,  deviceRecord.subtype);
				}
				
				rootLayout.invalidate();
				
				for (Command c : deviceRecord.commands) {
					// Hidden commands get no view and no map entry. Each command's type must be
					// non-null for this equals call.
					if(!c.type.equals(ButtonKeys.hiddenCommand)){
						this.addButton(rootLayout, c);
					}
				}
				
				getView().invalidate();
			}else{
				// With no record for this guid, this removes the favourite keyed with "0" where
				// the title would go, plus the layout type and the guid.
				IrRemoteHelper.removeFavourite(getActivity(), "0;" + AppConstants.TYPE_CUSTOM_LAYOUT + ";" + commandCategoryId);
			}
		}
		
		

		// Called last, after deviceRecord is loaded, so the menu built from it can see the record.
		this.setHasOptionsMenu(true);
	}


	@Override
	public void onResume() {
		super.onResume();
		
		Tracker t = ((AnalyticsApplication)getActivity().getApplication()).getTracker();
		t.setScreenName("Custom layout action");
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}


	@Override
	public void onClick(View v) {

		// Every view added by addButton has a tag with a map entry, so the entry is found for
		// these buttons.
		ButtonEntry bEntry = (ButtonEntry) buttonActions.get(v.getTag());
		

		// A code of only spaces counts as not configured, as trim leaves it empty.
		if(bEntry.code != null && !bEntry.code.trim().equals("")){
			this.sendCommand(bEntry.code);
		}else{
			Toast.makeText(getActivity(), "Button action not configured and saved !", Toast.LENGTH_LONG).show();
		}

	}
}
