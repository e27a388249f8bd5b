/*
 * Static helpers for the device's network state and for version text.
 */
package cn.com.albelia.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class NetUtils {
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
		.getSystemService(Context.CONNECTIVITY_SERVICE);
		// When there is no active network this gives null, which is reported as not connected; a
		// network that is still connecting counts as connected.
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			return mNetworkInfo.isConnectedOrConnecting();
		}
		return false;
	}

	// 获取当前版本名称
	public static String getVersionName(){
		PackageManager pm = UiUtils.getContext().getPackageManager();
		PackageInfo packageInfo = null;
		try {
			//通过包名去获取apk文件信息
			packageInfo = pm.getPackageInfo("cn.itc.albelia_control", 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String versionName = packageInfo.versionName;
		return versionName;
	}
	// 获取当前版本号
	public static String getCurrentVersion() {
		// Returns the device's Android API level as text; for example, level 28 becomes "28".
		int sdkVersion = Build.VERSION.SDK_INT;
		String currentVersion=Integer.toString(sdkVersion);
		return currentVersion;
	}
}
