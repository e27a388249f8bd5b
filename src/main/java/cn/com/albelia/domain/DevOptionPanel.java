/*
 * Holds one device action tied to a panel through panelid, and is filled field by field or through
 * the full constructor. Most fields mirror DevOptionScene, but this class has panelid, deviceicon
 * and controltype where that one has sceneid and deviceiconsmall.
 */
package cn.com.albelia.domain;

public class DevOptionPanel {

    /**
     * The fields id, indexID, intername and rsType use wrapper types, so they read null until set,
     * and assigning a null one to a primitive throws NullPointerException.
     */
    private Long id;
    private String devicename;
    private String deviceicon;
    private String controltype;
    /**
     * The delay is kept as text here, whereas WirelessBean holds its delay as an int, so moving a
     * value between them needs parsing.
     */
    private String devdelay;
    /**
     * Kept as a String, so comparing two panel ids needs equals rather than ==.
     */
    private String panelid;
    private String intertype;//接口类型 in s gv
    private String devoption;
    private String optionvalues;
    private Integer indexID;//控制码
    private Integer intername;//端口号
    private String miniccnum;
    private String devicetype;
    private Integer rsType;
    private String channelName;
    private String wireDevID;
    private String defaultone;//主机该按钮有没有使用过  如果有不让使用
    /**
     * This class attaches no rule to this field; it is only stored and returned.
     */
    private String defaulttwo;
    private String identifyopt;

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

    public String getMiniccnum() {
        return miniccnum;
    }

    public void setMiniccnum(String miniccnum) {
        this.miniccnum = miniccnum;
    }

    public Integer getIntername() {
        return intername;
    }

    public void setIntername(Integer intername) {
        this.intername = intername;
    }

    public Integer getIndexID() {
        return indexID;
    }

    public void setIndexID(Integer indexID) {
        this.indexID = indexID;
    }

    public String getOptionvalues() {
        return optionvalues;
    }

    public void setOptionvalues(String optionvalues) {
        this.optionvalues = optionvalues;
    }

    public String getDevoption() {
        return devoption;
    }

    public void setDevoption(String devoption) {
        this.devoption = devoption;
    }

    public String getIntertype() {
        return intertype;
    }

    public void setIntertype(String intertype) {
        this.intertype = intertype;
    }

    public String getPanelid() {
        return panelid;
    }

    public void setPanelid(String panelid) {
        this.panelid = panelid;
    }

    public String getDevdelay() {
        return devdelay;
    }

    public void setDevdelay(String devdelay) {
        this.devdelay = devdelay;
    }

    public String getControltype() {
        return controltype;
    }

    public void setControltype(String controltype) {
        this.controltype = controltype;
    }

    public String getDeviceicon() {
        return deviceicon;
    }

    public void setDeviceicon(String deviceicon) {
        this.deviceicon = deviceicon;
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

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    /**
     * Returns the wrapper, so code that unboxes the result into an int throws NullPointerException
     * on a bean whose rsType was never set.
     */
    public Integer getRsType() {
        return rsType;
    }

    /**
     * This method is one of two overloads. A plain int argument selects it with no boxing, while
     * an Integer or a null literal selects the next one, and both store an Integer, with the int
     * boxed on assignment.
     */
    public void setRsType(int rsType) {
        this.rsType = rsType;
    }

    public void setRsType(Integer rsType) {
        this.rsType = rsType;
    }

    public String getWireDevID() {
        return wireDevID;
    }

    public void setWireDevID(String wireDevID) {
        this.wireDevID = wireDevID;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getIdentifyopt() {
        return identifyopt;
    }

    public void setIdentifyopt(String identifyopt) {
        this.identifyopt = identifyopt;
    }

    /**
     * Arguments follow field order, and the last seven parameters are channelName, wireDevID,
     * defaultone, defaulttwo and identifyopt after devicetype and rsType. Those five adjacent
     * Strings accept each other's values, so a wrong order still compiles. DevOptionScene's
     * constructor puts defaultone and defaulttwo before channelName and wireDevID, so a call
     * copied from one to the other swaps those values without any error.
     */
    public DevOptionPanel(Long id, String devicename, String deviceicon, String controltype, String devdelay, String panelid, String intertype, String devoption, String optionvalues, Integer indexID, Integer intername, String miniccnum,String devicetype,Integer rsType,String channelName,String wireDevID,String defaultone,String defaulttwo,String identifyopt) {
        this.id = id;
        this.devicename = devicename;
        this.deviceicon = deviceicon;
        this.controltype = controltype;
        this.devdelay = devdelay;
        this.panelid = panelid;
        this.intertype = intertype;
        this.devoption = devoption;
        this.optionvalues = optionvalues;
        this.indexID = indexID;
        this.intername = intername;
        this.miniccnum = miniccnum;
        this.devicetype = devicetype;
        this.rsType = rsType;
        this.channelName = channelName;
        this.wireDevID = wireDevID;
        this.defaultone = defaultone;
        this.defaulttwo = defaulttwo;
        this.identifyopt = identifyopt;
    }

    /**
     * Leaves every field null, including the wrapper numbers, until the setters fill them.
     */
    public DevOptionPanel() {
    }
}
