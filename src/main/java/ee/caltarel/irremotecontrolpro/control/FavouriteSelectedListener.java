/*
 * AcDeviceFragment calls onDeviceChanged on its activity after adding a favourite.
 */
package ee.caltarel.irremotecontrolpro.control;

public interface FavouriteSelectedListener {
	public void onDeviceChanged();
}
