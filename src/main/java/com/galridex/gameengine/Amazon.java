/*
 * Shows a 320x50 banner and loads full-screen interstitial ads through the Amazon ads library.
 * init must run first. On the UI thread it builds a bottom-anchored container, creates both ads
 * with a shared listener, registers the app key and starts loading the hidden banner. showBanner
 * and hideBanner toggle the banner's visibility. showDialog only requests an interstitial, and the
 * listener displays it once it has loaded. All state is static, so every instance shares one
 * banner, one interstitial and one container.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.DefaultAdListener;
import com.amazon.device.ads.InterstitialAd;

public class Amazon
{
    private static final String LOG_TAG = "AmazonAds";
    public static AdLayout adView;
    private static InterstitialAd dialogAd;
    private static Activity activity;
    /**
     * Full-screen vertical container created by setupView. The banner is the only child this code
     * gives it.
     */
    public static LinearLayout fLayout;
    
	public void init(final String AN_APP_KEY, final Activity act,final boolean debug)
	  {
		  activity = act;
		  act.runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		        		// setupView reads the activity field, which must be set before this runs.
		        		// The container must also exist before the banner is added below.
		        		setupView(Gravity.BOTTOM);
	        			adView = new AdLayout(act, AdSize.SIZE_320x50);
	        			adView.setListener(new SampleAdListener());
	        			dialogAd = new InterstitialAd(act);
	        			dialogAd.setListener(new SampleAdListener());
	        			
	        		// Logging and test mode follow the debug flag. Any exception here ends init
	        		// before the banner is attached or loaded.
	        		try {
	        	        AdRegistration.enableLogging(debug);
	        	        AdRegistration.enableTesting(debug);
	        	        AdRegistration.setAppKey(AN_APP_KEY);

	        	    } catch (Exception e) {
	        	        Log.e(LOG_TAG, "Exception thrown: " + e.toString());
	        	        return;
	        	    }
		        	
	        		adView.setVisibility(View.INVISIBLE);
	    		    fLayout.addView(adView,new ViewGroup.LayoutParams(
	    			        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    		    // The banner is requested while still hidden, so loading starts before
	    		    // showBanner reveals it.
	    		    adView.loadAd();
		        }
		    });
	  }
	 
	 public void showBanner()
	  {
		 if(activity != null)
		 {
		 activity.runOnUiThread(new Runnable() {
	          @Override
	          public void run() {
	        	  // This already runs on the UI thread, so the runOnUiThread call inside
	        	  // hideBanner runs at once. An activated banner is therefore hidden and then made
	        	  // visible again in the same pass.
	        	  if(adView.isActivated())
	        	  {
	        		  hideBanner();
	        	  }
	        	  adView.setVisibility(View.VISIBLE);
	          }
	      });
		 }
	  }
	  	  
	  public void hideBanner()
	  {	 
		  if(activity != null)
			 {
		 activity.runOnUiThread(new Runnable() {
	          @Override
	          public void run() {
	        	        
	        	  if(adView != null)
	        	  {
	        		  adView.setVisibility(View.INVISIBLE);
	        	  }
	          }
	      });
			 }
	  }
	  
	  public void showDialog()
	  {
		  if(activity != null)
			 {
		  activity.runOnUiThread(new Runnable() {
	          @Override
	          public void run() {
	        	  // Only starts a load. The interstitial appears from onAdLoaded, so nothing shows
	        	  // if loading fails.
	        	  dialogAd.loadAd();
	          }
	      });
			 }
	  }
	   	  
	   
	   /**
	    * Only Gravity.TOP anchors the container at the top. Any other value, including the BOTTOM
	    * that init passes, anchors it at the bottom.
	    */
	   private void setupView(int pGravity) {
	        fLayout = new LinearLayout(activity.getApplicationContext());
	    	fLayout.setOrientation(LinearLayout.VERTICAL);
	    	if(pGravity == Gravity.TOP)
	    	{
	        	fLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
	    	}
	    	else
	    	{
	        	fLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
	    	}
	        activity.addContentView(fLayout, new ViewGroup.LayoutParams(
	        		ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	    }
	   
	   /**
	    * One listener class serves both ads and tells them apart by comparing the ad with
	    * dialogAd.
	    */
	   class SampleAdListener extends DefaultAdListener {

	        @Override
	        public void onAdLoaded(final Ad ad, final AdProperties adProperties) {
	            Log.i(LOG_TAG, adProperties.getAdType().toString()+" ad loaded successfully.");
	            // Only the interstitial is shown automatically, once it is no longer loading.
	            // Banner loads are just logged.
	            if(ad == dialogAd && dialogAd.isLoading() == false)
	            {
	                dialogAd.showAd();
	            }
	        }

	        @Override
	        public void onAdFailedToLoad(final Ad ad, final AdError error) {
	            // Failures are logged, and nothing here retries the load.
	            Log.w(LOG_TAG, "Ad failed to load. Code: " + error.getCode() + ", Message: " + error.getMessage());
	        }

	        @Override
	        public void onAdExpanded(final Ad ad) {
	            Log.i(LOG_TAG, "Ad expanded.");
	        }

	        @Override
	        public void onAdCollapsed(final Ad ad) {
	            Log.i(LOG_TAG, "Ad collapsed.");
	        }
	    }
	  
}
