/*
 * Handles the delete confirmation for one button on a custom layout by asking the fragment to
 * remove that button's view.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.content.DialogInterface;
import android.view.View;

/**
 * Removes the button from the layout.
 */
class ButtonDeleteListener implements DialogInterface.OnClickListener {

	final CustomLayoutFragment fragment;
	final View buttonView;

	ButtonDeleteListener(CustomLayoutFragment fragment, View buttonView) {
		this.fragment = fragment;
		this.buttonView = buttonView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Runs for whichever dialog button it is attached to, because which is not checked.
		fragment.removeButton(buttonView);
	}
}
