/*
 * Converts dp to float pixels using the system display density, which is read once when the class
 * loads.
 */
package com.yandex.pay.core.design.extensions;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public abstract class DensityUtils {

    private static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    public static final float dpF(int dp) {
        return dp * displayMetrics.density;
    }
}
