package ee.caltarel.irremotecontrolpro.control;

/**
 * Notified when a device is added to, removed from or renamed in the
 * favourites.
 */
public interface ProjectorFavouriteListener {
	/**
	 * Called once after each add, removal or rename of a favourite.
	 */
	public void onDeviceChanged();
}
