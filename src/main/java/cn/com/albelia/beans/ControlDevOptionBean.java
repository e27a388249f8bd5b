/*
 * Serializable holder for one chosen device action, keyed by interface and index and carrying the
 * option's name and value as strings together with device and channel details; being Serializable
 * it can be put whole into an Intent extra or a Bundle.
 */
package cn.com.albelia.beans;

import java.io.Serializable;

public class ControlDevOptionBean implements Serializable{
    /**
     * An int here, while DevBean keeps intername as a String, so moving a value between the two
     * needs a conversion.
     */
    private int intername;
    private String interType;
    private String optionname;
    private String optionvalue;
    /**
     * Unset int fields stay 0, so an indexID or rsType of 0 may be a real 0 or a value never set.
     */
    private int indexID;
    private String devicetype;
    private int rsType;
    private String channelName;
    private String wireDevID;
    private String identifyopt;

    public String getOptionname() {
        return optionname;
    }

    public void setOptionname(String optionname) {
        this.optionname = optionname;
    }

    public String getOptionvalue() {
        return optionvalue;
    }

    public void setOptionvalue(String optionvalue) {
        this.optionvalue = optionvalue;
    }

    public String getInterType() {
        return interType;
    }

    public void setInterType(String interType) {
        this.interType = interType;
    }

    public int getIntername() {
        return intername;
    }

    public void setIntername(int intername) {
        this.intername = intername;
    }

    public int getIndexID() {
        return indexID;
    }

    public void setIndexID(int indexID) {
        this.indexID = indexID;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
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
