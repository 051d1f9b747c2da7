/*
 * Handles the answer to the delete-command dialog. On Yes it removes the fragment's command from
 * its device, saves the device and returns to the previous screen; any other button does nothing.
 */
package ee.caltarel.irremotecontrolpro.custom;

import android.content.DialogInterface;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;

class CommandDeleteListener implements DialogInterface.OnClickListener {
    final CustomCommandFragment fragment;

    CommandDeleteListener(CustomCommandFragment customCommandFragment) {
        fragment = customCommandFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:

                // Stops at the first guid match from the end, so at most one entry is removed; if
                // none matches, the device is saved unchanged.
                for (int i = fragment.device.commands.size() - 1; i >= 0; i--) {
                    if (fragment.device.commands.get(i).guid.equals(fragment.command.guid)) {
                        fragment.device.commands.remove(i);
                        break;
                    }
                }
                IrRemoteHelper.saveCustomDevice(fragment.getActivity(), fragment.device);
                fragment.getFragmentManager().popBackStack();
                break;
            default:
                break;
        }
    }
}
