/*
 * Keeps the button dialog's command spinners in step with the favourite switch, so only one
 * command source is enabled at a time. ButtonConfigSaveListener reads the same switch to choose
 * its source.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.widget.CompoundButton;
import android.widget.Spinner;

/**
 * On, the command is picked from a favourite device's spinners; off, from this device's spinner.
 */
class FavouriteToggleListener implements CompoundButton.OnCheckedChangeListener {

	final CustomLayoutFragment fragment;
	final Spinner commandSpinner;
	final Spinner favouriteSpinner;
	final Spinner favouriteCommandSpinner;

	FavouriteToggleListener(CustomLayoutFragment fragment, Spinner commandSpinner,
			Spinner favouriteSpinner, Spinner favouriteCommandSpinner) {
		this.fragment = fragment;
		this.commandSpinner = commandSpinner;
		this.favouriteSpinner = favouriteSpinner;
		this.favouriteCommandSpinner = favouriteCommandSpinner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Exactly one side is enabled: a checked switch disables commandSpinner and enables both
		// favourite spinners.
		commandSpinner.setEnabled(!isChecked);
		favouriteSpinner.setEnabled(isChecked);
		favouriteCommandSpinner.setEnabled(isChecked);
	}
}
