/*
 * Handles the answer to the clear-favourite question on a television screen: the star button, the
 * stored favourite and the activity's listener change together.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.content.DialogInterface;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;

/**
 * "Yes" turns the star off, resets the tag, removes the favourite and notifies the activity. "No"
 * does nothing.
 */
class TvClearFavouriteListener implements
		DialogInterface.OnClickListener {

	final TelevisionFragment host;

	TvClearFavouriteListener(TelevisionFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			host.favButton
					.setBackgroundResource(android.R.drawable.btn_star_big_off);
			host.favButton.setTag("off");
			// The tag is reset first so the next click adds the favourite again instead of asking.
			IrRemoteHelper.removeFavourite(host.getActivity(), host.device.code);
			// Called only after the removal, so the activity hears of a change that is already
			// stored.
			host.favouriteListener.onDeviceChanged();
			break;

		// With no default branch, any other button value also leaves everything unchanged.
		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}
	}
}
