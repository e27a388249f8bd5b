/*
 * Holds one device record as text-only fields, with the flags isbindinter and isLogin also kept as
 * Strings. Each field is exposed through a getter and setter that make no checks.
 */
package cn.com.albelia.beans;

public class MiniBean {
    /**
     * The capitalized fields are set without this because each setter parameter starts lower-case.
     * Their getters still give JavaBeans property names such as albeLiaNumber.
     */
    private String AlbeLiaNumber;//编号
    private String AlbeLiaVersionCode;//版本号
    private String AlbeLiaMacNumber;//Mac地址
    private String AlbeLiaIp;//书别IP
    private String AlbeLiaName;//书别名字
    private String isbindinter;//是否设置过代码库 检查码不一样时，表示设置过
    /**
     * Kept as a String, so the flag is compared as text, and a bean that was never filled returns
     * null, which is neither of the two values noted here. Its getter getIsLogin gives the
     * JavaBeans property name isLogin.
     */
    private String isLogin;// 0: 表示没有登录权限1：表示有登录权限
    private String appmac;//app迷你创意管家的mac

    public String getAlbeLiaNumber() {
        return AlbeLiaNumber;
    }

    public void setAlbeLiaNumber(String albeLiaNumber) {
        AlbeLiaNumber = albeLiaNumber;
    }

    public String getAlbeLiaVersionCode() {
        return AlbeLiaVersionCode;
    }

    public void setAlbeLiaVersionCode(String albeLiaVersionCode) {
        AlbeLiaVersionCode = albeLiaVersionCode;
    }

    public String getAlbeLiaMacNumber() {
        return AlbeLiaMacNumber;
    }

    public void setAlbeLiaMacNumber(String albeLiaMacNumber) {
        AlbeLiaMacNumber = albeLiaMacNumber;
    }

    public String getAlbeLiaIp() {
        return AlbeLiaIp;
    }

    public void setAlbeLiaIp(String albeLiaIp) {
        AlbeLiaIp = albeLiaIp;
    }

    public String getAlbeLiaName() {
        return AlbeLiaName;
    }

    public void setAlbeLiaName(String albeLiaName) {
        AlbeLiaName = albeLiaName;
    }

    public String getIsbindinter() {
        return isbindinter;
    }

    public void setIsbindinter(String isbindinter) {
        this.isbindinter = isbindinter;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public String getAppmac() {
        return appmac;
    }

    public void setAppmac(String appmac) {
        this.appmac = appmac;
    }
}
