/*
 * Renames an air conditioner favourite by removing the stored entry and adding it back with the
 * typed name in front of the code's part from the first ';'. It then updates the fragment's code,
 * its name label and the activity's listener, in that order.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.content.DialogInterface;
import android.widget.EditText;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;

/**
 * Save handler for the air conditioner rename dialog. Empty input changes nothing, but the dialog
 * still closes.
 */
class AcDeviceRenameListener implements
		DialogInterface.OnClickListener {

	final AcDeviceFragment host;
	final EditText nameInput;

	AcDeviceRenameListener(AcDeviceFragment host, EditText nameInput) {
		this.host = host;
		this.nameInput = nameInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Both a null text and a zero-length text skip the whole update, so storage and the label
		// are untouched.
		if (nameInput.getText() != null
				&& nameInput.getText().length() > 0) {
			// Store the favourite again under the new name
			IrRemoteHelper.removeFavourite(host.getActivity(), host.acDevice.code);

			// Example: "Lamp" with code "Old;X;42" is stored as "Lamp;X;42". The code must contain
			// ';', or substring(-1) throws.
			IrRemoteHelper.addFavourite(host.getActivity(), nameInput.getText()
					+ host.acDevice.code.substring(host.acDevice.code
							.indexOf(";")));
			// acDevice.code keeps only the part from the first ';', e.g. ";X;42".
			host.acDevice.code = host.acDevice.code.substring(host.acDevice.code
					.indexOf(";"));
			// The label shows the typed text, while acDevice.code now holds no name part at all.
			host.deviceNameView.setText(nameInput.getText());
			// Called only after both favourite calls, so the activity is told once the renamed
			// entry is stored.
			host.favouriteListener.onDeviceChanged();
		}
		dialog.cancel();
	}
	
}
