package cn.com.albelia.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels; the dialogs of UiUtils take the full screen width.
 */
public class ScreenUtil {

    private static ScreenUtil instance;
    private Context mContext;

    private ScreenUtil(Context context) {
        // Only the application context is kept, so the singleton never holds on to an Activity.
        mContext = context.getApplicationContext();
    }

    public static ScreenUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtil(context);
        }
        return instance;
    }

    /**
     * Read on every call, so the width follows the current orientation.
     */
    public int getScreenWidth() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

}
