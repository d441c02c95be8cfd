package com.soldanor.doomovie.util;

import android.content.Context;

/**
 * Screen size in pixels, from the display metrics of the context's resources.
 */
public class DensityUtil {
    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
