/*
 * Saves a typed name for a favourite projector in storage, on screen and to the host.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.content.DialogInterface;
import android.widget.EditText;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;

class ProjectorRenameListener implements DialogInterface.OnClickListener {
	final ProjectorControlFragment f;
	final EditText input;

	ProjectorRenameListener(final ProjectorControlFragment f, final EditText input) {
		this.f = f;
		this.input = input;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (input.getText() != null && input.getText().length() > 0) {
			// Replace the name part before ';' of the stored favourite
			IrRemoteHelper.removeFavourite(f.getActivity(), f.device.favouriteKey);
			IrRemoteHelper.addFavourite(f.getActivity(),
					input.getText()
							+ f.device.favouriteKey
									.substring(f.device.favouriteKey.indexOf(";")));
			// For key "Old;k" and input "New", "New;k" was stored and the key becomes ";k"; a key
			// without ';' makes indexOf return -1 and substring throw.
			f.device.favouriteKey = f.device.favouriteKey.substring(f.device.favouriteKey.indexOf(";"));
			f.deviceNameView.setText(input.getText());
			f.favouriteListener.onDeviceChanged();
		}
		// Empty input changes nothing; the dialog closes either way.
		dialog.cancel();
	}
}
