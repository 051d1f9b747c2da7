/*
 * Rebuilds saved favourites into display categories: loadItems reads the stored entry strings from
 * IrRemoteHelper, drops those marked with the removed type, then sends each remaining entry by its
 * type field to a builder that turns a factory-made device into a Category of Command items. The
 * TV, projector, AC and sound system builders add one item per non-empty code, so a category's
 * button order follows the order of their if-blocks. The numeric group types go through
 * buildGroupFrom, which wraps every DeviceRef of a DeviceProfile. copyFiltered and copyAll flatten
 * a Category or a profile into a SparseArray keyed from 0.
 */
package ee.caltarel.irremotecontrolpro.items;

import android.content.Context;
import android.util.SparseArray;

import ee.caltarel.irremotecontrolpro.customlayout.ButtonKeys;
import ee.caltarel.irremotecontrolpro.model.AcDevice;
import ee.caltarel.irremotecontrolpro.model.AppConstants;
import ee.caltarel.irremotecontrolpro.model.Category;
import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.DeviceProfile;
import ee.caltarel.irremotecontrolpro.model.DeviceRef;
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

/**
 * Holds only static methods and keeps no state between calls, so each loadItems call rebuilds
 * every category from the stored strings.
 */
public class ItemLoader {

    // Each stored entry has the form "name;type;id".
    public static SparseArray loadItems(Context context) {
        // Keys are positions in the list after removed entries are dropped, not positions in the
        // stored list.
        SparseArray<Category> sparseArray = new SparseArray<Category>();
        ArrayList<String> arrayList = IrRemoteHelper.loadFavourites(context);
        // An empty favourites list skips both loops and returns an empty SparseArray.
        if (arrayList.size() > 0) {
            // Runs backwards so removing index i only shifts entries already visited; a forward
            // loop would skip the entry after each removal, e.g. with removed entries at 2 and 3
            // it would remove 2, move the old 3 into slot 2, and step past it.
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                // split drops trailing empty fields, so an entry like "name;;" yields only one
                // field and the data[1] access throws; each entry needs at least two fields here
                // and three for the builders below.
                String[] data = arrayList.get(i).split(";");
                if (data[1].equals(AppConstants.REMOVED_TYPE)) {
                    arrayList.remove(i);
                }
            }
            // Each key i is set only when a branch matches, so an entry whose type matches none of
            // them leaves a gap at i in the result.
            for (int i = 0; i < arrayList.size(); i++) {
                String[] data = arrayList.get(i).split(";");
                if (data[1].equals(AppConstants.TYPE_TV)) {
                    // data[0] becomes the category title and data[2] is parsed as an int inside
                    // the builder, so a non-numeric id throws NumberFormatException.
                    sparseArray.put(i, buildTvGroup(data[0], data[2]));
                } else if (data[1].equals(AppConstants.TYPE_PROJECTOR)) {
                    sparseArray.put(i, buildProjectorGroup(data[0], data[2]));
                } else if (data[1].equals(AppConstants.TYPE_AC)) {
                    sparseArray.put(i, buildAcGroup(data[0], data[2]));
                } else if (data[1].equals(AppConstants.TYPE_SOUND_SYSTEM)) {
                    sparseArray.put(i, buildSoundSystemGroup(data[0], data[2]));
                } else if (data[1].equals("")) {
                    // An empty type field, as in "name;;5", is built exactly like a sound system
                    // entry.
                    sparseArray.put(i, buildSoundSystemGroup(data[0], data[2]));
                } else if (data[1].equals("50")) {
                    // Type "50" looks the profile up in DeviceRegistry by numeric id instead of
                    // calling a group factory.
                    DeviceProfile profile = DeviceRegistry.getDevice(Integer.parseInt(data[2]));
                    sparseArray.put(i, buildGroupFrom(data[0], profile));
                } else if (data[1].equals("51")) {
                    // Each numeric type string from "51" to "58", plus "10" and "4", selects its
                    // own factory; all of them share buildGroupFrom.
                    sparseArray.put(i, buildGroupFrom(data[0], Group51Factory.create(Integer.parseInt(data[2]))));
                } else if (data[1].equals("52")) {
                    sparseArray.put(i, buildGroupFrom(data[0], Group52Factory.create(Integer.parseInt(data[2]))));
                } else if (data[1].equals("53")) {
                    sparseArray.put(i, buildGroupFrom(data[0], Group53Factory.create(Integer.parseInt(data[2]))));
                } else if (data[1].equals("54")) {
                    sparseArray.put(i, buildGroupFrom(data[0], Group54Factory.create(Integer.parseInt(data[2]))));
                } else if (data[1].equals("55")) {
                    sparseArray.put(i, buildGroupFrom(data[0], Group55Factory.create(Integer.parseInt(data[2]))));
                } else if (data[1].equals("56")) {
                    sparseArray.put(i, buildGroupFrom(data[0], Group56Factory.create(Integer.parseInt(data[2]))));
                } else if (data[1].equals("57")) {
                    sparseArray.put(i, buildGroupFrom(data[0], Group57Factory.create(Integer.parseInt(data[2]))));
                } else if (data[1].equals("58")) {
                    sparseArray.put(i, buildGroupFrom(data[0], Group58Factory.create(Integer.parseInt(data[2]))));
                } else if (data[1].equals("10")) {
                    sparseArray.put(i, buildGroupFrom(data[0], Group10Factory.create(Integer.parseInt(data[2]))));
                } else if (data[1].equals("4")) {
                    sparseArray.put(i, buildGroupFrom(data[0], Group4Factory.create(Integer.parseInt(data[2]))));
                } else if (data[1].equals(AppConstants.TYPE_CUSTOM_DEVICE)) {
                    // The custom device is found by the raw id string with the context, without
                    // parsing, and is stored as returned, with no builder.
                    Category item = IrRemoteHelper.findCustomDevice(context, data[2]);
                    sparseArray.put(i, item);
                }
            }
        }
        return sparseArray;
    }

    // When hiddenOnly is set, only commands tagged as hidden are copied.
    public static SparseArray copyFiltered(Category cat, boolean hiddenOnly) {
        SparseArray sparseArray = new SparseArray();
        int i = 0;
        // Example with hiddenOnly set and commands A (hidden), B, C (hidden): the result is {0:
        // A's name and code, 1: C's}; with no tagged commands it is empty.
        for (Command command : cat.commands) {
            // With hiddenOnly false, every command is copied. i grows only on a copy, so keys
            // run 0..n-1 without gaps even when commands are skipped.
            if (!hiddenOnly || (command.type != null && command.type.equals(ButtonKeys.hiddenCommand))) {
                // Entries are new DeviceRef objects built from name and code, not the commands
                // themselves.
                sparseArray.put(i, new DeviceRef(command.name, command.code));
                i++;
            }
        }
        return sparseArray;
    }

    /**
     * Unlike copyFiltered, this stores the profile's own DeviceRef objects rather than new ones,
     * so changes to an entry show in both; keys run 0..n-1 in list order.
     */
    public static SparseArray copyAll(DeviceProfile dp) {
        SparseArray sparseArray = new SparseArray();
        int i = 0;
        for (DeviceRef command : dp.commands) {
            sparseArray.put(i, command);
            i++;
        }
        return sparseArray;
    }

    /**
     * Every DeviceRef becomes a SourceItem in list order; unlike the other builders there is no
     * check for an empty code, so each ref gets a button.
     */
    private static Category buildGroupFrom(String name, DeviceProfile profile) {
        Category category = new Category();
        category.title = name;
        category.commands = new ArrayList<>();
        for (DeviceRef r : profile.commands) {
            category.commands.add(new SourceItem(r));
        }
        return category;
    }

    /**
     * Adds up to seven items; a null or empty code means that button is left out, and the order of
     * the checks below sets the order of the buttons.
     */
    private static Category buildSoundSystemGroup(String name, String id) {
        Category category = new Category();
        category.title = name;
        category.commands = new ArrayList<>();
        // The id must be a numeric string, or parseInt throws before any command is added.
        SoundSystemDevice g = SoundSystemFactory.create(Integer.parseInt(id));
        if (g.powerCode != null && g.powerCode.length() > 0) {
            category.commands.add(new SoundSystemPowerItem(g));
        }
        if (g.volumeUpCode != null && g.volumeUpCode.length() > 0) {
            category.commands.add(new SoundSystemVolPlusItem(g));
        }
        if (g.volumeDownCode != null && g.volumeDownCode.length() > 0) {
            category.commands.add(new SoundSystemVolMinusItem(g));
        }
        if (g.muteCode != null && g.muteCode.length() > 0) {
            category.commands.add(new SoundSystemVolMuteItem(g));
        }
        if (g.bassPlusCode != null && g.bassPlusCode.length() > 0) {
            category.commands.add(new BassPlusItem(g));
        }
        if (g.bassMinusCode != null && g.bassMinusCode.length() > 0) {
            category.commands.add(new BassMinusItem(g));
        }
        if (g.inputCode != null && g.inputCode.length() > 0) {
            category.commands.add(new InputItem(g));
        }
        return category;
    }

    /**
     * Checks five codes, so the category holds at most five items, in the order power, temp plus,
     * temp minus, cool, dry.
     */
    private static Category buildAcGroup(String name, String id) {
        Category cat = new Category();
        cat.title = name;
        cat.commands = new ArrayList<>();
        // Each AC item constructor reads its code from d once, so the null and empty checks here
        // decide what each item carries.
        AcDevice d = AcDeviceFactory.create(Integer.parseInt(id));
        if (d.powerCode != null && d.powerCode.length() > 0) {
            cat.commands.add(new AcPowerItem(d));
        }
        if (d.tempPlusCode != null && d.tempPlusCode.length() > 0) {
            cat.commands.add(new TempPlusItem(d));
        }
        if (d.tempMinusCode != null && d.tempMinusCode.length() > 0) {
            cat.commands.add(new TempMinusItem(d));
        }
        if (d.coolCode != null && d.coolCode.length() > 0) {
            cat.commands.add(new CoolItem(d));
        }
        if (d.dryCode != null && d.dryCode.length() > 0) {
            cat.commands.add(new DryItem(d));
        }
        return cat;
    }

    /**
     * Up to five items in the order power, freeze, enter, zoom plus, zoom minus; codes that are
     * null or empty produce no item.
     */
    private static Category buildProjectorGroup(String name, String id) {
        Category category = new Category();
        category.title = name;
        category.commands = new ArrayList<>();
        ProjectorDevice g = ProjectorFactory.create(Integer.parseInt(id));
        if (g.powerCode != null && g.powerCode.length() > 0) {
            category.commands.add(new ProjectorPowerItem(g));
        }
        if (g.freezeCode != null && g.freezeCode.length() > 0) {
            category.commands.add(new FreezeItem(g));
        }
        if (g.enterInputCode != null && g.enterInputCode.length() > 0) {
            category.commands.add(new EnterItem(g));
        }
        if (g.zoomPlusCode != null && g.zoomPlusCode.length() > 0) {
            category.commands.add(new ZoomPlusItem(g));
        }
        if (g.zoomMinusCode != null && g.zoomMinusCode.length() > 0) {
            category.commands.add(new ZoomMinusItem(g));
        }
        return category;
    }

    /**
     * Checks 28 codes, so a full table gives 28 items; order follows the checks, which is why
     * channel minus comes before channel plus and right before left.
     */
    private static Category buildTvGroup(String name, String id) {
        Category category = new Category();
        category.title = name;
        category.commands = new ArrayList<>();
        // The id must parse as an int; the table from the factory is shared by every item added
        // below, each keeping it as its source.
        IrCodeTable t = IrCodeTableFactory.create(Integer.parseInt(id));
        if (t.power != null && t.power.length() > 0) {
            category.commands.add(new TvPowerItem(t));
        }
        if (t.powerOff != null && t.powerOff.length() > 0) {
            category.commands.add(new PowerOffItem(t));
        }
        if (t.volumeUp != null && t.volumeUp.length() > 0) {
            category.commands.add(new VolPlusItem(t));
        }
        if (t.volumeDown != null && t.volumeDown.length() > 0) {
            category.commands.add(new VolMinusItem(t));
        }
        if (t.mute != null && t.mute.length() > 0) {
            category.commands.add(new VolMuteItem(t));
        }
        if (t.number0 != null && t.number0.length() > 0) {
            // Digits are added 0 through 9, and a missing digit code simply leaves that digit out
            // without shifting the others' names.
            category.commands.add(new NumberZeroItem(t));
        }
        if (t.number1 != null && t.number1.length() > 0) {
            category.commands.add(new NumberOneItem(t));
        }
        if (t.number2 != null && t.number2.length() > 0) {
            category.commands.add(new NumberTwoItem(t));
        }
        if (t.number3 != null && t.number3.length() > 0) {
            category.commands.add(new NumberThreeItem(t));
        }
        if (t.number4 != null && t.number4.length() > 0) {
            category.commands.add(new NumberFourItem(t));
        }
        if (t.number5 != null && t.number5.length() > 0) {
            category.commands.add(new NumberFiveItem(t));
        }
        if (t.number6 != null && t.number6.length() > 0) {
            category.commands.add(new NumberSixItem(t));
        }
        if (t.number7 != null && t.number7.length() > 0) {
            category.commands.add(new NumberSevenItem(t));
        }
        if (t.number8 != null && t.number8.length() > 0) {
            category.commands.add(new NumberEightItem(t));
        }
        if (t.number9 != null && t.number9.length() > 0) {
            category.commands.add(new NumberNineItem(t));
        }
        if (t.channelMinus != null && t.channelMinus.length() > 0) {
            category.commands.add(new ChannelMinusItem(t));
        }
        if (t.channelPlus != null && t.channelPlus.length() > 0) {
            category.commands.add(new ChannelPlusItem(t));
        }
        if (t.enter != null && t.enter.length() > 0) {
            category.commands.add(new TvEnterItem(t));
        }
        if (t.right != null && t.right.length() > 0) {
            category.commands.add(new RightItem(t));
        }
        if (t.left != null && t.left.length() > 0) {
            category.commands.add(new LeftItem(t));
        }
        if (t.up != null && t.up.length() > 0) {
            category.commands.add(new UpItem(t));
        }
        if (t.down != null && t.down.length() > 0) {
            category.commands.add(new DownItem(t));
        }
        if (t.menu != null && t.menu.length() > 0) {
            category.commands.add(new TvMenuItem(t));
        }
        if (t.info != null && t.info.length() > 0) {
            category.commands.add(new InfoItem(t));
        }
        if (t.guide != null && t.guide.length() > 0) {
            category.commands.add(new GuideItem(t));
        }
        if (t.exit != null && t.exit.length() > 0) {
            category.commands.add(new ExitItem(t));
        }
        if (t.smart != null && t.smart.length() > 0) {
            category.commands.add(new SmartItem(t));
        }
        if (t.hdmi != null && t.hdmi.length() > 0) {
            category.commands.add(new HdmiItem(t));
        }
        return category;
    }

}
