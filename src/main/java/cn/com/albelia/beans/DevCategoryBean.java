/*
 * Holds one selectable device category: a name, an int ID and a checked flag, the flag read
 * through ischeck() rather than a getter with a get or is prefix.
 */
package cn.com.albelia.beans;

public class DevCategoryBean {

    private String devname;
    private int devid;
    private boolean ischeck;

    public String getDevname() {
        return devname;
    }

    public void setDevname(String devname) {
        this.devname = devname;
    }

    public int getDevid() {
        return devid;
    }

    public void setDevid(int devid) {
        this.devid = devid;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
