/*
 * Mutable holder for one matrix routing entry, made of four type/value string pairs: source,
 * output port, audio mix and priority. Each getter returns exactly what the matching setter
 * stored, with no parsing or checks, and unset fields stay null.
 */
package cn.com.albelia.xml;

public class MatrixsBean {
	
	private String importtype;   // 源
	/**
	 * Value paired with importtype; outtype, mixtype and prioritytype below follow the same
	 * type/values pairing.
	 */
	private String importvalues;
	private String outtype;		 // 输出口
	private String outvalues;
	private String mixtype;		 // 音频
	private String mixvalues;
	private String prioritytype;   // 优先级
	private String priorityvalues;

	public String getImporttype() {
		return importtype;
	}

	public void setImporttype(String importtype) {
		this.importtype = importtype;
	}

	public String getImportvalues() {
		return importvalues;
	}

	public void setImportvalues(String importvalues) {
		this.importvalues = importvalues;
	}

	public String getOuttype() {
		return outtype;
	}

	public void setOuttype(String outtype) {
		this.outtype = outtype;
	}

	public String getOutvalues() {
		return outvalues;
	}

	public void setOutvalues(String outvalues) {
		this.outvalues = outvalues;
	}

	public String getMixtype() {
		return mixtype;
	}

	public void setMixtype(String mixtype) {
		this.mixtype = mixtype;
	}

	public String getMixvalues() {
		return mixvalues;
	}

	public void setMixvalues(String mixvalues) {
		this.mixvalues = mixvalues;
	}

	public String getPrioritytype() {
		return prioritytype;
	}

	public void setPrioritytype(String prioritytype) {
		this.prioritytype = prioritytype;
	}

	public String getPriorityvalues() {
		return priorityvalues;
	}

	public void setPriorityvalues(String priorityvalues) {
		this.priorityvalues = priorityvalues;
	}

}
