/*
 * Places up to four square ad views over the activity at given game positions and later shows or
 * hides them by a 1-based slot number. addAdfurikun converts the position into screen pixels. It
 * then builds each view on the UI thread and stores it in the shared static array in the order the
 * views are created. Views start hidden, so showAdfurikun must be called before a view appears.
 * The fields are static, so slot numbers are shared by every instance.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

public class Adfurikun {

	public static boolean initialized;
	public static boolean showAdfurikunFlag;
	/**
	 * Side length of each view in a 320-wide logical space. On a 720-pixel-wide screen it becomes
	 * 75*2.25 = 168.75, which is cast to 168 pixels.
	 */
	public static int scaleConstant = 75;
	/**
	 * Slots are filled in creation order, and myViewCount is the next free index. After four
	 * views, more views still appear on screen but are not stored.
	 */
	public static AdfurikunLayout[] myAdfurikunViewArray = new AdfurikunLayout[4];
	public static int myViewCount = 0;
	public static Activity myActivity = null;
	
	  public void addAdfurikun(final String AdfurikunID,final Activity mainActivity,final int posx,final int posy)
	  {
	    final float scaleX;
	    final float scaleY;
	    final float scaleSize;
	    DisplayMetrics m_displaymetrics = new DisplayMetrics();
	    mainActivity.getWindowManager().getDefaultDisplay().getMetrics(m_displaymetrics);
	    // scaleSize sizes the view from a 320-wide base. scaleX maps positions from a 640-wide
	    // base and is used below for both axes.
	    scaleSize = m_displaymetrics.widthPixels/320.0f;
	    scaleX = m_displaymetrics.widthPixels/640.0f;
	    scaleY = m_displaymetrics.heightPixels/960.0f;
	    
	    Log.v("width", "width=" + m_displaymetrics.widthPixels);
	    Log.v("width", "height=" + m_displaymetrics.heightPixels);
	    Log.v("scaleX", "scaleX="+scaleX);		
	    Log.v("scaleX", "scaleY="+scaleY);	
	      final float height = m_displaymetrics.heightPixels;
		    myActivity = mainActivity;
		    mainActivity.runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		        	LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
		        			LayoutParams.WRAP_CONTENT,
		        			LayoutParams.WRAP_CONTENT);
		        	
		        	LinearLayout.LayoutParams adfurikunParams1 = new LinearLayout.LayoutParams(
		        			(int)(scaleConstant*scaleSize),
		        			(int)(scaleConstant*scaleSize));
		        	// Centers the view on (posx, posy), with posy counted up from the bottom. For
		        	// example, a 720x1280 screen with posx 320 and posy 480 gives left
		        	// (int)(360-84.375) = 275 and top (int)(1280-540-84.375) = 655.
		        	adfurikunParams1.setMargins((int)(posx*scaleX-scaleConstant*scaleSize/2.0f), (int)(height-posy*scaleX-scaleConstant*scaleSize/2.0f), 0, 0);
		        	
		        	LinearLayout root1 = new LinearLayout(myActivity);
		        	   AdfurikunLayout adfurikunView1 = new AdfurikunLayout(myActivity);
		        	   adfurikunView1.setAdfurikunAppKey(AdfurikunID);
		        	   adfurikunView1.startRotateAd();
		        	   root1.addView(adfurikunView1,adfurikunParams1);
		        	   // Each view gets its own wrap-content LinearLayout, so its margins are
		        	   // measured from the content origin.
		        	   myActivity.addContentView(root1,adParams);
		        	   adfurikunView1.onResume();
		        	   adfurikunView1.setVisibility(View.INVISIBLE);
		        	   
		        	   
		        	   if(myViewCount < 4)
		        	   {
		        		   myAdfurikunViewArray[myViewCount++] = adfurikunView1;
		        	   }
		        }
		    });
		    
		    
	      
	      
	  }

	   public void showAdfurikun(final int num)
	   {
		   if(myActivity != null)
		   {
			 myActivity.runOnUiThread(new Runnable() {
		          @Override
		          public void run() {

		        	  // num is 1-based, so slot 1 is the first view stored.
		        	  if(num <= 4)
		        	  {
		        		  if(myAdfurikunViewArray[num-1] != null)
		        		  {
		        			  myAdfurikunViewArray[num-1].setVisibility(View.VISIBLE);
		        			  myAdfurikunViewArray[num-1].requestLayout();
		        		  }
		        	  }
		          }
		      });
		   }
	   }

	   public void hideAdfurikun(final int num)
	   {
		   if(myActivity != null)
		   {
			 myActivity.runOnUiThread(new Runnable() {
		          @Override
		          public void run() {

		        	  if(num <= 4)
		        	  {
		        		  if(myAdfurikunViewArray[num-1] != null)
		        		  {
		        			  myAdfurikunViewArray[num-1].setVisibility(View.INVISIBLE);
		        		  }
		        	  }
		          }
		      });
		   }
	   }
}
