/*
 * Carries a message and an optional Integer type; the one-argument constructor leaves type null,
 * so getType callers must allow for null.
 */
package cn.com.albelia.widget;

public class OptionsEventType {

	private String mes;
	private Integer type;  // 用于用户添加编辑标记

	public OptionsEventType(String mes) {
		this.mes = mes;
	}

	public OptionsEventType(String mes, Integer type) {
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
