/*
 * Holds one scene record as a mutable bean: a Long id and eight String fields, each read and
 * written through a plain getter and setter with no link to any other field. Instances are filled
 * either by the nine-argument constructor in declaration order or by setters after the empty
 * constructor, which leaves every field null.
 */
package cn.com.albelia.domain;

public class SceneInfo {
	private Long id;
	private String scenename;
	private String launchmode;  //启动模式
	private String scenendelay; //电平延时
	private String using;		//场景是否使用
	/**
	 * The time is stored as a String with no format enforced, so comparing two scenes by this
	 * field compares text, not points in time.
	 */
	private String currenttime; //当前时间
	private String defaultone;	//发送的列表
	private String defaulttwo;
	/**
	 * Last in both the field list and the constructor, after defaulttwo, so it is the ninth
	 * positional argument.
	 */
	private String isdefault;   //是否为默认为场景
	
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
	public String getUsing() {
		return using;
	}
	public void setUsing(String using) {
		this.using = using;
	}
	public String getScenendelay() {
		return scenendelay;
	}
	public void setScenendelay(String scenendelay) {
		this.scenendelay = scenendelay;
	}
	public String getLaunchmode() {
		return launchmode;
	}
	public void setLaunchmode(String launchmode) {
		this.launchmode = launchmode;
	}
	public String getScenename() {
		return scenename;
	}
	public void setScenename(String scenename) {
		this.scenename = scenename;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getCurrenttime() {
		return currenttime;
	}
	public void setCurrenttime(String currenttime) {
		this.currenttime = currenttime;
	}
	public String getIsdefault() {
		return isdefault;
	}
	public void setIsdefault(String isdefault) {
		this.isdefault = isdefault;
	}
	public SceneInfo(Long id, String scenename, String launchmode,
			String scenendelay, String using, String currenttime,
			String defaultone, String defaulttwo, String isdefault) {
		super();
		this.id = id;
		this.scenename = scenename;
		this.launchmode = launchmode;
		this.scenendelay = scenendelay;
		this.using = using;
		this.currenttime = currenttime;
		this.defaultone = defaultone;
		this.defaulttwo = defaulttwo;
		this.isdefault = isdefault;
	}
	public SceneInfo() {
		super();
	}
	
	
	
}
