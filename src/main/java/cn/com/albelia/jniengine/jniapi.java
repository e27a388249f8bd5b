/*
 * Declares static native methods whose bodies come from a native library, so the package, class
 * name, method names and parameter types here must match what that library exports or registers.
 * Every call needs the library loaded first, or Java throws UnsatisfiedLinkError. Most methods
 * take the mate string first; MNCDeviceQuery leads with a boolean, and
 * MNCConnectionEstablishRequest takes imei, imsi, token and an int mac instead.
 */
package cn.com.albelia.jniengine;

public class jniapi {
	public static native boolean MNCRetrieveConfiguration(String mate,String fileName);
	public static native boolean MNCStoreConfiguration(String mate,String fileName);
	public static native boolean MNCSetArg(String mate,int devType,int valueType,String value);
	public static native boolean MNCWhiteBoardSetRequest(String mate,int devType,String value);   //白板通讯方法
	public static native boolean MNCControl(String mate,int devType,int argType,String value);
	public static native boolean MNCDeviceQuery(boolean wrstype,String mate,int state);
	public static native boolean MNCStatQuery(String mate,int devType,int controlType,String value);
	public static native boolean MNCSceneRequest(String mate,String data);
	public static native boolean MNCUnbindRequest(String mate);
	public static native boolean MNCConnectionEstablishRequest(String imei,String imsi,String token,int mac);
	public static native boolean MNCIpAddrModification(String mate,String mac,String oldip,String newip);
	public static native boolean MNCTraining(String mate, int devType, int argType, String value);
	public static native boolean MNCSettingQuery(String mate, int devType, int argType, String value);
}
