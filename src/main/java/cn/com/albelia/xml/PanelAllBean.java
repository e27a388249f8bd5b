/*
 * Mutable holder for one panel button's full configuration. It holds the panel name and id, an
 * index, the button name and index, and the config and lock settings. It also holds a port number,
 * a title-change flag, an infrared index and the list of PanelActionBean actions the button runs.
 * Every value except the action list is a String, so flags and numbers stay as text. Compared with
 * PanelBean, it adds the index field and names its lock fields locktype and lockvalues.
 */
package cn.com.albelia.xml;

import java.util.List;

public class PanelAllBean {
	
	private String panelname;
	private String index;
	private String btnname;
	private String isConfig;
	private String panelID;
	private String locktype;
	private String lockvalues;
	private String portNum;
	private String btnIndex;
	private String btnTitleChanged;
	private String IRIndex;

	/**
	 * This field is package-private, unlike the others, so classes in cn.com.albelia.xml can reach
	 * the list without the accessors; it is null until set.
	 */
	List<PanelActionBean> panelaction;
	
	public String getPanelname() {
		return panelname;
	}
	public void setPanelname(String panelname) {
		this.panelname = panelname;
	}
	public String getIndex() {
		return index;
	}
	public void setIndex(String index) {
		this.index = index;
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
	public String getLocktype() {
		return locktype;
	}
	public void setLocktype(String locktype) {
		this.locktype = locktype;
	}
	public String getLockvalues() {
		return lockvalues;
	}
	public void setLockvalues(String lockvalues) {
		this.lockvalues = lockvalues;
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
