/*
 * Runs the game as a cocos2d-x activity. It loads the native library, builds a GL view with a
 * stencil buffer, and in onCreate starts analytics, the rating prompt and the plugin layer before
 * passing the saved state to CommonFunction. Later lifecycle callbacks call the superclass first,
 * then forward to UMGameAgent or CommonFunction. The back key first closes a focused, visible web
 * view and only otherwise falls through to the default handling.
 */
package com.galridex.herodefender1;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.galridex.gameengine.CommonFunction;
import com.galridex.gameengine.MyWebView;
import com.sbstrm.appirater.Appirater;
import com.tendcloud.tenddata.LYPlatformAnalyticsUtil;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.plugin.PluginWrapper;

public class AppActivity extends Cocos2dxActivity{

	@Override
	public void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
	}

    static {
         // Runs once when the class loads, before any instance exists, so the native engine is
         // loaded by the time onCreate runs.
         System.loadLibrary("cocos2dcpp");
    }


	
    @Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		
		//埋点sdk
		LYPlatformAnalyticsUtil.initLy(this);
		
		UMGameAgent.setDebugMode(true);
		UMGameAgent.init(this);
		
        Appirater.appLaunched(this, getString(R.string.app_name), String.format("https://play.google.com/store/apps/details?id=%s", getPackageName()));

		PluginWrapper.init(this);
		// Comes after super.onCreate, which builds the GL view through onCreateView; getInstance
		// returns that view.
		PluginWrapper.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
		CommonFunction.init(this);
		
		CommonFunction.onCreate(savedInstanceState);
    }
    
	@Override
    public void onPause() {
        super.onPause();
		UMGameAgent.onPause(this);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		
    	return glSurfaceView;
    }         

    @Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}	

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
 	
    	boolean consumed = false;
    	
    	// 攔截返回鍵, 網頁顯示時移除網頁
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// close web view
    		if(MyWebView.getInstance().myWebView.getVisibility() == View.VISIBLE && 
    		   MyWebView.getInstance().myWebView.isFocused()) {
    			// The web view must be both visible and focused; if it is visible but not focused,
    			// the back key goes to the superclass. Focus then returns to the GL view so later
    			// keys reach the game.
    			MyWebView.getInstance().removeView();    		
    			Cocos2dxGLSurfaceView.getInstance().requestFocus();
    			consumed = true;
    		}
    	}  
 	
    	// 原本的返回鍵
		if (!consumed) {
			consumed = super.onKeyDown(keyCode, event);
		}
		
        return consumed;
	}
    
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {	
		super.onWindowFocusChanged(hasFocus);	
		if(hasFocus == true) {
	   		//取得glSurfaceView焦點
	   		Cocos2dxGLSurfaceView.getInstance().requestFocus();
		}
	}    

	@Override
	public void onDestroy() {	
		super.onDestroy();

		// Ends the whole process after the activity is destroyed, so static state and the loaded
		// library do not carry over to the next launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	

	
	@Override
	protected void onStart() {
		super.onStart();
		CommonFunction.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		CommonFunction.onStop();
	}
			
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
		super.onActivityResult(requestCode, resultCode, data);	
		CommonFunction.onActivityResult(requestCode, resultCode, data);
	}			
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);		
		CommonFunction.onSaveInstanceState(outState);		
	} 
	
	
	

	
}
