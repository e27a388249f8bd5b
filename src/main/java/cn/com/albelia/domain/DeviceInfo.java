/*
 * Holds one device record as a mutable bean: a Long id plus seventeen String fields, each exposed
 * through a plain getter and setter that store and return the value unchanged. Instances are built
 * either all at once through the eighteen-argument constructor or empty through the no-argument
 * constructor and then filled by setters. Values that look numeric, such as devdelay and
 * channelNum, are kept as text, and this class does no parsing or validation of any field.
 */
package cn.com.albelia.domain;

public class DeviceInfo {
	private Long id;
	private String devicename;		//设备名称
	private String inter;			//PUMP控制设备接口
	private String intertype;
	private String conoption;		
	private String conparameter;
	/**
	 * Stored as text with no unit conversion. A value like 500 stays the string "500" until a
	 * caller parses it, and non-numeric text is accepted here without error.
	 */
	private String devdelay;		//PUMP延时时间
	private String deviconsmall;	//缩略图标
	private String devicon;			//设备图标
	/**
	 * A String rather than a boolean, so an unset device reads as null, not false; compare by
	 * content when testing it.
	 */
	private String isOpen;			//设备状态
	private String miniccnum;
	private String devicetype;		//设备类型
	private String defaultone;		//云控第一模块
	private String defaulttwo;		//云控第二模块
	private String modeName;		//插线板类型
	/**
	 * A count kept as a String. Adding or comparing it numerically needs an explicit parse, which
	 * fails on null or on non-digit text.
	 */
	private String channelNum;		//插线板插孔数
	private String wireDevId;		//插线板Id
	private String routeTime;		//插线板电量
	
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
	public String getDevicon() {
		return devicon;
	}
	public void setDevicon(String devicon) {
		this.devicon = devicon;
	}
	public String getDeviconsmall() {
		return deviconsmall;
	}
	public void setDeviconsmall(String deviconsmall) {
		this.deviconsmall = deviconsmall;
	}
	public String getDevdelay() {
		return devdelay;
	}
	public void setDevdelay(String devdelay) {
		this.devdelay = devdelay;
	}
	public String getConparameter() {
		return conparameter;
	}
	public void setConparameter(String conparameter) {
		this.conparameter = conparameter;
	}
	public String getConoption() {
		return conoption;
	}
	public void setConoption(String conoption) {
		this.conoption = conoption;
	}
	public String getIntertype() {
		return intertype;
	}
	public void setIntertype(String intertype) {
		this.intertype = intertype;
	}
	public String getInter() {
		return inter;
	}
	public void setInter(String inter) {
		this.inter = inter;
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
	public String getIsOpen() {
		return isOpen;
	}
	public void setIsOpen(String isOpen) {
		this.isOpen = isOpen;
	}
	public String getRouteTime() {
		return routeTime;
	}
	public void setRouteTime(String routeTime) {
		this.routeTime = routeTime;
	}
	public String getWireDevId() {
		return wireDevId;
	}
	public void setWireDevId(String wireDevId) {
		this.wireDevId = wireDevId;
	}
	public String getChannelNum() {
		return channelNum;
	}
	public void setChannelNum(String channelNum) {
		this.channelNum = channelNum;
	}
	public String getModeName() {
		return modeName;
	}
	public void setModeName(String modeName) {
		this.modeName = modeName;
	}
	/**
	 * Parameters follow field declaration order, with modeName, channelNum, wireDevId and
	 * routeTime last. Seventeen of the eighteen positional arguments are String, so a misordered
	 * call compiles without warning.
	 */
	public DeviceInfo(Long id, String devicename, String inter,
			String intertype, String conoption, String conparameter,
			String devdelay, String deviconsmall, String devicon,
			String isOpen, String miniccnum, String devicetype,
			String defaultone, String defaulttwo, String modeName,
			String channelNum, String wireDevId, String routeTime) {
		super();
		this.id = id;
		this.devicename = devicename;
		this.inter = inter;
		this.intertype = intertype;
		this.conoption = conoption;
		this.conparameter = conparameter;
		this.devdelay = devdelay;
		this.deviconsmall = deviconsmall;
		this.devicon = devicon;
		this.isOpen = isOpen;
		this.miniccnum = miniccnum;
		this.devicetype = devicetype;
		this.defaultone = defaultone;
		this.defaulttwo = defaulttwo;
		this.modeName = modeName;
		this.channelNum = channelNum;
		this.wireDevId = wireDevId;
		this.routeTime = routeTime;
	}
	/**
	 * Leaves every field null, so each getter returns null until its setter is called.
	 */
	public DeviceInfo() {
		super();
	}
	
}
