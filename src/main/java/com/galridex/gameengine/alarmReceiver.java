package com.galridex.gameengine;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.galridex.herodefender1.AppActivity;
import com.galridex.herodefender1.R;

/**
 * Posts a notification for each received alarm, using the "myMsg" extra as its text; tapping it
 * opens AppActivity.
 */
public class alarmReceiver  extends BroadcastReceiver {
    /**
     * Static counter so each notification gets a new ID and does not replace an earlier one. It
     * restarts at 0 whenever the process restarts.
     */
    static int myNotificationID = 0;
	
	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("alarm reciver", "alarm received");

	    NotificationManager notifMgr = 
	    		(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE); 
		Notification notifDetail;
		
		//get local msg
		String notifMsg = intent.getStringExtra("myMsg");
		
		//create intent for next page, and wait for user to touch it
        Intent notifIntent = new Intent(context, AppActivity.class);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
        	// Set before the PendingIntent below copies the intent.
        	notifIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
	                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, updated to the latest intent.
        PendingIntent pendingIntent  = PendingIntent.getActivity(context, 0,
        		notifIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        
        // Notification.Builder.build() needs API 16, so older versions use the constructor and
        // set the content intent directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
	        //for normal notification
	        notifDetail = new Notification(R.drawable.icon,notifMsg, System.currentTimeMillis());
		    notifDetail.flags |= Notification.FLAG_AUTO_CANCEL; // this message will be removed automatically. 
		    notifDetail.contentIntent = pendingIntent;
	
		} 
		else {
	    	//For JellyBean
	    	notifDetail = new Notification.Builder(context)
	        .setContentTitle(context.getString(R.string.app_name))
	        .setContentIntent(pendingIntent)
	        .setContentText(notifMsg)
	        .setSmallIcon(R.drawable.icon)
	        .setWhen(System.currentTimeMillis())
	        .setAutoCancel(true)
	        .build();		
		}

		//show notification
	    notifMgr.notify(myNotificationID, notifDetail);
	    myNotificationID ++;

	}

}
