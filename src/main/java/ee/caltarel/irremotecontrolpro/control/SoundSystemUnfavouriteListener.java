/*
 * Handles the unfavourite confirmation for a sound system: Yes turns the star off, deletes the
 * favourite under the current device key and notifies the host.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.content.DialogInterface;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;

class SoundSystemUnfavouriteListener implements
		DialogInterface.OnClickListener {
	final SoundSystemControlFragment f;

	SoundSystemUnfavouriteListener(final SoundSystemControlFragment f) {
		this.f = f;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			f.favButton
					.setBackgroundResource(android.R.drawable.btn_star_big_off);
			f.favButton.setTag("off");
			IrRemoteHelper.removeFavourite(f.getActivity(), f.device.favouriteKey);
			f.favouriteListener.onDeviceChanged();
			break;
		// No leaves the star, storage and host untouched.
		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}
	}
}
