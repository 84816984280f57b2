/*
 * Shows one 300x250 ad view in a full-screen container anchored to the top or bottom of the
 * activity, scaled for the screen. The game can then show, hide or remove the ad. initAdstir must
 * run first. On the UI thread it creates the container once through setupView, builds the ad view
 * and sets myInitflag, so repeat calls do nothing until removeAdstirAds clears the flag. showAds
 * and removeAdstirAds post to the activity that initAdstir stored. The container and activity are
 * static, while the view and flags belong to each instance.
 */
package com.galridex.gameengine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.ad_stir.webview.AdstirMraidView;

@SuppressLint("NewApi")
public class AdstirWideBanner{

	
	  AdstirMraidView myAdstirView;
	  /**
	   * Full-screen horizontal container created once by setupView. Its gravity comes from the
	   * first gravity passed.
	   */
	  public  static LinearLayout myLayout;
	  private static Activity myActivity;
	  private boolean myInitflag = false;
	  /**
	   * Kept apart from myInitflag, so that after removeAdstirAds the next initAdstir reuses the
	   * container instead of adding another.
	   */
	  private boolean mySetupView = false;
	  
	  public void initAdstir(final String adstirID,final String adstirNo,final Activity act,final int gravity,final int offsetY)
	  {
		  myActivity = act;
		  act.runOnUiThread(new Runnable() {
		        @SuppressLint("NewApi")
				@Override
		        public void run() {
		        	
		        	if(myInitflag == false)
		        	{
		        			setupView(gravity);
		        			int myNum = 0;
		        			try 
		        			{

		        				// Text that is not a number is logged, and slot 0 is used.
		        				myNum = Integer.parseInt(adstirNo);

		        			} catch (NumberFormatException nfe) 
		        			{
		        				System.out.println("Could not parse " + nfe);
		        			}
		        			 
		        	    DisplayMetrics dm = new DisplayMetrics();
		        	    myActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		        	    final float screenHeight  = dm.heightPixels;
		        	    final float screenWidth  = dm.widthPixels;
		        	    // density turns the 300x250 dp ad size into pixels for the scaling below.
		        	    final float density = myActivity.getApplicationContext().getResources().getDisplayMetrics().density;
		        	    
		        			myAdstirView = new AdstirMraidView(myActivity,adstirID,myNum ,AdstirMraidView.AdSize.Size300x250 ,30L);
		        			myAdstirView.setVisibility(View.VISIBLE);

		        			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
		        					LayoutParams.WRAP_CONTENT,
		        					LayoutParams.WRAP_CONTENT);
		        			float useScale = 1.0f;
		        			final float bannerHeight = 250.0f*density;
		        			final float bannerWidth = 300.0f*density;
		        			 // useScale maps offsetY from a logical layout. Large screens scale by
		        			 // height against 960, and others by width against 640, so on a
		        			 // 720-wide phone an offset of 100 becomes 112 pixels.
		        			 if(isTablet())
		        			 {
		        				 useScale = screenHeight/960.0f;
		        			 }
		        			 else
		        			 {
		        				 //iphone 640 X 960
				        		  useScale = screenWidth/640.0f;
		        			 }

		        			 Log.v("adstir", "phone version:" + Build.VERSION.SDK_INT);
		        			 // On large screens with API 11 or later, the banner height becomes
		        			 // 500/960 of the screen height. For example, height 1600 at density 2
		        			 // gives bannerHeight 500 and scaleSize 833.3/500 = 1.67, so the
		        			 // layout slot becomes 1000x833.
		        			 if(isTablet()&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		        				  float scaleSize = (500.0f*(screenHeight/960.0f))/(bannerHeight);
		        				  
		        				  
		        				  lParams.width = (int) (bannerWidth*scaleSize);
		        				  lParams.height = (int) (bannerHeight*scaleSize);
		        				  myAdstirView.setScaleX(scaleSize);
		        				  myAdstirView.setScaleY(scaleSize);
		        				  // The offsets are half the difference between the enlarged slot
		        				  // and the unscaled banner. They are multiplied by scaleSize
		        				  // again before being set as the view's position.
		        				  float myoffsetX = ((lParams.width-bannerWidth)/2.0f);
		        				  float myoffsetY = ((lParams.height-bannerHeight)/2.0f);
		        				  
		        				  	myAdstirView.setX(myoffsetX*scaleSize);
		        				  	myAdstirView.setY(myoffsetY*scaleSize);
		        				  
					      }
		        			
		        			 // Gravity 0 means top, so offsetY becomes a top margin. Any other
		        			 // value makes it a bottom margin, matching the gravity setupView
		        			 // chose.
		        			 if (gravity == 0)
		        		     {
		        				 lParams.topMargin = (int) (offsetY*useScale);
		        		     }
		        			 else
		        			{
		        				lParams.bottomMargin = (int) (offsetY*useScale);
		        			}
		        			 myLayout.addView(myAdstirView,lParams); 
		        			 myInitflag = true;
		        	}
		        }
		    });
	  }
	  
	  /**
	   * Creates the container on the first call only, using the activity saved by initAdstir, so
	   * gravity values from later calls are ignored.
	   */
	  private void setupView(int gravity)
	  {
       if(mySetupView == false)
	   {
	     mySetupView = true;	   
	     myLayout = new LinearLayout(myActivity.getApplicationContext());
		 myLayout.setOrientation(LinearLayout.HORIZONTAL);
		 
		 if(gravity == 0)
		 {
		  myLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		 }
		 else
		 {
	     myLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
	     }
		 myActivity.addContentView(myLayout, new ViewGroup.LayoutParams(
			        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	   }
	  }
	  
	  	  
	  public void removeAdstirAds()
	  {	 
		 myActivity.runOnUiThread(new Runnable() {
	          @Override
	          public void run() {
	        	        
	        	  if(myAdstirView != null)
	        	  {
	        		  // Empties both the ad view and the container, and resets the flag so the
	        		  // next initAdstir builds a fresh ad view in the same container.
	        		  myAdstirView.removeAllViews();
	        		  myLayout.removeAllViews();
	        		  myInitflag = false;
	        	  }
	          }
	      });
	  }
	  
	  public void showAds(final boolean flag)
	  {	
		 myActivity.runOnUiThread(new Runnable() {
	          @Override
	          public void run() {

	        		  if(myAdstirView != null)
	        		  {
	        			  if(flag)
	        			  {
	        				  myAdstirView.setVisibility(View.VISIBLE);
	        				  myAdstirView.requestLayout();
	        			  }
	        			  else
	        			  {
	        			  	myAdstirView.setVisibility(View.INVISIBLE);
	        			  }
	        		  }
	          }
	      });
	  }
	  
	  /**
	   * Large and extra-large size classes count as tablets, because the masked size values
	   * increase with screen size.
	   */
	  private static boolean isTablet() {

		     return (myActivity.getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

		}
}
