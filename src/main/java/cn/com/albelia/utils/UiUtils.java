/*
 * Static helpers for an Android app's screens: toasts, snackbars, full-width dialogs, status-bar
 * styling, unit and hex conversions, date strings, name-to-code lookups, input checks, network and
 * preference reads. Most helpers take their context from the application through getContext, so
 * they need no Activity; dialog, theming and window helpers take the caller's context or Activity
 * instead. The timer helpers run their work on a Timer thread after a delay, then post events
 * through EventBus or AppEvent, or dismiss a LoadingDialog. The static count field is shared by
 * the two list checks, and each check puts it back to -1 before returning.
 */
package cn.com.albelia.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.beans.DevOPtionsBean;
import cn.com.albelia.beans.InterInfoBean;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.OptionsEventType;
import cn.com.albelia.widget.OptionsEventTypes;
import cn.com.albelia.widget.SetArgType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/** 
 * 一个跟Ui相关的工具类
 */
public class UiUtils {
	public static Context getContext() {
		return MyApplication.getContext();
	}
	
	public static final void showToast(final String str) {	
		Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
	}

	/**
	 *  时间转字符串
	 * @param date
	 * @return
	 */
	public static String getTime(Date date) {
		// Minute precision in the default locale, e.g. "2020-01-05 09:07"; a null date makes
		// format throw.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.format(date);
	}

	/**
	 * 获取自定义的对话框
	 * @param context
	 * @return
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public static AlertDialog getDialog(Context context,int layoutid){
		// The EditText set as a placeholder view is replaced by the layout once setContentView
		// runs after show.
		AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.tipsDialog_style);
		AlertDialog dialog = builder.create();
		View view_myDialog = new EditText(getContext());
		dialog.setView(view_myDialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show(); 
		//注意此处要放在show之后 否则会报异常
		dialog.setContentView(layoutid);
		Window dialogwindow = dialog.getWindow();
		WindowManager.LayoutParams params = dialogwindow.getAttributes();
		// Widening the window attributes to the screen width after show makes the dialog span the
		// full screen instead of the theme's default width.
		int width = ScreenUtil.getInstance(getContext()).getScreenWidth();
		params.width = width;
		dialogwindow.setAttributes(params); 
		return dialog;	
	}

	/**
	 * Same as getDialog except that a touch outside the dialog cancels it.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static AlertDialog getADialog(Context context,int layoutid){
		AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.tipsDialog_style);
		AlertDialog dialog = builder.create();
		View view_myDialog = new EditText(getContext());
		dialog.setView(view_myDialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		//注意此处要放在show之后 否则会报异常
		dialog.setContentView(layoutid);
		Window dialogwindow = dialog.getWindow();
		WindowManager.LayoutParams params = dialogwindow.getAttributes();
		int width = ScreenUtil.getInstance(getContext()).getScreenWidth();
		params.width = width;
		dialogwindow.setAttributes(params);
		return dialog;
	}



	/**
	 * 获取资源文件图片
	 * @param resourcesid
	 * @return
	 */
	public static Drawable GetDrawable(Context context,int resourcesid){
		Drawable drawable = context.getResources().getDrawable(resourcesid);
		// Bounds are set to the minimum size so the drawable can be passed straight to TextView
		// compound-drawable setters, which need bounds.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		return drawable;
		
	}
	/**
	 * 5.0及以上设置状态栏透明
	 * @param activity
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void getHightFullScreenMode(Activity activity,int statusColors){
		Window window = activity.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		//拟定自己需要改变的颜色
		window.setStatusBarColor(statusColors);
		ViewGroup mContentView2 = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
		//设定parent拟合系统窗口
		View mChildView2 = mContentView2.getChildAt(0);
		if (mChildView2 != null) {
			// The root layout stops reserving space for the status bar, so content draws beneath
			// the colored bar.
			ViewCompat.setFitsSystemWindows(mChildView2, false);
	    }
	} 
	/**
	 * 低版本设置状态栏透明
	 * @param activity
	 */
	
	public static void getLowFullScreenMode(Activity activity){
		Window window = activity.getWindow();
		ViewGroup mContentView = (ViewGroup) activity.findViewById(
				Window.ID_ANDROID_CONTENT);
		//设定parent拟合系统窗口
		View mChildView = mContentView.getChildAt(0);
		if (mChildView != null) {
			ViewCompat.setFitsSystemWindows(mChildView, false);
		}
		int statusBarHeight = UiUtils.getStatusBarHeight(activity);
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		// A first child exactly as tall as the status bar is treated as a placeholder; after
		// removing it, the next child becomes the one whose margin is adjusted.
		if (mChildView != null && mChildView.getLayoutParams() != null
				&& mChildView.getLayoutParams().height == statusBarHeight) {
			// 移除与状态栏等高的占位视图
			mContentView.removeView(mChildView);
			mChildView = mContentView.getChildAt(0);
		}
		if (mChildView != null) {
			// The cast expects the content children to carry FrameLayout.LayoutParams; other
			// params types would throw ClassCastException.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mChildView.getLayoutParams();
			// The margin shrinks only when it already holds at least the status-bar height, so it
			// never goes negative, e.g. 80 px margin with a 60 px bar becomes 20 px.
			if (params != null && params.topMargin >= statusBarHeight) {
				// 去掉已预留的状态栏高度间距
				params.topMargin -= statusBarHeight;
				mChildView.setLayoutParams(params);
			}
		}
	}
	/**
	 * 根据系统版本设置沉浸式状态栏
	 */
	public static void getSDKVersion(Activity activity){
		// API 21 is Lollipop, the first level with setStatusBarColor; older systems get only the
		// translucent flag.
		if(UiUtils.getSDKVersionNumber() >= 21){
			UiUtils.getHightFullScreenMode(activity,activity.getResources().getColor(R.color.black));
		}else{
			UiUtils.getLowFullScreenMode(activity);
		}
	}
	/**
	 * 获取状态栏高度
	 * 
	 * @return
	 */
	public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework's own dimension by name; when the lookup fails, the id is 0 and
        // the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
	}

	/**
	 * 获取SDK版本号
	 * 
	 * @return
	 */
	public static int getSDKVersionNumber() {
		int sdkVersion;
		try {
			// VERSION.SDK is the level as a string; an unparsable value yields 0, which sends
			// getSDKVersion to the low-version branch.
			sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			sdkVersion = 0;
		}
		return sdkVersion;
	}
	//将drawable转化为bitmap
	 public static Bitmap drawableToBitmap(Drawable drawable) { // drawable 转换成 bitmap
		 int width = drawable.getIntrinsicWidth(); 
		 int height = drawable.getIntrinsicHeight(); 
		 // Drawables that are not fully opaque get ARGB_8888 to keep alpha; opaque ones use
		 // RGB_565 at half the memory. A drawable with no intrinsic size reports -1, and
		 // createBitmap then throws.
		 Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565); 
		 Canvas canvas = new Canvas(bitmap); 
		 drawable.setBounds(0, 0, width, height); 
		 drawable.draw(canvas); 
		 return bitmap; }
	 /**
		 * 文本框判空
		 * 
		 * @param s
		 * @return
		 */
		public static boolean isEmpty(String s,String s2,String s3) {
			// Despite the name, returns true only when all three strings are non-null and
			// non-empty.
			if(TextUtils.isEmpty(s) || TextUtils.isEmpty(s2 ) || TextUtils.isEmpty(s3)){	
				return false;
			}else{
				return true;
			}	
		}
		
		public static boolean isIP(String IPAddress) {
			boolean judge = false;
			if (IPAddress.length() < 7 ||  IPAddress.length() > 15 || "".equals(IPAddress)) {
			return false;
			}
			/**
			判断IP格式和范围
			*/
			String rexp =
			"^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])"
			+ "\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)"
			+ "\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)"
			+ "\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";
			Pattern pat = Pattern.compile(rexp);
			Matcher mat = pat.matcher(IPAddress);
			judge = mat.find();
			return judge;
		}
	
	public static void delayLoading(final LinearLayout load_view){
		Timer timer = new Timer();
		// The task runs on the Timer's own thread after 1000 ms, so it hands the change to the
		// view's thread.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				load_view.post(new Runnable() {
					@Override
					public void run() {
						load_view.setVisibility(View.GONE);
					}
				});
			}
		}, 1000);
	}
	/**
	 * The caller owns the returned Timer and can cancel it before the delay (in ms) elapses; str
	 * must not be null, or equals throws on the timer thread.
	 */
	public static Timer delayTimer(final String str,int date){
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// These two keys post sticky events, so a subscriber that registers later still
				// receives the last one.
				if (str.equals("bindinter")) {
					EventBus.getDefault().postSticky(new OptionsEventType("2",0));
				}else if(str.equals("bindparam")){
					EventBus.getDefault().postSticky(new OptionsEventTypes("2",0));
				}else{
					// Every other key shares the argument (2, "", 0), except lightquery, which
					// uses 9; an unknown key posts nothing.
					SetArgType setArgType = new SetArgType(2,"",0);
					switch (str) {
						case "paneltype":
							AppEvent.post(AppEvent.Message.paneltype,setArgType);
							break;
						case "lightquery":
							SetArgType setArgType2 = new SetArgType(9,"",0);
							AppEvent.post(AppEvent.Message.lightquery,setArgType2);
							break;
						case "wireless":
							AppEvent.post(AppEvent.Message.wireless,setArgType);
							break;
						case "interquery":
							AppEvent.post(AppEvent.Message.interquery,setArgType);
							break;
						case "controldev":
							AppEvent.post(AppEvent.Message.controldev,setArgType);
							break;
						case "statequery":
							AppEvent.post(AppEvent.Message.statequery,setArgType);
							break;
						case "getconfig":
							AppEvent.post(AppEvent.Message.getconfig,setArgType);
							break;
						case "config":
							AppEvent.post(AppEvent.Message.config,setArgType);
							break;
						case "connect":
							AppEvent.post(AppEvent.Message.connect,setArgType);
							break;
						default:
							break;
					}
				}
			}
		}, date);
		return timer;
	}
	public static Timer delayTimerDialog(final String str,int date,final LoadingDialog dialog){
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				SetArgType setArgType = new SetArgType(2,"",0);
				switch (str) {
					case "connect":
						AppEvent.post(AppEvent.Message.connect,setArgType);
						break;
					default:
						break;
				}
				// The dialog is dismissed after the event is posted, and only when one was given.
				if(dialog != null)
					dialog.dismiss();
			}
		}, date);
		return timer;
	}

	
	/**
	 * 十六进制转十进制
	 * @param inter
	 * @return
	 */
	public static int hexToDe(String inter){
		// Parses base-16 text, e.g. "1A" gives 26; text that is not hexadecimal throws
		// NumberFormatException.
		return Integer.valueOf(inter,16);
	}
	/**
	 * 十进制转十六进制 
	 * @param inter
	 * @return
	 */
	public static String deToHex(int inter){
		 // The byte cast keeps the low 8 bits, so the result is always two hex digits: 255 gives
		 // "FF" and 300 gives "2C".
		 String hex = String.format("%02X", (byte)Integer.valueOf(inter).intValue());
		return hex;
	}
	/**
	 * 十进制转十六进制(4个字节)
	 * @param inter
	 * @return
	 */
	public static String deToFHex(int inter){
		 // Formats all 32 bits as eight uppercase digits: 26 gives "0000001A", and -1 gives
		 // "FFFFFFFF".
		 String bytestoHex = String.format("%08X", inter);
		return bytestoHex;
	}
	 public static int InternameToNum(String s){
		 int aa=0;
		 // An unknown name maps to 0.
		 if (s.equals("接口组一")) {
			aa=1;
		}else if(s.equals("接口组二")){
			aa=2;
		}else if(s.equals("接口组三")){
			aa=3;
		}else if(s.equals("接口组四")){
			aa=4;
		}else if(s.equals("HDBaset")){
			aa=5;
		}
		 return aa;
	 }
	 
	 /**
	  * Inverse of InternameToNum: 1 to 5 map back to the same five names in the same order.
	  */
	 public static String NumToIntername(int in){
		 String aa="";
		 // Any number outside 1 to 5 returns "".
		 if (in==1) {
			aa="接口组一";
		 }else if(in==2){
			aa="接口组二";
		 }else if(in==3){
			aa="接口组三";
		 }else if(in==4){
			 aa="接口组四";
		}else if(in==5){
			aa="HDBaset";
		}
		 return aa;
	 }

	/**
	 * The eight button names map to 1 to 8 in order; any other name gives 0, and a null name
	 * throws.
	 */
	public static int panelBtnNameToNum(String s){
		int aa = 0;
		if (s.equals("按钮一")) {
			aa=1;
		}else if(s.equals("按钮二")){
			aa=2;
		}else if(s.equals("按钮三")){
			aa=3;
		}else if(s.equals("按钮四")){
			aa=4;
		}else if(s.equals("按钮五")){
			aa=5;
		}else if(s.equals("按钮六")){
			aa=6;
		}else if(s.equals("按钮七")){
			aa=7;
		}else if(s.equals("按钮八")){
			aa=8;
		}
		return aa;
	}
	
	 public static String NumToIntertype(int in){
		 String aa="";
		 if (in==1) {
			aa="普通IO口";
		 }else if(in==2){
			aa="弱继电器";
		 }else if(in==3){
			aa="RS-232";
		 }else if(in==4){
			 aa="RS-485";
		}else if(in==5){
			 aa="红外发射IR口";
		}
		 return aa;
	 }
	 /**
	  * Inverse of NumToIntertype: the same five type names map back to 1 to 5, and anything else
	  * gives 0.
	  */
	 public static int IntertypeTONum(String s){
		 int aa=0;
		 if (s.equals("普通IO口")) {
			aa=1;
		 }else if(s.equals("弱继电器")){
			aa=2;
		 }else if(s.equals("RS-232")){
			aa=3;
		 }else if(s.equals("RS-485")){
			aa=4;
		 }else if(s.equals("红外发射IR口")){
			aa=5;
		 }
		 return aa;
	 }
	 /**
	  * Holds -1 between calls; the list checks raise it to 0 on the first failing entry, then
	  * reset it before returning false.
	  */
	 private static int count = -1;
	/**
	 * 自定义设备判断方案
	 * @param contacts
	 * @return
	 */
	public static boolean isEmptyorNull(ArrayList<DevOPtionsBean> contacts){
		// Stops at the first bean missing either its control name or its value; an empty list
		// returns true.
		for(int i=0;i < contacts.size(); i++){
			if(TextUtils.isEmpty(contacts.get(i).getControlname()) || TextUtils.isEmpty(contacts.get(i).getControlvalues())){
				count++;
				break;
			}
		}
		if(count == -1){
			return true;
		}else{
			count=-1;
		}
		return false;
	}
	public static int dp2px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel, e.g. 5 dp at density 1.5 gives
		// 7.5 + 0.5 = 8 px.
		return (int) (dp * scale + 0.5f);
	}

	public static int px2dp(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in reverse: 25 px at density 1.5 gives 16.67 + 0.5, truncated to 17 dp.
		return (int) (pxValue / scale + 0.5f);
	}

	    /**
		* 获取当前日期
		*/   
	    public static String getCurrentDate() {
	        Date d = new Date();
	        // Uses the same pattern StrToDate parses, so the two round-trip to the second.
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	        String date = sdf.format(d);
	        return date;   
	    }
	    
	    public static Date StrToDate(String str) {
	    	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	        Date date = null;
	    	try {
	    		// Text that does not match "yyyy-MM-dd HH:mm:ss" is logged, and null is returned,
	    		// so callers must check for null.
	    		date = formatter.parse(str);
	    	} catch (ParseException e) {
	    		e.printStackTrace();
	    	}
	        return date;   
	    }
	public static int getDrawResourceID(String imageName) {
		// Searches only the mipmap type in this package; returns 0 when no image has that name.
		return getContext().getResources().getIdentifier(imageName, "mipmap",
				getContext().getPackageName());
	}

	/**
	 * 获取设备WiFi的MAC地址
	 * 需要的权限:android.permission.ACCESS_WIFI_STATE
	 *
	 * @return
	 */
	public static String getMacAddress() {
		WifiManager wifiMgr = (WifiManager) UiUtils.getContext().getSystemService(
				Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
		return wifiInfo.getMacAddress();

	}
	/**
	 * 判断是否有网络连接
	 * @param context
	 * @return
	 */
	public static boolean isNetWorkConnected(Context context) {
		// A null context or no active network gives false; otherwise the result reflects
		// isAvailable of the active network.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * 文本框判空
	 *
	 * @param s
	 * @return
	 */
	public static boolean isEmpty(ArrayList<InterInfoBean> s) {
		// Unlike isEmptyorNull, an entry fails only when both its config name and its code are
		// empty.
		for(int i=0;i < s.size(); i++){
			if(    TextUtils.isEmpty(s.get(i).getInterConfigName()) &&
					TextUtils.isEmpty(s.get(i).getInterConfigCode()) ){
				count++;
				break;
			}
		}
		if(count == -1){
			return true;
		}else{
			count=-1;
		}
		return false;
	}
	/*
	 获取当前手机的系统版本
	 */
	 public static String getSystemVersion(){
		 return android.os.Build.VERSION.RELEASE;
	 }
	 public static void getShow(View parent,String data){
	     Snackbar snackbar=Snackbar.make(parent, data, Snackbar.LENGTH_SHORT);
	     snackbar.setActionTextColor(getContext().getResources().getColor(R.color.white));
	     
	     //Color the background
	     View sbView = snackbar.getView();
	     sbView.setBackgroundColor(getContext().getResources().getColor(R.color.text_right_dialog));
	     snackbar.show();
	 }

	public static void getStateShow(View parent){
		 // LENGTH_INDEFINITE keeps the offline notice on screen until its close action is pressed.
		 Snackbar snackbar=Snackbar.make(parent, getContext().getResources().getString(R.string.albelia_offline_toast), Snackbar.LENGTH_INDEFINITE);
	     snackbar.setActionTextColor(getContext().getResources().getColor(R.color.white));

	     //Color the background
	     View sbView = snackbar.getView();
	     sbView.setBackgroundColor(getContext().getResources().getColor(R.color.text_right_dialog));
	     snackbar.setAction(UiUtils.getContext().getResources().getString(R.string.close), new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				snackbar.dismiss();
			}
		});
	     snackbar.show();
	 }
	 public static boolean getToken(){
		 // A missing token reads as "", so only the stored marker value makes this false.
		 if(PrefUtils.getString(getContext(), "token", "").equals("异常")){
			 return false;
		 }else{
			 return true;
		 }
	 }
	 public static void setTextStyle(TextView View,Context context){
			 // The font file is loaded from assets on every call.
			 View.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/Oswald-Bold.otf"));
	 }
	 public static String getLoginToken(){
		 return PrefUtils.getString(getContext(), "logintoken", "");
	 }
	 public static String getAlbeliaSn(){
		 return PrefUtils.getString(getContext(), "miniccnum", "");
	 }
	public static String getAlbeliaId(){
		// A missing id reads as 0 and is returned as "0".
		return Integer.toString(PrefUtils.getInt(getContext(), "miniccid", 0));
	}
	public static void setTimerLoading(final LoadingDialog dialog){
		Timer timer = new Timer();
		// The dismiss call runs on the Timer thread 1000 ms later; dialog must not be null.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				dialog.dismiss();
			}
		},1000);
	}
	public static String getScreen(){
		// Returns the country code of the current configuration's locale, or "" when that locale
		// names no country.
		Locale l = UiUtils.getContext().getResources().getConfiguration().locale;
		String country = l.getCountry();
		return country;
	}
}
