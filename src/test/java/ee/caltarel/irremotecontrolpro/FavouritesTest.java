/*
 * Robolectric tests for favourites: starring a preset remote, opening favourites from the home
 * list, renaming one, and opening a custom device favourite. idle, answer and home are shared with
 * CustomLayoutTest, so changing them affects both classes.
 */
package ee.caltarel.irremotecontrolpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.AppConstants;
import ee.caltarel.irremotecontrolpro.model.Category;
import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.presets.IrCodeTableFactory;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a button on the newest AlertDialog, then idles so the dialog's result is applied
     * before the next check.
     */
    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * The home favourites list sits on the activity itself, outside the fragment container.
     */
    static ListView home(MainActivity activity) {
        return activity.findViewById(R.id.favouriteList);
    }

    /**
     * Reads a TextView inside the fragment container, where the opened remote is shown.
     */
    static String shownName(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(R.id.fragment_container).findViewById(id)).getText().toString();
    }

    @Test
    public void starAddsNoKeepsAndYesRemoves() {
        MainActivity activity = MainTest.start();
        activity.onChildSelected(0, 0);
        idle();
        String name = IrCodeTableFactory.create(0).name;
        // The first star tap adds without asking; the home row shows the name with the type suffix
        // (TV).
        activity.findViewById(R.id.buttonFav).performClick();
        assertEquals(name + " (TV)", MainTest.row(home(activity), 0));

        // Once the remote is a favourite, the star asks first: the negative answer keeps the row
        // and the positive one removes it.
        activity.findViewById(R.id.buttonFav).performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, home(activity).getAdapter().getCount());

        activity.findViewById(R.id.buttonFav).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, home(activity).getAdapter().getCount());
    }

    @Test
    public void homeFavouriteOpensItsRemoteAndEditNameRenamesIt() {
        Context context = RuntimeEnvironment.getApplication();
        // A preset's code serves as its favourite key.
        IrRemoteHelper.addFavourite(context, IrCodeTableFactory.create(1).code);
        MainActivity activity = MainTest.start();
        MainTest.click(home(activity), 0);
        assertEquals(IrCodeTableFactory.create(1).name, shownName(activity, R.id.textView));

        // The rename dialog's view is the EditText itself; the new name shows both as the remote's
        // title and in the home row with its suffix.
        shadowOf(activity).clickMenuItem(R.id.edit_fav_device_name);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Den");
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Den", shownName(activity, R.id.textView));
        assertEquals("Den (TV)", MainTest.row(home(activity), 0));
    }

    @Test
    public void customDeviceFavouriteOpensItsCommandList() {
        Context context = RuntimeEnvironment.getApplication();
        Category device = new Category();
        device.code = "g1";
        device.title = "Den box";
        device.commands = new ArrayList<Command>();
        Command command = new Command();
        command.guid = "c1";
        command.name = "Power";
        command.code = "0000 006D 0000 0001 0155 00AA";
        device.commands.add(command);
        IrRemoteHelper.saveCustomDevice(context, device);
        // The key is the title, the custom device type and the guid, matching the stored device's
        // code g1.
        IrRemoteHelper.addFavourite(context, "Den box;" + AppConstants.TYPE_CUSTOM_DEVICE + ";g1");

        MainActivity activity = MainTest.start();
        // A custom device row shows its bare title with no type suffix, and opening it lists its
        // commands.
        assertEquals("Den box", MainTest.row(home(activity), 0));
        MainTest.click(home(activity), 0);
        assertEquals("Den box", shownName(activity, R.id.deviceNameTextView));
        assertEquals("Power", MainTest.row((ListView) activity.findViewById(R.id.defaultCommandsListView), 0));
    }
}
