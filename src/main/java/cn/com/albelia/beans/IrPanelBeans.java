/*
 * Holds an interface name together with a checked flag that starts as false.
 */
package cn.com.albelia.beans;

public class IrPanelBeans {
    private String intername;
    private boolean isCheck;

    public String getIntername() {
        return intername;
    }

    public void setIntername(String intername) {
        this.intername = intername;
    }

    /**
     * Under JavaBeans naming, the isCheck/setCheck pair exposes a property called check, not
     * isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
