/*
 * Holds one record as a mutable bean: a Long id, an int indexID and six String fields, each with a
 * getter and setter that pass values through unchanged. It is built either all at once through the
 * full constructor or empty and then filled by setters.
 */
package cn.com.albelia.domain;

public class InfraredInfo {
	private Long id;
	/**
	 * A primitive int, so unlike id it cannot be null. It reads 0 after the no-argument
	 * constructor, and a caller cannot tell that apart from an explicitly set 0.
	 */
	private int indexID;
	private String codeorder;
	private String devname;
	private String devcontrol;
	private String miniccnum;
	private String defaultone;   //按钮连接地址作为分类
	private String devicetype;    //设备类型
	
	
	public InfraredInfo(Long id, int indexID, String codeorder,
			String devname, String devcontrol, String miniccnum,
			String defaultone, String devicetype) {
		super();
		this.id = id;
		this.indexID = indexID;
		this.codeorder = codeorder;
		this.devname = devname;
		this.devcontrol = devcontrol;
		this.miniccnum = miniccnum;
		this.defaultone = defaultone;
		this.devicetype = devicetype;
	}
	public InfraredInfo() {
		super();
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public int getIndexID() {
		return indexID;
	}
	public void setIndexID(int indexID) {
		this.indexID = indexID;
	}
	public String getCodeorder() {
		return codeorder;
	}
	public void setCodeorder(String codeorder) {
		this.codeorder = codeorder;
	}
	public String getDevname() {
		return devname;
	}
	public void setDevname(String devname) {
		this.devname = devname;
	}
	public String getDevcontrol() {
		return devcontrol;
	}
	public void setDevcontrol(String devcontrol) {
		this.devcontrol = devcontrol;
	}
	public String getMiniccnum() {
		return miniccnum;
	}
	public void setMiniccnum(String miniccnum) {
		this.miniccnum = miniccnum;
	}
	public String getDefaultone() {
		return defaultone;
	}
	public void setDefaultone(String defaultone) {
		this.defaultone = defaultone;
	}
	public String getDevicetype() {
		return devicetype;
	}
	public void setDevicetype(String devicetype) {
		this.devicetype = devicetype;
	}
	
	
	
}
