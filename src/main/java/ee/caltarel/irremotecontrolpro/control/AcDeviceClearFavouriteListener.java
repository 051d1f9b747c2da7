/*
 * Handles the answer to the clear-favourite question on an air conditioner screen. It changes the
 * fragment's star button, the stored favourites and the activity's listener together, so the
 * screen and storage stay in step.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.content.DialogInterface;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;

/**
 * "Yes" turns the star off, resets the tag, removes the favourite and notifies the activity. "No"
 * needs no action.
 */
class AcDeviceClearFavouriteListener implements
		DialogInterface.OnClickListener {

	final AcDeviceFragment host;

	AcDeviceClearFavouriteListener(AcDeviceFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			host.favButton
					.setBackgroundResource(android.R.drawable.btn_star_big_off);
			// Resetting the tag lets the next star click add the favourite again without
			// confirmation.
			host.favButton.setTag("off");

			IrRemoteHelper.removeFavourite(host.getActivity(), host.acDevice.code);
			// Called only after the removal, so the activity is told of a change that is already
			// stored.
			host.favouriteListener.onDeviceChanged();
			break;

		// There is no default branch, so any other button value, such as neutral, also leaves
		// everything unchanged.
		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}
	}
}
