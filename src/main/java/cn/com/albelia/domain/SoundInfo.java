/*
 * Holds one record of a Long id and five String fields as a mutable bean, passed through unchanged
 * by its getters and setters. It is built either from the six-argument constructor or empty, with
 * every field null.
 */
package cn.com.albelia.domain;

public class SoundInfo {
	private Long id;
	private String miniccnum;
	/**
	 * A String, so numeric use or range checks need a parse by the caller; this class accepts any
	 * text, including null.
	 */
	private String voicenum;
	private String ismute;
	private String defaultone;
	private String defaulttwo;
	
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
	public String getIsmute() {
		return ismute;
	}
	public void setIsmute(String ismute) {
		this.ismute = ismute;
	}
	public String getVoicenum() {
		return voicenum;
	}
	public void setVoicenum(String voicenum) {
		this.voicenum = voicenum;
	}
	public String getMiniccnum() {
		return miniccnum;
	}
	public void setMiniccnum(String miniccnum) {
		this.miniccnum = miniccnum;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public SoundInfo(Long id, String miniccnum, String voicenum, String ismute,
			String defaultone, String defaulttwo) {
		super();
		this.id = id;
		this.miniccnum = miniccnum;
		this.voicenum = voicenum;
		this.ismute = ismute;
		this.defaultone = defaultone;
		this.defaulttwo = defaulttwo;
	}
	public SoundInfo() {
		super();
	}
	
}
