/*
 * Tests, under Robolectric, the custom layout editor and the layouts it saves: placing picture and
 * text buttons, editing a button's text, size and bound command, choosing backgrounds, then
 * saving, reopening, sending and deleting. Helpers open a dialog by its button, switch to a tab,
 * check a radio button and confirm, reading controls from the latest AlertDialog. editor starts a
 * new layout from a preset remote, so the settings spinner offers that remote's commands;
 * saveLayout stores a finished layout directly.
 */
package ee.caltarel.irremotecontrolpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;

import ee.caltarel.irremotecontrolpro.customlayout.BackgroundKeys;
import ee.caltarel.irremotecontrolpro.customlayout.ButtonKeys;
import ee.caltarel.irremotecontrolpro.customlayout.CustomLayoutFragment;
import ee.caltarel.irremotecontrolpro.items.IrRemoteHelper;
import ee.caltarel.irremotecontrolpro.model.Category;
import ee.caltarel.irremotecontrolpro.model.Command;
import ee.caltarel.irremotecontrolpro.model.DeviceRef;
import ee.caltarel.irremotecontrolpro.presets.DeviceRegistry;
import ee.caltarel.irremotecontrolpro.presets.IrCodeTableFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomLayoutTest {

    static final String CODE = "0000 006D 0000 0002 0155 00AA 0015 0040";
    /**
     * The favourite key for the layout that saveLayout stores: name Den, a type, and guid g1,
     * which matches that layout's code.
     */
    static final String FAVOURITE = "Den;101;g1";

    /**
     * Placed buttons become children of top_container, so its child count is the number of buttons
     * on screen.
     */
    static FrameLayout layout(MainActivity activity) {
        return activity.findViewById(R.id.fragment_container).findViewById(R.id.top_container);
    }

    /**
     * Only the newest AlertDialog is searched for the id.
     */
    static View dialogView(int id) {
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
    }

    /** The text of the label above a slider's value in the button settings dialog. */
    static String labelOf(int value) {
        // The label is taken as the sibling just before the value view, so a value at index 3
        // reads its label at index 2; reordering the dialog breaks this.
        ViewGroup form = (ViewGroup) dialogView(value).getParent();
        return ((TextView) form.getChildAt(form.indexOfChild(dialogView(value)) - 1)).getText().toString();
    }

    /** Opens a dialog by its button, checks one radio button in one tab and confirms. */
    static void pick(MainActivity activity, int opener, int tabHost, int tab, int radio) {
        // No idle follows the opening click, so the dialog must already be the latest one when
        // performClick returns.
        activity.findViewById(opener).performClick();
        ((TabHost) dialogView(tabHost)).setCurrentTab(tab);
        ((RadioButton) dialogView(radio)).setChecked(true);
        FavouritesTest.answer(AlertDialog.BUTTON_POSITIVE);
    }

    /** The editor on a new layout for the command list remote Xbox one (group 50, row 0). */
    static CustomLayoutFragment editor(MainActivity activity) {
        // Idling after each step lets the remote fragment, and then the editor, replace the
        // container before it is read.
        activity.onChildSelected(50, 0);
        FavouritesTest.idle();
        activity.findViewById(R.id.btnCreateCustomLayout).performClick();
        FavouritesTest.idle();
        return (CustomLayoutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Text buttons sit at x 30 and others at x 150, all at y 40, 60 by 50, with text size 20; the
     * later position checks read these values.
     */
    static Command button(String type, String code, boolean withText) {
        Command c = new Command();
        c.guid = type;
        c.name = "Go";
        c.code = code;
        c.type = type;
        c.startX = withText ? "30" : "150";
        c.startY = "40";
        c.width = "60";
        c.height = "50";
        c.textSize = "20";
        c.withText = withText;
        return c;
    }

    /** Saves the layout "Den" (guid g1) with a bound text button and an unbound number button. */
    static void saveLayout(String background) {
        Category layout = new Category();
        layout.title = "Den";
        layout.code = "g1";
        layout.subtype = background;
        layout.commands = new ArrayList<Command>();
        layout.commands.add(button(ButtonKeys.orangeText, CODE, true));
        layout.commands.add(button(ButtonKeys.number1, "", false));
        // A hidden command holds a code but is not drawn, so the reopened layout shows two
        // children for three saved commands.
        layout.commands.add(button(ButtonKeys.hiddenCommand, CODE, false));
        IrRemoteHelper.saveCustomDevice(RuntimeEnvironment.getApplication(), layout);
    }

    @Test
    public void buildSaveReopenAndDeleteALayout() {
        MainActivity activity = MainTest.start();
        CustomLayoutFragment editor = editor(activity);
        FrameLayout top = layout(activity);
        // A number button from tab 0, then an orange text button from tab 2, giving two children
        // with the text button added second.
        pick(activity, R.id.btnSelectButton, R.id.tabHost2, 0, R.id.radioButtonNr1);
        pick(activity, R.id.btnSelectButton, R.id.tabHost2, 2, R.id.radioButtonTextOrange);
        assertEquals(2, top.getChildCount());
        Button text = (Button) top.getChildAt(1);

        // Opened directly on the editor; spinner position 1 binds the remote's second command,
        // which the saved code is later compared with.
        editor.showButtonSettings(top, text);
        assertEquals("Text size", labelOf(R.id.customLayoutTextSize));
        assertEquals("Width", labelOf(R.id.customLayoutWidth));
        assertEquals("Height", labelOf(R.id.customLayoutHeight));
        ((EditText) dialogView(R.id.customLayoutButtonText)).setText("Play");
        ((SeekBar) dialogView(R.id.customLayoutSeekBarTextSize)).setProgress(30);
        ((SeekBar) dialogView(R.id.customLayoutSeekBarWidth)).setProgress(70);
        ((Spinner) dialogView(R.id.customLayoutSpinnerCommand)).setSelection(1);
        FavouritesTest.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Play", text.getText().toString());

        // The red template from tab 1, stored as the subtype Bg_red.
        pick(activity, R.id.btnSetBackground, R.id.tabHost3, 1, R.id.radioButtonBgRed);
        activity.findViewById(R.id.btnSaveLayout).performClick();
        ((EditText) dialogView(R.id.layoutDeviceName)).setText("Den");
        FavouritesTest.answer(AlertDialog.BUTTON_POSITIVE);

        Category saved = IrRemoteHelper.loadCustomDevices(activity).get(0);
        assertEquals("Den", saved.title);
        assertEquals("Bg_red", saved.subtype);
        // One hidden command is saved per command of the source remote, next to the two visible
        // buttons, so 3 commands would give 5 saved.
        ArrayList deviceCommands = DeviceRegistry.getDevice(0).commands;
        assertEquals(2 + deviceCommands.size(), saved.commands.size());
        int hidden = 0;
        for (Command c : saved.commands) {
            if (c.type.equals(ButtonKeys.hiddenCommand)) {
                hidden++;
            } else if (c.withText) {
                assertEquals("Play", c.name);
                assertEquals("30", c.textSize);
                assertEquals("70", c.width);
                // startX holds the on-screen x rounded to a whole number, which is why the
                // reopened x is compared within 0.5.
                assertEquals(Math.round(text.getX()), (int) Integer.valueOf(c.startX));
                assertEquals(((DeviceRef) deviceCommands.get(1)).code, c.code);
            } else {
                assertEquals(ButtonKeys.number1, c.type);
                assertEquals("", c.code.trim());
            }
        }
        assertEquals(deviceCommands.size(), hidden);
        // Saving also puts the layout on the home favourites list.
        assertEquals("Den", MainTest.row(FavouritesTest.home(activity), 0));

        activity.onCustomLayoutSelected(saved.code, true);
        FavouritesTest.idle();
        top = layout(activity);
        assertEquals(2, top.getChildCount());
        assertEquals(activity.getColor(R.color.bg_red), ((ColorDrawable) top.getBackground()).getColor());
        // Picture buttons are not Button instances, so the ternary picks whichever child is the
        // text button without assuming an order.
        Button restored = (Button) top.getChildAt(top.getChildAt(0) instanceof Button ? 0 : 1);
        assertEquals("Play", restored.getText().toString());
        assertEquals(text.getX(), restored.getX(), 0.5);

        // Deleting through the menu and confirming removes the layout and its home favourite.
        shadowOf(activity).clickMenuItem(R.id.delete_layout);
        FavouritesTest.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(IrRemoteHelper.loadCustomDevices(activity).isEmpty());
        assertEquals(0, FavouritesTest.home(activity).getAdapter().getCount());
    }

    /** The art of each button in the layout, and that a word stands on it across its middle. */
    static Set<Integer> art(FrameLayout top) {
        // The pixel at the horizontal centre, 4 pixels down, is taken as the art's colour, and the
        // middle row is scanned for any other colour as the word; a single-colour picture fails.
        // The set collects the resource ids the backgrounds came from.
        Set<Integer> art = new HashSet<>();
        for (int i = 0; i < top.getChildCount(); i++) {
            Bitmap picture = ((BitmapDrawable) top.getChildAt(i).getBackground()).getBitmap();
            int shape = picture.getPixel(picture.getWidth() / 2, 4);
            boolean word = false;
            for (int x = 0; x < picture.getWidth(); x++) {
                word |= picture.getPixel(x, picture.getHeight() / 2) != shape;
            }
            assertTrue(word);
            art.add(shadowOf(top.getChildAt(i).getBackground()).getCreatedFromResId());
        }
        return art;
    }

    @Test
    public void pictureButtonsShowTheirWordedArtInTheEditorAndOnTheSavedLayout() throws Exception {
        MainActivity activity = MainTest.start();
        editor(activity);
        pick(activity, R.id.btnSelectButton, R.id.tabHost2, 0, R.id.radioButtonNr1);
        pick(activity, R.id.btnSelectButton, R.id.tabHost2, 0, R.id.radioButtonNr2);
        pick(activity, R.id.btnSelectButton, R.id.tabHost2, 1, R.id.radioButtonPower);
        pick(activity, R.id.btnSelectButton, R.id.tabHost2, 1, R.id.radioButtonVolPlus);
        // Two number buttons from tab 0 and two icon buttons from tab 1, each expected with its
        // own drawable.
        Set<Integer> expected = new HashSet<>(Arrays.asList(
                R.drawable.number_1, R.drawable.number_2, R.drawable.btn_power, R.drawable.speaker_plus));
        assertEquals(expected, art(layout(activity)));

        activity.findViewById(R.id.btnSaveLayout).performClick();
        FavouritesTest.answer(AlertDialog.BUTTON_POSITIVE);
        // Reopening the saved layout must rebuild the same four pictures.
        activity.onCustomLayoutSelected(IrRemoteHelper.loadCustomDevices(activity).get(0).code, false);
        FavouritesTest.idle();
        assertEquals(expected, art(layout(activity)));

        // Every drawable resource, found by reflection on R.drawable's static int fields, must
        // load as a BitmapDrawable; the field name is the failure message.
        for (Field drawable : R.drawable.class.getFields()) {
            assertTrue(drawable.getName(), activity.getDrawable(drawable.getInt(null)) instanceof BitmapDrawable);
        }
    }

    @Test
    public void aLayoutShowsItsButtonsSendsTheBoundCodeAndTogglesItsFavourite() {
        // The layout and its favourite are stored before the activity starts, so the home list
        // shows them at row 0.
        saveLayout(BackgroundKeys.bgBlue);
        Context context = RuntimeEnvironment.getApplication();
        IrRemoteHelper.addFavourite(context, FAVOURITE);
        MainActivity activity = MainTest.start();
        MainTest.click(FavouritesTest.home(activity), 0);

        FrameLayout top = layout(activity);
        assertEquals(activity.getColor(R.color.bg_blue), ((ColorDrawable) top.getBackground()).getColor());
        // The text button comes first, at the stored x 30 and width 60; the number button comes
        // second, at x 150.
        assertEquals(2, top.getChildCount());
        Button play = (Button) top.getChildAt(0);
        assertEquals("Go", play.getText().toString());
        assertEquals(30f, play.getX(), 0);
        assertEquals(60, play.getLayoutParams().width);
        assertEquals(150f, top.getChildAt(1).getX(), 0);

        // Reset so that the frequency read below comes from this click.
        ShadowConsumerIrManager.reset();
        play.performClick();
        // The text button sends CODE, which the shadow records at 38028.
        assertEquals(38028, ShadowConsumerIrManager.lastFrequency);
        top.getChildAt(1).performClick();
        // The number button has an empty code, so clicking it toasts that its action is not
        // configured.
        assertEquals("Button action not configured and saved !", ShadowToast.getTextOfLatestToast());

        // The menu item removes the favourite and the home list empties at once; the add item
        // restores it.
        shadowOf(activity).clickMenuItem(R.id.del_as_fav);
        assertFalse(IrRemoteHelper.isFavourite(context, FAVOURITE));
        assertEquals(0, FavouritesTest.home(activity).getAdapter().getCount());
        shadowOf(activity).clickMenuItem(R.id.add_as_fav);
        assertTrue(IrRemoteHelper.isFavourite(context, FAVOURITE));
    }

    @Test
    public void aButtonCanSendACommandOfAFavouriteDevice() {
        // A preset remote is made a favourite so that the button settings can offer its commands.
        IrRemoteHelper.addFavourite(RuntimeEnvironment.getApplication(), IrCodeTableFactory.create(1).code);
        MainActivity activity = MainTest.start();
        CustomLayoutFragment editor = editor(activity);
        pick(activity, R.id.btnSelectButton, R.id.tabHost2, 1, R.id.radioButtonPower);
        View power = layout(activity).getChildAt(0);

        editor.showButtonSettings(layout(activity), power);
        ((Switch) dialogView(R.id.switchToFavDevice)).setChecked(true);
        // Switching to a favourite device disables the layout's own command spinner; idling lets
        // the favourite's command spinner fill before position 0 is chosen.
        assertFalse(dialogView(R.id.customLayoutSpinnerCommand).isEnabled());
        FavouritesTest.idle();
        Spinner commands = (Spinner) dialogView(R.id.spinnerFavDeviceCommands);
        // Position 0 holds the favourite's power code, as the saved code shows.
        commands.setSelection(0);
        FavouritesTest.answer(AlertDialog.BUTTON_POSITIVE);

        activity.findViewById(R.id.btnSaveLayout).performClick();
        // Saving without typing a name stores the title NoName.
        FavouritesTest.answer(AlertDialog.BUTTON_POSITIVE);
        Category saved = IrRemoteHelper.loadCustomDevices(activity).get(0);
        assertEquals("NoName", saved.title);
        assertEquals(IrCodeTableFactory.create(1).power, saved.commands.get(0).code);
    }

    @Test
    public void theBackgroundDialogAppliesATemplateAndAPictureFromThePhoneAndAMissingLayoutLosesItsFavourite() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An 8 by 8 PNG in the cache directory, returned later as the picked picture.
        File picture = new File(context.getCacheDir(), "Beach_day.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity activity = MainTest.start();
        editor(activity);
        activity.findViewById(R.id.btnSetBackground).performClick();
        FavouritesTest.idle();
        // The 20 templates scroll above the dialog's buttons, which stay inside the window.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Button set = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        int[] at = new int[2];
        set.getLocationOnScreen(at);
        // The button's bottom edge, its screen position plus its height, must not pass the decor
        // view's height.
        assertTrue(at[1] + set.getHeight() <= dialog.getWindow().getDecorView().getHeight());
        ((RadioButton) dialogView(R.id.radioButtonTemplateStar)).setChecked(true);
        FavouritesTest.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(R.drawable.bg_stars, shadowOf(layout(activity).getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.btnSetBackground).performClick();
        ((TabHost) dialogView(R.id.tabHost3)).setCurrentTab(2);
        dialogView(R.id.selectBgFromPhone).performClick();
        // Choosing a phone picture starts an ACTION_PICK activity for result; receiveResult hands
        // the picture's file Uri back as the choice.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        RadioButton beach = (RadioButton) ((RadioGroup) dialogView(R.id.radioGroupCustomBackground)).getChildAt(0);
        // The picked picture becomes the first radio button in the custom group, labelled with its
        // file name minus the extension.
        assertEquals("Beach_day", beach.getText().toString());
        beach.setChecked(true);
        FavouritesTest.answer(AlertDialog.BUTTON_POSITIVE);
        // The picture, saved scaled to the 1024 pixel panel width (the template is 96 wide).
        assertEquals(1024, ((BitmapDrawable) layout(activity).getBackground()).getBitmap().getWidth());
        activity.findViewById(R.id.btnSaveLayout).performClick();
        FavouritesTest.answer(AlertDialog.BUTTON_POSITIVE);
        Category saved = IrRemoteHelper.loadCustomDevices(activity).get(0);
        // A phone picture is saved by its radio button's id as text, not by a template key.
        assertEquals(String.valueOf(beach.getId()), saved.subtype);

        activity.onCustomLayoutSelected(saved.code, false);
        FavouritesTest.idle();
        assertEquals(1024, ((BitmapDrawable) layout(activity).getBackground()).getBitmap().getWidth());

        // A favourite points at a guid with no saved layout: opening it removes the favourite and
        // leaves the layout empty.
        IrRemoteHelper.addFavourite(context, "Gone;101;g2");
        activity.onCustomLayoutSelected("g2", false);
        FavouritesTest.idle();
        assertFalse(IrRemoteHelper.isFavourite(context, "Gone;101;g2"));
        assertEquals(0, layout(activity).getChildCount());
    }
}
