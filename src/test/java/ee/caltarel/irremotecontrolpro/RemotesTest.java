/*
 * For every preset in the TV, projector, AC and sound-system tables, opens its remote through
 * onChildSelected and checks each button. A button with a code must be visible and send exactly
 * the expected frequency and pattern; a button without one must be invisible. Another test sends
 * every row of a DeviceRegistry command list, and the last builds a custom device whose codes are
 * empty or broken and checks the error toast for each. JUnit makes a new instance per test, so
 * @Before starts a fresh activity and hidden begins at zero in each test.
 */
package ee.caltarel.irremotecontrolpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ee.caltarel.irremotecontrolpro.items.CommandUtils;
import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.AcDevice;
import ee.caltarel.irremotecontrolpro.model.Category;
import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.DeviceProfile;
import ee.caltarel.irremotecontrolpro.model.DeviceRef;
import ee.caltarel.irremotecontrolpro.model.IrCodeTable;
import ee.caltarel.irremotecontrolpro.model.ProjectorDevice;
import ee.caltarel.irremotecontrolpro.model.SoundSystemDevice;
import ee.caltarel.irremotecontrolpro.presets.AcDeviceFactory;
import ee.caltarel.irremotecontrolpro.presets.DeviceRegistry;
import ee.caltarel.irremotecontrolpro.presets.IrCodeTableFactory;
import ee.caltarel.irremotecontrolpro.presets.ProjectorFactory;
import ee.caltarel.irremotecontrolpro.presets.SoundSystemFactory;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemotesTest {

    MainActivity activity;
    /**
     * Counts buttons found invisible during one test, so each table test can prove the hidden
     * branch ran.
     */
    int hidden;

    @Before
    public void start() {
        activity = MainTest.start();
    }

    View open(int group, int child) {
        // The groups used here are 0 TV, 1 projector, 2 AC, 3 sound system and 50 DeviceRegistry.
        // The child is the row index in that table.
        activity.onChildSelected(group, child);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.fragment_container);
    }

    /** The frequency and pattern sendIrCode makes from a Pronto code on this SDK (counts times 1000000 / frequency). */
    static void assertSent(String code) {
        // The code must be one that hexToRawCode accepts, otherwise its null result throws here.
        // The first field is the frequency and the rest are counts.
        String[] raw = IrRemoteHelper.hexToRawCode(code).split(",");
        int freq = Integer.parseInt(raw[0]);
        int[] pattern = new int[raw.length - 1];
        for (int i = 1; i < raw.length; i++) {
            // Each count is scaled by 1000000 / freq in integer division. At 38000 that factor is
            // 26, so a count of 341 is sent as 8866.
            pattern[i - 1] = Integer.parseInt(raw[i]) * (1000000 / freq);
        }
        assertEquals(freq, ShadowConsumerIrManager.lastFrequency);
        assertArrayEquals(pattern, ShadowConsumerIrManager.lastPattern);
    }

    /** A button with a code is shown and sends it; one without is hidden. */
    void checkButtons(View screen, int[] ids, String... codes) {
        // ids and codes are paired by index, so codes must have at least as many entries as ids.
        for (int i = 0; i < ids.length; i++) {
            View button = screen.findViewById(ids[i]);
            if (CommandUtils.hasCode(codes[i])) {
                assertEquals(View.VISIBLE, button.getVisibility());
                // Clears the previous capture, so the check sees only this click's send.
                ShadowConsumerIrManager.reset();
                button.performClick();
                assertSent(codes[i]);
            } else {
                // Requires INVISIBLE rather than GONE, so the button keeps its place in the
                // layout.
                assertEquals(View.INVISIBLE, button.getVisibility());
                hidden++;
            }
        }
    }

    /** "full list" opens the DeviceRegistry entry of the same name; without one it is hidden. */
    void checkFullList(View screen, String key, String name) {
        View button = screen.findViewById(R.id.fullListOfCommandsButton);
        // When the key has a code, clicking must open a screen whose deviceNameTextView shows the
        // preset's name. Otherwise the button must be invisible.
        if (CommandUtils.hasCode(key)) {
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(name, ((TextView) activity.findViewById(R.id.deviceNameTextView)).getText().toString());
        } else {
            assertEquals(View.INVISIBLE, button.getVisibility());
        }
    }

    @Test
    public void televisionButtonsSendThePresetCodes() {
        int[] ids = {R.id.buttonPower, R.id.buttonVolUp, R.id.buttonVolDown, R.id.buttonMute,
                R.id.buttonNr0, R.id.buttonNr1, R.id.buttonNr2, R.id.buttonNr3, R.id.buttonNr4,
                R.id.buttonNr5, R.id.buttonNr6, R.id.buttonNr7, R.id.buttonNr8, R.id.buttonNr9,
                R.id.buttonChannelMinus, R.id.buttonChannelPlus, R.id.buttonEnter, R.id.buttonRight,
                R.id.buttonLeft, R.id.buttonUp, R.id.buttonDown, R.id.buttonMenu, R.id.buttonInfo,
                R.id.buttonGuide, R.id.buttonExit, R.id.buttonSmart, R.id.buttonHdmi};
        // One remote per table row; i is both the create() index and the child position.
        for (int i = 0; i < IrCodeTableFactory.devices.size(); i++) {
            IrCodeTable d = IrCodeTableFactory.create(i);
            View screen = open(0, i);
            assertEquals(d.name, ((TextView) screen.findViewById(R.id.textView)).getText().toString());
            checkButtons(screen, ids, d.power, d.volumeUp, d.volumeDown, d.mute, d.number0,
                    d.number1, d.number2, d.number3, d.number4, d.number5, d.number6, d.number7,
                    d.number8, d.number9, d.channelMinus, d.channelPlus, d.enter, d.right, d.left,
                    d.up, d.down, d.menu, d.info, d.guide, d.exit, d.smart, d.hdmi);
        }
        // At least one TV preset must lack some code, so that the hidden branch was exercised.
        assertTrue(hidden > 0);
    }

    @Test
    public void projectorButtonsSendAndFullListOpensTheDevice() {
        int[] ids = {R.id.buttonPower, R.id.freezeButton, R.id.enterInputButton,
                R.id.zoomPlusButton, R.id.zoomMinusButton};
        for (int i = 0; i < ProjectorFactory.devices.size(); i++) {
            ProjectorDevice d = ProjectorFactory.create(i);
            View screen = open(1, i);
            checkButtons(screen, ids, d.powerCode, d.freezeCode, d.enterInputCode,
                    d.zoomPlusCode, d.zoomMinusCode);
            checkFullList(screen, d.fullListCode, d.name);
        }
        assertTrue(hidden > 0);
    }

    @Test
    public void airConditionerButtonsSendAndFullListOpensTheDevice() {
        int[] ids = {R.id.buttonPower, R.id.tempPlusButton, R.id.tempMinusButton,
                R.id.dryButton, R.id.coolButton};
        for (int i = 0; i < AcDeviceFactory.devices.size(); i++) {
            AcDevice d = AcDeviceFactory.create(i);
            View screen = open(2, i);
            checkButtons(screen, ids, d.powerCode, d.tempPlusCode, d.tempMinusCode, d.dryCode,
                    d.coolCode);
            checkFullList(screen, d.fullListCode, d.name);
        }
        assertTrue(hidden > 0);
    }

    @Test
    public void soundSystemButtonsSendAndFullListOpensTheDevice() {
        int[] ids = {R.id.buttonPower, R.id.buttonVolUp, R.id.buttonVolDown, R.id.buttonMute,
                R.id.buttonBassPlus, R.id.buttonBassMinus};
        for (int i = 0; i < SoundSystemFactory.devices.size(); i++) {
            SoundSystemDevice d = SoundSystemFactory.create(i);
            View screen = open(3, i);
            checkButtons(screen, ids, d.powerCode, d.volumeUpCode, d.volumeDownCode, d.muteCode,
                    d.bassPlusCode, d.bassMinusCode);
            checkFullList(screen, d.fullListCode, d.name);
        }
        assertTrue(hidden > 0);
    }

    @Test
    public void commandRowSendsItsCode() {
        DeviceProfile device = DeviceRegistry.getDevice(0);
        // Group 50 child 0 is the DeviceRegistry device fetched above.
        ListView list = open(50, 0).findViewById(R.id.defaultCommandsListView);
        assertEquals(device.commands.size(), list.getAdapter().getCount());
        for (int i = 0; i < device.commands.size(); i++) {
            ShadowConsumerIrManager.reset();
            MainTest.click(list, i);
            // Each command's code is read through a DeviceRef cast.
            assertSent(((DeviceRef) device.commands.get(i)).code);
        }
        // No toast at all means none of the sends reported an error.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void commandWithEmptyOrBrokenCodeShowsTheError() {
        Category device = new Category();
        // The custom device is saved under the code "g1" and reopened by that code below.
        device.code = "g1";
        device.title = "Den box";
        device.commands = new ArrayList<Command>();
        String[] codes = {"", "0000 zz"};
        for (String code : codes) {
            Command command = new Command();
            // guid is set to the code so the two commands have different guids.
            command.guid = code;
            command.name = "Power";
            command.code = code;
            device.commands.add(command);
        }
        IrRemoteHelper.saveCustomDevice(activity, device);
        activity.onCustomDeviceEditSelected("g1", false);
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.defaultCommandsListView);
        ShadowConsumerIrManager.reset();
        MainTest.click(list, 0);
        // Only the "Error" prefix is checked for the empty code.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        // Cleared so the next assertion reads only the second command's toast.
        ShadowToast.reset();
        MainTest.click(list, 1);
        assertEquals("Error parsing IR hex code", ShadowToast.getTextOfLatestToast());
        // Neither failing command reached the emitter.
        assertNull(ShadowConsumerIrManager.lastPattern);
    }
}
