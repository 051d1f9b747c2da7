/*
 * Handles taps on the command list for ManufacturerDetailFragment.
 */
package ee.caltarel.irremotecontrolpro.manufacturers;

import android.view.View;
import android.widget.AdapterView;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;

// Sends the IR code of the clicked command.
class CommandClickListener implements AdapterView.OnItemClickListener {
    final ManufacturerDetailFragment fragment;

    CommandClickListener(ManufacturerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The tapped row's position is used as the key into the fragment's commands map, so that
        // map must be keyed by list position.
        IrRemoteHelper.sendIrCode(fragment.getActivity(), fragment.commands.get(position).code, true);
    }
}
