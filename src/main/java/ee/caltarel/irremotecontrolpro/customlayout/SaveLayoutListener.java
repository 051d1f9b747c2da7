/*
 * Passes the save dialog's typed name and favourite checkbox to the fragment's saveLayout. The
 * name goes through exactly as typed, empty or not.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Saves the layout under the typed name, as favourite when the box is checked.
 */
class SaveLayoutListener implements DialogInterface.OnClickListener {

	final CustomLayoutFragment fragment;
	final EditText layoutName;
	final CheckBox addAsFavourite;

	SaveLayoutListener(CustomLayoutFragment fragment, EditText layoutName, CheckBox addAsFavourite) {
		this.fragment = fragment;
		this.layoutName = layoutName;
		this.addAsFavourite = addAsFavourite;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Runs for whichever button it is attached to, because which is not read.
		fragment.saveLayout(layoutName.getText().toString(), addAsFavourite.isChecked());
	}
}
