/*
 * Reads and writes boolean, string and int values in one private SharedPreferences file, so every
 * key shares a single namespace across the app.
 */
package cn.com.albelia.utils;

import android.content.Context;

public class PrefUtils {

	/**
	 * Changing this name points every read and write at a different file and leaves the stored
	 * values behind.
	 */
	private static final String SHARE_PREFS_NAME = "AlbeLia-control-phy_inter";


	public static void putBoolean(Context ctx, String key, boolean value) {
		// commit() writes synchronously before it returns, so a read made right after sees the new
		// value.
		ctx.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
				.edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(Context ctx, String key, boolean defValue) {
		// Returns the default when the key is absent.
		return ctx.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
				.getBoolean(key, defValue);
	}


 	public static void putString(Context ctx, String key, String value) {
		ctx.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
				.edit().putString(key, value).commit();
	}

	public static String getString(Context ctx, String key, String defValue) {
		return ctx.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
				.getString(key, defValue);
	}


	public static void putInt(Context ctx, String key, int value) {
		ctx.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
				.edit().putInt(key, value).commit();
	}

	public static int getInt(Context ctx, String key, int defValue) {
		return ctx.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
				.getInt(key, defValue);
	}
}
