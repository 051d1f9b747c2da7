/*
 * Closes the projector rename dialog when Cancel is pressed; the stored fragment is never read
 * here.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.content.DialogInterface;

class ProjectorCancelListener implements DialogInterface.OnClickListener {
	final ProjectorControlFragment f;

	ProjectorCancelListener(final ProjectorControlFragment f) {
		this.f = f;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
