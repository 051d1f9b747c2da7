/*
 * Renames a television favourite by removing its stored entry and adding it back with the typed
 * name in front of the code's part from the first ';'. Afterwards the host's code, its name label
 * and the activity's listener are updated in that order.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.content.DialogInterface;
import android.widget.EditText;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;

/**
 * Save handler for a television host's rename dialog. Empty input changes nothing, but the dialog
 * still closes.
 */
class TvRenameListener implements
		DialogInterface.OnClickListener {

	final TelevisionFragment host;
	final EditText nameInput;

	TvRenameListener(TelevisionFragment host, EditText nameInput) {
		this.host = host;
		this.nameInput = nameInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A null text and an empty text both skip every update, so nothing in storage or on screen
		// changes.
		if (nameInput.getText() != null
				&& nameInput.getText().length() > 0) {
			// Store the favourite again under the new name
			IrRemoteHelper.removeFavourite(host.getActivity(), host.device.code);

			// Example: name "Lamp" with code "Old;X;42" gives "Lamp;X;42". The code must contain
			// ';', or substring(-1) throws.
			IrRemoteHelper.addFavourite(host.getActivity(), nameInput.getText()
					+ host.device.code.substring(host.device.code
							.indexOf(";")));
			// The host keeps only the part from ';' onward, e.g. ";X;42".
			host.device.code = host.device.code.substring(host.device.code
					.indexOf(";"));
			// The label shows the typed name, while device.code now keeps no name part.
			host.deviceNameView.setText(nameInput.getText());
			// Called only after the entry is stored again, so the activity is told of the finished
			// rename.
			host.favouriteListener.onDeviceChanged();
		}
		dialog.cancel();
	}
}
