/*
 * Starts the LYPlatformAnalytics library with an id built from a fixed prefix and the package
 * name, then reports one event recording whether a particular market app is installed.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class LYPlatformAnalyticsUtil {
	

	public static void initLy(Context context){
		// Builds "st_" + "1026" + package name, e.g. "st_1026com.galridex.herodefender1".
		StringBuilder appid = new StringBuilder("st_");
		appid.append("1026");
		appid.append(context.getPackageName());
		Log.e("yyh_st",appid.toString());
		LYPlatformAnalytics.init(context, "YOUR_APP_KEY", appid.toString(), "appchina", "1.0.0",
		LYPlatformAnalytics.getDeviceId(context));
		
		//埋点	
		lymap(isYyhInstalled(context));
	}
	
	
    public static boolean isYyhInstalled(Context context)
    {
      try
      {
          // Throws when the package is absent; any exception, not only that one, is treated as not
          // installed.
          context.getPackageManager().getPackageInfo("com.yingyonghui.market", 0);
          return true;

      }
      catch (Exception e)
      {
      }
      return false;
    }
    
  
    private static final String KEY_YYH_INSTALLED = "YYH_INSTALLED";
    
    public static void lymap(boolean isInstalled)
    {
        // The same constant serves as both the event name and the map key; the value is one of two
        // fixed strings.
        Map<String, Object> lymap = new HashMap<>();//event parameters
        if(isInstalled)
        	lymap.put(KEY_YYH_INSTALLED, "installed_yyh");
        else
        	lymap.put(KEY_YYH_INSTALLED, "notinstalled_yyh");
        LYPlatformAnalytics.onEvent(KEY_YYH_INSTALLED,lymap);
    }
  
	
}
