/*
 * Reads the saved token from preferences under the key "TOKEN", with an empty default when none is
 * stored.
 */
package cn.com.albelia.utils;

import android.content.Context;

public class GetUtils {
    public static String token = "TOKEN";
    public static String getToken(Context context) {
        String token_ = PrefUtils.getString(context,token, "");
        return token_;
    }
}
