/*
 * Same shape as OptionsEventType: a message plus an Integer type, which stays null when the
 * one-argument constructor is used.
 */
package cn.com.albelia.widget;

public class OptionsEventTypes {

	private String mes;
	private Integer type;  // 用于用户添加编辑标记

	public OptionsEventTypes(String mes) {
		this.mes = mes;
	}

	public OptionsEventTypes(String mes, Integer type) {
		this.mes = mes;
		this.type = type;
	}

	public String getMes() {
		return mes;
	}

	public Integer getType() {
		return type;
	}

}
