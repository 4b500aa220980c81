/*
 * Holds a level number and sends it to the leaderboard as a score.
 */
package gallatia.zuma;

import com.appsuit.gallatia.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public class GameProgress {

    int level;

    public void Save(GoogleApiClient client) {
        // Levels below 1, or a signed-out client, send nothing.
        if (level > 0 && client.isConnected()) {
            Games.Leaderboards.submitScore(client, CarnivalActivity._activity.getString(R.string.leaderboard_id), level);
        }
    }
}
