package com.galridex.gameengine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Cross-promotion dialog: shows the title and text; install opens the link in the browser, cancel
 * only closes the dialog. Runs on the UI thread.
 */
public class AppAdsConfirmDialog implements Runnable {

	private final String myDesc;
	private final String myTitle;
	private final String myInstallBtnText;
	private final String myCancelBtnText;
	private final String myLink;

	public AppAdsConfirmDialog(String desc, String title, String installBtnText, String cancelBtnText, String link) {
		myDesc = desc;
		myTitle = title;
		myInstallBtnText = installBtnText;
		myCancelBtnText = cancelBtnText;
		myLink = link;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(CommonFunction.myContext)
			.setTitle(myTitle)
			.setMessage(myDesc)
			.setPositiveButton(myInstallBtnText, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(myLink));
					CommonFunction.myContext.startActivity(i);
				}
			})
			.setNegativeButton(myCancelBtnText, null)
			.show();
	}
}
