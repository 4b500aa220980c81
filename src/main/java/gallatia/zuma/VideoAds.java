/*
 * Starts rewarded video through the activity's mediation agent, passing the app key resource and
 * the device's ANDROID_ID as the user id.
 */
package gallatia.zuma;

import android.provider.Settings;

import com.appsuit.gallatia.R;

public class VideoAds {

    public VideoAds() {
        CarnivalActivity activity = CarnivalActivity._activity;
        String userId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        activity.mMediationAgent.initRewardedVideo(activity, activity.getString(R.string.supersonic_app_key), userId);
    }
}
