/*
 * Dialog button handler tied to a TelevisionFragment; nothing on the television screen or in
 * favourites changes.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.content.DialogInterface;

/**
 * Whichever button was pressed, this only cancels the dialog.
 */
class TvCancelListener implements
		DialogInterface.OnClickListener {

	/**
	 * Kept, but onClick never reads it.
	 */
	final TelevisionFragment host;

	TvCancelListener(TelevisionFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
