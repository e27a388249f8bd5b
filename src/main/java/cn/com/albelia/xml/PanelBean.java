/*
 * Mutable holder for a panel button's settings: panel name and id, button name and index, config
 * and lock values, and port number. It also holds a title-change flag, an infrared button index
 * and the list of PanelActionBean actions. The accessors store and return every scalar String
 * value unchanged, and unset fields stay null.
 */
package cn.com.albelia.xml;

import java.util.List;

public class PanelBean {
	
	private String panelname;
	private String btnname;
	private String isConfig;
	private String panelID;
	/**
	 * Named lockType with a capital T, so its accessors are getLockType and setLockType, unlike
	 * PanelAllBean's getLocktype.
	 */
	private String lockType;
	private String lockValues;
	/**
	 * This field is package-private, so code in the same package can read or replace the action
	 * list directly; the accessors store and return the same list reference.
	 */
	List<PanelActionBean> panelaction;
	private String portNum;
	private String btnIndex;
	private String btnTitleChanged;   //增加是否需要修改设置面板按钮标题
	private String IRIndex;   //用来标识红外电视面板上的控制按钮

	public String getPanelname() {
		return panelname;
	}

	public void setPanelname(String panelname) {
		this.panelname = panelname;
	}

	public String getBtnname() {
		return btnname;
	}

	public void setBtnname(String btnname) {
		this.btnname = btnname;
	}

	public String getIsConfig() {
		return isConfig;
	}

	public void setIsConfig(String isConfig) {
		this.isConfig = isConfig;
	}

	public String getPanelID() {
		return panelID;
	}

	public void setPanelID(String panelID) {
		this.panelID = panelID;
	}

	public String getLockType() {
		return lockType;
	}

	public void setLockType(String lockType) {
		this.lockType = lockType;
	}

	public String getLockValues() {
		return lockValues;
	}

	public void setLockValues(String lockValues) {
		this.lockValues = lockValues;
	}

	public List<PanelActionBean> getPanelaction() {
		return panelaction;
	}

	public void setPanelaction(List<PanelActionBean> panelaction) {
		this.panelaction = panelaction;
	}

	public String getBtnIndex() {
		return btnIndex;
	}

	public void setBtnIndex(String btnIndex) {
		this.btnIndex = btnIndex;
	}

	public String getBtnTitleChanged() {
		return btnTitleChanged;
	}

	public void setBtnTitleChanged(String btnTitleChanged) {
		this.btnTitleChanged = btnTitleChanged;
	}

	public String getIRIndex() {
		return IRIndex;
	}

	public void setIRIndex(String IRIndex) {
		this.IRIndex = IRIndex;
	}

	public String getPortNum() {
		return portNum;
	}

	public void setPortNum(String portNum) {
		this.portNum = portNum;
	}
}
