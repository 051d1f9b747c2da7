/*
 * Closes the sound-system rename dialog on Cancel; the fragment it stores is never used here.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.content.DialogInterface;

class SoundSystemCancelListener implements DialogInterface.OnClickListener {
	final SoundSystemControlFragment f;

	SoundSystemCancelListener(final SoundSystemControlFragment f) {
		this.f = f;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
