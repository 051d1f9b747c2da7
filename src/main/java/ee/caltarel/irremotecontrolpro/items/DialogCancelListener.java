/*
 * Cancel handler with no state and no reference to any screen.
 */
package ee.caltarel.irremotecontrolpro.items;

import android.content.DialogInterface;

// Cancel dialog
final class DialogCancelListener implements DialogInterface.OnClickListener {

    /**
     * Needs no arguments, because onClick uses only the dialog it is given.
     */
    DialogCancelListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
