/*
 * Starts the gallery picker when the custom layout screen's button is tapped.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Asks for a picture from the phone's gallery. The answer comes back to the fragment's
 * onActivityResult with request code 1.
 */
class SelectBgFromPhoneListener implements View.OnClickListener {

	final CustomLayoutFragment fragment;

	SelectBgFromPhoneListener(CustomLayoutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Started through the fragment, not its activity, so the result is delivered to the
		// fragment.
		fragment.startActivityForResult(intent, 1);
	}
}
