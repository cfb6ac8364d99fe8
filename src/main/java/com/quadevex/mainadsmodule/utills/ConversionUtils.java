/*
 * Divides pixels by the screen density, e.g. 300 px at density 2.0 gives 150 dp.
 */
package com.quadevex.mainadsmodule.utills;

import android.content.Context;

public class ConversionUtils {
    public static float pxToDp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
