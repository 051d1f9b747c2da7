/*
 * Handles the answer to the delete-device dialog. On Yes it removes favourites containing the
 * device code, notifies the activity, deletes the custom device and returns to the previous
 * screen; any other button does nothing.
 */
package ee.caltarel.irremotecontrolpro.custom;

import android.content.DialogInterface;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;

class DeviceDeleteListener implements DialogInterface.OnClickListener {
    final CustomDeviceFragment fragment;

    DeviceDeleteListener(CustomDeviceFragment customDeviceFragment) {
        fragment = customDeviceFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                IrRemoteHelper.removeFavouriteContaining(fragment.getActivity(), fragment.device.code);
                fragment.favouriteListener.onDeviceChanged();
                IrRemoteHelper.removeCustomDevice(fragment.getActivity(), fragment.device.code);
                fragment.getFragmentManager().popBackStack();
                break;
            default:
                break;
        }
    }
}
