/*
 * Edits a custom remote-control layout. The user places image and text buttons on a frame
 * container, drags them into position, binds each one to a command from the loaded device
 * commands, picks a background and saves the result as a Category of Commands. onCreateView wires
 * the toolbar buttons and resets backgroundKey and buttonEntries. onActivityCreated then either
 * restores a saved layout by guid or loads device commands from a device code. Every placed view
 * carries an Integer tag that keys its ButtonEntry in buttonEntries, and touch, drag, settings and
 * removal all find their state through that tag. Dialog buttons are handled by separate listener
 * objects that receive this fragment, and the non-private methods applyBackground, addNewButton,
 * updateButton, removeButton and saveLayout are the ones that change the layout.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.text.Html;
import android.util.SparseArray;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ee.caltarel.irremotecontrolpro.AnalyticsApplication;
import ee.caltarel.irremotecontrolpro.R;
import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.items.ItemLoader;
import ee.caltarel.irremotecontrolpro.model.AppConstants;
import ee.caltarel.irremotecontrolpro.model.Category;
import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.DeviceRef;
import ee.caltarel.irremotecontrolpro.model.DeviceTypes;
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

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;

/**
 * The fragment is its own listener in three roles: onClick serves the four toolbar buttons,
 * onTouch serves every placed button view, and onDrag is registered on top_container, which
 * receives the drag events those touches start.
 */
public class CustomLayoutFragment extends Fragment implements View.OnClickListener,
		View.OnDragListener, View.OnTouchListener {

	/**
	 * These buttons are kept only to attach this fragment as their click listener; onClick tells
	 * them apart by view id, not by these fields.
	 */
	Button selectButtonButton, backgroundButton, saveButton,
			helpButton;
	/**
	 * Maps a view's Integer tag, taken from nextButtonId when the view is created, to its
	 * ButtonEntry. It is a raw map, so every read casts. It is replaced with an empty map in
	 * onCreateView, and saveLayout writes out one Command per value.
	 */
	HashMap buttonEntries;
	/**
	 * Ids of the custom background images found on disk. The list is rebuilt each time the
	 * background dialog opens, and onActivityResult passes it when choosing the id for a newly
	 * picked image.
	 */
	public ArrayList customImageIds;
	/**
	 * Either a BackgroundKeys constant or the decimal string of a custom image id. onCreateView
	 * sets it to "" and saveLayout stores it as the layout's subtype.
	 */
	String backgroundKey;
	/**
	 * Stays null until a saved layout is opened or the first save. Once it is set, later saves
	 * reuse its code and so overwrite the same stored device, and the options menu offers delete.
	 */
	Category currentLayout;
	/**
	 * Increments after each added or restored button and is never decremented on removal, so tags
	 * stay distinct for the life of this fragment instance.
	 */
	Integer nextButtonId = 0;
	/**
	 * Set on ACTION_DOWN in onTouch. onDrag subtracts it from the drop time to tell a quick tap
	 * from a real move.
	 */
	long dragStartTime;
	
	// Whether the dragged view is currently over the layout
	boolean dragCancelled;
	/**
	 * Last position reported by ACTION_DRAG_LOCATION, in container coordinates. It is used on
	 * ACTION_DRAG_ENDED when the drag left the container, so the view lands at the last point seen
	 * inside it.
	 */
	float dragX, dragY;
	
	/**
	 * Both tab hosts are re-inflated each time their dialog opens. Their tabs are tagged "0", "1"
	 * and "2" in the order they are added.
	 */
	TabHost buttonTabHost, backgroundTabHost;
	/**
	 * Radio group of the most recently shown background dialog. onActivityResult appends a newly
	 * imported image here, so it appears in the dialog that is still open.
	 */
	RadioGroup backgroundGroup;
	
	// Remote control
	SparseArray deviceCommands;
	/**
	 * Reloaded with ItemLoader.loadItems every time the button settings dialog opens. Its values
	 * are cast to Category to read their titles.
	 */
	SparseArray favouriteLayouts;
	SparseArray extraCommands;
	
	/**
	 * Obtained in onCreateOptionsMenu from the share menu item each time the menu is built.
	 */
	private ShareActionProvider mShareActionProvider;
	
	/**
	 * Host activity cast in onAttach. saveLayout calls onDeviceChanged on it after every save,
	 * whether or not the layout was added to favourites.
	 */
	FavouriteChangeListener favouriteListener;

	
	/**
	 * Open set background dialog.
	 */
	private void showBackgroundDialog() {
		
		// Inflate the layout for the dialog 
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflated with a null parent because the view becomes the dialog's content rather than
		// part of the fragment's hierarchy.
		View dialogLayout = inflater.inflate(R.layout.set_layout_background, null);
		
		// A TabHost found by id must have setup() called before addTab, or adding tabs throws.
		backgroundTabHost = (TabHost) dialogLayout.findViewById(R.id.tabHost3);
		backgroundTabHost.setup();
		// Tab order is Template, Color, Custom. Each tab shows one of three linear layouts inside
		// the inflated dialog view.
		backgroundTabHost.addTab(backgroundTabHost.newTabSpec("0").setIndicator("Template")
				.setContent(R.id.linearLayout));
		backgroundTabHost.addTab(backgroundTabHost.newTabSpec("1").setIndicator("Color")
				.setContent(R.id.linearLayout2));
		backgroundTabHost.addTab(backgroundTabHost.newTabSpec("2").setIndicator("Custom")
				.setContent(R.id.linearLayout3));
		
		// Apply handlers for the dialog
		Button bgFromPhoneBtn = (Button) dialogLayout.findViewById(R.id.selectBgFromPhone);
		// Starts picking an image from the phone. onActivityResult handles request code 1 by
		// decoding the image, adding a radio button for it and saving a scaled copy.
		bgFromPhoneBtn.setOnClickListener(new SelectBgFromPhoneListener(this));
		
		// Append dynamically buttons to background dialog
		backgroundGroup = (RadioGroup) dialogLayout.findViewById(R.id.radioGroupCustomBackground);
		
		// Replaced on every dialog open, so the list holds only the images found by this scan.
		// Images imported afterwards are not added to it.
		customImageIds = new ArrayList<Integer>();
		populateCustomBackgrounds(backgroundGroup, customImageIds);
		// Show dialog. Its words are a title, not a message: beside a message the dialog does not
		// keep room for its buttons under a long view.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// The confirm listener receives the whole dialog view so it can read the checked radio
		// button when the dialog is accepted.
		builder.setTitle("Set background")
				.setPositiveButton(
						R.string.customLayoutSetBackground,
						new BackgroundConfirmListener(this, dialogLayout))
				.setNegativeButton(R.string.cancel, new BackgroundCancelListener(this));
		builder.setView(dialogLayout);
		builder.show();
	}
	
	/**
	 * Save dialog.
	 */
	private void showSaveDialog() {
		
		// Inflate the layout for the dialog 
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// The name field and the favourite checkbox are handed to SaveLayoutListener, which reads
		// them when Save is pressed.
		View dialogLayout = inflater.inflate(R.layout.save_layout_view, null);
		EditText layoutDeviceName = (EditText) dialogLayout.findViewById(R.id.layoutDeviceName);
		
		// When editing an existing layout, its title is shown for reuse. For a new layout the
		// field starts empty, and saveLayout turns an empty name into "NoName".
		if (currentLayout != null) {
			layoutDeviceName.setText(currentLayout.title);
		}
		
		CheckBox addLayoutAsFav = (CheckBox) dialogLayout.findViewById(R.id.addLayoutAsFav);
		// Checked by default, so saving without touching it adds the layout to favourites.
		// Unchecking it makes saveLayout remove the favourite entry instead.
		addLayoutAsFav.setChecked(true);
		
		// Show dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Shown with a message rather than a title, above the inflated save view.
		builder.setMessage("Save layout")
				.setPositiveButton(
						R.string.save,
						new SaveLayoutListener(this, layoutDeviceName, addLayoutAsFav))
				.setNegativeButton(R.string.cancel, new SaveCancelListener(this));
		builder.setView(dialogLayout);
		builder.show();
	}
	
	
	/**
	 * Help dialog.
	 */
	private void showHelpDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Help info");
		
		// The help text view is built in code rather than inflated. Html.fromHtml turns the div
		// and b tags into styled spans with bold headings.
		TextView helpText = new TextView(getActivity());		
		helpText.setText(Html.fromHtml("<div><b>Select button</b></div>"+
						"<div>By clicking select button menu item you can select different types of buttons and add them to layout. "+
						"After adding button, you can drag and drop it where you want and double click button to assign command " +
						"that should be fired when clicking it on work mode. In addition, extra settings like width, height and button text can be set.</div><br />"+
						"<div><b>Set background</b></div>"+
						"<div>Possible to set layout background color or picture.</div><br />"+
						"<div><b>Save layout</b></div>"+
						"<div>Give name to layout and check favourite checkbox to save device and access it from main page favourites list. Without favourite check, device "+
						"will be available from saved remotes list.</div>"));
		// Padding is given in raw pixels, so the spacing looks different on screens of different
		// density.
		helpText.setPadding(15, 15, 15, 15);
		helpText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		builder.setView(helpText);
		
		// Cancel button action
		builder.setNegativeButton("Cancel", new HelpCloseListener(this));
		builder.show();
	}
	
	/**
	 * Parse device group and find devices that should be loaded from there.
	 * @param deviceCode - semicolon separated code with group at index 1 and device id at index 2
	 * @return device commands, or null for an unknown group
	 */
	private SparseArray parseDeviceGroup(String deviceCode) {
		
		// Splits the device code on semicolons. values[1] selects a group and values[2] is passed
		// to that group's source; values[0] is not read. For "Name;51;7", Group51Factory.create(7)
		// is called and its result copied with ItemLoader.copyAll. A non-numeric values[1] throws
		// NumberFormatException, and a code with fewer than three parts throws on the index.
		String[] values = deviceCode.split(";");
		if (Integer.parseInt(values[1]) == 50) {
			// Group 50 is the only numeric group read from DeviceRegistry; the other numbered
			// groups each come from their own factory class.
			return ItemLoader.copyAll(DeviceRegistry.getDevice(Integer.parseInt(values[2])));
		} 
		else if (Integer.parseInt(values[1]) == 51) {
			return ItemLoader.copyAll(Group51Factory.create(Integer.parseInt(values[2])));
		}
		else if (Integer.parseInt(values[1]) == 52) {
			return ItemLoader.copyAll(Group52Factory.create(Integer.parseInt(values[2])));
		}
		else if (Integer.parseInt(values[1]) == 53) {
			return ItemLoader.copyAll(Group53Factory.create(Integer.parseInt(values[2])));
		}
		else if (Integer.parseInt(values[1]) == 54) {
			return ItemLoader.copyAll(Group54Factory.create(Integer.parseInt(values[2])));
		}
		else if (Integer.parseInt(values[1]) == 55) {
			return ItemLoader.copyAll(Group55Factory.create(Integer.parseInt(values[2])));
		}
		else if (Integer.parseInt(values[1]) == 56) {
			return ItemLoader.copyAll(Group56Factory.create(Integer.parseInt(values[2])));
		}
		else if (Integer.parseInt(values[1]) == 57) {
			return ItemLoader.copyAll(Group57Factory.create(Integer.parseInt(values[2])));
		}
		else if (Integer.parseInt(values[1]) == 58) {
			return ItemLoader.copyAll(Group58Factory.create(Integer.parseInt(values[2])));
		}
		else if (Integer.parseInt(values[1]) == 10) {
			return ItemLoader.copyAll(Group10Factory.create(Integer.parseInt(values[2])));
		}
		else if (Integer.parseInt(values[1]) == 4) {
			return ItemLoader.copyAll(Group4Factory.create(Integer.parseInt(values[2])));
		}
		// User saved layout
		else if (Integer.parseInt(values[1]) == Integer.parseInt(AppConstants.TYPE_CUSTOM_DEVICE)) {
			Category selectedLayout = IrRemoteHelper.findCustomDevice(getActivity(), values[2]);
			return ItemLoader.copyFiltered(selectedLayout, false);
		}
		// A group that matches no branch yields null, and onActivityCreated stores that null in
		// deviceCommands.
		return null;
	}
	
	/**
	 * Maps the checked radio button id to a background key, stores it in backgroundKey and paints
	 * top_container. Template and colour ids map to fixed BackgroundKeys constants through
	 * LayoutHelper.setBackground. Any other id is taken as a custom image, because
	 * populateCustomBackgrounds and onActivityResult give each image's radio button the image's
	 * numeric id.
	 */
	void applyBackground(int checkedRadioButtonId) {
		// View.NO_ID means no radio button is checked, and the background is left unchanged.
		if (checkedRadioButtonId != View.NO_ID) {
			// Needs the fragment's view to exist, since the background is applied straight to the
			// live container.
			FrameLayout topContainer = (FrameLayout) getView().findViewById(R.id.top_container);
			if (checkedRadioButtonId == R.id.radioButtonTemplateStar) {
				backgroundKey = BackgroundKeys.bgStars;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateFruits) {
				backgroundKey = BackgroundKeys.bgFruits;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateMoon) {
				backgroundKey = BackgroundKeys.bgMoon;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateSpace) {
				backgroundKey = BackgroundKeys.bgSpace;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateChristmasTree) {
				backgroundKey = BackgroundKeys.bgChristmasTree;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateDog) {
				backgroundKey = BackgroundKeys.bgDog;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateMoonLovers) {
				backgroundKey = BackgroundKeys.bgMoonLovers;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateSky) {
				backgroundKey = BackgroundKeys.bgSky;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateSpider) {
				backgroundKey = BackgroundKeys.bgSpider;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateSunrise) {
				backgroundKey = BackgroundKeys.bgSunrise;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateWater) {
				backgroundKey = BackgroundKeys.bgWater;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateTextureBricks) {
				backgroundKey = BackgroundKeys.bgTextureBricks;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateTextureCrack) {
				backgroundKey = BackgroundKeys.bgTextureCrack;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateTextureIce) {
				backgroundKey = BackgroundKeys.bgTextureIce;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateTextureMarble) {
				backgroundKey = BackgroundKeys.bgTextureMarble;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateTexturePine) {
				backgroundKey = BackgroundKeys.bgTexturePine;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateTextureRain) {
				backgroundKey = BackgroundKeys.bgTextureRain;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateTextureSlate) {
				backgroundKey = BackgroundKeys.bgTextureSlate;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateTextureTerra) {
				backgroundKey = BackgroundKeys.bgTextureTerra;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonTemplateTexturePaper) {
				backgroundKey = BackgroundKeys.bgTexturePaper;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonBgDarkBlue) {
				backgroundKey = BackgroundKeys.bgDarkBlue;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonBgDarkGreen) {
				backgroundKey = BackgroundKeys.bgDarkGreen;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonBgBlue) {
				backgroundKey = BackgroundKeys.bgBlue;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonBgDarkRed) {
				backgroundKey = BackgroundKeys.bgDarkRed;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			
			else if (checkedRadioButtonId == R.id.radioButtonBgLightGreen) {
				backgroundKey = BackgroundKeys.bgLightGreen;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonBgLightBlue) {
				backgroundKey = BackgroundKeys.bgLightBlue;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonBgRed) {
				backgroundKey = BackgroundKeys.bgRed;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonBgDarkYellow) {
				backgroundKey = BackgroundKeys.bgDarkYellow;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonBgYellow) {
				backgroundKey = BackgroundKeys.bgYellow;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonBgDarkPink) {
				backgroundKey = BackgroundKeys.bgDarkPink;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else if (checkedRadioButtonId == R.id.radioButtonBgWhite) {
				backgroundKey = BackgroundKeys.bgWhite;
				LayoutHelper.setBackground(topContainer, backgroundKey);
			}
			else {
				// Custom background
				backgroundKey = String.valueOf(checkedRadioButtonId);
				LayoutHelper.setCustomBackground(getActivity(), topContainer, backgroundKey);				
			}
			// Forces a redraw so the new background shows at once instead of on the next layout
			// pass.
			topContainer.invalidate();
		}
	}
	
	/**
	 * Load custom background and put them to background dialog for remote control layout.
	 * @param listLayout - Parent layout for new items
	 * @param imageIds - Used custom image ids
	 */
	private void populateCustomBackgrounds(RadioGroup listLayout, ArrayList imageIds) {
		
		// List custom background files from folder
		File[] allFiles = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		for (File item : allFiles) {
			// Only files ending in ".jpg" are listed. onActivityResult saves images under names of
			// the form title_id.jpg.
			if (item.isFile() && item.getName().endsWith(".jpg")) {
				String bgName = item.getName();
				// The last underscore separates title from id, so titles may contain underscores.
				// For "my_bg_4321.jpg", idIndex is 5, bgTitle is "my_bg", and the rest "4321.jpg"
				// loses its extension to give 4321. A name without an underscore makes substring
				// throw.
				int idIndex = bgName.lastIndexOf("_");
				String bgTitle = bgName.substring(0, idIndex);
				int imageId = Integer.valueOf(bgName.substring(idIndex+1).replaceAll(".jpg", ""));
				imageIds.add(imageId);
				// Create attributes
				RadioButton radioBtn = new RadioButton(getActivity());
				radioBtn.setText(bgTitle);
				// The radio button's id is the image id itself, so applyBackground can rebuild the
				// key from whichever button is checked.
				radioBtn.setId(imageId);

				listLayout.addView(radioBtn);
			}
		}
	}
	
	/**
	 * Save layout to file.
	 * @param name
	 * @param addToFavourites
	 */
	void saveLayout(String name, boolean addToFavourites) {
		
		// Generate guid
		if (currentLayout == null) {
			// First save of a new layout: a random UUID becomes its lasting code, and the type
			// marks it as a custom device. Later saves keep this code, so they overwrite the same
			// record.
			currentLayout = new Category();
			currentLayout.code = UUID.randomUUID().toString();
			currentLayout.type = DeviceTypes.CUSTOM_DEVICE_TYPE;
		}
		
		// A null or empty name is stored as "NoName".
		if (name != null && name.length() > 0) {
			currentLayout.title = name;
		}
		else {
			currentLayout.title = "NoName";
		}
		
		// The background key travels in the subtype field. onActivityCreated reads it back and
		// tries it first as a template and then as a custom image.
		currentLayout.subtype = backgroundKey;
		
		ArrayList<Command> allCommands = new ArrayList<Command>();
				
		// Add all buttons
		for (ButtonEntry entry : (Collection<ButtonEntry>) buttonEntries.values()) {
			Command item = new Command();
			item.guid = UUID.randomUUID().toString();
			
			if (entry.name != null && entry.name.length() > 0) {
				item.name = entry.name;
			}
			else {
				item.name = "NoName";
			}
			
			item.textSize = String.valueOf(entry.textSize);
			item.height = String.valueOf(entry.height);
			item.width = String.valueOf(entry.width);
			item.startX = String.valueOf(entry.x);
			item.startY = String.valueOf(entry.y);
			item.withText = entry.textButton;
			item.type = entry.key;
			item.code = entry.code;
			
			// Add button
			allCommands.add(item);
		}
		
		// Add remote control buttons bound to custom layout
		int deviceCount = deviceCommands.size();
		for (int i=0; i<deviceCount; i++) {
			// Create new command
			Command deviceCommand = new Command();
			deviceCommand.name = ((DeviceRef)deviceCommands.valueAt(i)).name;
			deviceCommand.guid = UUID.randomUUID().toString();
			deviceCommand.code  = ((DeviceRef)deviceCommands.valueAt(i)).code;
			deviceCommand.type = ButtonKeys.hiddenCommand;
			allCommands.add(deviceCommand);
		}
		
		// Set current device commands
		currentLayout.commands = allCommands;
		
		// Save device
		IrRemoteHelper.saveCustomDevice(getActivity(), currentLayout);
		
		// The favourite key is title, custom-layout type and code joined by semicolons, for
		// example "Living room;T;uuid" where T is AppConstants.TYPE_CUSTOM_LAYOUT.
		if (addToFavourites) {
			// Add to favourites
			IrRemoteHelper.addFavourite(getActivity(), currentLayout.title + ";" + AppConstants.TYPE_CUSTOM_LAYOUT + ";"
					+ currentLayout.code);
			Toast.makeText(getActivity(), "Custom layout saved and added as favourite", Toast.LENGTH_SHORT)
					.show();
		} else {
			// Uses the same key format as adding, so unchecking the box on a later save drops an
			// earlier favourite with the same title.
			IrRemoteHelper.removeFavourite(getActivity(), currentLayout.title + ";" + AppConstants.TYPE_CUSTOM_LAYOUT + ";"
					+ currentLayout.code);
			Toast.makeText(getActivity(), "Custom layout saved", Toast.LENGTH_SHORT).show();
		}
		// Notifies the host after either branch so it can refresh whatever shows saved devices.
		favouriteListener.onDeviceChanged();
	}
	
	/**
	 * Dialog to confirm layout deletion in case if user accidentally presses delete button.
	 */
	private void confirmDeleteLayout(String guid) {
		// One listener object receives both the Yes and the No click, together with the guid of
		// the layout to delete.
		DialogInterface.OnClickListener dialogClickListener = new ConfirmDeleteListener(this, guid);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("Are you sure you want to delete this layout? You can't undo this action.").setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();
	}
	
	/**
	 * Strips the directory and the last extension from a path. "/sdcard/DCIM/beach.photo.jpg"
	 * gives "beach.photo", "/a/pic" gives "pic", and a path with no slash is used from its start.
	 */
	private String extractFileName(String path) {
		int startOfName = path.lastIndexOf("/");
		// lastIndexOf returns -1 when there is no slash; otherwise the name starts one character
		// after the slash.
		if (startOfName == -1) startOfName = 0;
		else startOfName += 1;
		
		String name = path.substring(startOfName);
		if (name.contains(".")) {
			return name.substring(0, name.lastIndexOf("."));
		}
		return name;
		
	}
	
	/**
	 * Open button select dialog.
	 */
	public void showSelectButtonDialog() {
		
		// Inflate the layout for the dialog 
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogLayout = inflater.inflate(R.layout.select_button_view, null);
		
		// Apply handlers for the dialog
		
		buttonTabHost = (TabHost) dialogLayout.findViewById(R.id.tabHost2);
		// setup() must come before addTab. The tab order here (0 numbers, 1 common, 2 text) is the
		// tabIndex order that addNewButton expects.
		buttonTabHost.setup();
		buttonTabHost.addTab(buttonTabHost.newTabSpec("0").setIndicator("Numbers")
				.setContent(R.id.linearLayout));
		buttonTabHost.addTab(buttonTabHost.newTabSpec("1").setIndicator("Common buttons")
				.setContent(R.id.linearLayout2));
		buttonTabHost.addTab(buttonTabHost.newTabSpec("2").setIndicator("Text buttons")
				.setContent(R.id.linearLayout3));
				
		// Show dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// The confirm listener gets the dialog view so it can read the current tab and the checked
		// radio button.
		builder.setTitle("Select button for layout")
				.setPositiveButton(
						R.string.customLayoutSelectButton,
						new SelectButtonConfirmListener(this, dialogLayout))
				.setNegativeButton(R.string.cancel, new SelectButtonCancelListener(this));
		builder.setView(dialogLayout);
		builder.show();	
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View rootView = inflater.inflate(R.layout.custom_layout_view, container,
				false);
		
		// Drag listener
		rootView.findViewById(R.id.top_container).setOnDragListener(this);
				
		// Help button
		helpButton = (Button) rootView.findViewById(R.id.button_help);
		// All four toolbar buttons share this fragment as their click listener, and onClick tells
		// them apart by id.
		helpButton.setOnClickListener(this);
		
		// Define buttons
		selectButtonButton = (Button) rootView.findViewById(R.id.btnSelectButton);
		selectButtonButton.setOnClickListener(this);
		
		backgroundButton = (Button) rootView.findViewById(R.id.btnSetBackground);
		backgroundButton.setOnClickListener(this);
		
		saveButton = (Button) rootView.findViewById(R.id.btnSaveLayout);
		saveButton.setOnClickListener(this);
				
		// Resets the editing state each time the view is created. onActivityCreated runs
		// afterwards and may refill buttonEntries through restoreButton.
		backgroundKey = "";
		buttonEntries = new HashMap();
		
		return rootView;
	}

	
	/**
	 * Queries the MediaStore DATA column for the given content URI and returns the first row's
	 * path, or null when the query returns no rows. Only the pre-KitKat branch of onActivityResult
	 * uses it.
	 */
	public String getRealPathFromUri(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
		String absPath = null;
        if (cursor.moveToFirst()) {
        	int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        	absPath = cursor.getString(column_index);
        }
		cursor.close();
		return absPath;
	}
	
	/**
	 * Add new button to layout.
	 * 
	 * @param tabIndex
	 *            - Tab with options
	 * @param fieldId
	 *            - Selected button from dialog
	 */
	public void addNewButton(int tabIndex, int fieldId) {
		
		// View.NO_ID means nothing was selected; no view is added and nextButtonId is unchanged.
		if (fieldId != View.NO_ID) {
			// Both an ImageView and a Button are created, but only the one that matches the tab is
			// filled and added to the container.
			ImageView image = new ImageView(getActivity());
			Button btn = new Button(getActivity());
			ButtonEntry item = new ButtonEntry();
			FrameLayout topContainer = (FrameLayout) getView().findViewById(R.id.top_container);
			// Tabs 0 and 1 give image buttons chosen by radio id; tab 2 gives a styled text
			// button. Each branch sets the drawable and the key that saveLayout stores as the
			// command type.
			if (tabIndex == 0) {
				if (fieldId == R.id.radioButtonNr0) {
					image.setBackgroundResource(R.drawable.number_0);
					item.key = ButtonKeys.number0;
				}
				else if (fieldId == R.id.radioButtonNr1) {
					image.setBackgroundResource(R.drawable.number_1);
					item.key = ButtonKeys.number1;
				}
				else if (fieldId == R.id.radioButtonNr2) {
					image.setBackgroundResource(R.drawable.number_2);
					item.key = ButtonKeys.number2;
				}
				else if (fieldId == R.id.radioButtonNr3) {
					image.setBackgroundResource(R.drawable.number_3);
					item.key = ButtonKeys.number3;
				}
				else if (fieldId == R.id.radioButtonNr4) {
					image.setBackgroundResource(R.drawable.number_4);
					item.key = ButtonKeys.number4;
				}
				else if (fieldId == R.id.radioButtonNr5) {
					image.setBackgroundResource(R.drawable.number_5);
					item.key = ButtonKeys.number5;
				}
				else if (fieldId == R.id.radioButtonNr6) {
					image.setBackgroundResource(R.drawable.number_6);
					item.key = ButtonKeys.number6;
				}
				else if (fieldId == R.id.radioButtonNr7) {
					image.setBackgroundResource(R.drawable.number_7);
					item.key = ButtonKeys.number7;
				}
				else if (fieldId == R.id.radioButtonNr8) {
					image.setBackgroundResource(R.drawable.number_8);
					item.key = ButtonKeys.number8;
				}
				else if (fieldId == R.id.radioButtonNr9) {
					image.setBackgroundResource(R.drawable.number_9);
					item.key = ButtonKeys.number9;
				}
				// Number buttons leave name unset, so saveLayout stores them as "NoName".
				item.textButton = false;
			}
			else if (tabIndex == 1) {
				if (fieldId == R.id.radioButtonPower) {
					image.setBackgroundResource(R.drawable.btn_power);
					item.key = ButtonKeys.powerButton;
				}
				else if (fieldId == R.id.radioButtonBtnRed) {
					image.setBackgroundResource(R.drawable.red_ball);
					item.key = ButtonKeys.redButton;
				}
				else if (fieldId == R.id.radioButtonBtnGreen) {
					image.setBackgroundResource(R.drawable.green_ball);
					item.key = ButtonKeys.greenButton;
				}
				else if (fieldId == R.id.radioButtonBtnBlue) {
					image.setBackgroundResource(R.drawable.blue_ball);
					item.key = ButtonKeys.blueButton;
				}
				else if (fieldId == R.id.radioButtonVolPlus) {
					image.setBackgroundResource(R.drawable.speaker_plus);
					item.key = ButtonKeys.volumePlusButton;
				}
				else if (fieldId == R.id.radioButtonVolMinus) {
					image.setBackgroundResource(R.drawable.speaker_minus);
					item.key = ButtonKeys.volumeMinusButton;
				}
				else if (fieldId == R.id.radioButtonVolMute) {
					image.setBackgroundResource(R.drawable.speaker_mute);
					item.key = ButtonKeys.muteButton;
				}
				else if (fieldId == R.id.radioButtonChPlus) {
					image.setBackgroundResource(R.drawable.channel_plus);
					item.key = ButtonKeys.channelPlusButton;
				}
				else if (fieldId == R.id.radioButtonChMinus) {
					image.setBackgroundResource(R.drawable.channel_minus);
					item.key = ButtonKeys.channelMinusButton;
				}
				else if (fieldId == R.id.radioButtonEnter) {
					image.setBackgroundResource(R.drawable.btn_enter);
					item.key = ButtonKeys.enterButton;
				}
				else if (fieldId == R.id.radioButtonLeft) {
					image.setBackgroundResource(R.drawable.btn_arrow_left);
					item.key = ButtonKeys.arrowLeftButton;
				}
				else if (fieldId == R.id.radioButtonRight) {
					image.setBackgroundResource(R.drawable.btn_arrow_right);
					item.key = ButtonKeys.arrowRightButton;
				}
				else if (fieldId == R.id.radioButtonUp) {
					image.setBackgroundResource(R.drawable.btn_arrow_up);
					item.key = ButtonKeys.arrowUpButton;
				}
				else if (fieldId == R.id.radioButtonDown) {
					image.setBackgroundResource(R.drawable.btn_arrow_down);
					item.key = ButtonKeys.arrowDownButton;
				}
				item.textButton = false;
				item.name = "";
			}
			else if (tabIndex == 2) {
				if (fieldId == R.id.radioButtonTextArsenic) {
					btn.setBackgroundResource(R.drawable.custom_btn_arsenic);
					item.key = ButtonKeys.arsenicText;
				}
				else if (fieldId == R.id.radioButtonTextBeige) {
					btn.setBackgroundResource(R.drawable.custom_btn_beige);
					item.key = ButtonKeys.beigeText;
				}
				else if (fieldId == R.id.radioButtonTextBlackPearl) {
					btn.setBackgroundResource(R.drawable.custom_btn_black_pearl);
					item.key = ButtonKeys.blackPearlText;
				}
				else if (fieldId == R.id.radioButtonTextBreakerBay) {
					btn.setBackgroundResource(R.drawable.custom_btn_breaker_bay);
					item.key = ButtonKeys.breakerBayText;
				}
				else if (fieldId == R.id.radioButtonTextGenoa) {
					btn.setBackgroundResource(R.drawable.custom_btn_genoa);
					item.key = ButtonKeys.genoaText;
				}
				else if (fieldId == R.id.radioButtonTextHaiti) {
					btn.setBackgroundResource(R.drawable.custom_btn_haiti);
					item.key = ButtonKeys.haitiText;
				}
				else if (fieldId == R.id.radioButtonTextOrange) {
					btn.setBackgroundResource(R.drawable.custom_btn_orange);
					item.key = ButtonKeys.orangeText;
				}
				else if (fieldId == R.id.radioButtonTextSandrift) {
					btn.setBackgroundResource(R.drawable.custom_btn_sandrift);
					item.key = ButtonKeys.sandriftText;
				}
				else if (fieldId == R.id.radioButtonTextSeagull) {
					btn.setBackgroundResource(R.drawable.custom_btn_seagull);
					item.key = ButtonKeys.seagullText;
				}
				else if (fieldId == R.id.radioButtonTextShakespeare) {
					btn.setBackgroundResource(R.drawable.custom_btn_shakespeare);
					item.key = ButtonKeys.shakespeareText;
				}
				// Text buttons start with the label "Text" as both the visible text and the entry
				// name.
				btn.setText("Text");
				item.textButton = true;
				item.name = "Text";
			}

			// Size and position come from the container with integer division. For an 800 by 1200
			// container, an image is 100 by 100 at x = 400 - 50 = 350 and y = 600 - 75 = 525. A
			// text button is 200 by 100 at x = 400 - 100 = 300 and y = 600 - 50 = 550.
			if (tabIndex == 0 || tabIndex == 1) {
				image.setOnTouchListener(this);
				// Use tags to find clicked button
				image.setTag(nextButtonId);
				image.setX(topContainer.getWidth() / 2 - topContainer.getWidth() / 16);
				image.setY(topContainer.getHeight() / 2 - topContainer.getHeight() / 16);
				// addView gives the view default layout params, which is why width and height are
				// set through getLayoutParams only after this call.
				topContainer.addView(image);
				item.width = image.getLayoutParams().width = topContainer.getWidth() / 8;
				item.height = image.getLayoutParams().height = topContainer.getWidth() / 8;
				item.x = topContainer.getWidth() / 2 - topContainer.getWidth() / 16;
				item.y = topContainer.getHeight() / 2 - topContainer.getHeight() / 16;
			}
			else if (tabIndex == 2) {
				btn.setOnTouchListener(this);
				// Use tags to find clicked button
				btn.setTag(nextButtonId);
				btn.setX(topContainer.getWidth() / 2 - topContainer.getWidth() / 8);
				btn.setY(topContainer.getHeight() / 2 - topContainer.getWidth() / 16);
				topContainer.addView(btn);
				item.width = btn.getLayoutParams().width = (topContainer.getWidth() / 8) * 2;
				item.height = btn.getLayoutParams().height = topContainer.getWidth() / 8;
				item.x = topContainer.getWidth() / 2 - topContainer.getWidth() / 8;
				item.y = topContainer.getHeight() / 2 - topContainer.getWidth() / 16;
				// Text buttons start at size 18, which the settings dialog shows on a seek bar
				// running from 0 to 100.
				item.textSize = 18;
			}

			// An empty code means no command is bound. showButtonSettings checks the code's length
			// to decide whether to list the current binding first.
			item.code = "";
			// Stores the entry under the same tag given to the view, then advances the counter so
			// the next button gets a new key.
			buttonEntries.put(nextButtonId, item);
			nextButtonId++;
		}
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Context context = getActivity();
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Uri selectedImage = data.getData();
                
                // Before KitKat, the image is read by resolving a file path through MediaStore.
                // Later versions open a read-only file descriptor through the content resolver.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    try {
                    	String oldPath = getRealPathFromUri(selectedImage);
                    	Bitmap bitmap = BitmapFactory.decodeFile(oldPath);
                    	
                    	RadioButton radioBtn = new RadioButton(getActivity());
                    	String name = extractFileName(oldPath);
                		radioBtn.setText(name);
                		// The returned id becomes both the radio button id and the file-name
                		// suffix. This matches the title_id.jpg form that
                		// populateCustomBackgrounds parses, so applyBackground can find the file
                		// again.
                		int unusedRandom = IrRemoteHelper.pickUnusedRandom(customImageIds, 99999);
                		radioBtn.setId(unusedRandom);

                		backgroundGroup.addView(radioBtn);
                		// Save to file
                		IrRemoteHelper.saveScaledBitmap(getActivity(), bitmap, name + "_" + unusedRandom + ".jpg");
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    try {
                    	ParcelFileDescriptor parcelFileDescriptor =
                                getActivity().getContentResolver().openFileDescriptor(selectedImage, "r");
                            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                            // Closed right after decoding, since the decoded bitmap no longer
                            // needs the descriptor.
                            parcelFileDescriptor.close();
                            
                            RadioButton radioBtn = new RadioButton(getActivity());
                        	// The name comes from the URI's path segment, so a content URI gives
                        	// its last segment without extension.
                        	String name = extractFileName(selectedImage.getPath());
                    		radioBtn.setText(name);
                    		int unusedRandom = IrRemoteHelper.pickUnusedRandom(customImageIds, 99999);
                    		radioBtn.setId(unusedRandom);

                    		backgroundGroup.addView(radioBtn);
                    		// Save to file
                    		IrRemoteHelper.saveScaledBitmap(getActivity(), bitmap, name + "_" + unusedRandom + ".jpg");
                    }
                    catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
	
	@Override
	public void onAttach(Activity activity) {
		// Runs before onCreateView. From here on favouriteListener refers to the host activity
		// that saveLayout notifies.
		super.onAttach(activity);
		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			favouriteListener = (FavouriteChangeListener) activity;
		} catch (ClassCastException e) {
			// Attaching fails unless the activity implements FavouriteChangeListener.
			throw new ClassCastException(activity.toString()
					+ " must implement onFavouriteSelected");
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clears items already present so the fragment's own menu replaces them instead of
		// stacking beside them.
		menu.clear();
		// Inflate the menu. This adds items to the action bar if it is present.
		if (currentLayout != null) {
			// The delete action is offered only while currentLayout is set, that is, for an opened
			// or already saved layout.
			inflater.inflate(R.menu.del_and_sharing, menu);
		}
		else {
			inflater.inflate(R.menu.sharing, menu);
		}
		
		// Locate MenuItem with ShareActionProvider
		MenuItem item = menu.findItem(R.id.menu_item_share);
		// Fetch reference to the share action provider
		mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
		// Set the share intent
		mShareActionProvider.setShareIntent(IrRemoteHelper.createShareIntent());
		// Called after the fragment's menu is in place.
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	/**
	 * Remove button from layout.
	 * @param buttonView
	 */
	public void removeButton(View buttonView) {
		// Remove button from map
		buttonEntries.remove(buttonView.getTag());
		// Remove from layout
		ViewGroup layoutForRemoval = (ViewGroup) buttonView.getParent();
		// The entry is removed from buttonEntries before the view is taken off its parent, so
		// later saves skip it. The parent is read from the view, so this works for any container
		// the button was added to.
		layoutForRemoval.removeView(buttonView);
	}
	
	/**
	 * Show button config dialog.
	 * @param layout
	 * @param buttonView
	 */
	public void showButtonSettings(View layout, View buttonView) {
		
		// Looks up the settings of the tapped button by its tag. The dialog's seek bars show the
		// view's live size rather than the stored entry values.
		ButtonEntry item = (ButtonEntry) buttonEntries.get(buttonView.getTag());
		
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogLayout = inflater.inflate(R.layout.custom_button_conf_view, null);
		
		EditText buttonText = (EditText) dialogLayout.findViewById(R.id.customLayoutButtonText);
		TextView textViewCustomText = (TextView) dialogLayout.findViewById(R.id.customLayoutText);
		TextView textViewCustomTextSize = (TextView) dialogLayout.findViewById(R.id.textViewSize);
		SeekBar textSize = (SeekBar) dialogLayout.findViewById(R.id.customLayoutSeekBarTextSize);
		TextView textSizeValue = (TextView) dialogLayout.findViewById(R.id.customLayoutTextSize);
		// Name and text size apply only to text buttons. For image buttons all five of those
		// controls are hidden.
		if (item.textButton) {
			buttonText.setText(item.name);
			textSize.setMax(100);
			textSize.setProgress(item.textSize);
			textSizeValue.setText(String.valueOf(item.textSize));
			textSize.setOnSeekBarChangeListener(new TextSizeChangeListener(this, textSizeValue));
		}
		else {
			buttonText.setVisibility(View.GONE);
			textViewCustomText.setVisibility(View.GONE);
			textViewCustomTextSize.setVisibility(View.GONE);
			textSize.setVisibility(View.GONE);
			textSizeValue.setVisibility(View.GONE);
		}
		
		SeekBar width = (SeekBar) dialogLayout.findViewById(R.id.customLayoutSeekBarWidth);
		TextView widthValue = (TextView) dialogLayout.findViewById(R.id.customLayoutWidth);
		// Width may range from 0 to half the container width, so on an 800 pixel wide container a
		// button can be set up to 400 wide.
		width.setMax(layout.getWidth() / 2);
		width.setProgress(buttonView.getWidth());
		widthValue.setText(String.valueOf(buttonView.getWidth()));
		width.setOnSeekBarChangeListener(new WidthChangeListener(this, widthValue));
		SeekBar height = (SeekBar) dialogLayout.findViewById(R.id.customLayoutSeekBarHeight);
		TextView heightValue = (TextView) dialogLayout.findViewById(R.id.customLayoutHeight);
		// Height follows the same rule, using half the container height.
		height.setMax(layout.getHeight() / 2);
		height.setProgress(buttonView.getHeight());
		heightValue.setText(String.valueOf(buttonView.getHeight()));
		height.setOnSeekBarChangeListener(new HeightChangeListener(this, heightValue));
		
		// Command spinner
		SparseArray commandCopy = new SparseArray();
		// Copies the device commands into keys 0 to n-1 so that spinner position i and key i name
		// the same command.
		int copyCount = deviceCommands.size();
		// Copy
		for (int i=0; i<copyCount; i++) {
			commandCopy.put(i, deviceCommands.valueAt(i));
		}
		
		Spinner commandSpinner = (Spinner) dialogLayout.findViewById(R.id.customLayoutSpinnerCommand);
		ArrayList<String> names = new ArrayList<String>();
		// For already assigned addition to get first spinner correct
		if (item.code != null && item.code.length() > 0) {
			commandCopy.put(0, new DeviceRef(item.name, item.code));
			int remoteCount = deviceCommands.size();
			// Copy
			for (int i=0; i<remoteCount; i++) {
				commandCopy.put(i+1, deviceCommands.valueAt(i));
			}
		}
		
		// SparseArray keeps keys in order, so the names list follows key order and matches the
		// positions the save listener reads from commandCopy.
		int length2 = commandCopy.size();
		for (int i=0; i<length2; i++) {
			names.add(i, ((DeviceRef)commandCopy.valueAt(i)).name);
		}
		
		// Uses the platform's simple spinner row layout.
		commandSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, names));
		
		// Favourite layouts
		favouriteLayouts = ItemLoader.loadItems(getActivity());
		
		final Switch favouriteSwitch = (Switch) dialogLayout.findViewById(R.id.switchToFavDevice);
		final Spinner favouriteSpinner = (Spinner) dialogLayout.findViewById(R.id.spinnerFavDevice);
		final Spinner favouriteCommandSpinner = (Spinner) dialogLayout.findViewById(R.id.spinnerFavDeviceCommands);
		// Both favourite spinners stay disabled until the switch turns them on through
		// FavouriteToggleListener.
		favouriteSpinner.setEnabled(false);
		favouriteCommandSpinner.setEnabled(false);
		
		// With no favourites the switch is disabled and no listeners are attached, so only the
		// device command spinner can set the binding.
		if (favouriteLayouts.size() == 0) {
			favouriteSwitch.setEnabled(false);
		}
		else {
			ArrayList<String> favLayoutNames = new ArrayList<String>();
			
			int totalItems = favouriteLayouts.size();
			for (int i=0; i<totalItems; i++) {
				Category favLayout = (Category) favouriteLayouts.valueAt(i);
				favLayoutNames.add(i, favLayout.title);
			}
			
			favouriteSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, favLayoutNames));
			// Picking a favourite layout refills the command spinner through
			// CommandDeviceSelectedListener.
			favouriteSpinner.setOnItemSelectedListener(new CommandDeviceSelectedListener(this, favouriteCommandSpinner));
			favouriteSwitch.setOnCheckedChangeListener(new FavouriteToggleListener(this, commandSpinner, favouriteSpinner, favouriteCommandSpinner));
		}
		
		// Show dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// The save listener receives every control plus commandCopy and the entry. The neutral
		// button cancels and the negative button deletes the button through ButtonDeleteListener.
		builder.setTitle("Edit button settings")
				.setPositiveButton(
						R.string.customLayoutSave,
						new ButtonConfigSaveListener(this, favouriteSwitch, favouriteCommandSpinner, commandCopy, commandSpinner, item, buttonText, buttonView, textSize, width, height))
				.setNeutralButton(R.string.cancel, new ButtonConfigCancelListener(this))
				.setNegativeButton(R.string.customLayoutDeleteButton,
						new ButtonDeleteListener(this, buttonView));
		builder.setView(dialogLayout);
		builder.show();
	}
	
	/**
	 * Writes the dialog's results into both the stored entry and the live view. bindedDevice
	 * becomes the entry's code, which saveLayout stores on the command.
	 */
	public void updateButton ( View buttonView, String name, int textSize, int buttonWidth, int buttonHeight, String bindedDevice) {
		
		ButtonEntry buttonEntryItem = (ButtonEntry) buttonEntries.get(buttonView.getTag());
		buttonEntryItem.name = name;
		buttonEntryItem.width = buttonWidth;
		buttonEntryItem.height = buttonHeight;
		buttonEntryItem.textSize = textSize;
		buttonEntryItem.code = bindedDevice;
		// Changing layout params in place has no visible effect until requestLayout below asks for
		// a new layout pass.
		buttonView.getLayoutParams().width = buttonWidth;
		buttonView.getLayoutParams().height = buttonHeight;
		// Only text buttons are Buttons, so the cast and the text changes are limited to them.
		if (buttonEntryItem.textButton) {
			((Button) buttonView).setText(buttonEntryItem.name);
			((Button) buttonView).setTextSize(textSize);
		}
		buttonView.requestLayout();
	}
	

	/**
	 * Rebuilds one saved Command as a view in the given layout and registers it like addNewButton
	 * does. The saved strings are parsed back to numbers, so a non-numeric startX, startY, width,
	 * height or text size throws NumberFormatException.
	 */
	public void restoreButton(FrameLayout layout, Command item) {
		
		ButtonEntry entry = new ButtonEntry();
		entry.x = Integer.valueOf(item.startX);
		entry.y = Integer.valueOf(item.startY);
		
		// Non-text commands become ImageViews whose drawable is chosen by the stored type key; a
		// type that matches no key leaves the view without a background.
		if (!item.withText) {
			ImageView image = new ImageView(getActivity());
			if (item.type.equals(ButtonKeys.number0)) {
				image.setBackgroundResource(R.drawable.number_0);
			}
			else if (item.type.equals(ButtonKeys.number1)) {
				image.setBackgroundResource(R.drawable.number_1);
			}
			else if (item.type.equals(ButtonKeys.number2)) {
				image.setBackgroundResource(R.drawable.number_2);
			}
			else if (item.type.equals(ButtonKeys.number3)) {
				image.setBackgroundResource(R.drawable.number_3);
			}
			else if (item.type.equals(ButtonKeys.number4)) {
				image.setBackgroundResource(R.drawable.number_4);
			}
			else if (item.type.equals(ButtonKeys.number5)) {
				image.setBackgroundResource(R.drawable.number_5);
			}
			else if (item.type.equals(ButtonKeys.number6)) {
				image.setBackgroundResource(R.drawable.number_6);
			}
			else if (item.type.equals(ButtonKeys.number7)) {
				image.setBackgroundResource(R.drawable.number_7);
			}
			else if (item.type.equals(ButtonKeys.number8)) {
				image.setBackgroundResource(R.drawable.number_8);
			}
			else if (item.type.equals(ButtonKeys.number9)) {
				image.setBackgroundResource(R.drawable.number_9);
			}
			else if (item.type.equals(ButtonKeys.powerButton)) {
				image.setBackgroundResource(R.drawable.btn_power);
			}
			else if (item.type.equals(ButtonKeys.redButton)) {
				image.setBackgroundResource(R.drawable.red_ball);
			}
			else if (item.type.equals(ButtonKeys.greenButton)) {
				image.setBackgroundResource(R.drawable.green_ball);
			}
			else if (item.type.equals(ButtonKeys.blueButton)) {
				image.setBackgroundResource(R.drawable.blue_ball);
			}
			else if (item.type.equals(ButtonKeys.volumePlusButton)) {
				image.setBackgroundResource(R.drawable.speaker_plus);
			}
			else if (item.type.equals(ButtonKeys.volumeMinusButton)) {
				image.setBackgroundResource(R.drawable.speaker_minus);
			}
			else if (item.type.equals(ButtonKeys.muteButton)) {
				image.setBackgroundResource(R.drawable.speaker_mute);
			}
			else if (item.type.equals(ButtonKeys.enterButton)) {
				image.setBackgroundResource(R.drawable.btn_enter);
			}
			else if (item.type.equals(ButtonKeys.arrowLeftButton)) {
				image.setBackgroundResource(R.drawable.btn_arrow_left);
			}
			else if (item.type.equals(ButtonKeys.arrowRightButton)) {
				image.setBackgroundResource(R.drawable.btn_arrow_right);
			}
			else if (item.type.equals(ButtonKeys.arrowUpButton)) {
				image.setBackgroundResource(R.drawable.btn_arrow_up);
			}
			else if (item.type.equals(ButtonKeys.arrowDownButton)) {
				image.setBackgroundResource(R.drawable.btn_arrow_down);
			}
			else if (item.type.equals(ButtonKeys.channelMinusButton)) {
				image.setBackgroundResource(R.drawable.channel_minus);
			}
			else if (item.type.equals(ButtonKeys.channelPlusButton)) {
				image.setBackgroundResource(R.drawable.channel_plus);
			}
			// Position is set before the view is added; size is set after addView, once default
			// layout params exist.
			image.setX(entry.x);
			image.setY(entry.y);
			
			// Restored views get the same touch listener and tag as new ones, so drag and settings
			// work on them in the same way.
			image.setOnTouchListener(CustomLayoutFragment.this);
			// Use tags to find clicked button
			image.setTag(nextButtonId);
			layout.addView(image);
			entry.height = image.getLayoutParams().height = Integer.valueOf(item.height);
			entry.width = image.getLayoutParams().width = Integer.valueOf(item.width);
		}
		else {
			Button btn = new Button(getActivity());
			if (item.type.equals(ButtonKeys.arsenicText)) {
				btn.setBackgroundResource(R.drawable.custom_btn_arsenic);
			}
			else if (item.type.equals(ButtonKeys.beigeText)) {
				btn.setBackgroundResource(R.drawable.custom_btn_beige);
			}
			else if (item.type.equals(ButtonKeys.blackPearlText)) {
				btn.setBackgroundResource(R.drawable.custom_btn_black_pearl);
			}
			else if (item.type.equals(ButtonKeys.breakerBayText)) {
				btn.setBackgroundResource(R.drawable.custom_btn_breaker_bay);
			}
			else if (item.type.equals(ButtonKeys.genoaText)) {
				btn.setBackgroundResource(R.drawable.custom_btn_genoa);
			}
			else if (item.type.equals(ButtonKeys.haitiText)) {
				btn.setBackgroundResource(R.drawable.custom_btn_haiti);
			}
			else if (item.type.equals(ButtonKeys.orangeText)) {
				btn.setBackgroundResource(R.drawable.custom_btn_orange);
			}
			else if (item.type.equals(ButtonKeys.sandriftText)) {
				btn.setBackgroundResource(R.drawable.custom_btn_sandrift);
			}
			else if (item.type.equals(ButtonKeys.seagullText)) {
				btn.setBackgroundResource(R.drawable.custom_btn_seagull);
			}
			else if (item.type.equals(ButtonKeys.shakespeareText)) {
				btn.setBackgroundResource(R.drawable.custom_btn_shakespeare);
			}
			
			btn.setText(item.name);
			
			// The text size is parsed from its saved string and applied to the button.
			entry.textSize = Integer.valueOf(item.textSize);
			btn.setTextSize(entry.textSize);
			entry.textButton = true;
			btn.setX(entry.x);
			btn.setY(entry.y);
			
			btn.setOnTouchListener(CustomLayoutFragment.this);
			// Use tags to find clicked button
			btn.setTag(nextButtonId);
			layout.addView(btn);
			entry.height = btn.getLayoutParams().height = Integer.valueOf(item.height);
			entry.width = btn.getLayoutParams().width = Integer.valueOf(item.width);
		}
		
		// Name, key and code are copied back so a later save writes them out unchanged.
		entry.name = item.name;
		
		entry.key = item.type;
		entry.code = item.code;
		
		// Registers the entry under the view's tag and advances the counter, keeping tags distinct
		// from buttons added later.
		buttonEntries.put(nextButtonId, entry);
		nextButtonId++;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handled items return true to mark the selection as consumed; unknown ids go to the
		// superclass.
		switch (item.getItemId()) {
		case R.id.delete_layout:
			if (currentLayout != null) {
				// Deletion first asks for confirmation, and only when there is a layout to delete.
				confirmDeleteLayout(currentLayout.code);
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
		// Reads two optional arguments. "guid" reopens a saved layout; "deviceCode" starts a new
		// layout bound to a preset or saved device. When both are present, guid is used.
		super.onActivityCreated(savedInstanceState);
		
		Bundle arguments = getArguments();
		String layoutGuid = null;
		String remoteCode = null;
		
		if (arguments != null) {
			// Check for reopening selected layout
			layoutGuid = arguments.getString("guid");
			remoteCode = arguments.getString("deviceCode");
		}
		
		if (layoutGuid != null) {
			// Runs after onCreateView, so the container exists and buttons can be restored into
			// it.
			currentLayout = IrRemoteHelper.findCustomDevice(getActivity(), layoutGuid);
			if (currentLayout != null) {
				FrameLayout topContainer = (FrameLayout) getView().findViewById(R.id.top_container);
				// A null subtype leaves the default background. Otherwise setBackground returning
				// false means the key is not a template, and it is tried as a custom image id.
				if (currentLayout.subtype != null) {
					backgroundKey = currentLayout.subtype;
					if (!LayoutHelper.setBackground(topContainer, backgroundKey)) {
						LayoutHelper.setCustomBackground(getActivity(), topContainer, backgroundKey);
					}
				}
				topContainer.invalidate();
				
				// Restore buttons
				for (int i = 0; i < currentLayout.commands.size(); i++) {
					// Commands of type hiddenCommand hold the bound device commands and get no
					// view; every other command becomes a placed button.
					Command item = currentLayout.commands.get(i);
					if (!item.type.equals(ButtonKeys.hiddenCommand)) {
						// Real button
						restoreButton(topContainer, item);
					}					
				}
				
				// Copy remote commands to global device commands
				deviceCommands = ItemLoader.copyFiltered(currentLayout, true);
				// deviceCommands is rebuilt from the saved layout's commands with copyFiltered,
				// using true, so the settings dialog can offer them.
				getView().invalidate();
			}
			else {
				// Layout not found, remove its favourite entry
				IrRemoteHelper.removeFavourite(getActivity(), "0;" + AppConstants.TYPE_CUSTOM_LAYOUT + ";" + layoutGuid);
			}
		}
		else if (remoteCode != null) {
			// Parse command request
			deviceCommands = parseDeviceGroup(remoteCode);
		}

		// Called once currentLayout is resolved, so when the menu is built onCreateOptionsMenu can
		// decide whether to show the delete action.
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onResume() {
		// Sends a screen-view hit to the analytics tracker each time the fragment resumes.
		super.onResume();
		// Get tracker.
		Tracker t = ((AnalyticsApplication) getActivity().getApplication()).getTracker();
		t.setScreenName("Custom layout edit");
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}
		
	/**
	 * Opens the dialog that matches the clicked toolbar button; clicks on views with any other id
	 * are ignored.
	 */
	@Override
	public void onClick(View v) {
		// See which button was clicked, capture information and apply action
		switch (v.getId()) {
		case R.id.btnSelectButton:
			// Select button
			showSelectButtonDialog();
			break;
		case R.id.btnSaveLayout:
			showSaveDialog();
			break;
		case R.id.button_help:
			showHelpDialog();
			break;
		case R.id.btnSetBackground:
			showBackgroundDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * Registered on top_container, so it receives every drag started by onTouch. The local state
	 * is the dragged view, whose tag finds its entry. Returning true for every event, including
	 * ACTION_DRAG_STARTED, keeps later events for the drag coming.
	 */
	@Override
	public boolean onDrag(View layout, DragEvent event) {

		// Called when draggable is dropped
		if (event.getAction() == DragEvent.ACTION_DROP) {
			// Dropped, move item to the drop position
			View view = (View) event.getLocalState();
			// Action will fire quickly if item is double clicked. Check for this.
			long now = System.currentTimeMillis();
			// A drop within 400 ms of the touch-down counts as a tap and opens the settings dialog
			// instead of moving the button.
			long timeDifference = now - dragStartTime;
			if (timeDifference > 400) {
				// Drag item
				ButtonEntry entry = (ButtonEntry) buttonEntries.get(view.getTag());
				// Stop to drag out of window
				if (Math.round(event.getX()) + entry.width / 2 > layout.getWidth()) {
				    // The drop point is taken as the button's centre. If the right half would
				    // cross the edge, the right edge is pinned to the container: with width 800,
				    // entry width 100 and drop x 780, 780 + 50 > 800 gives x = 700. A drop at x
				    // 300 gives x = 250.
				    view.setX(layout.getWidth() - entry.width);
				    entry.x = Math.round(layout.getWidth() - entry.width);
				}
				else {
					view.setX(event.getX() - entry.width / 2);
					entry.x = Math.round(event.getX() - entry.width / 2);
				}
				// Same rule vertically: the centre goes to the drop point unless the bottom half
				// would pass the bottom edge.
				if (Math.round(event.getY()) + entry.height / 2 > layout.getHeight()) {
					view.setY(layout.getHeight() - entry.height);
					entry.y = Math.round(layout.getHeight() - entry.height);
				}
				else {
					view.setY(event.getY() - entry.height / 2);
					entry.y = Math.round(event.getY() - entry.height / 2);
				}
			}
			else {
				// Double click opens button settings
				showButtonSettings(layout.findViewById(R.id.top_container), view);
			}
			// Shows the view again, since onTouch hid it when the drag began; this happens for
			// both the move and the tap case.
			view.setVisibility(View.VISIBLE);
			layout.invalidate();
		}

		// Starting or entering sets the flag, and leaving clears it. After a normal drop inside
		// the container the flag is still true, so ACTION_DRAG_ENDED adds nothing.
		if (event.getAction() == DragEvent.ACTION_DRAG_STARTED || event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
			// Set flag to true
			dragCancelled = true;
		}
		
		if (event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
			// Set flag to false
			dragCancelled = false;
		}
		
		// Remembers the last position inside the container, for use if the drag later leaves it.
		if (event.getAction() == DragEvent.ACTION_DRAG_LOCATION) {
			// Set new dragged view position
			dragX = event.getX();
			dragY = event.getY();
		}
		
		// Drag ended after leaving the container: the view's top-left corner is placed at the last
		// seen point, pulled back so the whole button fits. With width 800, entry width 100 and
		// dragX 760, dragX becomes 700.
		if (event.getAction() == DragEvent.ACTION_DRAG_ENDED && !dragCancelled) {
			// Drag item
			View draggedView = (View) event.getLocalState();
			ButtonEntry entry = (ButtonEntry) buttonEntries.get(draggedView.getTag());
			
			if (Math.round(dragX) + entry.width > layout.getWidth()) {
			    dragX = layout.getWidth() - entry.width;
			}
			
			if (Math.round(dragY) + entry.height > layout.getHeight()) {
				dragY = layout.getHeight() - entry.height;
			}
							
			// Unlike a drop, this position is the top-left corner, not the centre.
			draggedView.setX(dragX);
			draggedView.setY(dragY);

			// Save new dragged view parameters
			entry.x = Math.round(dragX);
			entry.y = Math.round(dragY);
			
			// Shows the view again so it reappears at its new position.
			draggedView.setVisibility(View.VISIBLE);
			layout.invalidate();
		}		
		
		// Notify the caller that the listener has consumed the event
		return true;
	}

	/**
	 * On touch-down, starts a system drag with the view itself as local state and no clip data,
	 * hides the original so only the shadow moves, and records the start time for tap detection.
	 * Other touch actions return false.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		
		// public void startDrag (ClipData data, View.DragShadowBuilder
		// shadowBuilder, Object myLocalState, int flags)
		// ClipData data -> data to be moved.
		// DragShadowBuilder shadowBuilder -> view where drag data will be shown
		// as shadow
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Create a new DragShadowBuilder
			View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
			v.startDrag(null, shadowBuilder, v, 0);
			v.setVisibility(View.INVISIBLE);
			dragStartTime = System.currentTimeMillis();
			handled = true; 
		}
		return handled;
	}
}
