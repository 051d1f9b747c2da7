/*
 * Host activity callback, fired after a custom device and its favourites are deleted.
 */
package ee.caltarel.irremotecontrolpro.custom;

public interface FavouriteSelectedListener
{
	public void onDeviceChanged();
}
