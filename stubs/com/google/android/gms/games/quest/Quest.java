// Stand-in for Google Play Games: a quest and its current milestone.
package com.google.android.gms.games.quest;

/**
 * A concrete class that tests can build, whereas the library's Quest is an interface.
 */
public class Quest {

    private final String questId;
    private final Milestone currentMilestone;

    public Quest(String questId, Milestone currentMilestone) {
        this.questId = questId;
        this.currentMilestone = currentMilestone;
    }

    public String getQuestId() {
        return questId;
    }

    public Milestone getCurrentMilestone() {
        return currentMilestone;
    }

    public static class Milestone {
        private final String milestoneId;
        private final byte[] completionRewardData;

        public Milestone(String milestoneId, byte[] completionRewardData) {
            this.milestoneId = milestoneId;
            this.completionRewardData = completionRewardData;
        }

        public String getMilestoneId() {
            return milestoneId;
        }

        public byte[] getCompletionRewardData() {
            return completionRewardData;
        }
    }
}
