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

	/** Scores and steps only rise: a lower value than the kept one changes nothing. */
	private static <V extends Comparable<V>> void keepHighest(Map<String, V> map, String key, V value) {
		V current = map.get(key);
		if (current == null || value.compareTo(current) > 0) {
			map.put(key, value);
		}
	}

	public static final class LeaderboardsApi {
		private final Map<String, Long> bestScores = new HashMap<String, Long>();

		public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			keepHighest(bestScores, leaderboardId, score);
		}

		public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS")
				.putExtra("scores", bestScores.toString());
		}
	}

	public static final class AchievementsApi {
		private final Set<String> unlocked = new HashSet<String>();
		private final Map<String, Integer> steps = new HashMap<String, Integer>();

		public void unlock(GoogleApiClient client, String achievementId) {
			unlocked.add(achievementId);
		}

		public void setSteps(GoogleApiClient client, String achievementId, int numSteps) {
			keepHighest(steps, achievementId, numSteps);
		}

		public Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS")
				.putExtra("unlocked", unlocked.toString())
				.putExtra("steps", steps.toString());
		}
	}
}
