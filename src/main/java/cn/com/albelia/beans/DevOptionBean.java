/*
 * One device action in a sequence: the device and interface it acts on, the option and its value,
 * an order index and a delay time, plus rs type, channel and wire device details. Lists of these
 * sort by delay through compareTo, so the action with the shortest delay comes first.
 */
package cn.com.albelia.beans;

public class DevOptionBean implements Comparable<DevOptionBean>{
    private String devname;//控制设备的名称
    private String devicetype;//设备类型
    private String deviconsmall;
    private String intertype;//接口类型
    private int intername;//接口名称
    private String devoption;//设备动作选项
    private String devoptionvalues;//控制值
    private int indexID;//序号
    /**
     * compareTo reads only this field; indexID takes no part in the ordering.
     */
    private int delayTime;//延时控制时间
    private int rsType;
    private String channelName;
    private String wireDevID;
    private String identifyopt;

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
     * Sorts by delayTime alone, ascending: for delays 500 and 200 it returns 300, so the 200 item
     * goes first. Equal delays give 0, so Collections.sort, being stable, keeps those items in
     * their list order, while a TreeSet or TreeMap would keep only one of them.
     */
    @Override
    public int compareTo(DevOptionBean o) {
        return this.getDelayTime() - o.getDelayTime();
    }

    public int getRsType() {
        return rsType;
    }

    public void setRsType(int rsType) {
        this.rsType = rsType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getWireDevID() {
        return wireDevID;
    }

    public void setWireDevID(String wireDevID) {
        this.wireDevID = wireDevID;
    }

    public String getIdentifyopt() {
        return identifyopt;
    }

    public void setIdentifyopt(String identifyopt) {
        this.identifyopt = identifyopt;
    }
}
