/*
 * Callback this layout screen fires after adding or removing a favourite.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

public interface FavouriteChangeListener {
	void onDeviceChanged();
}
