// Stand-in for the cross promotion library: it notes each screen outside the game that opens.
package com.ilyon.crosspromotion;

import android.app.Activity;
import android.util.Log;

public final class CrossPromotion {

    public static void initCrossPromotion(Activity activity) {
    }

    public static void nativeOpened() {
        Log.i("CrossPromotion", "nativeOpened");
    }
}
