// Stand-in for the Supersonic mediation SDK: each call is logged.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.util.Log;

public class Supersonic {

    public void initRewardedVideo(Activity activity, String appKey, String userId) {
        Log.i("Supersonic", "initRewardedVideo " + appKey + " " + userId);
    }

    public void onPause(Activity activity) {
        Log.i("Supersonic", "onPause");
    }

    public void onResume(Activity activity) {
        Log.i("Supersonic", "onResume");
    }
}
