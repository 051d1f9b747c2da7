/*
 * Deletion runs in a fixed order: the favourite, then the stored layout, then the activity's
 * listener, and only then the back-stack pop. The previous screen therefore appears only after the
 * data is gone.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.content.DialogInterface;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.AppConstants;

/**
 * "Yes" deletes the layout and its favourite, tells the activity and goes back. "No" does nothing.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {

	final CustomLayoutFragment fragment;
	final String guid;

	ConfirmDeleteListener(CustomLayoutFragment fragment, String guid) {
		this.fragment = fragment;
		this.guid = guid;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			// Favourites are matched on the part after the name, so "0" stands in for it.
			IrRemoteHelper.removeFavourite(fragment.getActivity(), "0;" + AppConstants.TYPE_CUSTOM_LAYOUT + ";" + guid);
			IrRemoteHelper.removeCustomDevice(fragment.getActivity(), guid);
			fragment.favouriteListener.onDeviceChanged();
			fragment.getFragmentManager().popBackStack();
			break;
		// The negative button and any other value do nothing.
		default:
			break;
		}
	}
}
