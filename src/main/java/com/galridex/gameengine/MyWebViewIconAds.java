/*
 * Shows a web page of icon ads in a small transparent web view over the activity, and opens
 * outside links in another app. The constructor records the newest instance for getInstance. init
 * sizes the view from a 960x1136 logical screen, loads the ad page, attaches a full-screen frame
 * container through the overridden addView and hides the view. setPosition places the view in that
 * container, and show and hide toggle it. All three post to the UI thread and need init to have
 * run first.
 */
package com.galridex.gameengine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

@SuppressLint("SetJavaScriptEnabled") 
public class MyWebViewIconAds extends WebView {

	private Activity myMainActivity;
	/**
	 * Each constructor call replaces the stored instance with the new one.
	 */
	private static MyWebViewIconAds _instance = null;
	private FrameLayout  myIconLayout;
	/**
	 * Static, filled by init and read again by setPosition.
	 */
	private static DisplayMetrics m_displaymetrics = new DisplayMetrics();
	private static int  myflParamsWidth;
	private static int  myflParamsHeight;
	
	
	public static MyWebViewIconAds getInstance() {
		return _instance;
	}

	public MyWebViewIconAds(Context context) {
		super(context);
		_instance = this;
	}

	public void init(Activity mainActivity) {
		
		myMainActivity = mainActivity;
		 myMainActivity.getWindowManager().getDefaultDisplay().getMetrics(m_displaymetrics);
		 // Scaled from a 180x144 box in a 960x1136 layout, so a 720x1280 screen gives 135x162
		 // pixels.
		 myflParamsWidth = (int)(180.0f * m_displaymetrics.widthPixels/960.0f);
		 myflParamsHeight = (int)(144.0f * m_displaymetrics.heightPixels/1136.0f);
		getSettings().setJavaScriptEnabled(true);
		 this.setBackgroundColor(Color.TRANSPARENT);
		 String url = "https://ads.example/ad/ios/herodefender/ad_android.php";
		this.loadUrl(url);
		 // Goes through the overridden addView, which attaches the container but does not put this
		 // view in it. setPosition does that.
		 addView(this);
		 this.setVisibility(View.INVISIBLE);
		 this.setVerticalScrollBarEnabled(false);
		 this.setHorizontalScrollBarEnabled(false);
         this.setWebViewClient(new WebViewClient(){

             @Override
             public boolean shouldOverrideUrlLoading(WebView view, String url) {
                 // Returning false lets the web view load every link itself, so the filtering
                 // happens in onPageStarted.
                 return false;
             }
             
             @Override
             public void onPageStarted(WebView view, final String url, Bitmap favicon) {
        		 // Any page whose URL lacks the ad prefix is stopped and opened in another app
        		 // through an ACTION_VIEW intent.
        		 if(url.contains("https://ads.example/ad/ios/") == false)
        		 {
        		  view.stopLoading();
        		  myMainActivity.runOnUiThread(new Runnable(){
                 public void run()
                 {
                   	  final Intent i = new Intent(Intent.ACTION_VIEW);
                   	  i.setData(Uri.parse(url));
                   	  myMainActivity.startActivity(i);
                 }
        		  });
        		 }
             }
      });
		 
	     
	}
	
	  /**
	   * Passing a view with no parent only creates the FILL_PARENT frame container and adds it to
	   * the activity. The view itself is not added, and a view that already has a parent is
	   * ignored.
	   */
	  @Override
	  public void addView (View child) {
		    // すでに親Viewを持っている場合は何もしない
		    if (child.getParent() == null) {
		    	myIconLayout = new FrameLayout(myMainActivity);
		    	FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(
		    			LayoutParams.FILL_PARENT,
		    			LayoutParams.FILL_PARENT);

		    			// ウィンドウの左下に配置(x:0,y:0)
		    			fParams.gravity = Gravity.BOTTOM;
		    			myIconLayout.setLayoutParams(fParams);
			  			myMainActivity.addContentView(
				  			myIconLayout,
				            new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		    }
		  }
		  
		  public void setPosition( final float posX,final float posY)
		  {
			myMainActivity.runOnUiThread(new Runnable() {
		          @Override
		          public void run() {
		        	  // The container's params are reset to bottom gravity on every call.
		        	  FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(
			        		  		    			LayoutParams.FILL_PARENT,
			        		  		    			LayoutParams.FILL_PARENT);

			        		  		    			// ウィンドウの左下に配置(x:0,y:0)
			        		  		    			fParams.gravity = Gravity.BOTTOM;
			        		  		    			myIconLayout.setLayoutParams(fParams);
		        	  FrameLayout.LayoutParams tParams = new FrameLayout.LayoutParams(
		        			  myflParamsWidth, myflParamsHeight);
		        	  // posX is in 960-wide units and is shifted right by one view width. posY is
		        	  // counted up from the bottom in 1136-high units and becomes the view's
		        	  // vertical center. For example, on 720x1280 with posX 480 and posY 568, left
		        	  // is 360+135 = 495 and top is 1280-640-81 = 559.
		        	  tParams.leftMargin = (int)(posX*m_displaymetrics.widthPixels/960.0f)+myflParamsWidth;
			    		tParams.topMargin = m_displaymetrics.heightPixels-(int)(posY*m_displaymetrics.heightPixels/1136.0f)-(myflParamsHeight/2);

		        	  // Removing first means each call re-adds the view with fresh margins instead
		        	  // of adding it a second time.
		        	  myIconLayout.removeView(MyWebViewIconAds.this);
		        	  	  myIconLayout.addView(MyWebViewIconAds.this,tParams);  
		        	  	  myIconLayout.requestLayout();
		          }
		      });

		  }

	  
	  public void show()
	  {
		  
		myMainActivity.runOnUiThread(new Runnable() {
	          @Override
	          public void run() {
	        	  // show and hide change only visibility, so the position from setPosition is
	        	  // kept.
	        	  MyWebViewIconAds.this.setVisibility(View.VISIBLE);
	        	  myIconLayout.requestLayout();
	          }
	      });
		 
	  }
	  
	  public void hide()
	  {
		myMainActivity.runOnUiThread(new Runnable() {
	          @Override
	          public void run() {
	        	  MyWebViewIconAds.this.setVisibility(View.INVISIBLE);
	        	  myIconLayout.requestLayout();
	          }
	      });
		 
	  }
}
