/*
 * Holds app-wide static values: a display name, the panel base address with a helper that appends
 * paths to it, and seven theme colors.
 */
package com.renvavo.niceibo;

import android.graphics.Color;

public class mURL {

    public static String weblink = "Lava TV";



    public static String mPanelURL = "https://panel.example/app/";

    public static String mBaseURl(String path) {
        // Plain concatenation with no separator added, so mBaseURl("login") is mPanelURL followed
        // directly by "login".
        return mPanelURL + path;
    }

    /**
     * Parsed once when the class loads; the dashboard icon maps "black" through "mix" onto color_a
     * through color_g.
     */
    public static int color_a = Color.parseColor("#B6B6B6");
    public static int color_b = Color.parseColor("#D83159");
    public static int color_c = Color.parseColor("#1782AC");
    public static int color_d = Color.parseColor("#19830D");
    public static int color_e = Color.parseColor("#9F7E0A");
    public static int color_f = Color.parseColor("#900A9F");
    public static int color_g = Color.parseColor("#6D9809");
}
