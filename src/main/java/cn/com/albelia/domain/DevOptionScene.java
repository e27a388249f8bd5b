/*
 * Holds one device action tied to a scene through sceneid. It keeps the device name and small
 * icon, the option and value, the delay as text, interface data, codes and channel data, and is
 * filled by setters or by the full constructor.
 */
package cn.com.albelia.domain;

public class DevOptionScene {

    /**
     * The fields id, indexID, intername and rsType use wrapper types, so they stay null until set,
     * and unboxing a null one throws NullPointerException.
     */
    private Long id;
    private String devicename;
    private String deviceiconsmall;
    private String devoption;
    /**
     * The delay and scene id are both Strings, so numeric comparisons need parsing first; if
     * delays are sorted as Strings, "10" comes before "9".
     */
    private String devdelay;
    private String sceneid;
    private String intertype;
    private String optionvalues;
    private Integer indexID;//控制码
    private Integer intername;//端口号
    private String miniccnum;
    private String devicetype;//设备类型
    /**
     * Unlike DevOptionPanel, this class has only the Integer setter for rsType, so setRsType(1)
     * compiles by autoboxing the int.
     */
    private Integer rsType;//0 x 1:通道
    private String defaultone;//主机该按钮有没有使用过  如果有不让使用
    private String defaulttwo;
    private String channelName;
    private String wireDevID;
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

    public Integer getRsType() {
        return rsType;
    }

    public void setRsType(Integer rsType) {
        this.rsType = rsType;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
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

    public String getIntertype() {
        return intertype;
    }

    public void setIntertype(String intertype) {
        this.intertype = intertype;
    }

    public String getSceneid() {
        return sceneid;
    }

    public void setSceneid(String sceneid) {
        this.sceneid = sceneid;
    }

    public String getDevdelay() {
        return devdelay;
    }

    public void setDevdelay(String devdelay) {
        this.devdelay = devdelay;
    }

    public String getDevoption() {
        return devoption;
    }

    public void setDevoption(String devoption) {
        this.devoption = devoption;
    }

    public String getDeviceiconsmall() {
        return deviceiconsmall;
    }

    public void setDeviceiconsmall(String deviceiconsmall) {
        this.deviceiconsmall = deviceiconsmall;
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
     * Arguments follow field order. The five Strings after rsType come as defaultone, defaulttwo,
     * channelName, wireDevID and identifyopt, which differs from DevOptionPanel's constructor, and
     * a swap among them still compiles.
     */
    public DevOptionScene(Long id, String devicename, String deviceiconsmall, String devoption, String devdelay, String sceneid, String intertype, String optionvalues, Integer indexID, Integer intername, String miniccnum, String devicetype, Integer rsType,String defaultone,String defaulttwo,String channelName,String wireDevID,String identifyopt) {
        this.id = id;
        this.devicename = devicename;
        this.deviceiconsmall = deviceiconsmall;
        this.devoption = devoption;
        this.devdelay = devdelay;
        this.sceneid = sceneid;
        this.intertype = intertype;
        this.optionvalues = optionvalues;
        this.indexID = indexID;
        this.intername = intername;
        this.miniccnum = miniccnum;
        this.devicetype = devicetype;
        this.rsType = rsType;
        this.defaultone = defaultone;
        this.defaulttwo = defaulttwo;
        this.channelName = channelName;
        this.wireDevID = wireDevID;
        this.identifyopt = identifyopt;
    }

    /**
     * Leaves every field null, including the wrapper numbers, until the setters fill them.
     */
    public DevOptionScene() {
    }
}
