/*
 * Wraps a GameHelper to give the game sign-in, leaderboards and achievements on Google Play Games.
 * init must run before any other method, because the helper and the context are only set there.
 * The host activity then forwards onStart, onStop and onActivityResult here. Each leaderboard or
 * achievement call is posted to the UI thread and checks sign-in when it runs. Opening a screen
 * also checks the network and shows an alert on failure, while submitting a score or unlocking an
 * achievement does nothing when signed out.
 */
package com.obteria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.galridex.herodefender1.R;
import com.google.android.gms.games.Games;

public class MyPlayServices implements GameHelper.GameHelperListener {

	// The game helper object. This class is mainly a wrapper around this object.
	private GameHelper _gameHelper;

	final int RC_RESOLVE = 5000;
	/**
	 * Request code for the leaderboard and achievement screens; their results come back through
	 * onActivityResult and are passed to the helper.
	 */
	final int RC_UNUSED = 5001;

	/**
	 * Holds the activity given to init; onStart casts it back to Activity, so it must be one.
	 */
	private Context _context = null;

	public MyPlayServices() {
		
	}

	public void init(Activity pActivity) {

		_context = pActivity;

		// client mode 1
		_gameHelper = new GameHelper(pActivity, 1);

		//create a game object listener.
		_gameHelper.setup(this);
	}

	public boolean isSignedInPlayServices() {
		return _gameHelper.isSignedIn();
	}


	public void signInPlayServices() {
		_gameHelper.beginUserInitiatedSignIn();
	}

	
	public void signOutPlayServices() {
		_gameHelper.signOut();
	}
	
	public void onStart() {
		_gameHelper.onStart((Activity) _context);
	}

	public void onStop() {
		_gameHelper.onStop();
	}

	public void onActivityResult(int request, int response, Intent data) {
		_gameHelper.onActivityResult(request, response, data);
	}


	public void showLeaderboard(final Activity activity){
		
		activity.runOnUiThread(new Runnable() {
			
			public void run() {
											
				// The network is checked before sign-in, so an offline player gets the
				// no-connection alert even when signed in.
				if (!checkNetworkConnection()) {
					_gameHelper.showAlert(activity.getString(R.string.leaderboards_no_connection));
				}				
				else if (isSignedInPlayServices()) {	

					//signed in. Show the leaderboard.
					activity.startActivityForResult( 
					          Games.Leaderboards.getAllLeaderboardsIntent(_gameHelper.getApiClient()),
					          RC_UNUSED);

				} else {
					_gameHelper.showAlert(activity.getString(R.string.leaderboards_not_available));
				}				
				
			}
		});		
		
		
	}
	
	/**
	 * A score sent while signed out is dropped, not queued; the sign-in check happens when the
	 * runnable runs on the UI thread, not at call time.
	 */
	public void addRanking(final Activity activity, final int score, final String leaderBoardId) {
		
		activity.runOnUiThread(new Runnable() {
			
			public void run() {
						
				//check state of google play service
				if (isSignedInPlayServices()) {		
					//signed in.
					Games.Leaderboards.submitScore(_gameHelper.getApiClient(), leaderBoardId, score);
				}
			}
		});			
	}
	
	
// ----------------------------------------------------------------------	
//	Achievement
// ----------------------------------------------------------------------	
	public void showAchievements(final Activity activity){
		
		activity.runOnUiThread(new Runnable() {
			
			public void run() {
											
				if (!checkNetworkConnection()) {
					_gameHelper.showAlert(activity.getString(R.string.achievements_no_connection));
				}				
				else if (isSignedInPlayServices()) {	
					
					//signed in. Show the AchievementsIntent.
					activity.startActivityForResult( 
							Games.Achievements.getAchievementsIntent(_gameHelper.getApiClient()),
					          RC_UNUSED);					
					
				} else {
					_gameHelper.showAlert(activity.getString(R.string.achievements_not_available));
				}				
			}
		});		
		
		
	}
	
	public void addAchievement(final Activity activity, final String achievementId) {
		   
		activity.runOnUiThread(new Runnable() {
			
			public void run() {
						
				//check state of google play service
				if (isSignedInPlayServices()) {		
					//signed in.
					Games.Achievements.unlock(_gameHelper.getApiClient(), achievementId);
				}
			}
		});		
		
	}
	
	/**
	 * numStep goes to setSteps as a step count; no percentage conversion happens here.
	 */
	public void addAchievementWithPercentage(final Activity activity, final String achievementId, final int numStep) {
		
		activity.runOnUiThread(new Runnable() {
			
			public void run() {
						
				//check state of google play service
				if (isSignedInPlayServices()) {		
					//signed in.
					Games.Achievements.setSteps(_gameHelper.getApiClient(), achievementId, numStep);
				}
			}
		});		
		
	}
	

// ----------------------------------------------------------------------	
	
	private boolean checkNetworkConnection() {
		ConnectivityManager conMgr = (ConnectivityManager) 
				_context.getSystemService(Context.CONNECTIVITY_SERVICE);
	
		// A null active network means no connection; a network that is still connecting counts as
		// available.
		return  (conMgr.getActiveNetworkInfo() != null && 
				 conMgr.getActiveNetworkInfo().isConnectedOrConnecting());
	}


	/**
	 * Both listener callbacks are empty, so sign-in results trigger nothing here; callers learn
	 * the state through isSignedInPlayServices.
	 */
	@Override
	public void onSignInFailed() {
	}


	@Override
	public void onSignInSucceeded() {
	}	
	
}
