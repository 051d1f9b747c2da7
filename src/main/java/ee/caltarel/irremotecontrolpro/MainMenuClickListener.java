package ee.caltarel.irremotecontrolpro;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import ee.caltarel.irremotecontrolpro.custom.CustomDeviceFragment;
import ee.caltarel.irremotecontrolpro.custom.CustomDeviceListFragment;
import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.manufacturers.ManufacturerTabsFragment;

/**
 * Maps main menu rows to screens by position. Positions follow the order labels are added to
 * menuItems in MainFragment.onActivityCreated, so both must change together.
 */
class MainMenuClickListener implements AdapterView.OnItemClickListener {
    final MainFragment mainFragment;

    MainMenuClickListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    /**
     * Any position outside 0 to 4 matches no branch and does nothing.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view,
                            int position, long l) {
        // If user selects local database devices
        if (position == 0) {
            DeviceTabsFragment deviceTabsFragment = new DeviceTabsFragment();
            mainFragment.showFragment(deviceTabsFragment);
        }
        // If user selects online database (if internet connection exists)
        else if (position == 1) {
            // The online database screen opens only when a network is available; otherwise the
            // user stays on this screen and sees a long toast.
            if (IrRemoteHelper.isNetworkAvailable(mainFragment.getActivity())) {
                ManufacturerTabsFragment manufacturerTabsFragment =
                        new ManufacturerTabsFragment();
                mainFragment.showFragment(manufacturerTabsFragment);
            } else {
                Toast.makeText(mainFragment.getActivity(),
                        "To access online database, please connect your device to internet first.",
                        Toast.LENGTH_LONG).show();
            }

        }
        // If user selects search
        else if (position == 2) {
            SearchFragment searchFragment = new SearchFragment();
            mainFragment.showFragment(searchFragment);
        }
        // If user selects custom device add
        else if (position == 3) {
            CustomDeviceFragment customDeviceFragment =
                    new CustomDeviceFragment();
            mainFragment.showFragment(customDeviceFragment);
        }
        // If user selects saved remotes view
        else if (position == 4) {
            CustomDeviceListFragment customDeviceListFragment =
                    new CustomDeviceListFragment();
            mainFragment.showFragment(customDeviceListFragment);
        }
    }
}
