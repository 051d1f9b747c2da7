/*
 * Checks how IrRemoteHelper parses and sends codes, how it keeps favourites, and how ItemLoader
 * turns the stored favourites into categories. Every call uses the Robolectric application
 * context, so favourites written through the helper are the same ones that loadFavourites and
 * loadItems read back. The third test adds an entry to the static sound-system table and removes
 * it in a finally block, so that other tests see the table unchanged.
 */
package ee.caltarel.irremotecontrolpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;

import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.items.ItemLoader;
import ee.caltarel.irremotecontrolpro.model.AppConstants;
import ee.caltarel.irremotecontrolpro.model.Category;
import ee.caltarel.irremotecontrolpro.model.SoundSystemDevice;
import ee.caltarel.irremotecontrolpro.presets.SoundSystemFactory;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IrRemoteHelperTest {

    Context context = RuntimeEnvironment.getApplication();

    /** A carrier outside 30000-63000 and a code that is not hex are refused, and nothing is sent. */
    @Test
    public void refusedCodesAreNotSent() {
        // Clears the last captured pattern, so the assertNull at the end proves that neither send
        // reached the emitter.
        ShadowConsumerIrManager.reset();
        // A carrier the helper refuses makes hexToRawCode return null. sendIrCode then reports the
        // validity message, while a word that is not hex gives the parse message instead.
        assertNull(IrRemoteHelper.hexToRawCode("0000 0001 0000 0001 0155 00AA"));
        assertEquals("Error: IR code value not valid",
                IrRemoteHelper.sendIrCode(context, "0000 0001 0000 0001 0155 00AA", false));
        assertEquals("Error parsing IR hex code",
                IrRemoteHelper.sendIrCode(context, "0000 006D 0000 0001 XYZ 00AA", false));
        assertNull(ShadowConsumerIrManager.lastPattern);
    }

    /** Favourites match on "type;key" whatever the name: same entry kept once, new name replaces, remove by any name. */
    @Test
    public void favouritesMatchOnTypeAndKey() {
        IrRemoteHelper.addFavourite(context, "Den;0;1");
        // Adding the identical entry a second time must still leave a single stored entry.
        IrRemoteHelper.addFavourite(context, "Den;0;1");
        assertEquals(Arrays.asList("Den;0;1"), IrRemoteHelper.loadFavourites(context));

        // Same "0;1" type and key with a new name: the stored "Den" is replaced, not joined by a
        // second entry.
        IrRemoteHelper.addFavourite(context, "Hall;0;1");
        assertEquals(Arrays.asList("Hall;0;1"), IrRemoteHelper.loadFavourites(context));
        // The name part is ignored when matching, so "Other" and "x" both find the stored "Hall"
        // entry.
        assertTrue(IrRemoteHelper.isFavourite(context, "Other;0;1"));
        assertEquals("Hall", IrRemoteHelper.findFavouriteName(context, "x;0;1"));

        // Removal also matches on type and key only, so a different name still removes "Hall".
        IrRemoteHelper.removeFavourite(context, "Other;0;1");
        assertFalse(IrRemoteHelper.isFavourite(context, "Hall;0;1"));
    }

    /**
     * Removed entries are dropped before keying and unknown types leave a gap; a sound system gets
     * one command per set code, "Bass plus" from its own bassPlusCode.
     */
    @Test
    public void loadItemsKeysFavouritesAndListsSetCodes() {
        // Only two of the code arguments are non-empty, so this device's remote should list
        // exactly two commands.
        SoundSystemFactory.devices.put(99, new SoundSystemDevice("Bar", "Bar;3;99", "", "0000 006D 0000 0001 0155 00AA",
                "", "", "", "0000 006D 0000 0001 0156 00AA", "", ""));
        try {
            // Added in this order: a removed entry, the sound system, an unknown type 77, then the
            // TV.
            IrRemoteHelper.addFavourite(context, "Gone;" + AppConstants.REMOVED_TYPE + ";5");
            IrRemoteHelper.addFavourite(context, "Bar;" + AppConstants.TYPE_SOUND_SYSTEM + ";99");
            IrRemoteHelper.addFavourite(context, "Odd;77;0");
            IrRemoteHelper.addFavourite(context, "TV;" + AppConstants.TYPE_TV + ";0");

            // The removed entry is dropped first, so Bar gets key 0, Odd key 1 and TV key 2. Type
            // 77 makes no category, so key 1 stays empty and size() is 2.
            SparseArray items = ItemLoader.loadItems(context);
            assertEquals(2, items.size());
            assertEquals("TV", ((Category) items.get(2)).title);
            Category bar = (Category) items.get(0);
            assertEquals(2, bar.commands.size());
            assertEquals("Power", bar.commands.get(0).name);
            assertEquals("Bass plus", bar.commands.get(1).name);
            assertEquals("0000 006D 0000 0001 0156 00AA", bar.commands.get(1).code);
        } finally {
            // The table is static and shared with other tests, so the extra key 99 must not
            // outlive this test.
            SoundSystemFactory.devices.remove(99);
        }
    }
}
