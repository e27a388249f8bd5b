/*
 * Carries a control id, a custom int and a user value string, with no checks on any of them.
 */
package cn.com.albelia.beans;

public class UpdateControlConfigBean {
    /**
     * The snake_case names produce the getters getControl_id and getUser_value, so bean tools see
     * properties named control_id and user_value. The int fields default to 0.
     */
    private int control_id ;
    private int custom;
    private String user_value;

    public int getControl_id() {
        return control_id;
    }

    public void setControl_id(int control_id) {
        this.control_id = control_id;
    }

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public String getUser_value() {
        return user_value;
    }

    public void setUser_value(String user_value) {
        this.user_value = user_value;
    }
}
