/*
 * Drives the local-database screens of MainActivity. Each of the 15 tabs must list its static
 * preset table row for row, and opening the last row must show that device's name. The search page
 * must find each table's first name when it is typed in upper case. MainTest's start, click and
 * row helpers do the work. back() pops the fragment back stack, so each loop pass begins again
 * from the tab or search screen.
 */
package ee.caltarel.irremotecontrolpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import ee.caltarel.irremotecontrolpro.presets.AcDeviceFactory;
import ee.caltarel.irremotecontrolpro.presets.DeviceRegistry;
import ee.caltarel.irremotecontrolpro.presets.Group10Factory;
import ee.caltarel.irremotecontrolpro.presets.Group4Factory;
import ee.caltarel.irremotecontrolpro.presets.Group51Factory;
import ee.caltarel.irremotecontrolpro.presets.Group52Factory;
import ee.caltarel.irremotecontrolpro.presets.Group53Factory;
import ee.caltarel.irremotecontrolpro.presets.Group54Factory;
import ee.caltarel.irremotecontrolpro.presets.Group55Factory;
import ee.caltarel.irremotecontrolpro.presets.Group56Factory;
import ee.caltarel.irremotecontrolpro.presets.Group57Factory;
import ee.caltarel.irremotecontrolpro.presets.Group58Factory;
import ee.caltarel.irremotecontrolpro.presets.IrCodeTableFactory;
import ee.caltarel.irremotecontrolpro.presets.ProjectorFactory;
import ee.caltarel.irremotecontrolpro.presets.SoundSystemFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    /** The table behind each of the 15 tabs, in tab order. */
    static final SparseArray[] TABLES = {IrCodeTableFactory.devices, Group4Factory.devices,
            ProjectorFactory.devices, AcDeviceFactory.devices, SoundSystemFactory.devices,
            Group10Factory.devices, DeviceRegistry.devices, Group51Factory.devices,
            Group52Factory.devices, Group53Factory.devices, Group54Factory.devices,
            Group55Factory.devices, Group56Factory.devices, Group57Factory.devices,
            Group58Factory.devices};

    /**
     * Reads the public "name" field by reflection, since the tables hold entries of several
     * classes. An entry without a public "name" field throws here.
     */
    static String name(Object entry) throws Exception {
        return (String) entry.getClass().getField("name").get(entry);
    }

    /** The name the remote opened for a tab's device shows: TV, projector, AC and sound tabs have their own remotes. */
    static String shownName(MainActivity activity, int tab) {
        // Tab 0 and tabs 2 to 4 use R.id.textView and every other tab uses deviceNameTextView. For
        // example, tab 3 (AcDeviceFactory) reads textView and tab 1 (Group4Factory) reads
        // deviceNameTextView.
        int id = tab == 0 || (tab >= 2 && tab <= 4) ? R.id.textView : R.id.deviceNameTextView;
        return ((TextView) activity.findViewById(R.id.fragment_container).findViewById(id)).getText().toString();
    }

    /** Pops the back stack as the back key does (Robolectric's onBackPressed only finishes the activity). */
    static void back(MainActivity activity) {
        activity.getFragmentManager().popBackStack();
        // The pop is queued, so the looper has to run before the previous screen is back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListView search(MainActivity activity, String query) {
        ((EditText) activity.findViewById(R.id.searchEditText)).setText(query);
        // The results list is read straight after the click with no idle, so the test needs the
        // search to fill it synchronously.
        activity.findViewById(R.id.searchButton).performClick();
        return activity.findViewById(R.id.searchResults);
    }

    @Test
    public void eachTabListsItsTableAndARowOpensThatDevice() throws Exception {
        MainActivity activity = MainTest.start();
        // Menu row 0 opens the local database.
        MainTest.click((ListView) activity.findViewById(R.id.menuList), 0);
        for (int tab = 0; tab < 15; tab++) {
            // Looked up on every pass instead of once, so it reflects the screen that back()
            // restored.
            TabWidget tabs = activity.findViewById(android.R.id.tabs);
            assertEquals(15, tabs.getTabCount());
            tabs.getChildTabViewAt(tab).performClick();
            // Lets the tab switch finish before its list is read.
            shadowOf(Looper.getMainLooper()).idle();

            ListView list = activity.findViewById(android.R.id.list);
            SparseArray table = TABLES[tab];
            assertEquals(table.size(), list.getAdapter().getCount());
            for (int row = 0; row < table.size(); row++) {
                assertEquals(name(table.get(row)), MainTest.row(list, row));
            }
            // The last row tests the far end of each table. An empty table would make this -1 and
            // fail.
            int last = table.size() - 1;
            MainTest.click(list, last);
            assertEquals(name(table.get(last)), shownName(activity, tab));
            back(activity);
        }
    }

    @Test
    public void searchFindsNamesInEveryTableWhateverTheCaseAndOpensTheDevice() throws Exception {
        MainActivity activity = MainTest.start();
        // Menu row 2 is the search page.
        MainTest.click((ListView) activity.findViewById(R.id.menuList), 2);
        for (int tab = 0; tab < 15; tab++) {
            String name = name(TABLES[tab].get(0));
            // An upper-case query checks that matching ignores case. Every result must contain the
            // name, ignoring case.
            ListView results = search(activity, name.toUpperCase());
            int first = -1;
            for (int i = 0; i < results.getAdapter().getCount(); i++) {
                String found = MainTest.row(results, i);
                assertTrue(found, found.toLowerCase().contains(name.toLowerCase()));
                // Clicks the first row that is exactly the name, because other devices whose names
                // contain it may be listed before it.
                if (first < 0 && found.equals(name)) {
                    first = i;
                }
            }
            // Fails with the searched name as the message if no row matched it exactly.
            assertTrue(name, first >= 0);
            MainTest.click(results, first);
            assertEquals(name, shownName(activity, tab));
            back(activity);
        }
        // A query that matches nothing must leave the results adapter empty.
        assertEquals(0, search(activity, "no such device").getAdapter().getCount());
    }
}
