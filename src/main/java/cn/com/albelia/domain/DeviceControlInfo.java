/*
 * Holds one control entry of a device: the device and control names, the control value and icon,
 * the interface and device type, identifyopt, an int rsType and two default markers. It is built
 * by setters or by the full constructor.
 */
package cn.com.albelia.domain;

public class DeviceControlInfo {
    /**
     * Uses the Long wrapper, so the id stays null on a bean made by the no-argument constructor
     * until setId is called.
     */
    private Long id;
    private String devicename;
    private String miniccnum;
    private String controlname;
    private String controlvalue;
    private String controlicon;
    private String defaultone;//主机在配置时  该按钮具有特定的功能 那么就不能再被添加了
    private String intertype;
    private String devicetype;
    private String identifyopt;
    /**
     * A primitive int, unlike the Integer rsType in DevOptionPanel and DevOptionScene, so it
     * starts at 0 and cannot hold null. Passing a null Integer from those beans to setRsType or to
     * the constructor throws NullPointerException on unboxing.
     */
    private int rsType;
    private String defaulttwo;

    public String getDefaulttwo() {
        return defaulttwo;
    }

    public void setDefaulttwo(String defaulttwo) {
        this.defaulttwo = defaulttwo;
    }

    public String getDefaultone() {
        return defaultone;
    }

    public void setDefaultone(String defaultone) {
        this.defaultone = defaultone;
    }

    public String getControlvalue() {
        return controlvalue;
    }

    public void setControlvalue(String controlvalue) {
        this.controlvalue = controlvalue;
    }

    public String getControlname() {
        return controlname;
    }

    public void setControlname(String controlname) {
        this.controlname = controlname;
    }

    public String getMiniccnum() {
        return miniccnum;
    }

    public void setMiniccnum(String miniccnum) {
        this.miniccnum = miniccnum;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIntertype() {
        return intertype;
    }

    public void setIntertype(String intertype) {
        this.intertype = intertype;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getIdentifyopt() {
        return identifyopt;
    }

    public void setIdentifyopt(String identifyopt) {
        this.identifyopt = identifyopt;
    }

    public String getControlicon() {
        return controlicon;
    }

    public void setControlicon(String controlicon) {
        this.controlicon = controlicon;
    }

    public int getRsType() {
        return rsType;
    }

    public void setRsType(int rsType) {
        this.rsType = rsType;
    }

    /**
     * Arguments follow field order, and rsType is the only primitive, placed between identifyopt
     * and defaulttwo. The ten String parameters around it accept each other's values, so a
     * misordered call still compiles.
     */
    public DeviceControlInfo(Long id, String devicename, String miniccnum, String controlname, String controlvalue, String controlicon, String defaultone, String intertype, String devicetype, String identifyopt, int rsType,String defaulttwo) {
        this.id = id;
        this.devicename = devicename;
        this.miniccnum = miniccnum;
        this.controlname = controlname;
        this.controlvalue = controlvalue;
        this.controlicon = controlicon;
        this.defaultone = defaultone;
        this.intertype = intertype;
        this.devicetype = devicetype;
        this.identifyopt = identifyopt;
        this.rsType = rsType;
        this.defaulttwo = defaulttwo;
    }

    /**
     * Leaves id and the Strings null and rsType at 0 until the setters are called.
     */
    public DeviceControlInfo() {
    }
}
