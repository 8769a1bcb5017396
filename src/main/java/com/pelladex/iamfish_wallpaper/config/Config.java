/*
 * Holds app-wide constants: the parts of a board pins request and the SharedPreferences file and
 * key names that the adapters use.
 */
package com.pelladex.iamfish_wallpaper.config;

public class Config {
    public static String APIURL = "https://api.pinterest.com/v3/pidgets/boards/";

    public static String PINTERESTER = "example_pinner";
    public static String catA = "/golden-fish";

    /**
     * cat1 is built once, when the class loads. The fields are not final, so changing APIURL,
     * PINTERESTER or catA later does not change cat1.
     */
    public static String cat1 = APIURL + PINTERESTER + catA + "/pins/";


    public static String MY_PREFS_NAME = "prefs";

    public static String POSITION = "position";
}
