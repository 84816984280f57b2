package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Google Play games (a sign-in service, not rebuilt): it keeps in memory the best
 * score of each leaderboard, the unlocked achievements and their steps, and its intents name
 * what they show.
 */
public final class Games {

	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();
	public static final AchievementsApi Achievements = new AchievementsApi();

	public static void signOut(GoogleApiClient client) {
		GoogleApiClient.clearAccount();
	}

	public static final class LeaderboardsApi {
		public final Map<String, Long> bestScores = new HashMap<String, Long>();

		public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Long best = bestScores.get(leaderboardId);
			if (best == null || score > best) {
				bestScores.put(leaderboardId, score);
			}
		}

		public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS")
				.putExtra("scores", bestScores.toString());
		}
	}

	public static final class AchievementsApi {
		public final Set<String> unlocked = new HashSet<String>();
		public final Map<String, Integer> steps = new HashMap<String, Integer>();

		public void unlock(GoogleApiClient client, String achievementId) {
			unlocked.add(achievementId);
		}

		public void setSteps(GoogleApiClient client, String achievementId, int numSteps) {
			Integer current = steps.get(achievementId);
			if (current == null || numSteps > current) {
				steps.put(achievementId, numSteps);
			}
		}

		public Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS")
				.putExtra("unlocked", unlocked.toString())
				.putExtra("steps", steps.toString());
		}
	}
}
