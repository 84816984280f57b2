package com.playhaven.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.playhaven.android.PlayHaven;

/** Stand-in for the PlayHaven SDK's full-screen ad (an ad service, not rebuilt): a plain page naming its placement. */
public class FullScreen extends Activity {

	public static Intent createIntent(Context context, String placement) {
		return new Intent(context, FullScreen.class).putExtra("placement", placement);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView label = new TextView(this);
		label.setText("PlayHaven " + PlayHaven.sToken + ": " + getIntent().getStringExtra("placement"));
		setContentView(label);
	}
}
