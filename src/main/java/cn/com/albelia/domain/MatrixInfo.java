/*
 * Holds one record as a mutable bean: a Long id and nine String fields, each stored and returned
 * unchanged by its getter and setter. Values are set either all together through the ten-argument
 * constructor or one at a time after the no-argument constructor leaves them null. The class does
 * not check that the input and output fields agree or that the priority values parse, so any such
 * rule must be enforced by callers.
 */
package cn.com.albelia.domain;

public class MatrixInfo {
	private Long id;
	private String miniccnum;
	private String importmatrix;
	private String importvalues;
	/**
	 * Declared before outmatrix, while importvalues comes after importmatrix. The constructor
	 * therefore takes the output pair as outvalues then outmatrix, the reverse of the input pair,
	 * so match this order at call sites.
	 */
	private String outvalues;
	private String outmatrix;
	private String priorityname;
	private String priorityValues;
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
	public String getOutmatrix() {
		return outmatrix;
	}
	public void setOutmatrix(String outmatrix) {
		this.outmatrix = outmatrix;
	}
	public String getImportmatrix() {
		return importmatrix;
	}
	public void setImportmatrix(String importmatrix) {
		this.importmatrix = importmatrix;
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
	
	public String getOutvalues() {
		return outvalues;
	}
	public void setOutvalues(String outvalues) {
		this.outvalues = outvalues;
	}
	public String getImportvalues() {
		return importvalues;
	}
	public void setImportvalues(String importvalues) {
		this.importvalues = importvalues;
	}
	public String getPriorityValues() {
		return priorityValues;
	}
	public void setPriorityValues(String priorityValues) {
		this.priorityValues = priorityValues;
	}
	public String getPriorityname() {
		return priorityname;
	}
	public void setPriorityname(String priorityname) {
		this.priorityname = priorityname;
	}
	public MatrixInfo(Long id, String miniccnum, String importmatrix,
			String importvalues, String outvalues, String outmatrix,
			String priorityname, String priorityValues, String defaultone,
			String defaulttwo) {
		super();
		this.id = id;
		this.miniccnum = miniccnum;
		this.importmatrix = importmatrix;
		this.importvalues = importvalues;
		this.outvalues = outvalues;
		this.outmatrix = outmatrix;
		this.priorityname = priorityname;
		this.priorityValues = priorityValues;
		this.defaultone = defaultone;
		this.defaulttwo = defaulttwo;
	}
	public MatrixInfo() {
		super();
	}
	
}
