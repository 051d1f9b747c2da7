/*
 * Confirms the add-button dialog. It finds the radio group of the tab shown by the fragment's
 * buttonTabHost and passes the tab index together with that group's checked id to addNewButton.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

import ee.caltarel.irremotecontrolpro.R;

/**
 * Adds the button checked in the dialog's current tab. Nothing checked there adds nothing.
 */
class SelectButtonConfirmListener implements DialogInterface.OnClickListener {

	final CustomLayoutFragment fragment;
	final View dialogLayout;

	SelectButtonConfirmListener(CustomLayoutFragment fragment, View dialogLayout) {
		this.fragment = fragment;
		this.dialogLayout = dialogLayout;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int tabIndex = fragment.buttonTabHost.getCurrentTab();
		RadioGroup buttonGroup;
		// Tabs 0 and 1 pick their own groups; every other index, not only 2, uses the text group.
		if (tabIndex == 0) {
			buttonGroup = (RadioGroup) dialogLayout.findViewById(R.id.radioGroupNumbers);
		}
		else if (tabIndex == 1) {
			buttonGroup = (RadioGroup) dialogLayout.findViewById(R.id.radioGroupCommon);
		}
		else {
			buttonGroup = (RadioGroup) dialogLayout.findViewById(R.id.radioGroupText);
		}
		// The tab index goes along with the id. When nothing is checked the id is -1.
		fragment.addNewButton(tabIndex, buttonGroup.getCheckedRadioButtonId());
	}
}
