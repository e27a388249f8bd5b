/*
 * Holds one dialog entry: a device name, a control name, an interface name and type, a miniccnum
 * value and an integer position. Each is read and written through a plain getter and setter that
 * makes no checks.
 */
package cn.com.albelia.beans;

public class DialogBean {
    private String devname;
    private String miniccnum;
    private String intername;
    private String intertype;
    private String controlname;
    /**
     * This field is an int, so a bean that is never given a position reports 0, while the String
     * fields start as null.
     */
    private int position;

    public String getDevname() {
        return devname;
    }

    public void setDevname(String devname) {
        this.devname = devname;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Stores any int as given, including a negative value, and does not compare it against any
     * list size.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public String getMiniccnum() {
        return miniccnum;
    }

    public void setMiniccnum(String miniccnum) {
        this.miniccnum = miniccnum;
    }

    public String getIntertype() {
        return intertype;
    }

    public void setIntertype(String intertype) {
        this.intertype = intertype;
    }

    public String getControlname() {
        return controlname;
    }

    public void setControlname(String controlname) {
        this.controlname = controlname;
    }

    public String getIntername() {
        return intername;
    }

    public void setIntername(String intername) {
        this.intername = intername;
    }
}
