/*
 * Mutable holder for one interface: its name, its type, a bind flag kept as a String and its list
 * of InterConfigBean entries. The list reference is stored and returned as given and is null until
 * setConfigLists is called.
 */
package cn.com.albelia.xml;

import java.util.List;

public class InterAllBean {
	
	private String intername;
	private String intertype;
	private String isbind;
	private List<InterConfigBean> configLists;
	
	public String getIntername() {
		return intername;
	}
	public void setIntername(String intername) {
		this.intername = intername;
	}
	public String getIntertype() {
		return intertype;
	}
	public void setIntertype(String intertype) {
		this.intertype = intertype;
	}
	public List<InterConfigBean> getConfigLists() {
		return configLists;
	}
	public void setConfigLists(List<InterConfigBean> configLists) {
		this.configLists = configLists;
	}
	public String getIsbind() {
		return isbind;
	}
	public void setIsbind(String isbind) {
		this.isbind = isbind;
	}

}
