/*
 * Handles the delete confirmation dialog. On Yes it takes the device code at the stored list
 * position and removes favourites containing that code, then the custom device itself. It then
 * notifies the activity and pops the back stack. No does nothing.
 */
package ee.caltarel.irremotecontrolpro.custom;

import android.content.DialogInterface;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;

class DeleteDeviceDialogListener implements DialogInterface.OnClickListener{
	
	final CustomDeviceListFragment fragment;
	final int position;
	
	DeleteDeviceDialogListener(CustomDeviceListFragment frag, int pos){
		fragment = frag;
		position = pos;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch (which){
		case DialogInterface.BUTTON_POSITIVE:
			// Favourites are cleared before the device record, both using the same code read from
			// the fragment's deviceKeys.
			IrRemoteHelper.removeFavouriteContaining(this.fragment.getActivity(), ((String)this.fragment.deviceKeys.get(position)));
			IrRemoteHelper.removeCustomDevice(this.fragment.getActivity(), ((String)this.fragment.deviceKeys.get(position)));
			this.fragment.deleteListener.onDeviceChanged();
			// Popping the back stack leaves the list screen once the activity has been told of the
			// change.
			this.fragment.getFragmentManager().popBackStack();
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}
	}
}
