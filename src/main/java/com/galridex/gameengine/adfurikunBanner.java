package com.galridex.gameengine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

/**
 * Adds one bottom-aligned ad banner over the activity's content and toggles its visibility.
 * myActivity is static, so the last activity passed to addAdfurikunbanner is shared by every
 * instance.
 */
public class adfurikunBanner {


	private AdfurikunLayout adfurikunView;
	public static Activity myActivity;
	public String adfuriID;



	public void addAdfurikunbanner (String AdfurikunID, Activity mainActivity){
		adfuriID = AdfurikunID;
		myActivity = mainActivity;


		// Views must be created and attached on the UI thread, so adfurikunView is set only after
		// this runnable runs, not when the method returns.
		mainActivity.runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			public void run() {

				// make banner view entire screen
			    // make layout for banner
				LinearLayout.LayoutParams rootParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

				// make view layout
				 //create layout param for banner view
				LinearLayout.LayoutParams bannerParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// The root fills the screen (MATCH_PARENT), so bottom gravity on the wrap-content
				// banner pins it to the lower edge.
				bannerParam.gravity = Gravity.BOTTOM;

			    // create base special layout to create view(banner view and layout)
				LinearLayout root = new LinearLayout(myActivity);

				// make banner and set ad network
				final AdfurikunLayout bannerView = new AdfurikunLayout(myActivity);
				bannerView.setAdfurikunAppKey(adfuriID);
				bannerView.startRotateAd();


				// add banner to view layout。
				root.addView(bannerView, bannerParam);

				// add view layout to base layout
				myActivity.addContentView(root, rootParam);

				// The banner is resumed and rotating ads but starts hidden; showBanner makes it
				// visible.
				bannerView.onResume();
				bannerView.setVisibility(View.INVISIBLE);

				//save adfurikun view 
			    adfurikunView = bannerView;


				
			}
		});

	}

//-----------------------------------------------------------------------------------------

	public void showBanner(){

		// Does nothing if no activity has been registered yet.
		if (myActivity !=null){

			myActivity.runOnUiThread(new Runnable() {
				public void run() {	

					// Requires the runnable from addAdfurikunbanner to have run already, because
					// adfurikunView is used here without the null check that hideBanner has.
					adfurikunView.setVisibility(View.VISIBLE);
					adfurikunView.requestLayout();

				}
			});
		}
	}


//-----------------------------------------------------------------------------------------
	public void hideBanner(){

		if (myActivity != null){
			myActivity.runOnUiThread(new Runnable() {
				public void run() {	

					if (adfurikunView != null)
					{
						adfurikunView.setVisibility(View.INVISIBLE);
					}

				}
			});
		}
	}






}
