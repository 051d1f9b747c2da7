/*
 * Holds string keys naming the preset backgrounds, each prefixed "Bg_". The fields are public and
 * not final, so any code can reassign one and change the key it holds. The keys fall into picture
 * backgrounds, "Bg_texture_" textures and plain colours.
 */
package ee.caltarel.irremotecontrolpro.customlayout;

public class BackgroundKeys {

	public static String bgStars = "Bg_stars";
	public static String bgFruits = "Bg_fruits";
	public static String bgMoon = "Bg_moon";
	public static String bgSpace = "Bg_space";
	public static String bgChristmasTree = "Bg_christmas_tree";
	public static String bgDog = "Bg_dog";
	public static String bgMoonLovers = "Bg_moon_lovers";
	public static String bgSky = "Bg_sky";
	public static String bgSpider = "Bg_spider";
	public static String bgSunrise = "Bg_sunrise";
	public static String bgWater = "Bg_water";
	/**
	 * The texture keys share the "Bg_texture_" prefix.
	 */
	public static String bgTextureBricks = "Bg_texture_bricks";
	public static String bgTextureCrack = "Bg_texture_crack";
	public static String bgTextureIce = "Bg_texture_ice";
	public static String bgTextureMarble = "Bg_texture_marble";
	public static String bgTexturePine = "Bg_texture_pine";
	public static String bgTextureRain = "Bg_texture_rain";
	public static String bgTextureSlate = "Bg_texture_slate";
	public static String bgTextureTerra = "Bg_texture_terra";
	public static String bgTexturePaper = "Bg_texture_paper";
	/**
	 * From here on the keys name plain colours.
	 */
	public static String bgDarkBlue = "Bg_dark_blue";
	public static String bgDarkGreen = "Bg_dark_green";
	public static String bgBlue = "Bg_blue";
	public static String bgDarkRed = "Bg_dark_red";
	public static String bgLightGreen = "Bg_light_green";
	public static String bgLightBlue = "Bg_light_blue";
	public static String bgRed = "Bg_red";
	public static String bgDarkYellow = "Bg_dark_yellow";
	public static String bgYellow = "Bg_yellow";
	public static String bgDarkPink = "Bg_dark_pink";
	public static String bgWhite = "Bg_white";
	
}
