/*
 * Describes one device action step, covering device, option and value, interface type and number,
 * delay, index and icon. Steps are ordered by delay through compareTo, so sorting a list of them
 * puts the shortest delay first.
 */
package cn.com.albelia.beans;

public class WirelessBean implements Comparable<WirelessBean> {

    private String devicetype;
    private String devname;
    private String devoption;//开关z
    private String devoptionvalues;//开
    private String intertype;//开关类型
    /**
     * An int here, unlike the String intername in DialogBean, so it reads 0 until set.
     */
    private int intername;//开关端口
    private int delayTime;//延时时间
    private int indexID;
    private String deviconsmall;

    public String getDevname() {
        return devname;
    }

    public void setDevname(String devname) {
        this.devname = devname;
    }

    public String getDevoption() {
        return devoption;
    }

    public void setDevoption(String devoption) {
        this.devoption = devoption;
    }

    public String getDevoptionvalues() {
        return devoptionvalues;
    }

    public void setDevoptionvalues(String devoptionvalues) {
        this.devoptionvalues = devoptionvalues;
    }

    public String getIntertype() {
        return intertype;
    }

    public void setIntertype(String intertype) {
        this.intertype = intertype;
    }


    public int getIntername() {
        return intername;
    }

    public void setIntername(int intername) {
        this.intername = intername;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getIndexID() {
        return indexID;
    }

    public void setIndexID(int indexID) {
        this.indexID = indexID;
    }

    public String getDeviconsmall() {
        return deviconsmall;
    }

    public void setDeviconsmall(String deviconsmall) {
        this.deviconsmall = deviconsmall;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    /**
     * Sorts by delayTime ascending; for example, delays 500 and 200 give 300, a positive result,
     * so the 500 bean sorts after. Equal delays give 0, so Collections.sort keeps such beans in
     * their input order, while a TreeSet keeps only one of them. The sign matches the delay order
     * provided the difference fits in an int, and a null argument throws NullPointerException.
     */
    @Override
    public int compareTo(WirelessBean annotherBean) {
        return getDelayTime() - annotherBean.getDelayTime();
    }
}
