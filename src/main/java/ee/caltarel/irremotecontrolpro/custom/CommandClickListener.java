/*
 * Forwards a tap on a command row to the host activity, passing the owner's device code, its title
 * and the command guid stored for that row position.
 */
package ee.caltarel.irremotecontrolpro.custom;

import android.view.View;
import android.widget.AdapterView;

class CommandClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CustomDeviceFragment owner;

    CommandClickListener(CustomDeviceFragment customDeviceFragment) {
        owner = customDeviceFragment;
    }

    public void onItemClick(AdapterView parent, View v, int position, long id) {
        owner.commandListener.onCommandSelected(owner.device.code, owner.device.title, (String) owner.commandGuids.get(position));
    }
}
