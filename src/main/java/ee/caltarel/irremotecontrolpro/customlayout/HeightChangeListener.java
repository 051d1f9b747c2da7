package ee.caltarel.irremotecontrolpro.customlayout;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Shows the slider's value in the text view next to it.
 */
class HeightChangeListener implements SeekBar.OnSeekBarChangeListener {

	final CustomLayoutFragment fragment;
	final TextView valueView;

	HeightChangeListener(CustomLayoutFragment fragment, TextView valueView) {
		this.fragment = fragment;
		this.valueView = valueView;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		valueView.setText(String.valueOf(progress));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
