/*
 * Serializable description of one control option: its name, values, code and icon as strings, with
 * an int index, view type, control ID and rs type, plus network and wire device IDs. Being
 * Serializable it can be passed whole in an Intent extra or a Bundle.
 */
package cn.com.albelia.beans;

import java.io.Serializable;

public class DevOPtionsBean implements Serializable {

    private String controlname;
    private String controlvalues;
    /**
     * Int fields default to 0, so index, viewtype, controlid and rstype read 0 until set, and a
     * caller that treats 0 as a real choice cannot tell it from unset.
     */
    private int index;
    private int viewtype;
    private String controlicon;
    private int controlid;
    private String controlcode;
    private int rstype;
    private String netID;
    /**
     * Spelled wireDevId, matching DevBean rather than the wireDevID of DevOptionBean.
     */
    private String wireDevId;

    public String getControlname() {
        return controlname;
    }

    public void setControlname(String controlname) {
        this.controlname = controlname;
    }

    public String getControlvalues() {
        return controlvalues;
    }

    public void setControlvalues(String controlvalues) {
        this.controlvalues = controlvalues;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getViewtype() {
        return viewtype;
    }

    public void setViewtype(int viewtype) {
        this.viewtype = viewtype;
    }

    public String getControlicon() {
        return controlicon;
    }

    public void setControlicon(String controlicon) {
        this.controlicon = controlicon;
    }

    public int getControlid() {
        return controlid;
    }

    public void setControlid(int controlid) {
        this.controlid = controlid;
    }

    public String getControlcode() {
        return controlcode;
    }

    public void setControlcode(String controlcode) {
        this.controlcode = controlcode;
    }

    public int getRstype() {
        return rstype;
    }

    public void setRstype(int rstype) {
        this.rstype = rstype;
    }

    public String getWireDevId() {
        return wireDevId;
    }

    public void setWireDevId(String wireDevId) {
        this.wireDevId = wireDevId;
    }

    public String getNetID() {
        return netID;
    }

    public void setNetID(String netID) {
        this.netID = netID;
    }
}
