/*
 * Runs the online-database flow against an IrDatabaseServer started once for the class, with its
 * address put in the "irdb.url" property. The tests open a manufacturer, check the type and
 * codeset spinners, send a command, save the device and make it a favourite. They also cover two
 * type requests answered late, no network, and a manufacturer the server has no data for. The
 * executor override runs each AsyncTask's background work inline, while its result still goes
 * through the main looper.
 */
package ee.caltarel.irremotecontrolpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.Category;
import ee.caltarel.irremotecontrolpro.model.DeviceTypes;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnlineDatabaseTest {
    /**
     * Shared by all tests in the class; started before the first test and stopped after the last.
     */
    static IrDatabaseServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, and url() reports the address it ended up on.
        server = IrDatabaseServer.start(0);
        System.setProperty("irdb.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before stopping, so that nothing run afterwards points at the stopped server.
        System.clearProperty("irdb.url");
        server.stop();
    }

    @Before
    public void loadersRunInTurn() {
        // Each loader's request runs when it is started; its answer still arrives through the
        // main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Opens the online database from the home menu and the manufacturer in row of tab A. */
    static View openManufacturer(MainActivity activity, int row) {
        // Menu row 1 opens the online database; the given row is then clicked in the manufacturer
        // list.
        MainTest.click((ListView) activity.findViewById(R.id.menuList), 1);
        MainTest.click((ListView) activity.findViewById(R.id.fragment_container).findViewById(android.R.id.list), row);
        // Layout passes select each spinner's first entry, which starts the next loader.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.findViewById(R.id.fragment_container);
    }

    @Test
    public void manufacturerLoadsSendsSavesAndAddsAsFavourite() {
        MainActivity activity = MainTest.start();
        // Row 2 of the manufacturer list is Akai.
        View detail = openManufacturer(activity, 2);
        assertEquals("Akai", ((TextView) detail.findViewById(R.id.textView_manufacturerName)).getText().toString());

        Spinner types = detail.findViewById(R.id.spinner_device_type);
        Spinner codesets = detail.findViewById(R.id.spinner_codeset);
        ListView commands = detail.findViewById(R.id.commandsListView);
        // Akai has two device types. The first one and its first codeset are selected without any
        // click.
        assertEquals(2, types.getAdapter().getCount());
        assertEquals("Video Recorder", types.getSelectedItem());
        assertEquals("1101", codesets.getSelectedItem());
        assertTrue(types.isEnabled() && codesets.isEnabled());
        assertEquals(4, commands.getAdapter().getCount());
        assertTrue(detail.findViewById(R.id.button_save_device).isEnabled() && detail.findViewById(R.id.button_add_as_fav).isEnabled());
        assertEquals("Power", MainTest.row(commands, 0));

        MainTest.click(commands, 0);
        assertEquals(38000, ShadowConsumerIrManager.lastFrequency);
        // 1000000 / 38000 is 26 in integer division, so a raw count of 341 is sent as 8866.
        assertEquals(341 * (1000000 / 38000), ShadowConsumerIrManager.lastPattern[0]);

        detail.findViewById(R.id.button_save_device).performClick();
        // Saving stores a custom device typed DB_DEVICE_TYPE. Each code is kept as the frequency
        // followed by comma-separated counts, as in "38000,341,170,...".
        ArrayList<Category> saved = IrRemoteHelper.loadCustomDevices(activity);
        assertEquals(1, saved.size());
        assertEquals("Akai Video Recorder", saved.get(0).title);
        assertEquals(DeviceTypes.DB_DEVICE_TYPE, saved.get(0).type);
        assertEquals(4, saved.get(0).commands.size());
        assertEquals("Power", saved.get(0).commands.get(0).name);
        assertTrue(saved.get(0).commands.get(0).code.startsWith("38000,341,170,"));

        // The favourite appears on the home list, and opening it shows the same four commands.
        detail.findViewById(R.id.button_add_as_fav).performClick();
        ListView home = activity.findViewById(R.id.favouriteList);
        assertEquals("Akai Video Recorder", MainTest.row(home, 0));
        MainTest.click(home, 0);
        ListView remote = activity.findViewById(R.id.fragment_container).findViewById(R.id.defaultCommandsListView);
        assertEquals(4, remote.getAdapter().getCount());
        assertEquals("Power", MainTest.row(remote, 0));
    }

    @Test
    public void aDeviceTypePickedTwiceListsItsCodesetsOnceAndTheirCommands() {
        View detail = openManufacturer(MainTest.start(), 2);
        Spinner types = detail.findViewById(R.id.spinner_device_type);
        Spinner codesets = detail.findViewById(R.id.spinner_codeset);
        // Under Robolectric a spinner pick fires onItemSelected twice; both requests are out
        // before either answer comes, as on a slow network.
        ArrayList<Runnable> requests = new ArrayList<>();
        // Queues requests instead of running them, so both selection events send their request
        // before any answer arrives.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        types.setSelection(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Restores inline running, so that any loader started by the answers runs at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        requests.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two codesets and not four: the duplicate answers must not list the same codesets twice.
        assertEquals(2, codesets.getAdapter().getCount());
        assertEquals("1001", codesets.getSelectedItem());
        ListView commands = detail.findViewById(R.id.commandsListView);
        assertEquals(4, commands.getAdapter().getCount());
        assertEquals("Volume Up", MainTest.row(commands, 1));
    }

    @Test
    public void withoutNetworkTheMenuRowShowsTheToastAndStaysHome() {
        MainActivity activity = MainTest.start();
        // With no active network, the online menu row must not open.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainTest.click((ListView) activity.findViewById(R.id.menuList), 1);
        assertEquals("To access online database, please connect your device to internet first.",
                ShadowToast.getTextOfLatestToast());
        // No fragment was placed, so the app stays on the home screen.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void aManufacturerTheServerLacksLeavesTheSpinnersEmptyAndOff() {
        // Row 0 is Acer, for which the server returns no types.
        View detail = openManufacturer(MainTest.start(), 0);
        assertEquals("Acer", ((TextView) detail.findViewById(R.id.textView_manufacturerName)).getText().toString());
        Spinner types = detail.findViewById(R.id.spinner_device_type);
        Spinner codesets = detail.findViewById(R.id.spinner_codeset);
        assertEquals(0, types.getAdapter().getCount());
        assertEquals(0, codesets.getAdapter().getCount());
        // With nothing loaded, both spinners and the save button stay disabled.
        assertFalse(types.isEnabled() || codesets.isEnabled());
        assertFalse(detail.findViewById(R.id.button_save_device).isEnabled());
    }
}
