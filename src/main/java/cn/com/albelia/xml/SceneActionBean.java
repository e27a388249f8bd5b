package cn.com.albelia.xml;

/**
 * One action inside a scene. It has the same fields as PanelActionBean except controltype, so code
 * that copies between the two must leave that field out.
 */
public class SceneActionBean {
	
	private String device;
	private String delay;
	private String option;
	private String optionvalues;
	private String imageName;
	private String para;
	private String interfacename;
	private String IRCode;   //红外码库中的红外码
	/**
	 * Defaults to 0 when unset; the code that reads IRCode depends on this value to decide the
	 * number base.
	 */
	private int isHex;       //针对红外，选择该字段确定输入的是 16 进制还是正常的 10 进制
	private String channelNum; //红外的通道
	private String devSerialNumber; // 设备序号
	private String devPanelName; // 设备面板名称
	private String identifyopt; // 识别
	private String deviceType;

	/**
	 * @return the device
	 */
	public String getDevice() {
		return device;
	}

	/**
	 * @param device the device to set
	 */
	public void setDevice(String device) {
		this.device = device;
	}

	/**
	 * @return the delay
	 */
	public String getDelay() {
		return delay;
	}

	/**
	 * @param delay the delay to set
	 */
	public void setDelay(String delay) {
		this.delay = delay;
	}

	/**
	 * @return the option
	 */
	public String getOption() {
		return option;
	}

	/**
	 * @param option the option to set
	 */
	public void setOption(String option) {
		this.option = option;
	}

	/**
	 * @return the imageName
	 */
	public String getImageName() {
		return imageName;
	}

	/**
	 * @param imageName the imageName to set
	 */
	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	/**
	 * @return the interfacename
	 */
	public String getInterfacename() {
		return interfacename;
	}

	/**
	 * @param interfacename the interfacename to set
	 */
	public void setInterfacename(String interfacename) {
		this.interfacename = interfacename;
	}

	/**
	 * @return the para
	 */
	public String getPara() {
		return para;
	}

	/**
	 * @param para the para to set
	 */
	public void setPara(String para) {
		this.para = para;
	}

	/**
	 * @return the iRCode
	 */
	public String getIRCode() {
		return IRCode;
	}

	/**
	 * @param iRCode the iRCode to set
	 */
	public void setIRCode(String iRCode) {
		// The parameter is named iRCode here, so the assignment needs no "this." prefix; renaming
		// the parameter to IRCode would silently assign the field to itself.
		IRCode = iRCode;
	}

	/**
	 * @category 返回optionvalues
	 * @return String
	 */
	public String getOptionvalues() {
		return optionvalues;
	}

	/**
	 * @category 设置optionvalues
	 * @param optionvalues the optionvalues to set
	 */
	public void setOptionvalues(String optionvalues) {
		this.optionvalues = optionvalues;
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
