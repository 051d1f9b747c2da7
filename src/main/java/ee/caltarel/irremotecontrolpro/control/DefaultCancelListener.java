/*
 * Closes the rename dialog on Cancel without touching the device or its favourite entry.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.content.DialogInterface;

class DefaultCancelListener implements
		DialogInterface.OnClickListener {

	final DefaultDeviceFragment host;

	DefaultCancelListener(DefaultDeviceFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
