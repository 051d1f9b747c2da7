/*
 * Fires the IR code behind a tapped command row of a DefaultDeviceFragment. The row position
 * indexes the host's commandsByIndex, which the populate methods fill in list order, so row i
 * sends command i.
 */
package ee.caltarel.irremotecontrolpro.control;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.DeviceTypes;

class CommandClickListener implements
		AdapterView.OnItemClickListener {

	final DefaultDeviceFragment host;

	CommandClickListener(DefaultDeviceFragment host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position,
			long id) {
		// The flag is true only for custom devices typed DB_DEVICE_TYPE. Presets leave defaultDevice
		// null, so they pass false.
		String message = IrRemoteHelper.sendIrCode(host.getActivity(),
				(String) host.commandsByIndex.get(position),
				host.defaultDevice != null
						&& host.defaultDevice.type != null
						&& host.defaultDevice.type.equals(DeviceTypes.DB_DEVICE_TYPE));
		// Success stays silent, and any other message from sendIrCode is shown as a long toast.
		if (!message.equals("IR code successfully fired !")) {
			Toast.makeText(host.getActivity(), message, Toast.LENGTH_LONG)
					.show();
		}
	}
}
