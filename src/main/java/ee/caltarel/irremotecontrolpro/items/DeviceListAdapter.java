/*
 * Builds device list rows from the base ArrayAdapter and wires each row's edit button to the
 * fragment. The button's tag carries the row position, which onClick hands to openDevice, so one
 * listener object serves every row.
 */
package ee.caltarel.irremotecontrolpro.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ee.caltarel.irremotecontrolpro.R;
import ee.caltarel.irremotecontrolpro.custom.CustomDeviceListFragment;

import java.util.List;

/**
 * One row per saved device: its title and an edit button that hands the row's position to the
 * fragment's openDevice. The button is not focusable, so a tap on the row reaches the list.
 */
public class DeviceListAdapter extends ArrayAdapter implements View.OnClickListener {
    final CustomDeviceListFragment fragment;

    public DeviceListAdapter(Context context, List titles, CustomDeviceListFragment listFragment) {
        super(context, R.layout.custom_device_list_row, R.id.deviceTitleTextView, titles);
        fragment = listFragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter fills deviceTitleTextView from the title and may reuse convertView.
        View row = super.getView(position, convertView, parent);
        View editButton = row.findViewById(R.id.editDeviceButton);
        // Set on every call because recycled rows move to new positions; a stale tag would open
        // the wrong device.
        editButton.setTag(position);
        editButton.setOnClickListener(this);
        return row;
    }

    public void onClick(View editButton) {
        fragment.openDevice((Integer) editButton.getTag());
    }
}
