/*
 * Handles Save in the rename dialog. For a non-empty name it re-keys the host's favourite under
 * that name, updates the shown name and notifies the activity, and the dialog closes in every
 * case.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.content.DialogInterface;
import android.widget.EditText;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;

class DefaultRenameListener implements
		DialogInterface.OnClickListener {

	final DefaultDeviceFragment host;
	final EditText nameInput;

	DefaultRenameListener(DefaultDeviceFragment host, EditText nameInput) {
		this.host = host;
		this.nameInput = nameInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (nameInput.getText() != null
				&& nameInput.getText().length() > 0) {
			// Store the favourite again under the new name
			IrRemoteHelper.removeFavourite(host.getActivity(), host.commandCode);

			// The tail starts at the first ';', so commandCode must contain one. For example,
			// "TV;X;7" with the name "Den" stores "Den;X;7", and commandCode becomes ";X;7".
			IrRemoteHelper.addFavourite(host.getActivity(), nameInput.getText()
					+ host.commandCode.substring(host.commandCode
							.indexOf(";")));
			host.commandCode = host.commandCode.substring(host.commandCode
					.indexOf(";"));
			host.deviceNameView.setText(nameInput.getText());
			host.favouriteListener.onDeviceChanged();
		}
		dialog.cancel();
	}
}
