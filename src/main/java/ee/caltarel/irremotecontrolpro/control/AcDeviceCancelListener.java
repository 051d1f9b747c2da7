/*
 * Dialog button handler bound to an AcDeviceFragment; pressing it leaves the device name, its code
 * and the stored favourites as they were.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.content.DialogInterface;

/**
 * Whichever button was pressed, this only cancels the rename dialog.
 */
class AcDeviceCancelListener implements
		DialogInterface.OnClickListener {

	/**
	 * Stored here, but onClick never reads it.
	 */
	final AcDeviceFragment host;

	AcDeviceCancelListener(AcDeviceFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
