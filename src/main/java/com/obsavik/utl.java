/*
 * Static helpers: debug logging under one tag, and dp/px conversion by display density.
 */
package com.obsavik;

import android.content.Context;
import android.util.Log;

public class utl {

    public static void l(String msg) {
        Log.d("obsavik", msg);
    }

    /**
     * At density 1.5, 100 dp gives 150 px.
     */
    public static Float pxFromDp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dpFromPx(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
