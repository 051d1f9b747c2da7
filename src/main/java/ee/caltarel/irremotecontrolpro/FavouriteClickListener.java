/*
 * Opens the control screen for a tapped favourite. The row position picks a stored string from
 * mainFragment.favouriteIds, which is split on semicolons into name, type and id fields. The type
 * field chooses which control fragment to build, and the id field goes into that fragment's
 * arguments Bundle. Every branch ends in mainFragment.showFragment, so the new screen replaces the
 * current one and back returns to the home list. A string with fewer than three fields throws
 * ArrayIndexOutOfBoundsException, and a non-numeric id in the integer branches throws
 * NumberFormatException.
 */
package ee.caltarel.irremotecontrolpro;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import ee.caltarel.irremotecontrolpro.control.AcDeviceFragment;
import ee.caltarel.irremotecontrolpro.control.DefaultDeviceFragment;
import ee.caltarel.irremotecontrolpro.control.ProjectorControlFragment;
import ee.caltarel.irremotecontrolpro.control.SoundSystemControlFragment;
import ee.caltarel.irremotecontrolpro.control.TelevisionFragment;
import ee.caltarel.irremotecontrolpro.customlayout.CustomLayoutActionFragment;
import ee.caltarel.irremotecontrolpro.model.AppConstants;

class FavouriteClickListener implements AdapterView.OnItemClickListener {
    /**
     * Supplies both the stored favourite strings and the navigation call; the listener keeps no
     * state of its own.
     */
    final MainFragment mainFragment;

    FavouriteClickListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view,
                            int position, long id) {
        // Row position equals the SparseArray key because loadFavourites stores entry i under key
        // i while adding display name i, so list rows and stored strings stay aligned.
        String favouritesData = (String) mainFragment.favouriteIds.get(position);
        String[] data = favouritesData.split(";");
        // TV profile
        if (data[1].equals(AppConstants.TYPE_TV)) {
            TelevisionFragment controlFragment = new TelevisionFragment();
            Bundle args = new Bundle();
            // Only the TV branch also passes a group, fixed at 0; the projector, AC and sound
            // system branches pass just the child index.
            args.putInt("group", 0);
            args.putInt("child", Integer.valueOf(data[2]));
            controlFragment.setArguments(args);
            mainFragment.showFragment(controlFragment);
        }
        // Projector profile
        else if (data[1].equals(AppConstants.TYPE_PROJECTOR)) {
            ProjectorControlFragment controlFragment =
                    new ProjectorControlFragment();
            Bundle args = new Bundle();
            args.putInt("child", Integer.valueOf(data[2]));
            controlFragment.setArguments(args);
            mainFragment.showFragment(controlFragment);
        }
        // AC profile
        else if (data[1].equals(AppConstants.TYPE_AC)) {
            AcDeviceFragment controlFragment = new AcDeviceFragment();
            Bundle args = new Bundle();
            args.putInt("child", Integer.valueOf(data[2]));
            controlFragment.setArguments(args);
            mainFragment.showFragment(controlFragment);
        }
        // Sound system profile
        else if (data[1].equals(AppConstants.TYPE_SOUND_SYSTEM)) {
            SoundSystemControlFragment controlFragment =
                    new SoundSystemControlFragment();
            Bundle args = new Bundle();
            args.putInt("child", Integer.valueOf(data[2]));
            controlFragment.setArguments(args);
            mainFragment.showFragment(controlFragment);
        } else if (data[1].equals(AppConstants.TYPE_CUSTOM_DEVICE)) {
            DefaultDeviceFragment controlFragment =
                    new DefaultDeviceFragment();
            Bundle args = new Bundle();
            // Custom devices and custom layouts are looked up by a string guid, so the id field is
            // passed on unparsed.
            args.putString("guid", data[2]);
            controlFragment.setArguments(args);
            mainFragment.showFragment(controlFragment);
        } else if (data[1].equals(AppConstants.TYPE_CUSTOM_LAYOUT)) {
            CustomLayoutActionFragment controlFragment =
                    new CustomLayoutActionFragment();
            Bundle args = new Bundle();
            args.putString("guid", data[2]);
            controlFragment.setArguments(args);
            mainFragment.showFragment(controlFragment);
        }
        // Default layout commands
        else {
            DefaultDeviceFragment controlFragment =
                    new DefaultDeviceFragment();
            Bundle args = new Bundle();
            // Any type not matched above is read as a numeric group. For example, "Kitchen;12;5"
            // opens DefaultDeviceFragment with group 12 and child 5.
            args.putInt("group", Integer.valueOf(data[1]));
            args.putInt("child", Integer.valueOf(data[2]));
            controlFragment.setArguments(args);
            mainFragment.showFragment(controlFragment);
        }
    }
}
