/*
 * Opens Play Games screens and submits levels for the activity held in CarnivalActivity._activity,
 * using that activity's client. The leaderboard and achievements calls open their screen only when
 * connected. Otherwise they set a flag on the activity and start connecting, so the screen can be
 * opened once sign-in completes.
 */
package gallatia.zuma;

import com.appsuit.gallatia.R;
import com.google.android.gms.games.Games;

public class GooglePlayServices {

    /**
     * Every screen started here uses this request code, and GamesTest expects 5001 back.
     */
    private static final int RC_UNUSED = 5001;
    public static GameProgress progress = new GameProgress();

    public static void _showLeaderBoard() {
        CarnivalActivity activity = CarnivalActivity._activity;
        if (activity.mGoogleApiClient.isConnected()) {
            activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(activity.mGoogleApiClient,
                    activity.getString(R.string.leaderboard_id)), RC_UNUSED);
        } else {
            // The flag is set before connect(), so it is already in place when the connection
            // reports back at once.
            activity.mShowLeaderBoard = true;
            activity.mGoogleApiClient.connect();
        }
    }

    public static void showAchievements() {
        CarnivalActivity activity = CarnivalActivity._activity;
        if (activity.mGoogleApiClient.isConnected()) {
            _showAchievements();
        } else {
            activity.mShowAchievements = true;
            activity.mGoogleApiClient.connect();
        }
    }

    public static void _showAchievements() {
        CarnivalActivity activity = CarnivalActivity._activity;
        activity.startActivityForResult(Games.Achievements.getAchievementsIntent(activity.mGoogleApiClient), RC_UNUSED);
    }

    public static void _showQuests() {
        CarnivalActivity activity = CarnivalActivity._activity;
        activity.startActivityForResult(Games.Quests.getQuestsIntent(activity.mGoogleApiClient), RC_UNUSED);
    }

    public static void _submitLevel(int level) {
        progress.level = level;
        progress.Save(CarnivalActivity._activity.mGoogleApiClient);
    }
}
