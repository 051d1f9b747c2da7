/*
 * Shows the device names of one category as a list and reports a tapped row to the host activity.
 * The category number comes from the "category" argument. onCreateView picks the matching static
 * devices list, copies each entry's name in order, and hands the names to a CommandListAdapter.
 * Because the names keep that order, the row position sent on a tap is also the index into the
 * same devices list. The host must implement OnChildSelectedListener, and onAttach checks this
 * before any row can be tapped.
 */
package ee.caltarel.irremotecontrolpro;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import ee.caltarel.irremotecontrolpro.items.CommandListAdapter;
import ee.caltarel.irremotecontrolpro.model.AcDevice;
import ee.caltarel.irremotecontrolpro.model.DeviceProfile;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;
import ee.caltarel.irremotecontrolpro.model.ProjectorDevice;
import ee.caltarel.irremotecontrolpro.model.SoundSystemDevice;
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

import java.util.ArrayList;

public class CategoryListFragment extends ListFragment {

    /**
     * Set to the host activity in onAttach and called from onListItemClick, so it is valid only
     * while the fragment is attached.
     */
    OnChildSelectedListener listener;
    /**
     * Stays 0 when no arguments are supplied, so the list then shows IrCodeTableFactory entries.
     */
    int category = 0;

    /**
     * Category 2 casts each AcDeviceFactory entry to AcDevice, so an entry of another type throws
     * ClassCastException. The result holds one name per entry in list order, and it is empty when
     * the devices list is empty.
     */
    private ArrayList collectCategory2Items() {
        ArrayList<String> acItems = new ArrayList<String>();
        for (int i=0;i<AcDeviceFactory.devices.size();i++) {
            acItems.add(((AcDevice) AcDeviceFactory.devices.get(i)).name);
        }
        return acItems;
    }
    /**
     * Category 10 reads Group10Factory and treats each entry as a DeviceProfile.
     */
    private ArrayList collectCategory10Items() {
        ArrayList<String> group10Items = new ArrayList<String>();
        for (int i=0;i<Group10Factory.devices.size();i++) {
            group10Items.add(((DeviceProfile) Group10Factory.devices.get(i)).name);
        }
        return group10Items;
    }

    /**
     * Category 4 reads Group4Factory, with the same copy loop.
     */
    private ArrayList collectCategory4Items() {
        ArrayList<String> group4Items = new ArrayList<String>();
        for (int i=0;i<Group4Factory.devices.size();i++) {
            group4Items.add(((DeviceProfile) Group4Factory.devices.get(i)).name);
        }
        return group4Items;
    }

    /**
     * Category 0, the default, reads IrCodeTableFactory entries as IrCodeTable.
     */
    private ArrayList collectCategory0Items() {
        ArrayList<String> tvItems = new ArrayList<String>();
        for (int i=0;i<IrCodeTableFactory.devices.size();i++) {
            tvItems.add(((IrCodeTable) IrCodeTableFactory.devices.get(i)).name);
        }
        return tvItems;
    }
    
    /**
     * Category 1 reads projectors. The name at index i belongs to the entry that a tap on row i
     * selects.
     */
    private ArrayList collectCategory1Items() {
        ArrayList<String> projCmds = new ArrayList<String>();
        for (int i=0;i<ProjectorFactory.devices.size();i++) {
            projCmds.add(((ProjectorDevice) ProjectorFactory.devices.get(i)).name);
        }
        return projCmds;
    }
    
    /**
     * Category 3 reads SoundSystemFactory entries as SoundSystemDevice.
     */
    private ArrayList collectCategory3Items() {
        ArrayList<String> sndCmds = new ArrayList<String>();
        for (int i=0;i< SoundSystemFactory.devices.size();i++) {
            sndCmds.add(((SoundSystemDevice) SoundSystemFactory.devices.get(i)).name);
        }
        return sndCmds;
    }

    /**
     * Category 50 reads DeviceRegistry.devices rather than a factory's devices list.
     */
    private ArrayList collectCategory50Items() {
        // One name per registry entry, in registry order, so row positions match registry indices.
        ArrayList<String> devices = new ArrayList<String>();
        for (int i=0;i<DeviceRegistry.devices.size();i++) {
            devices.add(((DeviceProfile) DeviceRegistry.devices.get(i)).name);
        }
        return devices;
    }
    
    /**
     * Categories 51 to 58 each copy the names from the devices list of Group51Factory through
     * Group58Factory, one method per group.
     */
    private ArrayList collectCategory51Items() {
        ArrayList<String> devices = new ArrayList<String>();
        for (int i=0;i<Group51Factory.devices.size();i++) {
            devices.add(((DeviceProfile) Group51Factory.devices.get(i)).name);
        }
        return devices;
    }
    
    private ArrayList collectCategory52Items() {
        ArrayList<String> devices = new ArrayList<String>();
        for (int i=0;i<Group52Factory.devices.size();i++) {
            devices.add(((DeviceProfile) Group52Factory.devices.get(i)).name);
        }
        return devices;
    }
    
    private ArrayList collectCategory53Items() {
        ArrayList<String> devices = new ArrayList<String>();
        for (int i=0;i<Group53Factory.devices.size();i++) {
            devices.add(((DeviceProfile) Group53Factory.devices.get(i)).name);
        }
        return devices;
    }
    
    private ArrayList collectCategory54Items() {
        ArrayList<String> devices = new ArrayList<String>();
        for (int i=0;i<Group54Factory.devices.size();i++) {
            devices.add(((DeviceProfile) Group54Factory.devices.get(i)).name);
        }
        return devices;
    }
    
    private ArrayList collectCategory55Items() {
        ArrayList<String> devices = new ArrayList<String>();
        for (int i=0;i<Group55Factory.devices.size();i++) {
            devices.add(((DeviceProfile) Group55Factory.devices.get(i)).name);
        }
        return devices;
    }
    
    private ArrayList collectCategory56Items() {
        ArrayList<String> devices = new ArrayList<String>();
        for (int i=0;i<Group56Factory.devices.size();i++) {
            devices.add(((DeviceProfile) Group56Factory.devices.get(i)).name);
        }
        return devices;
    }
    
    private ArrayList collectCategory57Items() {
        ArrayList<String> devices = new ArrayList<String>();
        for (int i=0;i<Group57Factory.devices.size();i++) {
            devices.add(((DeviceProfile) Group57Factory.devices.get(i)).name);
        }
        return devices;
    }
    
    private ArrayList collectCategory58Items() {
        ArrayList<String> devices = new ArrayList<String>();
        for (int i=0;i<Group58Factory.devices.size();i++) {
            devices.add(((DeviceProfile) Group58Factory.devices.get(i)).name);
        }
        return devices;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
         Bundle savedInstanceState) {
        // A bundle without a "category" key still sets category to 0, because getInt returns 0 for
        // a missing key.
        Bundle bundle = getArguments();
        if (bundle != null) {
            category = bundle.getInt("category");
        }
        // A number with no branch below, such as 5 or 20, keeps this empty list, so the fragment
        // shows no rows.
        ArrayList<String> items = new ArrayList<String>();
        // Example: arguments holding category 52 take the branch that copies the Group52Factory
        // names.
        if (category == 0) {
            items = collectCategory0Items();
        } else if (category == 1) {
            items = collectCategory1Items();
        } else if (category == 2) {
            items = collectCategory2Items();
        } else if (category == 3) {
            items = collectCategory3Items();
        } else if (category == 4) {
            items = collectCategory4Items();
        } else if (category == 10) {
            items = collectCategory10Items();
        } else if (category == 50) {
            items = collectCategory50Items();
        } else if (category == 51) {
            items = collectCategory51Items();
        } else if (category == 52) {
            items = collectCategory52Items();
        } else if (category == 53) {
            items = collectCategory53Items();
        } else if (category == 54) {
            items = collectCategory54Items();
        } else if (category == 55) {
            items = collectCategory55Items();
        } else if (category == 56) {
            items = collectCategory56Items();
        } else if (category == 57) {
            items = collectCategory57Items();
        } else if (category == 58) {
            items = collectCategory58Items();
        }
        // The list is rebuilt each time the view is created, so a change to a devices list appears
        // the next time this view is made.
        CommandListAdapter adapter = new CommandListAdapter(inflater.getContext(), items);
        setListAdapter(adapter);
        // The adapter is stored first and bound once super has created the standard ListView.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast makes a host without OnChildSelectedListener fail at attach time instead of
            // on the first tap.
            listener = (OnChildSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    +" must implement onDeviceSelected");
        }
    }
    
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Sends the category with the row index. Example: category 1, row 2 refers to
        // ProjectorFactory.devices index 2.
        listener.onChildSelected(category, position);
    };
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
       // Transparent selector and dividers, margins around the list
       ListView lv = getListView();
       lv.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
       lv.setDivider(new ColorDrawable(android.graphics.Color.TRANSPARENT));
       // The divider height and the margins below are raw pixel values, not density-scaled.
       lv.setDividerHeight(5);
       FrameLayout.LayoutParams flpx = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
       flpx.setMargins(20, 5, 20, 10);
       lv.setLayoutParams(flpx);
       // The ListView already exists here because onCreateView ran first. Styling is applied
       // before super is called.
       super.onActivityCreated(savedInstanceState);
    }

}
