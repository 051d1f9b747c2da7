/*
 * Handles the answer to the unfavourite confirmation. Yes turns the star off, removes the host's
 * commandCode from favourites and tells the activity, while No changes nothing.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.content.DialogInterface;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;

class DefaultClearFavouriteListener implements
		DialogInterface.OnClickListener {

	final DefaultDeviceFragment host;

	DefaultClearFavouriteListener(DefaultDeviceFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			host.favButton
					.setBackgroundResource(android.R.drawable.btn_star_big_off);
			// The "off" tag lets the next star tap add the favourite again.
			host.favButton.setTag("off");

			IrRemoteHelper.removeFavourite(host.getActivity(), host.commandCode);
			host.favouriteListener.onDeviceChanged();
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}
	}
}
