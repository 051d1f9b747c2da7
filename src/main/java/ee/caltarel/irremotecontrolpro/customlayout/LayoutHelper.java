/*
 * Turns a stored background key or picture id into a view background for custom layouts.
 * setBackground maps known keys to a template drawable or a colour resource and reports whether it
 * knew the key. setCustomBackground looks for a saved picture file in the app's external Pictures
 * folder and decodes it. A false result from setBackground is the signal that the key named no
 * built-in background.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import ee.caltarel.irremotecontrolpro.R;

import java.io.File;

/**
 * Sets a custom layout's background from its background key.
 */
public class LayoutHelper {

	/**
	 * Sets the template drawable or the colour of a BackgroundKeys key. Any other key leaves the
	 * view unchanged and gives false.
	 */
	public static boolean setBackground(View view, String key) {
		// key.equals is called on key, so key must not be null. The first matching branch wins and
		// the rest are skipped.
		if (key.equals(BackgroundKeys.bgStars)) {
			view.setBackgroundResource(R.drawable.bg_stars);
		}
		else if (key.equals(BackgroundKeys.bgFruits)) {
			view.setBackgroundResource(R.drawable.bg_fruits);
		}
		else if (key.equals(BackgroundKeys.bgMoon)) {
			view.setBackgroundResource(R.drawable.bg_moon);
		}
		else if (key.equals(BackgroundKeys.bgSpace)) {
			view.setBackgroundResource(R.drawable.bg_space);
		}
		else if (key.equals(BackgroundKeys.bgChristmasTree)) {
			view.setBackgroundResource(R.drawable.bg_christmas_tree);
		}
		else if (key.equals(BackgroundKeys.bgDog)) {
			view.setBackgroundResource(R.drawable.bg_dog);
		}
		else if (key.equals(BackgroundKeys.bgMoonLovers)) {
			view.setBackgroundResource(R.drawable.bg_moon_lovers);
		}
		else if (key.equals(BackgroundKeys.bgSky)) {
			view.setBackgroundResource(R.drawable.bg_sky);
		}
		else if (key.equals(BackgroundKeys.bgSpider)) {
			view.setBackgroundResource(R.drawable.bg_spider);
		}
		else if (key.equals(BackgroundKeys.bgSunrise)) {
			view.setBackgroundResource(R.drawable.bg_sunrise);
		}
		else if (key.equals(BackgroundKeys.bgWater)) {
			view.setBackgroundResource(R.drawable.bg_water);
		}
		else if (key.equals(BackgroundKeys.bgTextureBricks)) {
			view.setBackgroundResource(R.drawable.bg_texture_bricks);
		}
		else if (key.equals(BackgroundKeys.bgTextureCrack)) {
			view.setBackgroundResource(R.drawable.bg_texture_crack);
		}
		else if (key.equals(BackgroundKeys.bgTextureIce)) {
			view.setBackgroundResource(R.drawable.bg_texture_ice);
		}
		else if (key.equals(BackgroundKeys.bgTextureMarble)) {
			view.setBackgroundResource(R.drawable.bg_texture_marble);
		}
		else if (key.equals(BackgroundKeys.bgTexturePine)) {
			view.setBackgroundResource(R.drawable.bg_texture_pine);
		}
		else if (key.equals(BackgroundKeys.bgTextureRain)) {
			view.setBackgroundResource(R.drawable.bg_texture_rain);
		}
		else if (key.equals(BackgroundKeys.bgTextureSlate)) {
			view.setBackgroundResource(R.drawable.bg_texture_slate);
		}
		else if (key.equals(BackgroundKeys.bgTextureTerra)) {
			view.setBackgroundResource(R.drawable.bg_texture_terra);
		}
		else if (key.equals(BackgroundKeys.bgTexturePaper)) {
			view.setBackgroundResource(R.drawable.bg_texture_paper);
		}
		else if (key.equals(BackgroundKeys.bgDarkBlue)) {
			// From here on the keys map to colour resources; setBackgroundResource takes a colour
			// resource as well as a drawable.
			view.setBackgroundResource(R.color.bg_dark_blue);
		}
		else if (key.equals(BackgroundKeys.bgDarkGreen)) {
			view.setBackgroundResource(R.color.bg_dark_green);
		}
		else if (key.equals(BackgroundKeys.bgBlue)) {
			view.setBackgroundResource(R.color.bg_blue);
		}
		else if (key.equals(BackgroundKeys.bgDarkRed)) {
			view.setBackgroundResource(R.color.bg_dark_red);
		}
		else if (key.equals(BackgroundKeys.bgLightGreen)) {
			view.setBackgroundResource(R.color.bg_light_green);
		}
		else if (key.equals(BackgroundKeys.bgLightBlue)) {
			view.setBackgroundResource(R.color.bg_light_blue);
		}
		else if (key.equals(BackgroundKeys.bgRed)) {
			view.setBackgroundResource(R.color.bg_red);
		}
		else if (key.equals(BackgroundKeys.bgDarkYellow)) {
			view.setBackgroundResource(R.color.bg_dark_yellow);
		}
		else if (key.equals(BackgroundKeys.bgYellow)) {
			view.setBackgroundResource(R.color.bg_yellow);
		}
		else if (key.equals(BackgroundKeys.bgDarkPink)) {
			view.setBackgroundResource(R.color.bg_dark_pink);
		}
		else if (key.equals(BackgroundKeys.bgWhite)) {
			view.setBackgroundResource(R.color.bg_white);
		}
		else {
			// The view is not touched on this path, so it keeps whatever background it had before.
			return false;
		}
		// Reached only after one branch has set the background.
		return true;
	}

	/**
	 * Sets the picture saved as "<title>_<id>.jpg" in the app's Pictures folder. Without such a
	 * file the view is left unchanged.
	 */
	public static void setCustomBackground(Context context, View view, String id) {
		// Lists every entry directly inside the app-specific Pictures directory on external
		// storage; subfolders are not searched.
		File[] allFiles = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		for (File item : allFiles) {
			// Only the end of the name is matched, with the underscore right before the id. For id
			// "42", "Kitchen_42.jpg" matches but "Kitchen_142.jpg" does not.
			if (item.isFile() && item.getName().endsWith("_" + id + ".jpg")) {
				// decodeFile is given no options, so it reads the whole image into memory at full
				// size.
				view.setBackground(new BitmapDrawable(context.getResources(),
						BitmapFactory.decodeFile(item.getAbsolutePath())));
				// Stops at the first match, in listFiles order, which is not guaranteed to be
				// sorted.
				break;
			}
		}
	}
}
