/*
 * Adds no behaviour of its own, so every callback comes from TextSizeChangeListener and any change
 * there changes the height display too.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.widget.TextView;

/**
 * Shows the height slider's value in the text view next to it, as TextSizeChangeListener does.
 */
class HeightChangeListener extends TextSizeChangeListener {

	HeightChangeListener(CustomLayoutFragment fragment, TextView valueView) {
		super(fragment, valueView);
	}
}
