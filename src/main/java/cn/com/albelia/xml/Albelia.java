/*
 * Holds the controller's stored configuration as one object: seven string attributes describing
 * the controller, then five lists of port bindings, devices, scenes, panels and InfraredInfoBean
 * entries. Values pass through the accessors as they are, with no checks and no copying.
 */
package cn.com.albelia.xml;

import java.util.List;

/**
 * Root element <Albelia> of the configuration file stored on the controller (MNCStoreConfiguration /
 * MNCRetrieveConfiguration). The scalar fields are attributes; each list is a child element named after
 * the field, holding the items under their class alias.
 */
public class Albelia {

    /**
     * Every scalar is kept as a String, so values such as the address fields are stored exactly as
     * given, without parsing or format checks.
     */
    private String serial;
    private String version;
    private String timestamp;
    private String ipAddress;
    private String macAddress;
    private String isBindInter;
    private String netID;
    /**
     * The lists stay null until their setter runs. A getter hands back the stored list itself, so
     * changes made through it change this object.
     */
    private List<InterBean> portBinding;
    private List<DevBean> devices;
    private List<SceneBean> scenes;
    private List<PanelBean> panels;
    private List<InfraredInfoBean> indexs;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setIsBindInter(String isBindInter) {
        this.isBindInter = isBindInter;
    }

    public String getNetID() {
        return netID;
    }

    public void setNetID(String netID) {
        this.netID = netID;
    }

    public List<InterBean> getPortBinding() {
        return portBinding;
    }

    public void setPortBinding(List<InterBean> portBinding) {
        this.portBinding = portBinding;
    }

    public List<DevBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DevBean> devices) {
        this.devices = devices;
    }

    public List<SceneBean> getScenes() {
        return scenes;
    }

    public void setScenes(List<SceneBean> scenes) {
        this.scenes = scenes;
    }

    public List<PanelBean> getPanels() {
        return panels;
    }

    public void setPanels(List<PanelBean> panels) {
        this.panels = panels;
    }

    public List<InfraredInfoBean> getIndexs() {
        return indexs;
    }

    public void setIndexs(List<InfraredInfoBean> indexs) {
        this.indexs = indexs;
    }

}
