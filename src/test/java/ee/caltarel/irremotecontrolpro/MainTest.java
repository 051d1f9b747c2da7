/*
 * Checks MainActivity's home screen and supplies the start, row and click helpers that the other
 * test classes use. The tests cover the menu and favourites lists, the options menu actions, and
 * the screen names reported to the analytics tracker.
 */
package ee.caltarel.irremotecontrolpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible. Idling the main
        // looper then runs any fragment transactions or posts still queued.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String row(ListView list, int position) {
        // The row text is the item's toString(), and a null item becomes "null".
        return String.valueOf(list.getAdapter().getItem(position));
    }

    static void click(ListView list, int position) {
        // Builds the row's view with getView so the click has a view to pass, and uses the
        // position as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeListsTheMenuAndTheFavourites() {
        MainActivity activity = start();
        ListView menu = activity.findViewById(R.id.menuList);
        assertEquals(5, menu.getAdapter().getCount());
        assertEquals("Devices from local database", row(menu, 0));
        assertEquals("Saved remotes", row(menu, 4));
        // With no favourites stored, the favourites heading stays blank.
        assertEquals("", ((TextView) activity.findViewById(R.id.favInfo)).getText().toString());

        IrRemoteHelper.addFavourite(activity, "Bedroom;0;1");
        // A fresh activity is started because the home screen reads favourites when it is built.
        // Type 0 in "Bedroom;0;1" is shown as "(TV)".
        activity = start();
        assertEquals("Your favourite devices:", ((TextView) activity.findViewById(R.id.favInfo)).getText().toString());
        assertEquals("Bedroom (TV)", row((ListView) activity.findViewById(R.id.favouriteList), 0));
    }

    @Test
    public void menusShareOpenTheFacebookPageAndShowTheFaq() {
        MainActivity activity = start();
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_item_share).getActionProvider()
                instanceof android.support.v7.widget.ShareActionProvider);

        shadowOf(activity).clickMenuItem(R.id.open_fb_page);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The page opened is identified by the data string ending with FACEBOOK_PAGE_ID.
        assertTrue(view.getDataString().endsWith(IrRemoteHelper.FACEBOOK_PAGE_ID));

        shadowOf(activity).clickMenuItem(R.id.action_faq);
        AlertDialog faq = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(faq.isShowing());
        assertEquals("Frequently Asked Questions", shadowOf(faq).getTitle().toString());
    }

    @Test
    public void everyScreenReportsItsName() {
        MainActivity activity = start();
        // The test reads the tracker's screenName and hits fields directly.
        Tracker tracker = ((AnalyticsApplication) activity.getApplication()).getTracker();
        assertEquals("Home", tracker.screenName);
        // Indexed by menu row. Rows 0 and 1 are not clicked in this test and hold null.
        String[] names = {null, null, "Search page", "Custom device", "Custom device list"};
        ListView menu = activity.findViewById(R.id.menuList);
        for (int row = 2; row <= 4; row++) {
            click(menu, row);
            assertEquals(names[row], tracker.screenName);
            // Returns to the home screen so the next click reaches the menu again.
            activity.getSupportFragmentManager().popBackStack();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Four hits: "Home" plus the three screens opened in the loop.
        assertEquals(4, tracker.hits.size());
    }
}
