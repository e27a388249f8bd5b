/*
 * Holds one record of a Long id and six String fields as a mutable bean, and each getter and
 * setter passes its field through unchanged. Callers either pass all seven values to the full
 * constructor in declaration order, or use the empty constructor, where every field starts null,
 * and set fields one by one.
 */
package cn.com.albelia.domain;

public class InterSettingInfo {
	private Long id;
	private String intertype;
	private String miniccnum;
	private String intername;	
	private String configuraname;
	/**
	 * Kept as one String. No splitting, trimming or checking happens in this class, so any inner
	 * format is handled by the code that reads it.
	 */
	private String configuravalues;	
	private String configcode;
	
	
	public String getConfigcode() {
		return configcode;
	}
	public void setConfigcode(String configcode) {
		this.configcode = configcode;
	}
	public String getConfiguravalues() {
		return configuravalues;
	}
	public void setConfiguravalues(String configuravalues) {
		this.configuravalues = configuravalues;
	}
	public String getConfiguraname() {
		return configuraname;
	}
	public void setConfiguraname(String configuraname) {
		this.configuraname = configuraname;
	}
	public String getIntername() {
		return intername;
	}
	public void setIntername(String intername) {
		this.intername = intername;
	}
	public String getMiniccnum() {
		return miniccnum;
	}
	public void setMiniccnum(String miniccnum) {
		this.miniccnum = miniccnum;
	}
	public String getIntertype() {
		return intertype;
	}
	public void setIntertype(String intertype) {
		this.intertype = intertype;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public InterSettingInfo(Long id, String intertype, String miniccnum,
			String intername, String configuraname, String configuravalues,
			String configcode) {
		super();
		this.id = id;
		this.intertype = intertype;
		this.miniccnum = miniccnum;
		this.intername = intername;
		this.configuraname = configuraname;
		this.configuravalues = configuravalues;
		this.configcode = configcode;
	}
	public InterSettingInfo() {
		super();
	}
	
	
	
}
