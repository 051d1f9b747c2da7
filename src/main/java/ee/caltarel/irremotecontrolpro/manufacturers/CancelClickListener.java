/*
 * Closes the help dialog that ManufacturerDetailFragment builds, by cancelling it when its
 * negative button is pressed.
 */
package ee.caltarel.irremotecontrolpro.manufacturers;

import android.content.DialogInterface;

// Cancel dialog
class CancelClickListener implements DialogInterface.OnClickListener {
    final ManufacturerDetailFragment fragment;

    CancelClickListener(ManufacturerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
