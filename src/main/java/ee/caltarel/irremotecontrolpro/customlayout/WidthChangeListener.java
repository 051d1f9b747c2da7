/*
 * Adds no behaviour of its own, so every callback comes from TextSizeChangeListener and any change
 * there changes the width display too.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.widget.TextView;

/**
 * Shows the width slider's value in the text view next to it, as TextSizeChangeListener does.
 */
class WidthChangeListener extends TextSizeChangeListener {

	WidthChangeListener(CustomLayoutFragment fragment, TextView valueView) {
		super(fragment, valueView);
	}
}
