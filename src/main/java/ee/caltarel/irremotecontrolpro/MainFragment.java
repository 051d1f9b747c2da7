/*
 * Builds the home screen: a fixed main menu and a list of saved favourite devices, each wired to a
 * click listener that calls back into showFragment to open another screen. Favourites come from
 * IrRemoteHelper.loadFavourites as semicolon-separated strings. Their display names go into
 * favourites, which backs favouriteAdapter, while the raw strings go into favouriteIds under the
 * same row index for FavouriteClickListener. Views, lists and adapters are all set up in
 * onActivityCreated, so refreshFavourites cannot run before it. The options menu adds a share
 * action, a page link and a FAQ dialog, and onResume reports the screen to analytics.
 */
package ee.caltarel.irremotecontrolpro;

import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ee.caltarel.irremotecontrolpro.items.CommandListAdapter;
import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.AppConstants;

import java.util.ArrayList;

public class MainFragment extends Fragment {
    ListView menuList;
    ListView favouriteList;
    TextView favInfo;

    /**
     * Order matters: MainMenuClickListener maps rows 0 to 4 to screens by position.
     */
    ArrayList menuItems;
    /**
     * The same list object is bound to favouriteAdapter, so it is refilled in place rather than
     * replaced.
     */
    ArrayList favourites;

    SparseArray favouriteIds;
    CommandListAdapter favouriteAdapter;

    private ShareActionProvider shareActionProvider;

    /**
     * Load favourite devices
     */
    private void loadFavourites() {
        // Clearing instead of reassigning keeps the adapter pointing at the list it displays; a
        // new list would never reach the screen.
        if (favourites == null) {
            favourites = new ArrayList();
        } else {
            favourites.clear();
        }
        ArrayList data = IrRemoteHelper.loadFavourites(getActivity());

        // With no favourites the label is blanked and the list stays empty.
        if (data.size() == 0) {
            favInfo.setText("");
        } else {
            favInfo.setText("Your favourite devices:");
            favInfo.setTypeface(null, Typeface.ITALIC);

            for (int i = 0; i < data.size(); i++) {
                String favouritesData = (String) data.get(i);
                String[] dataArray = favouritesData.split(";");
                // Only TV favourites get a suffix. For example, the name "Bedroom" with the TV
                // type shows as "Bedroom (TV)", while other types show the bare name.
                String deviceName = dataArray[0] +
                        (dataArray[1].equals(AppConstants.TYPE_TV) ? " (TV)" : "");

                favouriteIds.put(i, data.get(i));
                favourites.add(deviceName);
            }
        }
    }

    /**
     * Refresh favourites and update favourites ListView to see newest data (if anything was added)
     */
    public void refreshFavourites() {
        if (favourites != null) {
            favourites.clear();
        }
        // favouriteAdapter is only assigned in onActivityCreated, so this must not run before that
        // has completed.
        loadFavourites();
        // Needed because favourites was changed in place; without it the ListView keeps drawing
        // the old rows.
        favouriteAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    /**
     * Change fragment to the one specified but add it to back stack
     *
     * @param fragment to display
     */
    public void showFragment(Fragment fragment) {

        // R.id.fragment_container belongs to the host activity, and the back stack entry lets the
        // back button return to this screen.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Replace currently visible fragment with new
        transaction.replace(R.id.fragment_container, fragment);
        // Transaction would be added to backstack so you could reverse by pressing back
        transaction.addToBackStack(null);
        // Commit transaction
        transaction.commit();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first means the sharing menu replaces any items already present instead of
        // adding to them.
        menu.clear();
        inflater.inflate(R.menu.sharing, menu);
        shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(
                menu.findItem(R.id.menu_item_share));
        // The share intent is set once, when the menu is created.
        shareActionProvider.setShareIntent(IrRemoteHelper.createShareIntent());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case (R.id.open_fb_page):
                IrRemoteHelper.openFacebookPage(getActivity());
                result = true;
                break;
            case R.id.action_faq:
                IrRemoteHelper.showFaqDialog(getActivity());
                result = true;
                break;
            default:
                // Items not handled here go to the superclass, and its answer is returned.
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Looked up through the activity, which works here because the fragment's view is attached
        // by the time onActivityCreated runs.
        menuList = (ListView) getActivity().findViewById(R.id.menuList);
        favouriteList = (ListView) getActivity().findViewById(R.id.favouriteList);
        favInfo = (TextView) getActivity().findViewById(R.id.favInfo);

        // Contains data for favourite items
        favouriteIds = new SparseArray();

        // Setup main menu list
        menuItems = new MainMenuList(this);
        menuItems.add("Devices from local database");
        menuItems.add("Devices from online database");
        menuItems.add("Find device by name from local DB");
        menuItems.add("Add custom device");
        menuItems.add("Saved remotes");

        // Must come after the favInfo lookup and the favouriteIds creation, since it writes to
        // both. It must also come before favouriteAdapter is built, because that adapter wraps the
        // favourites list created here.
        loadFavourites();

        CommandListAdapter menuItemsAdapter = new CommandListAdapter(getActivity(), menuItems);
        menuList.setAdapter(menuItemsAdapter);

        favouriteAdapter = new CommandListAdapter(getActivity(), favourites);
        favouriteList.setAdapter(favouriteAdapter);

        // Both listeners receive this fragment so they can call showFragment.
        menuList.setOnItemClickListener(new MainMenuClickListener(this));

        favouriteList.setOnItemClickListener(new FavouriteClickListener(this));

        // Enable menu option for this fragment
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        // Casting the application throws ClassCastException if it is not an AnalyticsApplication.
        super.onResume();
        // Get tracker.
        Tracker t = ((AnalyticsApplication) getActivity().getApplication()).getTracker();
        // Set screen name.
        t.setScreenName("Home");
        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
