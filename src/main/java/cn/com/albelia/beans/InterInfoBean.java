/*
 * Carries one interface configuration entry as a name, a code, a sign number, a control type and a
 * check marker kept as text.
 */
package cn.com.albelia.beans;

public class InterInfoBean {

    /**
     * These field names start with a capital letter, so the setters below assign them without
     * this, since each parameter differs from its field only in the case of its first letter.
     */
    private String InterConfigName;//端口名字
    private String InterConfigCode;//端口类型
    /**
     * Stored as a String rather than a boolean, so callers compare text values, and it starts as
     * null.
     */
    private String ischeck;
    private int InterConfigSign;//端口编号
    private String controlType;

    public String getInterConfigName() {
        return InterConfigName;
    }

    public void setInterConfigName(String interConfigName) {
        InterConfigName = interConfigName;
    }

    public String getInterConfigCode() {
        return InterConfigCode;
    }

    public void setInterConfigCode(String interConfigCode) {
        InterConfigCode = interConfigCode;
    }

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }


    public int getInterConfigSign() {
        return InterConfigSign;
    }

    public void setInterConfigSign(int interConfigSign) {
        InterConfigSign = interConfigSign;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }
}
