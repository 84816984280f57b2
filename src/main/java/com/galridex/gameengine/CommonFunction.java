/*
 * Connects a Cocos2d-x game to Android services through static methods: lifecycle forwarding,
 * device queries, web views, several ad SDKs, Facebook and Google Play games, in-app purchase,
 * local notifications and sharing. All the methods share myContext, which init sets and most
 * methods cast to Activity, and the preferences in data, which onCreate opens. Calls must come in
 * order: init, then onCreate, then each service's own init before its show or query methods. Work
 * that touches views or starts SDK flows is posted with runOnUiThread, so it runs later when
 * called from the game thread.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.appflood.AppFlood;
import com.facebook.MyFacebook;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.view.FullScreen;
import com.obteria.MyPlayServices;
import com.sbstrm.appirater.Appirater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.co.voyagegroup.android.appextradesdk.jar.AppExTradeSDK;
import jp.live_aid.aid.AdController;

import net.nend.android.NendAdInterstitial;

import org.cocos2dx.lib.Cocos2dxHelper;

public class CommonFunction 
{

	static Smart_Mad SmartMad;
	public static Adfurikun adfurikun;
	public static AdfurikunPopView adfurikunPopView;
	/**
	 * Set once by init and cast to Activity almost everywhere, so it must be the running Activity;
	 * every method that reads it fails before init.
	 */
	static Context myContext;
	static AdController myAidSdkController;
	static MyPlayServices myPlayServices;
	static Amazon myAmazon;
	/**
	 * Neither this field nor AppID is written or read by any method here.
	 */
	static String SecurityCode;
	static int AppID;
	static String myGameShareTitle;
	static String myGameShareDesc;
	/**
	 * Set by findTwitterClient when it launches a share, and read and cleared by GetShareHitsFlag,
	 * so each share is reported once.
	 */
	public static boolean isPressShare = false;
	public static File ShareFile;
	/**
	 * Count of screenshots saved for sharing, persisted under "ShareCourt"; it also names the
	 * newest file, as in 7.png for a count of 7.
	 */
	public static int ShareFileCourt;
	
	static MyWebViewIconAds webViewIconAds;
	
	/**
	 * Next request code for an alarm PendingIntent, persisted under "Timers" so codes keep rising
	 * across restarts until resetNotification sets it back to 0.
	 */
	static int Timers = 0;
	/**
	 * Holds the message of the last alarm that showNotification scheduled.
	 */
	static String myMsg = ""; 
	public static InGamePurchase IGPurchase;
	static adfurikunBanner myAdfurikunBanner;
	public static AdstirWideBanner myAdstir;
	static AppExTradeSDK mAppExTradeSDK;
	/**
	 * Created eagerly, so the same callback object serves whichever SDK instance initAppExTrade
	 * builds.
	 */
	private static AppExTradeCallback mAppExTradeCallback = new AppExTradeCallback();
	public static String filename = "SaveInt";
    /**
     * Null until onCreate runs; SaveScreenShotByFile, showNotification and resetNotification write
     * through it without a null check.
     */
    static SharedPreferences data;
    
	/**
	 * c must be an Activity, because the Facebook init below casts it; the purchase helper is also
	 * built here, so onActivityResult and every purchase method depend on init.
	 */
	public static void init(Context c)
	{
		myContext = c;
		
        // Facebook Login 初始化
        MyFacebook.getInstance().init((Activity) CommonFunction.myContext);
		
		// in-App 购买需要初始化
		IGPurchase = new InGamePurchase();

	}
	
	/**
	 * Must run after init, since it reads myContext, and before any share or notification, because
	 * SaveScreenShotByFile, showNotification and resetNotification write through data.
	 */
	public static void onCreate(Bundle savedInstanceState) {
		MyFacebook.getInstance().onCreate(savedInstanceState);
        //获取分享次数并记录
        data = myContext.getSharedPreferences(filename, Context.MODE_PRIVATE);
		ShareFileCourt = data.getInt("ShareCourt",0);
		// Restores the next alarm request code, so a new alarm does not take over a scheduled one.
		Timers = data.getInt("Timers",0);
	}
	
	public static void onStart()
	{
		if(myPlayServices != null)
		{
			myPlayServices.onStart();
		}
		MyFacebook.getInstance().onStart();
	}
	
	public static void onStop()
	{
		if(myPlayServices != null)
		{
			myPlayServices.onStop();
		}
		MyFacebook.getInstance().onStop();
	}
	
	/**
	 * Forwards a result to Play Services, if started, then to the purchase helper and Facebook, so
	 * each can match its own request code; IGPurchase is not null-checked, so init must come
	 * first.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(myPlayServices != null)
		{
			myPlayServices.onActivityResult(requestCode, resultCode, data);
		}
		IGPurchase.onActivityResult(requestCode, resultCode, data);
		MyFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	public static void onSaveInstanceState(Bundle outState) {
		MyFacebook.getInstance().onSaveInstanceState(outState);
	}
	
	public static String getPackageName()
	{
		return Cocos2dxHelper.getCocos2dxPackageName();
	}
	
	/**
	 * Returns the locale's full display name in the default locale's language, such as "English
	 * (United States)", not a language code.
	 */
	public static String getApplicationLanguage()
	{
		return myContext.getResources().getConfiguration().locale.getDisplayName();
	}
	
	/**
	 * Looks up the versionName for the Cocos2d-x package name; on any exception the message is
	 * discarded and the empty string is returned.
	 */
	public static String getPackageVersion()
	{
		String packageVersion = "";
		try
		{
			packageVersion = myContext.getPackageManager().getPackageInfo(Cocos2dxHelper.getCocos2dxPackageName(), 0).versionName;
		}
		catch (Exception e) 
		{
			e.getMessage();
		}
		return packageVersion;
	}
	
	public static String getOSVersion()
	{
		return String.valueOf(android.os.Build.VERSION.RELEASE);
	}
	
	/**
	 * Caps the model name at 25 characters: a 30-character name is cut to its first 25, and a
	 * 25-character name is returned whole through substring.
	 */
	public static String getModelName()
	{
		return android.os.Build.MODEL.length() >= 25 ? android.os.Build.MODEL.substring(0, 25) : android.os.Build.MODEL; 
	}

	/**
	 * Whole seconds since the epoch; the millisecond part is dropped by integer division.
	 */
	public static long getCurrentTime()
	{
		return System.currentTimeMillis() / 1000L;
	}
	
	/**
	 * Masks out the screen size bits, so both large and xlarge layouts count as tablets and small
	 * or normal ones do not.
	 */
	public static boolean isTablet() 
	{
		return (myContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	/**
	 * Scans every installed package for an exact name match and stops at the first hit; it returns
	 * false when nothing matches.
	 */
	public static boolean isAppInstalled(String appName)
	{
		boolean installed = false;
		List<PackageInfo> packs =  myContext.getPackageManager().getInstalledPackages(0);

		for (int i=0; i< packs.size(); i++)
		{
			PackageInfo p = packs.get(i);
			if(p.packageName.compareTo(appName)==0)
			{
				installed = true;
				break;
			} 
		}

		return installed;

	}

	public static void showDialogAds(String title, String desc, String cancelBtnText, String installBtnText, final String link)
	{
		Activity act = (Activity) myContext;
		act.runOnUiThread(new AppAdsConfirmDialog(desc, title, installBtnText, cancelBtnText, link));
	}

	public static void initWebViewIcon()
	{

	}
	
	public static void showWebViewIcon()
	{

	}
	
	public static void hideWebViewIcon()
	{
		
	}
	
	public static void setWebViewGravity(int gravity)
	{

	}

	public static void initWebView()
	{
		((Activity)myContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				
				MyWebView webView = new MyWebView(myContext);
				webView.init((Activity)myContext);

			}
		});
	}
	
	//弹WebView
	public static void OpenURL(final String url, boolean inGame)
	{
	
		// The in-game path shows the page in the shared MyWebView; otherwise an ACTION_VIEW intent
		// hands the URL to whichever app handles it.
		if (inGame)
		{
			MyWebView.getInstance().openURL(url);
		}
		else
		{
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			myContext.startActivity(i);
		}
		
	}

	public static void hideWebView()
	{
		((Activity)myContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				MyWebView.getInstance().removeView();
			}
		});
	}
	
	/**
	 * Reads the visibility of the inner view directly, so it is true only for View.VISIBLE, not
	 * for INVISIBLE or GONE.
	 */
	public static boolean isWebViewVisible()
	{
		return MyWebView.getInstance().myWebView.getVisibility() == View.VISIBLE;
	}
	
	//游戏分享
	public static void initGameShare()
	{

	}
	
	/**
	 * Sends plain text built by setGameShareInfo through the system chooser titled with the share
	 * title; before setGameShareInfo both values are null.
	 */
	public static void showGameShare()
	{
		((Activity) myContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, myGameShareDesc);

				myContext.startActivity(Intent.createChooser(share, myGameShareTitle));
			}
		});
	}
	
	/**
	 * The text joins desc and url with one space, so desc "A" and url "B" give "A B"; only title
	 * and that text are kept.
	 */
	public static void setGameShareInfo(String title, String desc, String url, String image)
	{
		myGameShareTitle = title;
		myGameShareDesc = desc + " " + url;
	}
	
	/**
	 * Builds the SDK only the first time; later calls do nothing and keep the first instance.
	 */
	public static void initAppExTrade(int appID, String securityCode)
	{
		if(mAppExTradeSDK == null)
		{
			// インスタンスを生成
			Log.d("Sample", "Init AppExTradeSDK");

			mAppExTradeSDK = new AppExTradeSDK(myContext);
			// コールバックの設定
			mAppExTradeSDK.setAppExTradeCallback(mAppExTradeCallback);
		}
		
	}
	
	/**
	 * Does nothing until initAppExTrade has built the SDK.
	 */
	public static void showAppExTrade(int adSpaceID)
	{
		if(mAppExTradeSDK != null)
		{
			Log.d("Sample", "Show AppExTrade ads");
			mAppExTradeSDK.showAd(myContext, adSpaceID);
		}
		
	}
	
	/**
	 * Only logs each SDK event; no ad state is kept from them.
	 */
	private static final class AppExTradeCallback implements AppExTradeSDK.AppExTradeCallback 
	{
		@Override
		public void onReceiveAd(int status) 
		{
			// 受信イベント
			Log.d("AppExTradeCallback", "onReceiveAd: status is " + status);
		}
	
		@Override
		public void onReceiveAdInfo() 
		{
			// 情報の受信イベント
			Log.d("AppExTradeCallback", "onReceiveAdInfo: ");
		}
	
		@Override
		public void onFailReceiveAdInfo(AppExTradeSDK.AETGetAdInfoErrorCode error) 
		{
			// 情報の受信エラーイベント
			Log.d("AppExTradeCallback", "onFailReceiveAdInfo: error is " + error);
		}
	}

	public static void initAdlantis(String adSpaceID)
	{
		Log.d("initAdlantis", "Set Adlantis");
	}

	public static void initAdlantisIcon(int index, float xPos, float yPos, boolean debug)
	{
		Log.d("initAdlantisIcon", "Set AdlantisIcon");
	}

	public static void showAdlantisIcon(int index) {
		Log.d("showAdlantisIcon", "show Adlantis");
	}

	public static void hideAdlantisIcon(int index) {
		Log.d("hideAdlantisIcon", "hide Adlantis");
	}

	/**
	 * The controller is created on the UI thread, so a show or preload call made straight after
	 * this may still see null and do nothing; construction errors are printed and leave the field
	 * null.
	 */
	public static void initAidSDK(final String sdkid)
	{
		if(CommonFunction.myAidSdkController == null)
		{
			//initializing the controller
			((Activity) myContext).runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						CommonFunction.myAidSdkController = new AdController(sdkid, (Activity) CommonFunction.myContext);			
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		}
	}
		
	/**
	 * Opens the on-exit dialog on the UI thread only when it is not already shown, so repeated
	 * calls do not stack dialogs.
	 */
	public static void showAidSDKDialog()
	{
		if(CommonFunction.myAidSdkController != null)
		{
			((Activity) myContext).runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						if(!CommonFunction.myAidSdkController.isDialogShown())
							CommonFunction.myAidSdkController.showDialog(AdController.DialogType.ON_EXIT );			
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		}
	}
	
	public static void startAidSDKLoading()
	{
		if(CommonFunction.myAidSdkController!=null)
		{
			((Activity) myContext).runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					CommonFunction.myAidSdkController.startPreloading();
				}
			});
		}
	}
	
	public static void stopAidSDKLoading()
	{
		if(CommonFunction.myAidSdkController!=null)
		{
			((Activity) myContext).runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					CommonFunction.myAidSdkController.stopPreloading();
				}
			});
		}
    }

	//GameFeat
	public static void showGameFeat(String siteID)
	{
		GameFeatAppController.show(myContext,siteID);
	}

	//smartMad
	public static void initSmartMad(String SM_APP_ID, String AdSpaceId , boolean debug)
	{
		SmartMad = new Smart_Mad();
		SmartMad.initSmartMad(SM_APP_ID,AdSpaceId, (Activity)myContext, debug);
	}

	public static void showSmartMad()
	{

	}

	public static void hideSmartMad()
	{

	}

	/**
	 * Calls onStart at once because the forwarded onStart skipped this object while the field was
	 * still null.
	 */
	public static void initPlayServices()
	{
		myPlayServices = new MyPlayServices();
		myPlayServices.init((Activity) myContext);
		myPlayServices.onStart();
	}
	
	/**
	 * Runs sign-in on the UI thread; it checks myContext but not myPlayServices, so
	 * initPlayServices must run first.
	 */
	public static void signInGooglePlayServices()
	{   if(myContext!=null)
		{
			((Activity) myContext).runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					myPlayServices.signInPlayServices();
				}
			});
		}
	}
	
	public static void signOutGooglePlayServices()
	{
        if(myContext!=null)
		{
			((Activity) myContext).runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					myPlayServices.signOutPlayServices();
				}
			});
		}
	}
	
	public static boolean hasSignedInGooglePlayServices()
	{
		return myPlayServices.isSignedInPlayServices();
	}
	
	public static void addRanking(int score, String leaderBoardId)
	{
		myPlayServices.addRanking((Activity) myContext, score, leaderBoardId);
	}

	public static void showLeaderboard(String leaderBoardId)
	{
		myPlayServices.showLeaderboard((Activity) myContext);
	}
	
	public static void addAchievement(String achievementId)
	{
		myPlayServices.addAchievement((Activity) myContext, achievementId);
	}
	
    public static void addAchievementWithPercentage(String achievementId, int percentage)
    {
    	myPlayServices.addAchievementWithPercentage((Activity) myContext, achievementId, percentage);
    }

	public static void showAchievements()
	{
		myPlayServices.showAchievements((Activity) myContext);
	}
	
	//PlayHaven
	public static void showPlayHaven(String appToken, String secret, String placement)
	{
		try
		{
			PlayHaven.configure(myContext, appToken, secret);

			//Start the playhaven activity for the given placement
			myContext.startActivity(FullScreen.createIntent(myContext, placement));
		}
		catch (PlayHavenException e)
		{
			e.printStackTrace();
		}
	}


	/**Facebook begin*/
	public static void initFacebook(boolean allowUI)
	{
		MyFacebook.getInstance().openSessionWithAllowLoginUI(allowUI);
	}
	public static void logoutFacebook()
	{
		MyFacebook.getInstance().logout();
	}
	public static boolean isFacebookLogin()
	{
		return MyFacebook.getInstance().isLogin();
	}
	
	public static String getFacebookID()
	{
		return MyFacebook.getInstance().getFacebookID();
	}
	
	public static String getFacebookUserName()
	{
		return MyFacebook.getInstance().getUserName();
	}
	
	public static String getFacebookAccessToken()
	{
		return MyFacebook.getInstance().getAccessToken();
	}
	
	public static int getFacebookFriendCount()
	{
		return MyFacebook.getInstance().getFriendCount();
	}
	
	public static String getFacebookFriendID(int index)
	{
		return MyFacebook.getInstance().getFriendID(index);
	}
	
	public static int findFacebookFriendID(String friendID)
	{
		return MyFacebook.getInstance().findFriendID(friendID);
	}
	
	public static String getFacebookFriendName(int index)
	{
		return MyFacebook.getInstance().getFriendName(index);
	}
	
	/**Facebook end*/

    /**AmazonADs begin*/
    public static void initAmazon(String AN_APP_KEY, boolean debug)
    {
    	myAmazon = new Amazon();
    	myAmazon.init(AN_APP_KEY, (Activity)myContext, debug);
    }
    public static void showAmazon()
    {
    	myAmazon.showBanner();
    }
    public static void hideAmazon()
    {
    	myAmazon.hideBanner();
    }

    public static void showAmazonDialog()
    {
        myAmazon.showDialog();
    }
    /**AmazonADs end*/

    /**In Game begin*/
    public static void addInGamePurchaseItem(String productID)
    {
    	IGPurchase.addInGamePurchaseItem(productID);
    }
    
    /**
     * init runs on the calling thread while startSetUp is posted to the UI thread, so setup
     * finishes only after this method returns.
     */
    public static void initInGamePurchase(String key)
	 {
		 IGPurchase.init(myContext, key);

		 if(myContext!=null)
		 {
			 ((Activity) myContext).runOnUiThread(new Runnable()
			 {
				 @Override
				 public void run()
				 {
					 IGPurchase.startSetUp();//初始化
				 }
			 });
		 }
	 }
   
    /**
     * Starts the purchase flow for the given item on the UI thread.
     */
    public static void setIGPItemID(final String itemid)
    {
    	
        if(myContext!=null)
		{
			((Activity) myContext).runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					IGPurchase.PayItemByGooglePlay(itemid);	
				}
			});
		}
    	
    }
    
    public static boolean isPaymentProduct()
    {
    	return IGPurchase.PaymentItem();
    }
    
    public static String getPaymentProductByItemID()
    {
    	return IGPurchase.MyItemName();
    }
    
    public static void completePurchase()
    {
    	IGPurchase.reSetPaymentItem();
    }
    /**In Game end*/
       
    /**Adfurikun begin*/
    
    public static void initAdfurikun()
    {
		// Must run before addAdfurikun, showAdfurikun or hideAdfurikun, which use the field
		// without a null check.
		adfurikun = new Adfurikun();
    }
    
    public static void addAdfurikun(String adSpaceID,int xPos, int yPos)
    {
    	Activity act = (Activity) myContext;
    	adfurikun.addAdfurikun(adSpaceID, act, xPos, yPos);
    }
    
    public static void showAdfurikun(int num)
    {
    	 adfurikun.showAdfurikun(num);
    }
    
    public static void hideAdfurikun(int num)
    {
    	adfurikun.hideAdfurikun(num);
    }
    
    public static void initAdfurikunInterstitial(String publishID)
    {
    	adfurikunPopView = new AdfurikunPopView();
    	Activity act = (Activity) myContext;
    	adfurikunPopView.addAdfurikunPopView(publishID, act);
    	
    }
    
    public static void showAdfurikunInterstitial()
    {
        adfurikunPopView.showAdfurikunPopup(1);
    }
    /**Adfurikun end*/
   
    
    /***Appflood begin******/
    
    public static void initAppFlood(final String key, final String secret)
    {
		((Activity)myContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				AppFlood.initialize((Activity) CommonFunction.myContext,key,secret, 415);
			}
		});
    }
    
    public static void showAppFloodFullScreen()
    {
		((Activity)myContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				AppFlood.showFullScreen((Activity) CommonFunction.myContext);
			}
		});
    }
    
    
    
    /***Appflood end******/
    
    
    public static void initNendInterstitial(final String apiKey, final String spotId)
    {
		((Activity)myContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// spotId must be a decimal integer string; otherwise parseInt throws
				// NumberFormatException inside the UI-thread runnable.
				NendAdInterstitial.loadAd(CommonFunction.myContext, apiKey, Integer.parseInt(spotId));
			}
		});
    	
    }
    
    public static void showNendInterstitial()
    {
    	((Activity)myContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Each result case is left empty, so the only effect of the outcome is the log
				// line with its name.
				NendAdInterstitial.NendAdInterstitialShowResult result = NendAdInterstitial.showAd((Activity) CommonFunction.myContext);
		        switch (result) {
		        case AD_SHOW_SUCCESS: // 广告表示成功
		            break;
		        case AD_LOAD_INCOMPLETE:
		            // 广告読み込み未完了
		            break;
		        case AD_FREQUENCY_NOT_RECHABLE:

		            break;
		        case AD_SHOW_ALREADY:
		           
		            break;
		        default:
		            break;
		        }
		        Log.d("NEND = ", result.name());
			      
			}
		});
    }
  
	
	/**
	 * An instance method whose status cases are all empty; it only logs the status name.
	 */
	public void onCompletion(NendAdInterstitial.NendAdInterstitialStatusCode statusCode) {
	    switch (statusCode) {
	    case SUCCESS:// 成功の場合
	        
	        break;
	    case FAILED_AD_DOWNLOAD:
	    case FAILED_AD_INCOMPLETE:
	    case FAILED_AD_REQUEST:
	    case INVALID_RESPONSE_TYPE:
	        break;
	    default:
	        break;
	    }
	    Log.d("NEND", statusCode.name());
	}
	
	public static void showNotification(String msg, int min, boolean pDaily)
	{   
		//获取日历对象，并且设定时间
		Calendar Calendar_Object = Calendar.getInstance();
		// min is used as seconds, so min 3600 fires one hour from now.
		Calendar_Object.setTimeInMillis(System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(min));
		myMsg = msg;
		
		//设置调用的对象alarmReceiver
		Intent myIntent = new Intent(myContext,alarmReceiver.class);
		myIntent.putExtra("myMsg",myMsg);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Each alarm gets its own request code; with flags 0, reusing a code for an equal intent
		// would return the existing PendingIntent with its old extras, and the new message would
		// be lost.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(myContext, Timers, myIntent, 0);
		// Incremented and saved right after use, so the next call and resetNotification see how
		// many codes have been handed out.
		Timers++;
		data.edit().putInt("Timers",Timers).commit();
		
		//通知打印日志
		Log.d("Notifications",myMsg+"Schedule after" + min +"seconds.");
		
		//启动时间
		AlarmManager alarmManager = (AlarmManager) myContext.getSystemService(Context.ALARM_SERVICE);
	    // RTC alarms follow wall-clock time but do not wake the device; a due alarm waits until
	    // the device is next awake.
	    if (pDaily)
	    {
			//每24小时通知
			alarmManager.setRepeating(AlarmManager.RTC, Calendar_Object.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pendingIntent);
		}
		else //通知一次
		{
			alarmManager.set(AlarmManager.RTC, Calendar_Object.getTimeInMillis(),pendingIntent);
		}

	}
	
	public static void resetNotification()
	{
		//清理所有通知
		NotificationManager mNotificationManager =(NotificationManager) myContext.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancelAll();
		// The alarms from showNotification are cancelled with their PendingIntents, so request
		// codes can restart at 0 with new messages.
		AlarmManager alarmManager = (AlarmManager) myContext.getSystemService(Context.ALARM_SERVICE);
		for (int i = 0; i < Timers; i++)
		{
			// FLAG_NO_CREATE returns null where no PendingIntent exists; extras are not part of
			// intent matching, so a bare intent finds the one that carried the message.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(myContext, i, new Intent(myContext, alarmReceiver.class), PendingIntent.FLAG_NO_CREATE);
			if (pendingIntent != null)
			{
				alarmManager.cancel(pendingIntent);
				pendingIntent.cancel();
			}
		}
		
		//清理通知信息
		Timers = 0;
		// Saving the zero lets the next showNotification start again at request code 0.
		data.edit().putInt("Timers",Timers).commit();
	}
	
	public static void gettwitter()
	{
		//twitter分享
		showGameShareOnlyTwitter(false);
	}
	
	/**
	 * findTwitterClient launches the share itself; only when it finds no client does this open the
	 * official client's store page, and any exception, including a failed screenshot save, is
	 * printed.
	 */
	public static void showGameShareOnlyTwitter(boolean flag)
	{
		
		try
		{
			Intent tweeterIntent = findTwitterClient(flag);
			if (tweeterIntent == null)
			{
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://details?id=com.twitter.android"));
				myContext.startActivity(i);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}
	
	//分享推特代码
	public static Intent findTwitterClient(boolean flag) 
	{
		// Packages are tried in this order, and the outer loop runs over this list, so an earlier
		// entry wins even when a later app comes first in the query result.
		final String[] twitterApps = 
		{ 
			// package // name
		    "com.twitter.android",  // official
		    "com.twidroid",         // twidroid
		    "com.handmark.tweetcaster",  // Tweecaster  
		    "com.thedeck.android"  // TweetDeck
		};

		Intent tweetIntent = new Intent();
		tweetIntent.setAction(Intent.ACTION_SEND);
		tweetIntent.setType("image/*");

		PackageManager packageManager =  myContext.getPackageManager();
		// Asks for activities that accept an image share, since the share carries a screenshot as
		// EXTRA_STREAM.
		List<ResolveInfo> list = packageManager.queryIntentActivities(tweetIntent, 0);
		
		for (int i=0; i< twitterApps.length; i++)
		{
		   for(ResolveInfo resolveInfo : list)
		   {
			   System.out.print("list:"+list);
		      String p = resolveInfo.activityInfo.packageName;
			   // Matches by substring, so any package whose name contains an entry also qualifies.
			   if (p.contains(twitterApps[i])) 
		       {
		    	  ActivityInfo activity = resolveInfo.activityInfo;
		          ComponentName name=new ComponentName(activity.applicationInfo.packageName, activity.name);
		          tweetIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		          tweetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		          tweetIntent.setComponent(name);
		          // The screenshot is written only once a client is found; a failed save throws
		          // out of this method, so nothing is launched and isPressShare stays false.
		          ShareFile = SaveScreenShotByFile("captureScene.png");
		          tweetIntent.putExtra(Intent.EXTRA_TEXT,myGameShareDesc);
		          Uri imageUri = Uri.fromFile(ShareFile);
		          tweetIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
		          myContext.startActivity(tweetIntent);
		          isPressShare = true;
                  return tweetIntent; 
		       } 
		    }
		 }
		return null;
	}
	
	public static void PressShareHits()
	{
	}
	
	/**
	 * Read-and-clear: after one share it returns true once, then false until the next share.
	 */
	public static boolean GetShareHitsFlag()
	{
		boolean hit = false;
		if(isPressShare)
		{
			isPressShare = false;
			hit = true;
		}
		return  hit;
		
	}
	
	//分享图片
	public static File SaveScreenShotByFile(String image)
	{
		// Reads the capture from the Cocos2d-x writable path; if that file is missing or cannot be
		// decoded, decodeFile returns null and the scaling call throws.
		Bitmap bm = BitmapFactory.decodeFile(Cocos2dxHelper.getCocos2dxWritablePath()+"/"+image);
	     //save file
	     bm = scaleDownBitmap(bm,1024,myContext);
	     // The directory lives on external storage and is created on first use.
	     String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.galridex.herodefender";
	     Log.e("image file_path",file_path);
	     File dir = new File(file_path);
	     if(!dir.exists())
	             dir.mkdirs();
         // The count is saved before the file is written, so a failed write still uses up that
         // number.
         ShareFileCourt++;
         SharedPreferences.Editor editor = data.edit();
         editor.putInt("ShareCourt",ShareFileCourt);
         editor.commit();
         // Keeps the five newest files: when the count reaches 7, 2.png is deleted and 7.png is
         // written, leaving 3.png to 7.png; at a count of 5 the target is 0.png, which is never
         // written.
         if(ShareFileCourt>=5)
         {	 
        	 File oldestFile = new File(dir,(ShareFileCourt-5)+".png");
	    	 if (oldestFile.exists( ))
	    	   oldestFile.delete();
         }
	     File file = new File(dir,ShareFileCourt +".png");
		// The stream is closed even when the write fails; a failed write is thrown, so nothing is
		// shared.
		try (FileOutputStream fOut = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 80 has no effect; a false return becomes an
            // IOException.
            if (!bm.compress(Bitmap.CompressFormat.PNG,80,fOut))
                throw new IOException("PNG not written: " + file);
            fOut.flush();
		} 
		catch (Exception  e1)
		{
			// Every failure leaves as IllegalStateException, which showGameShareOnlyTwitter
			// catches and prints.
			throw new IllegalStateException(e1);
		}
	     return file;
     }
	//缩放图片
	public static Bitmap scaleDownBitmap(Bitmap photo, int newHeight, Context context) {    
        // newHeight is in pixels, whatever the screen density. Width keeps the aspect ratio, so
        // with newHeight 1024 a 960x640 image becomes 1536x1024.
        int h= newHeight;
        // Multiplies before dividing by a double, then truncates: a 333x500 image at height 1024
        // gives 1024*333/500 = 681.98, so width 681; a zero-height bitmap would divide by zero.
        int w= (int) (h * photo.getWidth()/((double) photo.getHeight()));
        photo=Bitmap.createScaledBitmap(photo, w, h, true);            
        return photo;    

	}
	
	/**
	 * Returns true at once, before the posted runnable has shown anything; the rating state is
	 * kept in a preferences file named after the package plus ".appirater".
	 */
	public static boolean rateItNow()
	{
		((Activity)myContext).runOnUiThread(new Runnable()
        {       
            @Override
            public void run() {
            	Log.i("comeon", "comeon");
            	SharedPreferences prefs = myContext.getSharedPreferences(myContext.getPackageName()+".appirater", Context.MODE_PRIVATE);
            	SharedPreferences.Editor editor = prefs.edit();
				Appirater.RateIt(myContext,editor);
	                
            }
        });
		return true;
	}
	
    public static void addAdfurikunbanner(String ID)
    {
    	 // Each call builds a new banner object, and show and hide use whichever was built last
    	 // without a null check.
    	 myAdfurikunBanner = new adfurikunBanner();
    	 myAdfurikunBanner.addAdfurikunbanner(ID,(Activity)myContext);
    }
    
    public static void showAdfurikunbanner()
    {
    	 myAdfurikunBanner.showBanner();
    }
    
    public static void hideAdfurikunbanner()
    {
    	 myAdfurikunBanner.hideBanner();
    }

	/**
	 * The view is built on the UI thread; calls from another thread are queued in order, so a show
	 * posted after this from the game thread finds the view in place.
	 */
	public static void initWebViewIconAds()
	{
		((Activity)myContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				webViewIconAds = new MyWebViewIconAds(myContext);
				webViewIconAds.init((Activity)myContext);

			}
		});
	}
	public static void showWebViewIconAds()
	{
		((Activity)myContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				webViewIconAds.show();

			}
		});
	}
	public static void hideWebViewIconAds()
	{
		((Activity)myContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				webViewIconAds.hide();

			}
		});
	}
	public static void setWebViewIconAdsPos(final float xPos, final float yPos)
	{
		((Activity)myContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				webViewIconAds.setPosition(xPos,yPos);

			}
		});
	}
	
	/**
	 * Only builds the wrapper; showAdStirBanner then sets up and places the banner, and each
	 * AdStir method does nothing while the wrapper is null.
	 */
	public static void initAdStir()
	{
		myAdstir = new AdstirWideBanner();
	}
	
	/**
	 * gravity and offsetY are passed through to place the banner on the current Activity.
	 */
	public static void showAdStirBanner(String adstirID,String adstirNo, int gravity, int offsetY)
	{
		if(myAdstir != null)
		{
			myAdstir.initAdstir(adstirID, adstirNo, (Activity) myContext, gravity, offsetY);
		}
	}
	
	public static void removeAdStir()
	{
		if(myAdstir != null)
		{
			myAdstir.removeAdstirAds();
		}
	}
	
	public static void showAdStirAds(boolean flag)
	{
		if(myAdstir != null)
		{
			myAdstir.showAds(flag);
		}
	}
	
}
