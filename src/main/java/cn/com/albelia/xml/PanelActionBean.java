/*
 * Mutable holder for one action that a panel button triggers. It holds the target device and
 * control type, a delay, an option and its values, an image, a parameter and the interface. It
 * also holds infrared details such as the code, a number-base flag and the channel. Every value
 * except isHex is a String, so delay and channel numbers arrive unparsed, and each getter returns
 * exactly what its setter stored.
 */
package cn.com.albelia.xml;

public class PanelActionBean {
	
	private String device;
	private String controltype;
	/**
	 * The delay is held as text, so any numeric use needs parsing by the caller, which must handle
	 * null or non-numeric values.
	 */
	private String delay;
	private String option;
	private String optionvalues;
	private String imageName;
	private String para;
	private String interfacename;
	/**
	 * Infrared code text, to be read in the number base chosen by isHex.
	 */
	private String IRCode;
	/**
	 * This is an int rather than a boolean, and it defaults to 0 when setIsHex is never called.
	 */
	private int isHex;       //针对红外，选择该字段确定输入的是 16 进制还是正常的 10 进制
	private String channelNum; //红外的通道
	private String devSerialNumber; // 设备序号
	private String devPanelName; // 设备面板名称
	private String identifyopt; // 识别
	private String deviceType;

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getControltype() {
		return controltype;
	}

	public void setControltype(String controltype) {
		this.controltype = controltype;
	}

	public String getDelay() {
		return delay;
	}

	public void setDelay(String delay) {
		this.delay = delay;
	}

	public String getOption() {
		return option;
	}

	public void setOption(String option) {
		this.option = option;
	}

	public String getOptionvalues() {
		return optionvalues;
	}

	public void setOptionvalues(String optionvalues) {
		this.optionvalues = optionvalues;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getInterfacename() {
		return interfacename;
	}

	public void setInterfacename(String interfacename) {
		this.interfacename = interfacename;
	}

	public String getPara() {
		return para;
	}

	public void setPara(String para) {
		this.para = para;
	}

	public String getIRCode() {
		return IRCode;
	}

	public void setIRCode(String IRCode) {
		this.IRCode = IRCode;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public int getIsHex() {
		return isHex;
	}

	public void setIsHex(int isHex) {
		this.isHex = isHex;
	}

	public String getChannelNum() {
		return channelNum;
	}

	public void setChannelNum(String channelNum) {
		this.channelNum = channelNum;
	}

	public String getDevSerialNumber() {
		return devSerialNumber;
	}

	public void setDevSerialNumber(String devSerialNumber) {
		this.devSerialNumber = devSerialNumber;
	}

	public String getDevPanelName() {
		return devPanelName;
	}

	public void setDevPanelName(String devPanelName) {
		this.devPanelName = devPanelName;
	}

	public String getIdentifyopt() {
		return identifyopt;
	}

	public void setIdentifyopt(String identifyopt) {
		this.identifyopt = identifyopt;
	}
}
