/*
 * Host activity callback for opening a device's command editor; callers pass a null commandGuid to
 * start a new command.
 */
package ee.caltarel.irremotecontrolpro.custom;

public interface CommandSelectedListener
{
	public void onCommandSelected(String deviceGuid, String deviceName, String commandGuid);
}
