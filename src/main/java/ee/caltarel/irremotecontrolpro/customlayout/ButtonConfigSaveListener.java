/*
 * Collects the button configuration dialog's values and hands them to the fragment's updateButton.
 * The switch picks the command source. When it is on, the spinner position indexes
 * fragment.extraCommands, which CommandDeviceSelectedListener fills for the chosen favourite. When
 * it is off, the position indexes commandCopy. Only the chosen command's code is passed on, not
 * the whole DeviceRef.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;

import ee.caltarel.irremotecontrolpro.model.DeviceRef;

/**
 * Saves the button's settings: the command chosen from this device's list, or from a favourite
 * device's list when the switch is on, and the text, text size, width and height.
 */
class ButtonConfigSaveListener implements DialogInterface.OnClickListener {

	final CustomLayoutFragment fragment;
	final Switch favouriteSwitch;
	final Spinner favouriteCommandSpinner;
	/**
	 * Spinner positions map to this array by index through valueAt, not by key.
	 */
	final SparseArray commandCopy;
	final Spinner commandSpinner;
	final ButtonEntry entry;
	final EditText buttonText;
	final View buttonView;
	final SeekBar textSize;
	final SeekBar width;
	final SeekBar height;

	ButtonConfigSaveListener(CustomLayoutFragment fragment, Switch favouriteSwitch,
			Spinner favouriteCommandSpinner, SparseArray commandCopy, Spinner commandSpinner,
			ButtonEntry entry, EditText buttonText, View buttonView, SeekBar textSize,
			SeekBar width, SeekBar height) {
		this.fragment = fragment;
		this.favouriteSwitch = favouriteSwitch;
		this.favouriteCommandSpinner = favouriteCommandSpinner;
		this.commandCopy = commandCopy;
		this.commandSpinner = commandSpinner;
		this.entry = entry;
		this.buttonText = buttonText;
		this.buttonView = buttonView;
		this.textSize = textSize;
		this.width = width;
		this.height = height;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DeviceRef command;
		if (favouriteSwitch.isChecked()) {
			// valueAt takes the spinner position as an index, so position 2 reads the third
			// command stored in extraCommands, whatever its key.
			command = (DeviceRef) fragment.extraCommands.valueAt(favouriteCommandSpinner.getSelectedItemPosition());
		}
		else {
			command = (DeviceRef) commandCopy.valueAt(commandSpinner.getSelectedItemPosition());
		}
		// Slider progress goes through unchanged, e.g. a width slider at 120 passes 120. entry is
		// kept but not read here.
		fragment.updateButton(buttonView, buttonText.getText().toString(), textSize.getProgress(),
				width.getProgress(), height.getProgress(), command.code);
	}
}
