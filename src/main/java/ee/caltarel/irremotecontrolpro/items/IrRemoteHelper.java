/*
 * Static helpers for an infrared remote app: firing IR codes, converting hex code strings to a
 * comma-separated raw form, keeping favourites and custom devices in XML files under the app's
 * external files directory, and a few UI and network utilities. A send flows from sendIrCode
 * through hexToRawCode (unless the code is already raw) into parseCarrierFrequency and
 * buildPulseTimings, then to the platform IR service; before KitKat it goes through a reflected
 * method instead. Favourite and custom-device edits each load the whole file, change the list in
 * memory and rewrite the whole file. loadCustomDevices sets the shared customDevicesIncomplete
 * flag that saveCustomDevices checks, so a save only writes when the most recent load finished
 * without a parse error.
 */
package ee.caltarel.irremotecontrolpro.items;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.ConsumerIrManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import ee.caltarel.irremotecontrolpro.model.Category;
import ee.caltarel.irremotecontrolpro.model.Command;

public class IrRemoteHelper {

    /**
     * File name, relative to the app's external files directory, holding favourites as a devices
     * root with one device/code pair per entry.
     */
    public static String FAVOURITES_FILE = "favourite_devices.xml";
    /**
     * File name, in the same directory as the favourites file, read by loadCustomDevices and
     * rewritten in full by saveCustomDevices.
     */
    public static String CUSTOM_DEVICES_FILE = "custom_devices.xml";
    // Set by loadCustomDevices when a parse error cut its list short.
    private static boolean customDevicesIncomplete = false;
    /**
     * Page id appended to both the app-scheme URI and the web fallback URL in openFacebookPage.
     */
    public static String FACEBOOK_PAGE_ID = "YOUR_FACEBOOK_PAGE_ID";

    /**
     * Draws from 0 to max - 1 until it finds a value that list does not contain; contains works
     * here only if the list holds Integer objects. max must be positive, and the loop ends only if
     * at least one value below max is missing from the list.
     */
    public static int pickUnusedRandom(List list, int max) {
        Random ragen = new Random();
        int random = ragen.nextInt(max);
        while (list.contains(random)) {
            random = ragen.nextInt(max);
        }
        return random;
    }

    /**
     * Builds an ACTION_SEND intent of type text/plain whose only extra is a fixed promotional
     * sentence with a store link.
     */
    public static Intent createShareIntent() {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent
                .putExtra(
                        Intent.EXTRA_TEXT,
                        "Use your smartphone as TV or other electronic device remote control: https://play.google.com/store/apps/details?id=com.example.irremotecontrol");
        shareIntent.setType("text/plain");
        return shareIntent;
    }

    /**
     * Returns a status message for display rather than throwing. rawCode false means value is a
     * space-separated hex code that is converted first; true means value already has the
     * "frequency,count,count," form that hexToRawCode produces. From KitKat on it uses
     * ConsumerIrManager; on older releases it looks up a write_irsend(String) method on the "irda"
     * system service by reflection.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static String sendIrCode(Context context, String value, boolean rawCode) {

        String status;

        // if api level >= kitkat then we have new method for sending IR code
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A missing IR service or a device without an emitter both lead to the "Cannot find
            // device IR sensor" message.
            final ConsumerIrManager irManager = (ConsumerIrManager) context
                    .getSystemService( Context.CONSUMER_IR_SERVICE);

            if ((irManager != null) && irManager.hasIrEmitter()) {
                // Set before the try so that any exception thrown below returns this message: a
                // bad hex word, a null from the conversion reaching the frequency parse, a
                // non-numeric version suffix, or a failure in transmit.
                status = "Error parsing IR hex code";
                try {
                    // hexToRawCode returns null for an empty input or a carrier frequency outside
                    // 30000 to 63000.
                    if (rawCode == false) {
                        value = IrRemoteHelper.hexToRawCode(value);
                    }

                    // The first five characters are read as the frequency, which holds for
                    // converted codes because the accepted range only has five-digit numbers.
                    if ((value != null) && (value != "")) {

                        // The code must start with a five-digit frequency. When rawCode is true
                        // the value is not converted above, so it must already be in that form.
                        final int freq = parseCarrierFrequency(value);

                        // Takes the part of the release string after its last dot. "4.4.2" gives 2
                        // and "5.0" gives 0; a release with no dot, such as "10", gives
                        // lastIndexOf -1, so the whole string is parsed and yields 10.
                        final int lastDotPosition = Build.VERSION.RELEASE
                                .lastIndexOf(".");
                        final int updateVersion = Integer
                                .valueOf(Build.VERSION.RELEASE
                                        .substring(lastDotPosition + 1));
                        // Chooses unscaled cycle counts (false) or counts multiplied into
                        // microseconds (true). Release "4.4.2" on a KitKat non-HTC device gives
                        // false; "4.4.2" on HTC, "4.4.3" anywhere, or any SDK above KitKat gives
                        // true.
                        final int[] pattern = updateVersion <= 2
                                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT
                                && (updateVersion <= 1 || !Build.MANUFACTURER
                                        .toLowerCase().contains("htc")) ? buildPulseTimings(
                                value, freq, false)
                                : buildPulseTimings(value, freq, true);

                        // freq is the carrier frequency read from the code, and pattern holds the
                        // alternating on/off durations without the frequency entry.
                        irManager.transmit(freq, pattern);
                        status = "IR code successfully fired !";
                    } else {
                        status = "Error: IR code value not valid";
                    }
                } catch (Exception e) {

                }
            } else {
                status = "Error: Cannot find device IR sensor";
            }
        } else {
            // old method with java reflection
            final Object irsending = context.getSystemService("irda");

            if (irsending != null) {
                Method write_irsend = null;
                Class class1 = irsending.getClass();
                Class aclass[] = {
                        java.lang.String.class
                };
                status = "Error: Cannot Send IR code";

                try {
                    // If the service object has no write_irsend(String) method, the generic
                    // "Cannot Send IR code" message is returned at once.
                    write_irsend = class1.getMethod("write_irsend", aclass);
                } catch (NoSuchMethodException e) {
                    return status;
                }

                // Only this path catches conversion failures separately and returns the parse
                // error message right away.
                if (rawCode == false) {
                    status = "Error parsing IR hex code";
                    try {
                        value = IrRemoteHelper.hexToRawCode(value);
                    } catch (Exception e) {
                        return status;
                    }
                }

                if ((value != null) && (write_irsend != null)) {
                    status = "Error 1 while invoking IR sender";
                    try {
                        // The comma-separated raw string, frequency first, is passed to the
                        // reflected method as it is, without building a pulse array.
                        write_irsend.invoke(irsending, value);
                        status = "IR code successfully fired !";
                    } catch (IllegalArgumentException e) {
                    } catch (IllegalAccessException e) {
                        status = "Error 2 while invoking IR sender";
                    } catch (InvocationTargetException e) {
                        status = "Error 3 while invoking IR sender";
                    }
                } else {
                    status = "Error: IR code value not valid";
                }
            } else {
                status = "Error: Cannot find device IR sensor";
            }
        }

        return status;
    }

    /**
     * Converts a space-separated hex code to "frequency,count,count,...," in decimal. The first
     * word is discarded, the second is the frequency word, the next two are skipped, and the rest
     * are durations. Zero durations are dropped and each value is followed by a comma, trailing
     * one included. Returns null for null, empty or out-of-range input; a bad hex word throws
     * NumberFormatException to the caller.
     */
    public static String hexToRawCode(String value) {
        String output = "";
        int freq = -1;
        List<String> IrCodeList = null;

        if (value != null && !value.equals("")) {
            // Splits on single spaces only, so two spaces in a row create an empty word, and the
            // parseInt calls below throw on it.
            IrCodeList = new ArrayList<String>(Arrays.asList(value.split(" ")));

            // Removing from the front each time shifts the next word to index 0; fewer than four
            // words throws IndexOutOfBoundsException.
            IrCodeList.remove(0);

            // Carrier frequency in HEX
            freq = Integer.parseInt(IrCodeList.remove(0), 16);

            // skip the next two header values
            IrCodeList.remove(0);
            // The list now holds only the duration words, which are converted in place.
            IrCodeList.remove(0);

            // convert the remaining hex values to decimal
            for (int i = 0; i < IrCodeList.size(); i++) {
                IrCodeList.set(i,
                        Integer.toString(Integer.parseInt(IrCodeList.get(i), 16)));
            }

            // Turns the frequency word into a carrier frequency: 109 gives 1000000 / (109 *
            // 0.241246) = 1000000 / 26.2958 ≈ 38028.9, truncated to 38028. The result is accepted
            // only between 30000 and 63000.
            double microsecPerClock = 1000000 / (freq * 0.241246);
            freq = (int) microsecPerClock;

            // check that freq is in valid range
            if (freq >= 30000 && freq <= 63000) {
                // Puts the frequency first, so the output always starts with a five-digit number
                // that parseCarrierFrequency reads back.
                IrCodeList.add(0, Integer.toString(freq));
                for (String val : IrCodeList) {
                    // Durations that are "0" after conversion are left out; for example frequency
                    // 38028 with durations 22, 0, 33 gives "38028,22,33,".
                    if (!val.equals("0")) {
                        output += val + ",";
                    }
                }

            } else {
                // A frequency outside the accepted range gives null, which callers treat as an
                // invalid code.
                output = null;
            }
        } else {
            output = null;
        }
        return output;
    }

    /**
     * Reads the favourites file into a list of code strings in file order. A missing file gives an
     * empty list, and a parse error returns the entries completed before it.
     */
    public static ArrayList<String> loadFavourites(Context context) {
        ArrayList<String> tmp = new ArrayList<String>();
        File file = null;
        try {
            file = new File(context.getExternalFilesDir(null),
                    FAVOURITES_FILE);
        } catch (Exception e) {
            file = null;
        }

        // A path is built even when the file does not exist yet; only existing files are parsed.
        boolean exists = file.exists();
        FileInputStream in = null;
        try {
            if (exists) {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();
                xpp.setInput(in = new FileInputStream(file), null);
                int eventType = xpp.getEventType();
                String value = null;
                String tmpFav = null;
                String tag = null;

                // Only TEXT and END_TAG events matter. value holds the latest text, it is stored
                // at the end of each code element, and it is added to the list at the end of each
                // device element.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    tag = xpp.getName();
                    switch (eventType) {
                        case XmlPullParser.TEXT:
                            value = xpp.getText();
                            break;
                        case XmlPullParser.END_TAG:
                            // value is not cleared between elements, so a code element with no
                            // text takes whatever text came before it, such as indentation
                            // whitespace.
                            if (tag.equalsIgnoreCase("device")) {
                                tmp.add(tmpFav);
                            } else if (tag.equalsIgnoreCase("code")) {
                                tmpFav = value;
                            }
                            break;
                    }
                    eventType = xpp.next();
                }
            }
        } catch (Exception e) {
        } finally {
            // The stream is closed whether parsing finished or failed; a failed close is ignored.
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
            }
        }
        return tmp;
    }

    /**
     * Scales the bitmap to a fixed width of 1024 pixels, keeping its aspect ratio, and writes it
     * as a JPEG named name in the app's external pictures directory. Any failure is printed and
     * otherwise ignored.
     */
    public static void saveScaledBitmap(Context context, Bitmap bitmap,
            String name) {
        final int panelWidth = 1024;
        File file = new File(context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES), name);

        FileOutputStream out = null;

        try {
            // Height follows the width ratio, rounded down: 2048x1536 gives 1536 * (1024 / 2048.0)
            // = 768, and 500x333 gives floor(333 * 2.048) = 681.
            final int height = (int) Math.floor(bitmap.getHeight()
                    * (panelWidth / (double) bitmap.getWidth()));
            final Bitmap b = Bitmap.createScaledBitmap(bitmap, panelWidth,
                    height, true);
            out = new FileOutputStream(file);
            // Quality 90 on a 0 to 100 scale; an existing file of the same name is overwritten.
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the soft keyboard for the window the view belongs to.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // A view that is null or not attached to a window has no token, and the call is skipped.
        if (view != null && view.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Inserts or updates a custom device matched by code, then rewrites the file. Every stored
     * entry with the same code is updated, and an unmatched device is appended at the end.
     */
    public static void saveCustomDevice(Context context, Category customDevice) {
        boolean addNew = true;
        ArrayList<Category> customDevices = loadCustomDevices(context);
        for (int i = 0; i < customDevices.size(); i++) {
            // On a match the title is copied and the commands are replaced by the incoming list;
            // the stored type is kept.
            if (customDevices.get(i).code.equals(customDevice.code)) {
                customDevices.get(i).title = customDevice.title;
                customDevices.get(i).commands = (customDevices.get(i).commands == null) ? new ArrayList<Command>()
                        : customDevices.get(i).commands;
                addNew = false;
                if (customDevice.subtype != null)
                    customDevices.get(i).subtype = customDevice.subtype;
                // The stored command list is replaced by the incoming reference, which may be
                // null; saveCustomDevices then writes an empty commands element for it.
                customDevices.get(i).commands = customDevice.commands;
            }
        }

        if (addNew)
            customDevices.add(customDevice);
        // The write is skipped when the load above stopped at a parse error.
        saveCustomDevices(context, customDevices);
    }

    /**
     * Rewrites the whole custom devices file from the list. Type, subtype and optional command
     * fields are written only when non-null and non-empty; commandWithText is always written.
     * After a load that stopped at a parse error the file is left as it is, since the list lacks
     * the devices after the error.
     */
    public static void saveCustomDevices(Context context,
            ArrayList<Category> devices) {
        // The flag is only cleared by the next loadCustomDevices, so every save after a failed
        // load is skipped until a load succeeds.
        if (customDevicesIncomplete)
            return;
        try {
            File file = new File(context.getExternalFilesDir(null),
                    CUSTOM_DEVICES_FILE);

            FileOutputStream stream = null;
            try {
                // Opening the stream empties the existing file, so from here the whole list has to
                // be written; any exception afterwards is swallowed and leaves whatever was
                // written so far.
                stream = new FileOutputStream(file);
            } catch (FileNotFoundException e1) {
            }

            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(stream, "UTF-8");
            // The standalone flag is written into the XML declaration, and the indent feature
            // makes the serializer indent nested elements.
            serializer.startDocument(null, Boolean.valueOf(true));
            serializer.setFeature(
                    "http://xmlpull.org/v1/doc/features.html#indent-output",
                    true);

            serializer.startTag(null, "customdevices");
            for (int i = 0; i < devices.size(); i++) {
                serializer.startTag(null, "device");

                // Field names on disk differ from the model: code is stored as guid, title as
                // name, and subtype as background; loadCustomDevices maps them back.
                serializer.startTag(null, "guid");
                serializer.text(devices.get(i).code);
                serializer.endTag(null, "guid");

                serializer.startTag(null, "name");
                serializer.text(devices.get(i).title);
                serializer.endTag(null, "name");

                if (devices.get(i).type != null
                        && devices.get(i).type.length() > 0) {
                    serializer.startTag(null, "type");
                    serializer.text(devices.get(i).type);
                    serializer.endTag(null, "type");
                }

                if (devices.get(i).subtype != null
                        && devices.get(i).subtype.length() > 0) {
                    serializer.startTag(null, "background");
                    serializer.text(devices.get(i).subtype);
                    serializer.endTag(null, "background");
                }

                // A commands element is written for every device, even when it has no commands.
                serializer.startTag(null, "commands");
                if (devices.get(i).commands != null)
                    for (int j = 0; j < devices.get(i).commands.size(); j++) {
                        serializer.startTag(null, "command");
                        serializer.startTag(null, "commandguid");
                        serializer.text(devices.get(i).commands.get(j).guid);
                        serializer.endTag(null, "commandguid");
                        serializer.startTag(null, "commandname");
                        serializer.text(devices.get(i).commands.get(j).name);
                        serializer.endTag(null, "commandname");
                        serializer.startTag(null, "commandcode");
                        serializer.text(devices.get(i).commands.get(j).code);
                        serializer.endTag(null, "commandcode");

                        if (devices.get(i).commands.get(j).textSize != null
                                && devices.get(i).commands.get(j).textSize
                                        .length() > 0) {
                            serializer.startTag(null, "commandTextSize");
                            serializer
                                    .text(devices.get(i).commands.get(j).textSize);
                            serializer.endTag(null, "commandTextSize");
                        }

                        if (devices.get(i).commands.get(j).width != null
                                && devices.get(i).commands.get(j).width.length() > 0) {
                            serializer.startTag(null, "commandWidth");
                            serializer
                                    .text(devices.get(i).commands.get(j).width);
                            serializer.endTag(null, "commandWidth");
                        }

                        if (devices.get(i).commands.get(j).height != null
                                && devices.get(i).commands.get(j).height
                                        .length() > 0) {
                            serializer.startTag(null, "commandHeight");
                            serializer
                                    .text(devices.get(i).commands.get(j).height);
                            serializer.endTag(null, "commandHeight");
                        }

                        if (devices.get(i).commands.get(j).startX != null
                                && devices.get(i).commands.get(j).startX
                                        .length() > 0) {
                            serializer.startTag(null, "commandStartX");
                            serializer
                                    .text(devices.get(i).commands.get(j).startX);
                            serializer.endTag(null, "commandStartX");
                        }

                        if (devices.get(i).commands.get(j).startY != null
                                && devices.get(i).commands.get(j).startY
                                        .length() > 0) {
                            serializer.startTag(null, "commandStartY");
                            serializer
                                    .text(devices.get(i).commands.get(j).startY);
                            serializer.endTag(null, "commandStartY");
                        }

                        // withText is always written, as "true" or "false"; the loader sets the
                        // field only when the text is exactly "true".
                        serializer.startTag(null, "commandWithText");
                        serializer.text(String.valueOf(devices.get(i).commands
                                .get(j).withText));
                        serializer.endTag(null, "commandWithText");

                        if (devices.get(i).commands.get(j).type != null
                                && devices.get(i).commands.get(j).type.length() > 0) {
                            serializer.startTag(null, "commandType");
                            serializer.text(devices.get(i).commands.get(j).type);
                            serializer.endTag(null, "commandType");
                        }
                        serializer.endTag(null, "command");
                    }

                serializer.endTag(null, "commands");
                serializer.endTag(null, "device");
            }
            serializer.endTag(null, "customdevices");
            serializer.endDocument();
            serializer.flush();
            stream.close();
        } catch (Exception e) {
        }

    }

    /**
     * Looks for a favourite with the same key as code, where the key is everything from the first
     * ";" on. Both the stored entries and code must contain ";", or substring(-1) throws
     * StringIndexOutOfBoundsException.
     */
    public static boolean isFavourite(Context context, String code) {
        boolean isFavourite = false;

        ArrayList<String> tmp = IrRemoteHelper.loadFavourites(context);
        for (int i = 0; i < tmp.size(); i++) {
            // The part before ";" is ignored here, so "Kitchen TV;abc" matches a stored "TV;abc".
            if (tmp.get(i)
                    .substring(tmp.get(i).indexOf(";"))
                    .equals(code.substring(code.indexOf(";")))) {
                isFavourite = true;
                break;
            }
        }
        return isFavourite;
    }

    /**
     * Turns "frequency,count,...," into an int array of the durations, leaving the frequency out.
     * With multiplyMiliseconds each count is multiplied by the period in whole microseconds;
     * without it the counts are returned unchanged.
     */
    private static int[] buildPulseTimings(String pattern, int freq,
            boolean multiplyMiliseconds) {
        String[] pulseStrings;
        int[] pulseTimings;
        int marker = 0;
        int markersScaled = 0;

        // Integer division: freq 38028 gives 1000000 / 38028 = 26.
        marker = 1000000 / freq;

        // Strip the trailing , then split
        pulseStrings = pattern.substring(0, pattern.length() - 1).split(",");

        // Dropping the last character removes the trailing comma, and index 0 of the split is the
        // frequency. "38028,22,33," becomes ["38028","22","33"] and gives an array of length 2.
        pulseTimings = new int[pulseStrings.length - 1];

        for (int i = 1; i < pulseStrings.length; i++) {

            if (multiplyMiliseconds) {
                // With freq 38028 the counts 22 and 33 become 572 and 858.
                markersScaled = Integer.parseInt(pulseStrings[i]) * marker;
            } else {
                markersScaled = Integer.parseInt(pulseStrings[i]);
            }

            pulseTimings[i - 1] = markersScaled;

        }

        return pulseTimings;
    }

    /**
     * Reads the first five characters as a decimal number; an input shorter than five characters
     * throws StringIndexOutOfBoundsException.
     */
    private static int parseCarrierFrequency(String pattern) {
        // the carrier frequency is the first five digits of the raw code
        return Integer.parseInt(pattern.substring(0, 5));
    }

    /**
     * Returns the part before ";" of the first favourite whose key (from ";" on) matches code's
     * key, or an empty string if none matches. Like isFavourite, it needs ";" in every string.
     */
    public static String findFavouriteName(Context context, String code) {
        String name = "";

        ArrayList<String> tmp = IrRemoteHelper.loadFavourites(context);
        for (int i = 0; i < tmp.size(); i++) {
            if (tmp.get(i)
                    .substring(tmp.get(i).indexOf(";"))
                    .equals(code.substring(code.indexOf(";")))) {
                // With a stored "Living room;abc", any code ending in ";abc" returns "Living
                // room".
                name = tmp.get(i).substring(0, tmp.get(i).indexOf(";"));
                break;
            }
        }
        return name;
    }

    /**
     * Reads the file written by saveCustomDevices. A missing file gives an empty list, and a parse
     * error keeps the devices completed before it and marks the list incomplete.
     */
    public static ArrayList<Category> loadCustomDevices(Context context) {
        // The list is filled in file order; a partly read device is not added.
        ArrayList<Category> tmp = new ArrayList<Category>();
        File file = null;
        try {
            file = new File(context.getExternalFilesDir(null),
                    IrRemoteHelper.CUSTOM_DEVICES_FILE);
        } catch (Exception e) {
            file = null;
        }
        boolean exists = file.exists();
        // Cleared on every call so that a successful load re-enables saving after an earlier
        // failure.
        customDevicesIncomplete = false;
        FileInputStream in = null;
        try {
            if (exists) {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();
                xpp.setInput(in = new FileInputStream(file), null);
                int eventType = xpp.getEventType();
                String value = null;
                String tag = null;
                Category tmpDevice = null;
                Command tmpCommand = null;

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // getName is null for TEXT events; it is used only under the tag cases below.
                    tag = xpp.getName();
                    switch (eventType) {
                        case XmlPullParser.TEXT:
                            value = xpp.getText();
                            break;
                        case XmlPullParser.END_TAG:
                            // Fields are assigned at each end tag from the last text seen, and a
                            // device or command is appended at its own end tag. Tag names match
                            // case-insensitively and in full, so name and commandname stay apart.
                            // A field tag outside its enclosing device or command meets a null
                            // object and ends the load as a parse error.
                            if (tag.equalsIgnoreCase("device")) {
                                tmp.add(tmpDevice);
                            } else if (tag.equalsIgnoreCase("guid")) {
                                tmpDevice.code = value;
                            } else if (tag.equalsIgnoreCase("name")) {
                                tmpDevice.title = value;
                            } else if (tag.equalsIgnoreCase("type")) {
                                tmpDevice.type = value;
                            } else if (tag.equalsIgnoreCase("background")) {
                                tmpDevice.subtype = value;
                            } else if (tag.equalsIgnoreCase("command")) {
                                tmpDevice.commands.add(tmpCommand);
                            } else if (tag.equalsIgnoreCase("commandguid")) {
                                tmpCommand.guid = value;
                            } else if (tag.equalsIgnoreCase("commandname")) {
                                tmpCommand.name = value;
                            } else if (tag.equalsIgnoreCase("commandcode")) {
                                tmpCommand.code = value;
                            } else if (tag.equalsIgnoreCase("commandTextSize")) {
                                tmpCommand.textSize = value;
                            } else if (tag.equalsIgnoreCase("commandWidth")) {
                                tmpCommand.width = value;
                            } else if (tag.equalsIgnoreCase("commandHeight")) {
                                tmpCommand.height = value;
                            } else if (tag.equalsIgnoreCase("commandStartX")) {
                                tmpCommand.startX = value;
                            } else if (tag.equalsIgnoreCase("commandStartY")) {
                                tmpCommand.startY = value;
                            } else if (tag.equalsIgnoreCase("commandWithText")) {
                                // Any other text leaves withText at the value the new Command had.
                                if (value.equals("true"))
                                    tmpCommand.withText = true;
                            } else if (tag.equalsIgnoreCase("commandType")) {
                                tmpCommand.type = value;
                            }
                            break;
                        case XmlPullParser.START_TAG:
                            // Each device starts with an empty command list, so commands can be
                            // added at their end tags without a null check.
                            if (tag.equalsIgnoreCase("device")) {
                                tmpDevice = new Category();
                                tmpDevice.commands = new ArrayList<Command>();
                            } else if (tag.equalsIgnoreCase("command")) {
                                tmpCommand = new Command();
                            }
                            break;

                    }
                    eventType = xpp.next();
                }
            }
        } catch (Exception e) {
            // Any exception, parse error or null object alike, keeps the devices added so far and
            // blocks saveCustomDevices until the next clean load.
            customDevicesIncomplete = true;
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
            }
        }
        return tmp;
    }

    /**
     * Rewrites the favourites file from codes, one device element with one code element per entry,
     * in list order. Any exception is swallowed, and the stream is closed in the finally block.
     */
    private static void saveFavourites(Context context, ArrayList<String> codes) {
        FileOutputStream stream = null;
        try {
            File file = new File(context.getExternalFilesDir(null),
                    FAVOURITES_FILE);

            try {
                // Opening the stream empties the file before anything is written.
                stream = new FileOutputStream(file);
            } catch (FileNotFoundException e1) {
            }

            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(stream, "UTF-8");
            serializer.startDocument(null, Boolean.valueOf(true));
            serializer.setFeature(
                    "http://xmlpull.org/v1/doc/features.html#indent-output",
                    true);

            // Root element devices; loadFavourites reads the code text at each end tag and adds it
            // to its list at the matching device end tag.
            serializer.startTag(null, "devices");
            for (int i = 0; i < codes.size(); i++) {
                serializer.startTag(null, "device");

                serializer.startTag(null, "code");
                serializer.text(String.valueOf(codes.get(i)));
                serializer.endTag(null, "code");

                serializer.endTag(null, "device");
            }
            serializer.endTag(null, "devices");
            serializer.endDocument();
            serializer.flush();
        } catch (Exception e) {
        } finally {
            try {
                if (stream != null)
                    stream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Adds code unless an identical entry exists. Entries with the same key (from ";" on) but
     * different text are removed first, so a renamed favourite replaces the old one and moves to
     * the end of the list.
     */
    public static void addFavourite(Context context, String code) {
        ArrayList<String> tmp = IrRemoteHelper.loadFavourites(context);
        boolean addNew = true;
        // Walking from the end means removing index i does not shift any index still to be
        // checked.
        for (int i = tmp.size() - 1; i >= 0; i--) {
            if (tmp.get(i)
                    .substring(tmp.get(i).indexOf(";"))
                    .equals(code.substring(code.indexOf(";")))) {
                // Stored "TV;abc" with code "Bedroom TV;abc" is removed and the new code is
                // appended; stored "TV;abc" with code "TV;abc" is kept and nothing is added.
                if (!tmp.get(i).equals(code)) {
                    tmp.remove(i);
                } else {
                    addNew = false;
                }
            }
        }
        if (addNew)
            tmp.add(code);
        IrRemoteHelper.saveFavourites(context, tmp);
    }

    /**
     * Returns true whenever the system reports an active network at all; the network's connected
     * state is not checked.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();

        return activeNetworkInfo != null;
    }

    /**
     * Tries the app URI scheme first and falls back to the mobile web page when no activity
     * handles it.
     */
    public static void openFacebookPage(Context context) {
        try {
            String uri = "fb://page/" + FACEBOOK_PAGE_ID;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(uri)));
        } catch (ActivityNotFoundException e) {
            // A failure in this second startActivity is not caught and reaches the caller.
            String uri = "http://touch.facebook.com/pages/x/" + FACEBOOK_PAGE_ID;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(uri)));
        }
    }

    /**
     * Removes every favourite whose key (from ";" on) matches code's key, whatever its name part,
     * then rewrites the file.
     */
    public static void removeFavourite(Context context, String code) {
        ArrayList<String> tmp = loadFavourites(context);
        for (int i = tmp.size() - 1; i >= 0; i--) {
            if (tmp.get(i)
                    .substring(tmp.get(i).indexOf(";"))
                    .equals(code.substring(code.indexOf(";")))) {
                // remove(Object) deletes the first entry equal to this string, which is the same
                // entry when no duplicates come before it.
                tmp.remove(tmp.get(i));
            }
        }
        saveFavourites(context, tmp);
    }

    /**
     * Shows a fixed HTML help text in a dialog with a single Cancel button.
     */
    public static void showFaqDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Frequently Asked Questions");
        String faq = "<div><b>Found right device from list, but pressing button does nothing ?</b></div>"
                + "<div>Firstly, make sure you have device that has <b>infrared blaster</b>. You can find that information from phone specs (search from google or check your phone specification). You can also check app description, some common supported devices have been listed there. If you are sure you have device with IR blaster, then there is still unfortunately some chance that your device has restrictions set by manufacturer (many LG devices) or codes just don't match (try searching similar devices).</div><br />"
                + "<div><b>Can't find some device ?</b></div><div>If you have searched from both local and online database, and didn't find device you have, then there are still some options how to make it work. You can ask your device manufacturer to send you <b>infrared hex codes</b> or search from internet(I as app developer can also do it, but as there is many different devices and requests, then you may have more time and motivation). If you successfully get the codes, you can add the device and codes as custom device and codes or send codes to me (developer@mail.example) and I will add that device to local database.</div><br />"
                + "<div><b>How to backup custom devices and layouts ?</b></div><div>Currently there is no direct way. I am working on a solution to do it through button (export/import), but it takes some time until it is available. Until this, you can use workaround. Connect your phone with PC and search word 'irremotecontrol' to find app directory. Inside it, you will find 2 .xml files, favourite_devices.xml and custom_devices.xml . Just copy files into some safe place. Later, if you want to restore devices, just create some random custom device inside app and add it as favourite, then it is easier to find right folder and replace app files with backed up .xml files. This info may also be interesting to people who create custom devices. It may be much faster option to add/edit codes in pc then do it using app user interface.</div><br />"
                + "<div><b>Didn't find answer to your question or you have some cool feature idea for app ?</b></div>"
                + "<div>Feel free to e-mail me: developer@mail.example <br></br><br></br>"
                + "Also if you know that your device has ir blaster, but this app is not working and you have time to test and send me debug information, e-mail me. I can send you test app to find out why app is not working for you and maybe fix the issue for you and all people who have similar device. To be honest, infrared blaster logic deep in code is quite a big mess because of Google (Android) and Samsung, LG, HTC etc manufacturers bad communication. There is no common understanding how it should work, devices act differently or have restrictions (LG) what codes can be sent out from phone.</div>";
        TextView faqText = new TextView(context);
        // Html.fromHtml renders the markup into styled text, and LinkMovementMethod makes any
        // links in it respond to taps.
        faqText.setText(Html.fromHtml(faq));
        faqText.setMovementMethod(LinkMovementMethod.getInstance());
        faqText.setPadding(15, 15, 15, 15);
        faqText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        builder.setView(faqText);
        builder.setNegativeButton("Cancel", new DialogCancelListener());
        builder.show();
    }

    /**
     * Finds the last favourite whose full string contains code as a substring and removes every
     * favourite sharing its key. If none contains code, nothing is removed and the file is not
     * rewritten.
     */
    public static void removeFavouriteContaining(Context context, String code) {
        String devicecode = "XFRGIUGFIUG";

        ArrayList<String> tmp = loadFavourites(context);
        for (int i = 0; i < tmp.size(); i++) {
            // The last match wins because the loop does not stop early.
            devicecode = tmp.get(i).contains(code) ? tmp.get(i) : devicecode;
        }
        // The reference comparison holds only while devicecode is still the starting literal,
        // which means no entry matched.
        if ((devicecode != "XFRGIUGFIUG"))
            IrRemoteHelper.removeFavourite(context, devicecode);
    }

    /**
     * Returns the first stored device whose code equals code, or null if none does. The list is
     * reloaded from the file on each call.
     */
    public static Category findCustomDevice(Context context, String code) {
        Category customDevice = null;
        ArrayList<Category> tmp = IrRemoteHelper.loadCustomDevices(context);
        for (int i = 0; i < tmp.size(); i++) {
            if (tmp.get(i).code.equals(code)) {
                customDevice = tmp.get(i);
                break;
            }
        }
        return customDevice;
    }

    /**
     * Removes every device with this code, walking backwards so removals do not skip entries, then
     * rewrites the file.
     */
    public static void removeCustomDevice(Context context, String deviceCode) {
        ArrayList<Category> tmp = IrRemoteHelper.loadCustomDevices(context);
        for (int i = tmp.size() - 1; i >= 0; i = i - 1) {
            if (tmp.get(i).code.equals(deviceCode)) {
                tmp.remove(i);
            }
        }
        // As with every save, the file is left untouched if the load above stopped at a parse
        // error.
        IrRemoteHelper.saveCustomDevices(context, tmp);
    }
}
