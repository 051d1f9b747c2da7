/*
 * Hosts the app's screens: a MainFragment in one container and, in a second container, whichever
 * fragment the user navigates to. It implements the listener interfaces of the fragments it shows.
 * Each callback packs its input into a Bundle of arguments for a new fragment and passes that
 * fragment to replaceFragment, which puts it on the back stack. Device selections arrive either as
 * group and child numbers or as ';'-separated codes, and both reach the same onChildSelected
 * dispatch. onDeviceChanged reaches back into the MainFragment to refresh its favourites.
 */
package ee.caltarel.irremotecontrolpro;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.ViewConfiguration;

import ee.caltarel.irremotecontrolpro.control.AcDeviceFragment;
import ee.caltarel.irremotecontrolpro.control.CustomLayoutListener;
import ee.caltarel.irremotecontrolpro.control.DefaultDeviceFragment;
import ee.caltarel.irremotecontrolpro.control.DefaultFavouriteListener;
import ee.caltarel.irremotecontrolpro.control.DeviceChangeListener;
import ee.caltarel.irremotecontrolpro.control.DeviceDetailsListener;
import ee.caltarel.irremotecontrolpro.control.FavouriteSelectedListener;
import ee.caltarel.irremotecontrolpro.control.ProjectorControlFragment;
import ee.caltarel.irremotecontrolpro.control.ProjectorDetailsListener;
import ee.caltarel.irremotecontrolpro.control.ProjectorFavouriteListener;
import ee.caltarel.irremotecontrolpro.control.SoundSystemControlFragment;
import ee.caltarel.irremotecontrolpro.control.SoundSystemDetailsListener;
import ee.caltarel.irremotecontrolpro.control.SoundSystemFavouriteListener;
import ee.caltarel.irremotecontrolpro.control.TelevisionFragment;
import ee.caltarel.irremotecontrolpro.custom.CommandSelectedListener;
import ee.caltarel.irremotecontrolpro.custom.CustomCommandFragment;
import ee.caltarel.irremotecontrolpro.custom.CustomDeviceEditListener;
import ee.caltarel.irremotecontrolpro.custom.CustomDeviceFragment;
import ee.caltarel.irremotecontrolpro.custom.DeviceDeletedListener;
import ee.caltarel.irremotecontrolpro.customlayout.CustomLayoutActionFragment;
import ee.caltarel.irremotecontrolpro.customlayout.CustomLayoutFragment;
import ee.caltarel.irremotecontrolpro.customlayout.FavouriteChangeListener;
import ee.caltarel.irremotecontrolpro.manufacturers.FavouriteSelectionListener;
import ee.caltarel.irremotecontrolpro.manufacturers.ManufacturerDetailFragment;
import ee.caltarel.irremotecontrolpro.manufacturers.ManufacturerSelectionListener;

import java.lang.reflect.Field;

/**
 * Two interfaces named FavouriteSelectedListener and two named CustomLayoutListener come from
 * different packages, so the ones from the custom package are written fully qualified.
 */
public class MainActivity extends AppCompatActivity
    implements OnChildSelectedListener, DeviceChangeListener, DeviceDetailsListener,
               FavouriteSelectedListener, CustomLayoutListener, DefaultFavouriteListener,
               ProjectorDetailsListener, ProjectorFavouriteListener,
               SoundSystemDetailsListener, SoundSystemFavouriteListener,
               CommandSelectedListener, ee.caltarel.irremotecontrolpro.custom.FavouriteSelectedListener,
               CustomDeviceEditListener, ee.caltarel.irremotecontrolpro.custom.CustomLayoutListener,
               DeviceDeletedListener, FavouriteChangeListener, ManufacturerSelectionListener, 
               FavouriteSelectionListener, SearchDeviceListener {


    // Makes the overflow menu appear even on devices with a hardware menu key
    private void hidePermanentMenuKey() {
        // getDeclaredField and setBoolean throw if the private field is absent or blocked. The
        // exception is caught below, its stack trace is printed, and the menu is left as the
        // platform decides.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if(menuKeyField != null) {
                menuKeyField.setAccessible(true);
                // The field is static, so setBoolean ignores the config object and the flag
                // changes for the whole process.
                menuKeyField.setBoolean(config, false);
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds nothing here, so the superclass result decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public void onChildSelected(int groupPosition, int childPosition) {
        // TelevisionFragment and DefaultDeviceFragment get both "group" and "child"; the three
        // fragments for groups 1 to 3 get only "child". Any group other than 0 to 3, such as 4, 10
        // or 50 to 58, lands in the final branch. Example: group 52, child 3 opens
        // DefaultDeviceFragment with those two numbers.
        if (groupPosition == 0) {
            TelevisionFragment newFragment = new TelevisionFragment();
            Bundle args = new Bundle();
            args.putInt("group", groupPosition);
            args.putInt("child", childPosition);
            newFragment.setArguments(args);
            replaceFragment(newFragment);
        } else if (groupPosition == 1) {
            ProjectorControlFragment newFragment = new ProjectorControlFragment();
            Bundle args = new Bundle();
            args.putInt("child", childPosition);
            newFragment.setArguments(args);
            replaceFragment(newFragment);
        } else if (groupPosition == 2) {
            AcDeviceFragment newFragment = new AcDeviceFragment();
            Bundle args = new Bundle();
            args.putInt("child", childPosition);
            newFragment.setArguments(args);
            replaceFragment(newFragment);
        } else if (groupPosition == 3) {
            SoundSystemControlFragment newFragment = new SoundSystemControlFragment();
            Bundle args = new Bundle();
            args.putInt("child", childPosition);
            newFragment.setArguments(args);
            replaceFragment(newFragment);
        } else {
            DefaultDeviceFragment newFragment = new DefaultDeviceFragment();
            Bundle args = new Bundle();
            args.putInt("group", groupPosition);
            args.putInt("child", childPosition);
            newFragment.setArguments(args);
            replaceFragment(newFragment);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs only on first creation. After a recreation the fragment manager restores
        // MainFragment itself, and adding it again would place a second one in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new MainFragment()).commit();
        }
        hidePermanentMenuKey();
    }
    @Override
    public void onDeviceChanged() {
        // This relies on R.id.container still holding MainFragment. replaceFragment only swaps
        // fragment_container, so the screens navigated to never displace it.
        MainFragment mf = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        mf.refreshFavourites();
    }
    

    // The code is split on ';', its second and third parts being group and child
    @Override
    public void onDeviceSelected(String code) {
        String [] params = code.split(";");
        // Example: a code whose second and third parts are 52 and 3 opens group 52, child 3. A
        // code with fewer than three parts throws ArrayIndexOutOfBoundsException, and a
        // non-numeric part throws NumberFormatException; neither is caught.
        onChildSelected(Integer.valueOf(params[1]),Integer.valueOf(params[2]));
    }

    @Override
    public void onDeviceDetailsSelected(String code) {
        // Parsed exactly as in onDeviceSelected, so both callbacks open the same screen for the
        // same code.
        String [] params = code.split(";");
        onChildSelected(Integer.valueOf(params[1]), Integer.valueOf(params[2]));
    }

    @Override
    public void onOnlineDbManufacturerSelected(String key, String name) {
        // key and name are passed on unchanged under the same argument names.
        ManufacturerDetailFragment mdf = new ManufacturerDetailFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("name", name);
        mdf.setArguments(args);
        replaceFragment(mdf);
    }

    @Override
    public void onCommandSelected(String deviceGuid, String deviceName, String command) {
        // A null command opens CustomCommandFragment with no "commandGuid", so it gets only the
        // device. Otherwise the command string is passed as "commandGuid".
        if (command == null) {
            CustomCommandFragment ccf = new CustomCommandFragment();
            Bundle args = new Bundle();
            args.putString("deviceGuid", deviceGuid);
            args.putString("deviceName", deviceName);
            ccf.setArguments(args);
            replaceFragment(ccf);
        } else {
            CustomCommandFragment ccf = new CustomCommandFragment();
            Bundle args = new Bundle();
            args.putString("deviceGuid", deviceGuid);
            args.putString("deviceName", deviceName);
            args.putString("commandGuid", command);
            ccf.setArguments(args);
            replaceFragment(ccf);
        }
    }


    @Override
    public void onCustomDeviceEditSelected(String guid, boolean edit) {
        // Without edit the device goes to DefaultDeviceFragment with only "guid", without the
        // "group" and "child" keys that onChildSelected supplies.
        if (edit) {
            CustomDeviceFragment cdf = new CustomDeviceFragment();
            Bundle args = new Bundle();
            args.putString("guid", guid);
            cdf.setArguments(args);
            replaceFragment(cdf);
        } else {
            DefaultDeviceFragment ddf = new DefaultDeviceFragment();
            Bundle args = new Bundle();
            args.putString("guid", guid);
            ddf.setArguments(args);
            replaceFragment(ddf);
        }
    }
    
    /**
     * Each call swaps only fragment_container and pushes the transaction onto the back stack with
     * no name, so Back undoes one navigation step at a time.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.addToBackStack(null);
        // commit schedules the change rather than applying it at once, and it throws
        // IllegalStateException if called after the activity state is saved.
        ft.commit();
    }

    @Override
    public void onCustomLayoutRequested(String deviceCode) {
        // A layout request passes "deviceCode", while onCustomLayoutSelected opens the same
        // fragment with "guid", so CustomLayoutFragment is started with one key or the other.
        CustomLayoutFragment clf = new CustomLayoutFragment();
        Bundle args = new Bundle();
        args.putString("deviceCode", deviceCode);
        clf.setArguments(args);
        replaceFragment(clf);
    }


    @Override
    public void onCustomLayoutSelected(String guid, boolean edit) {
        // With edit the layout opens in the editor; without, CustomLayoutActionFragment shows it
        // with the same "guid".
        if (edit) {
            CustomLayoutFragment clf = new CustomLayoutFragment();
            Bundle args = new Bundle();
            args.putString("guid", guid);
            clf.setArguments(args);
            replaceFragment(clf);
        } else {
            CustomLayoutActionFragment calf = new CustomLayoutActionFragment();
            Bundle args = new Bundle();
            args.putString("guid", guid);
            calf.setArguments(args);
            replaceFragment(calf);
        }
    }
    
}
