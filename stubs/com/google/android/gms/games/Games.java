// Stand-in for Google Play Games: boards keep best scores, achievements add steps, quests keep their listener and
// claims; screens are intents named for what they show.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.quest.QuestUpdateListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Games {

    public static final Object API = "Games.API";
    public static final Object SCOPE_GAMES = "https://www.googleapis.com/auth/games";
    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();
    public static final AchievementsApi Achievements = new AchievementsApi();
    public static final QuestsApi Quests = new QuestsApi();

    public static final class LeaderboardsApi {
        public final Map<String, Long> best = new HashMap<>();

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent("SHOW_LEADERBOARD").putExtra("leaderboard", leaderboardId);
        }

        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            // Keeps the highest score per board, whereas a real board can be set to rank lower
            // scores first.
            best.merge(leaderboardId, score, Math::max);
        }
    }

    public static final class AchievementsApi {
        public final Map<String, Integer> steps = new HashMap<>();

        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("SHOW_ACHIEVEMENTS");
        }

        public void increment(GoogleApiClient client, String id, int numSteps) {
            // Steps add without bound, whereas a real incremental achievement stops at its total
            // steps.
            steps.merge(id, numSteps, Integer::sum);
        }
    }

    public static final class QuestsApi {
        public QuestUpdateListener listener;
        public final Set<String> claimed = new HashSet<>();

        public Intent getQuestsIntent(GoogleApiClient client) {
            return new Intent("SHOW_QUESTS");
        }

        public void registerQuestUpdateListener(GoogleApiClient client, QuestUpdateListener listener) {
            this.listener = listener;
        }

        public void claim(GoogleApiClient client, String questId, String milestoneId) {
            claimed.add(questId + "/" + milestoneId);
        }
    }
}
