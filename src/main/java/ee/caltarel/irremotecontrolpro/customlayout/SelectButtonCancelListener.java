/*
 * Cancel handler for the add-button dialog; no button is added.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.content.DialogInterface;

/**
 * Whichever button was pressed, this only cancels the dialog.
 */
class SelectButtonCancelListener implements DialogInterface.OnClickListener {

	/**
	 * Kept, but onClick never reads it.
	 */
	final CustomLayoutFragment fragment;

	SelectButtonCancelListener(CustomLayoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
