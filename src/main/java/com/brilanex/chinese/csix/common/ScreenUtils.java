/*
 * Reads display sizes in pixels: width and height from the resources' display metrics, the real
 * height from the default display, and an ad height less the status bar.
 */
package com.brilanex.chinese.csix.common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes in pixels, for the ad requests.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the whole display, system bars included. */
    public static int getRealHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /** Height left for an express ad: the given height less the status bar. */
    public static float getExpressHeight(Context context, int height) {
        // The status bar height is looked up by resource name; if the platform lacks it, the id is
        // 0 and nothing is subtracted. For a height of 1920 and a 72-pixel status bar, the result
        // is 1848.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        return height - statusBar;
    }
}
