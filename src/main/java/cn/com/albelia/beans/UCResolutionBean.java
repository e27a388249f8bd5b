/*
 * Pairs a resolution's display name with an int value; the name reads null and the value 0 until
 * they are set.
 */
package cn.com.albelia.beans;

public class UCResolutionBean {
    private String resolutionname;
    private int resolutionvalues;

    public String getResolutionname() {
        return resolutionname;
    }

    public void setResolutionname(String resolutionname) {
        this.resolutionname = resolutionname;
    }

    public int getResolutionvalues() {
        return resolutionvalues;
    }

    public void setResolutionvalues(int resolutionvalues) {
        this.resolutionvalues = resolutionvalues;
    }
}
