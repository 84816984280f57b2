package com.galridex.gameengine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * In-game web page: a web view put hidden over the game's view; openURL loads a page and shows it,
 * removeView hides it again.
 */
@SuppressLint("SetJavaScriptEnabled")
public class MyWebView {

	private static MyWebView _instance = null;
	private Context myContext;
	private Activity myMainActivity;
	public WebView myWebView;

	public static MyWebView getInstance() {
		return _instance;
	}

	public MyWebView(Context context) {
		myContext = context;
		_instance = this;
	}

	public void init(Activity mainActivity) {
		myMainActivity = mainActivity;
		myWebView = new WebView(myContext);
		myWebView.getSettings().setJavaScriptEnabled(true);
		// Links open inside the page instead of in the browser.
		myWebView.setWebViewClient(new WebViewClient());
		myWebView.setFocusableInTouchMode(true);
		myWebView.setVisibility(View.INVISIBLE);
		myMainActivity.addContentView(myWebView,
				new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void openURL(final String url) {
		// Called from the game's thread; views may only change on the UI thread.
		myMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				myWebView.loadUrl(url);
				myWebView.setVisibility(View.VISIBLE);
				myWebView.requestFocus();
			}
		});
	}

	public void removeView() {
		myWebView.setVisibility(View.INVISIBLE);
	}
}
