/*
 * Drives MainActivity under Robolectric through adding, editing, test-firing, listing and deleting
 * custom devices, and checks both the views and what IrRemoteHelper stored. The helpers find views
 * inside the fragment container, click them and then run the main looper, so posted fragment
 * changes, dialogs and toasts finish before the next assertion. save writes a device straight to
 * storage, so a test can start from saved data. Side-menu row 3 opens the device editor and row 4
 * opens the saved remotes list.
 */
package ee.caltarel.irremotecontrolpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ee.caltarel.irremotecontrolpro.control.DefaultDeviceFragment;
import ee.caltarel.irremotecontrolpro.custom.CustomDeviceFragment;
import ee.caltarel.irremotecontrolpro.customlayout.CustomLayoutActionFragment;
import ee.caltarel.irremotecontrolpro.customlayout.CustomLayoutFragment;
import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.Category;
import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.DeviceTypes;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomDeviceTest {

    /**
     * Shared command code: save gives it to every command, and the send test fires it as a valid
     * code.
     */
    static final String CODE = "0000 006D 0000 0002 0155 00AA 0015 0040";

    /**
     * Runs everything queued on the main looper, so the work a click posts is done before the test
     * reads the UI.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(MainActivity a, int id) {
        a.findViewById(R.id.fragment_container).findViewById(id).performClick();
        idle();
    }

    /**
     * findViewById is generic, so the caller's type is inferred; an id of another view class
     * throws ClassCastException.
     */
    static EditText field(MainActivity a, int id) {
        return a.findViewById(R.id.fragment_container).findViewById(id);
    }

    static ListView list(MainActivity a, int id) {
        return a.findViewById(R.id.fragment_container).findViewById(id);
    }

    static void menu(MainActivity a, int row) {
        MainTest.click((ListView) a.findViewById(R.id.menuList), row);
    }

    /**
     * Asks the adapter for a fresh row view and clicks its edit button, so this does not depend on
     * the ListView having laid out its rows.
     */
    static void edit(MainActivity a, int row) {
        ListView devices = list(a, R.id.customDevicesListView);
        devices.getAdapter().getView(row, null, devices).findViewById(R.id.editDeviceButton).performClick();
        idle();
    }

    /**
     * Confirms the newest dialog; if none was shown the lookup returns null and this throws.
     */
    static void yes() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static Object shown(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Writes a device directly: each command's guid is the device code plus its index, so d1 with
     * two names gives d10 and d11, and every command uses CODE; type is null for a plain command
     * device.
     */
    static void save(MainActivity a, String code, String title, String type, String... commandNames) {
        Category device = new Category();
        device.code = code;
        device.title = title;
        device.type = type;
        device.commands = new ArrayList<Command>();
        for (int i = 0; i < commandNames.length; i++) {
            Command command = new Command();
            command.guid = code + i;
            command.name = commandNames[i];
            command.code = CODE;
            device.commands.add(command);
        }
        IrRemoteHelper.saveCustomDevice(a, device);
    }

    @Test
    public void addsADeviceWithTwoCommandsThatReopensWithBoth() {
        MainActivity a = MainTest.start();
        menu(a, 3);
        field(a, R.id.deviceNameEditText).setText("Radio");
        tap(a, R.id.addCommandButton);
        field(a, R.id.commandNameEditText).setText("Power");
        // The expected text is the prefix followed directly by the block, so the prefix's trailing
        // space is the only separator.
        field(a, R.id.irCommandEditText).setText("0000 006D 0000 0002 ");
        field(a, R.id.irCommandBlockEditText).setText("0155 00AA");
        tap(a, R.id.addCommandBlockButton);
        assertEquals("0000 006D 0000 0002 0155 00AA", field(a, R.id.irCommandEditText).getText().toString());
        tap(a, R.id.saveCommandButton);
        tap(a, R.id.addCommandButton);
        field(a, R.id.commandNameEditText).setText("Mute");
        field(a, R.id.irCommandEditText).setText(CODE);
        tap(a, R.id.saveCommandButton);
        tap(a, R.id.saveDeviceButton);

        Category saved = IrRemoteHelper.loadCustomDevices(a).get(0);
        assertEquals("Radio", saved.title);
        assertEquals("Power", saved.commands.get(0).name);
        assertEquals("0000 006D 0000 0002 0155 00AA", saved.commands.get(0).code);
        assertEquals("Mute", saved.commands.get(1).name);

        menu(a, 4);
        edit(a, 0);
        assertTrue(shown(a) instanceof CustomDeviceFragment);
        assertEquals("Radio", field(a, R.id.deviceNameEditText).getText().toString());
        ListView commands = list(a, R.id.customCommandsListView);
        assertEquals("Power", commands.getAdapter().getItem(0));
        assertEquals("Mute", commands.getAdapter().getItem(1));
    }

    @Test
    public void testToastsTheSendResultAlsoForABrokenCode() {
        MainActivity a = MainTest.start();
        menu(a, 3);
        tap(a, R.id.addCommandButton);
        field(a, R.id.irCommandEditText).setText(CODE);
        tap(a, R.id.testIrCodeButton);
        assertEquals("IR code successfully fired !", ShadowToast.getTextOfLatestToast());
        // ShadowConsumerIrManager records the frequency of the last transmit; 38028 is the
        // frequency expected for CODE.
        assertEquals(38028, ShadowConsumerIrManager.lastFrequency);

        field(a, R.id.irCommandEditText).setText("0000 zz");
        tap(a, R.id.testIrCodeButton);
        assertEquals("Error parsing IR hex code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletesACommandAndTheDeviceAndDropsANewDeviceWithoutAsking() {
        MainActivity a = MainTest.start();
        menu(a, 3);
        // A device that was never saved is dropped without a confirmation dialog, the editor
        // closes and storage stays empty.
        tap(a, R.id.deleteDeviceButton);
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertNull(shown(a));
        assertTrue(IrRemoteHelper.loadCustomDevices(a).isEmpty());

        save(a, "d1", "Radio", null, "Power", "Mute");
        // Favourite keys read name;type;guid, so this one points at d1 and must go when d1 is
        // deleted.
        IrRemoteHelper.addFavourite(a, "Radio;100;d1");
        menu(a, 4);
        edit(a, 0);
        MainTest.click(list(a, R.id.customCommandsListView), 0);
        assertEquals("Power", field(a, R.id.commandNameEditText).getText().toString());
        // Deleting a command asks first; after yes, both the stored device and the on-screen list
        // keep only Mute.
        tap(a, R.id.deleteCommandButton);
        yes();
        Category device = IrRemoteHelper.findCustomDevice(a, "d1");
        assertEquals(1, device.commands.size());
        assertEquals("Mute", device.commands.get(0).name);
        assertEquals(1, list(a, R.id.customCommandsListView).getAdapter().getCount());

        // Removing the device also removes the favourite that names its guid, as the empty
        // favourites list shows.
        tap(a, R.id.deleteDeviceButton);
        yes();
        assertNull(IrRemoteHelper.findCustomDevice(a, "d1"));
        assertTrue(IrRemoteHelper.loadFavourites(a).isEmpty());
    }

    @Test
    public void savedRemotesListsDevicesAndLayoutsAndOpensThem() {
        MainActivity a = MainTest.start();
        save(a, "d1", "A very long device name", null, "Power");
        save(a, "l1", "Living room", DeviceTypes.CUSTOM_DEVICE_TYPE);
        menu(a, 4);
        ListView devices = list(a, R.id.customDevicesListView);
        // Long titles are cut to 12 characters plus ..., so "A very long device name" becomes "A
        // very long ..."; the shorter title stays whole.
        assertEquals("A very long ...", devices.getAdapter().getItem(0));
        assertEquals("Living room", devices.getAdapter().getItem(1));
        // In a ListView a focusable child takes clicks meant for its row, so the edit button must
        // stay unfocusable for row taps to work.
        assertFalse(devices.getAdapter().getView(0, null, devices).findViewById(R.id.editDeviceButton).isFocusable());

        // A row tap opens the remote and the edit button opens the editor, each chosen by device
        // type; popBackStack is asynchronous, hence the idle.
        MainTest.click(devices, 0);
        assertTrue(shown(a) instanceof DefaultDeviceFragment);
        a.getSupportFragmentManager().popBackStack();
        idle();
        edit(a, 0);
        assertTrue(shown(a) instanceof CustomDeviceFragment);
        a.getSupportFragmentManager().popBackStack();
        idle();
        MainTest.click(list(a, R.id.customDevicesListView), 1);
        assertTrue(shown(a) instanceof CustomLayoutActionFragment);
        a.getSupportFragmentManager().popBackStack();
        idle();
        edit(a, 1);
        assertTrue(shown(a) instanceof CustomLayoutFragment);
    }

    @Test
    public void anOnlineDatabaseDeviceIsDeletedWithItsFavouritesThenTheHintShows() {
        MainActivity a = MainTest.start();
        // An online-database entry, marked by DB_DEVICE_TYPE, with a favourite pointing at it.
        save(a, "db1", "Samsung TV", DeviceTypes.DB_DEVICE_TYPE, "Power");
        IrRemoteHelper.addFavourite(a, "Samsung TV;100;db1");
        // A fresh activity, so the home list is built from the stored favourite.
        a = MainTest.start();
        menu(a, 4);
        // For this type the edit button goes straight to a delete confirmation instead of an
        // editor, and yes accepts it.
        edit(a, 0);
        yes();
        assertTrue(IrRemoteHelper.loadCustomDevices(a).isEmpty());
        assertTrue(IrRemoteHelper.loadFavourites(a).isEmpty());
        assertEquals(0, ((ListView) a.findViewById(R.id.favouriteList)).getAdapter().getCount());

        menu(a, 4);
        assertTrue(((TextView) a.findViewById(R.id.customDevicesListInfoTextView)).getText().toString()
                .startsWith("You don't have any custom devices."));
    }

    /** A devices file that breaks at its second device lists the first, and the next save leaves the file whole. */
    @Test
    public void aDevicesFileThatBreaksPartwayIsNotCutShortByTheNextSave() throws Exception {
        MainActivity a = MainTest.start();
        File file = new File(a.getExternalFilesDir(null), IrRemoteHelper.CUSTOM_DEVICES_FILE);
        // The second device's name holds a bare ampersand, which is not well-formed XML, so
        // parsing stops there and only d1 is listed.
        String xml = "<customdevices><device><guid>d1</guid><name>Radio</name><commands /></device>"
                + "<device><guid>d2</guid><name>Tom & Jerry</name><commands /></device></customdevices>";
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        menu(a, 4);
        assertEquals(1, list(a, R.id.customDevicesListView).getAdapter().getCount());
        a.getSupportFragmentManager().popBackStack();
        idle();
        menu(a, 3);
        field(a, R.id.deviceNameEditText).setText("Hi-fi");
        tap(a, R.id.saveDeviceButton);
        // Compared byte for byte: the save must not rewrite the file from the one device that
        // parsed, which would lose d2, so Hi-fi is not added either.
        assertEquals(xml, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
