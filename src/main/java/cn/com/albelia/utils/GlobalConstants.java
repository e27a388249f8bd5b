/*
 * Holds shared constants: two delay values, a connection-type code, the update server URL, and
 * command codes used for wireless control. The command codes are parsed from hex text by
 * UiUtils.hexToDe when the class is first loaded. A changed hex string therefore changes the
 * number every caller uses.
 */
package cn.com.albelia.utils;

public class GlobalConstants {

    /**延时值**/
    public static final  int SCENE_DELAY = 10*1000;

    /**
     * 5*1000 gives 5000, half of SCENE_DELAY's 10*1000 = 10000.
     */
    public static final  int  IR_ITEM_DELAY = 5*1000;

    //短连接和长连接类型
    public static final int WIRELESS_TYPE = 6;

    /**
     * The URL ends in "?", so callers can append query parameters directly.
     */
    public static final  String  SERVER_URL = "http://www.iotvendor.example/api/app/update?";

    /*
     * 无线控制通讯命令
     * */

    public final static int COMMADMATRIX = UiUtils.hexToDe("a0");//切换
    /**
     * Each code is produced by UiUtils.hexToDe from its two-character hex text when
     * GlobalConstants is first loaded.
     */
    public final static int DATAPRIORITY = UiUtils.hexToDe("0c");//读取优先级
    public final static int COMMSOUND = UiUtils.hexToDe("b3");//设置回路音量
    public final static int COMMAUDIO = UiUtils.hexToDe("b1");//调整音量大小
    public final static int COMMWIRELESS = UiUtils.hexToDe("50");//无线控制
    public final static int COMMRE = UiUtils.hexToDe("12");//继电器控制命令
    public final static int COMMIO = UiUtils.hexToDe("11");//io口电平控制命令
    public final static int COMMRS = UiUtils.hexToDe("20");//串口控制
    /**
     * COMMCUTAIN ("b4") and COMM_CURTAIN ("b6") are different codes despite their similar names.
     */
    public final static int COMMCUTAIN = UiUtils.hexToDe("b4");
    public final static int COMM_CURTAIN = UiUtils.hexToDe("b6");//轨道窗帘
    public final static int COMMCONCUTAIN = UiUtils.hexToDe("01");//控制窗帘
    public final static int SHUTDOWN = UiUtils.hexToDe("b8");
    public final static int COMMSETNETID = UiUtils.hexToDe("b9");
    public final static int COMMCONTROLLIGHT = UiUtils.hexToDe("ba");
    public final static int COMMCONTROBLIND = UiUtils.hexToDe("bb");

}
