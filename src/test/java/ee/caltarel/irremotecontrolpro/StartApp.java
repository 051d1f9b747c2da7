/*
 * Launches the app the way a run would. It starts IrDatabaseServer and puts its address in
 * "irdb.url", builds MainActivity, prints the menu and favourites rows to standard output, then
 * draws the window into a PNG. NATIVE graphics mode makes the drawing produce real pixels, and the
 * server is stopped in finally even if a step fails.
 */
package ee.caltarel.irremotecontrolpro;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): launches MainActivity from the manifest under Robolectric, with the
 * IR emitter stand-in and the online database server stand-in running, prints the home screen's
 * rows and saves a screenshot to target/home.png. Not one of the tests that the test command counts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick a free port.
        IrDatabaseServer server = IrDatabaseServer.start(0);
        System.setProperty("irdb.url", server.url());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            print(activity.findViewById(R.id.menuList));
            print(activity.findViewById(R.id.favouriteList));

            View decor = activity.getWindow().getDecorView();
            // Uses the decor view's size after setup; a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // A relative path, resolved from the working directory; the target directory must
            // already exist.
            File png = new File("target/home.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void print(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Prints each adapter item's toString(), the same text MainTest.row compares.
            System.out.println(list.getAdapter().getItem(i));
        }
    }
}
