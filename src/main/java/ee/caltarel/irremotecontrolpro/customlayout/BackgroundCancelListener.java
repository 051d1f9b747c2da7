/*
 * Cancel handler for the custom layout's background dialog; the current background stays as it
 * was.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.content.DialogInterface;

/**
 * Whichever button was pressed, this only cancels the dialog.
 */
class BackgroundCancelListener implements DialogInterface.OnClickListener {

	/**
	 * Kept, but onClick never reads it.
	 */
	final CustomLayoutFragment fragment;

	BackgroundCancelListener(CustomLayoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
