/*
 * Holds one record of a Long id and six String fields as a mutable bean. Getters and setters pass
 * values through unchanged, the full constructor takes them in declaration order, and the empty
 * constructor leaves every field null.
 */
package cn.com.albelia.domain;

public class PhyInterInfo {
	private Long id;
	private String miniccnum;
	private String intername;   	//接口名 
	private String intertype;      	//接口类型
	/**
	 * Kept as text rather than boolean, so a record made by the empty constructor reads null here,
	 * not false.
	 */
	private String isBindDev;   	//是否绑定设备
	private String defaultone;  	//是否为本地绑定MINICC
	private String defaulttwo;
	public PhyInterInfo(Long id, String miniccnum, String intername,
			String intertype, String isBindDev, String defaultone,
			String defaulttwo) {
		super();
		this.id = id;
		this.miniccnum = miniccnum;
		this.intername = intername;
		this.intertype = intertype;
		this.isBindDev = isBindDev;
		this.defaultone = defaultone;
		this.defaulttwo = defaulttwo;
	}
	public PhyInterInfo() {
		super();
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getMiniccnum() {
		return miniccnum;
	}
	public void setMiniccnum(String miniccnum) {
		this.miniccnum = miniccnum;
	}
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
	public String getIsBindDev() {
		return isBindDev;
	}
	public void setIsBindDev(String isBindDev) {
		this.isBindDev = isBindDev;
	}
	public String getDefaultone() {
		return defaultone;
	}
	public void setDefaultone(String defaultone) {
		this.defaultone = defaultone;
	}
	public String getDefaulttwo() {
		return defaulttwo;
	}
	public void setDefaulttwo(String defaulttwo) {
		this.defaulttwo = defaulttwo;
	}
	
	
	
}
