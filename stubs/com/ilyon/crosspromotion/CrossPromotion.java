// Stand-in for the cross promotion library: it keeps its tracker and notes each screen outside the game that opens.
package com.ilyon.crosspromotion;

import android.app.Activity;
import android.util.Log;

public final class CrossPromotion {

    private static CrossPromotionTracker tracker;

    public static void initCrossPromotion(Activity activity) {
        tracker = (CrossPromotionTracker) activity;
    }

    public static void nativeOpened() {
        Log.i("CrossPromotion", "nativeOpened");
    }
}
