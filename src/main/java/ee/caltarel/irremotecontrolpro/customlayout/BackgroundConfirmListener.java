/*
 * Confirms the background dialog. It picks the radio group that belongs to the tab shown by the
 * fragment's backgroundTabHost and passes that group's checked id to the fragment's
 * applyBackground.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

import ee.caltarel.irremotecontrolpro.R;

/**
 * Applies the background checked in the dialog's current tab. Nothing checked there leaves the
 * background as it is.
 */
class BackgroundConfirmListener implements DialogInterface.OnClickListener {

	final CustomLayoutFragment fragment;
	final View dialogLayout;

	BackgroundConfirmListener(CustomLayoutFragment fragment, View dialogLayout) {
		this.fragment = fragment;
		this.dialogLayout = dialogLayout;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int tabIndex = fragment.backgroundTabHost.getCurrentTab();
		RadioGroup backgroundGroup;
		// Tabs 0 and 1 look their groups up in the dialog layout; any other index, not only 2,
		// uses the group the fragment holds.
		if (tabIndex == 0) {
			backgroundGroup = (RadioGroup) dialogLayout.findViewById(R.id.radioGroupTemplate);
		}
		else if (tabIndex == 1) {
			backgroundGroup = (RadioGroup) dialogLayout.findViewById(R.id.radioGroupColor);
		}
		else {
			backgroundGroup = fragment.backgroundGroup;
		}
		// getCheckedRadioButtonId gives -1 when no button in the group is checked, and that value
		// is passed on as it is.
		fragment.applyBackground(backgroundGroup.getCheckedRadioButtonId());
	}
}
