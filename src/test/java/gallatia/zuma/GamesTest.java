/*
 * Robolectric tests for the Play Games calls. They run against the stub client, whose connect()
 * signs in at once and calls onConnected. They also use the Games stub, which records scores,
 * steps and claims in static collections. Since those collections outlive a test, the achievement
 * test reads its starting count first.
 */
package gallatia.zuma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.quest.Quest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    private final CarnivalActivity activity = Start.launch(null).get();

    /**
     * Pops the next screen started for a result as "code action", or null when none is left, so
     * successive calls check screens in start order.
     */
    private String nextScreen() {
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        return screen == null ? null : screen.requestCode + " " + screen.intent.getAction();
    }

    @Test
    public void leaderboardShownNowOrAfterSignIn() {
        // The first call runs signed in, since launch connects. The second runs after disconnect
        // and opens the board through the flag and the reconnect.
        CarnivalActivity.showLeaderBoard();
        activity.mGoogleApiClient.disconnect();
        CarnivalActivity.showLeaderBoard();
        assertEquals("5001 SHOW_LEADERBOARD", nextScreen());
        assertEquals("5001 SHOW_LEADERBOARD", nextScreen());
    }

    @Test
    public void achievementsShownNowOrAfterSignIn() {
        CarnivalActivity.showAchievements();
        activity.mGoogleApiClient.disconnect();
        CarnivalActivity.showAchievements();
        assertEquals("5001 SHOW_ACHIEVEMENTS", nextScreen());
        assertEquals("5001 SHOW_ACHIEVEMENTS", nextScreen());
    }

    @Test
    public void levelReachesBoardWhenSignedIn() {
        CarnivalActivity.submitLevel(7);
        activity.mGoogleApiClient.disconnect();
        CarnivalActivity.submitLevel(9);
        // Only 7 arrived while signed in; 9 appears once connect() runs, and the board keeps the
        // higher score.
        assertEquals(7L, (long) Games.Leaderboards.best.get("levels"));
        activity.mGoogleApiClient.connect();
        assertEquals(9L, (long) Games.Leaderboards.best.get("levels"));
    }

    @Test
    public void scoreAddsToAchievementWhenSignedIn() {
        int before = Games.Achievements.steps.getOrDefault("score", 0);
        CarnivalActivity.submitScoreForAchieve(30);
        activity.mGoogleApiClient.disconnect();
        // These 5 steps are not counted while signed out, so the total rises by 30 only.
        CarnivalActivity.submitScoreForAchieve(5);
        assertEquals(before + 30, (int) Games.Achievements.steps.get("score"));
    }

    @Test
    public void completedQuestAddsItsCoins() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("coins", 10).commit();
        assertSame(activity, Games.Quests.listener);
        // The reward bytes are JSON whose coins are added to the stored count: 10 + 50 = 60.
        activity.onQuestCompleted(new Quest("quest", new Quest.Milestone("first", "{\"coins\": 50}".getBytes())));
        assertEquals(60, PreferenceManager.getDefaultSharedPreferences(activity).getInt("coins", 0));
        assertTrue(Games.Quests.claimed.contains("quest/first"));
    }

    @Test
    public void failedSignInResolvesOrShowsError() {
        activity.mGoogleApiClient.disconnect();
        activity.mShowLeaderBoard = true;
        // Error 4 with a resolution starts that resolution under request code 12321. RESULT_OK for
        // that code reconnects, and the pending leaderboard opens.
        activity.onConnectionFailed(new ConnectionResult(4, new Intent("resolve")));
        assertEquals("12321 resolve", nextScreen());
        activity.onActivityResult(12321, Activity.RESULT_OK, null);
        assertEquals("5001 SHOW_LEADERBOARD", nextScreen());

        activity.mShowLeaderBoard = true;
        activity.onConnectionFailed(new ConnectionResult(4, null));
        // Without a resolution, nothing starts; an error dialog names the error code instead.
        assertNull(nextScreen());
        assertEquals("Google Play services error 4", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
