/*
 * Holds one panel record as a mutable bean: a Long id plus thirteen String fields, each with a
 * getter and setter that store and return values as given. Instances come either from the
 * fourteen-argument constructor, which follows field declaration order, or from the empty
 * constructor followed by setters, in which case unset fields stay null. Index-like values such as
 * index, btnindex and irindex are kept as text, so ordering or arithmetic on them needs parsing by
 * the caller.
 */
package cn.com.albelia.domain;

public class PanelInfo {
	private Long id;
	private String panelname;
	/**
	 * Because this is a String, sorting by it is lexical, so "10" sorts before "2". Parse it first
	 * where numeric order matters.
	 */
	private String index;
	private String btnname;
	private String isconfig;
	private String miniccnum;
	private String locktype;
	private String lockvalues;
	private String btnindex;
	private String btnsign;
	private String irindex;
	private String irinter;		//红外接口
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
	public String getBtnsign() {
		return btnsign;
	}
	public void setBtnsign(String btnsign) {
		this.btnsign = btnsign;
	}
	public String getBtnindex() {
		return btnindex;
	}
	public void setBtnindex(String btnindex) {
		this.btnindex = btnindex;
	}
	public String getLockvalues() {
		return lockvalues;
	}
	public void setLockvalues(String lockvalues) {
		this.lockvalues = lockvalues;
	}
	public String getLocktype() {
		return locktype;
	}
	public void setLocktype(String locktype) {
		this.locktype = locktype;
	}
	public String getMiniccnum() {
		return miniccnum;
	}
	public void setMiniccnum(String miniccnum) {
		this.miniccnum = miniccnum;
	}
	public String getIsconfig() {
		return isconfig;
	}
	public void setIsconfig(String isconfig) {
		this.isconfig = isconfig;
	}
	public String getBtnname() {
		return btnname;
	}
	public void setBtnname(String btnname) {
		this.btnname = btnname;
	}
	public String getIndex() {
		return index;
	}
	public void setIndex(String index) {
		this.index = index;
	}
	public String getPanelname() {
		return panelname;
	}
	public void setPanelname(String panelname) {
		this.panelname = panelname;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getIrinter() {
		return irinter;
	}
	public void setIrinter(String irinter) {
		this.irinter = irinter;
	}
	public String getIrindex() {
		return irindex;
	}
	public void setIrindex(String irindex) {
		this.irindex = irindex;
	}
	/**
	 * All parameters after id are positional Strings. index sits between panelname and btnname,
	 * and irindex comes before irinter, so a swapped pair compiles but stores the wrong values.
	 */
	public PanelInfo(Long id, String panelname, String index, String btnname,
			String isconfig, String miniccnum, String locktype,
			String lockvalues, String btnindex, String btnsign, String irindex,
			String irinter, String defaultone, String defaulttwo) {
		super();
		this.id = id;
		this.panelname = panelname;
		this.index = index;
		this.btnname = btnname;
		this.isconfig = isconfig;
		this.miniccnum = miniccnum;
		this.locktype = locktype;
		this.lockvalues = lockvalues;
		this.btnindex = btnindex;
		this.btnsign = btnsign;
		this.irindex = irindex;
		this.irinter = irinter;
		this.defaultone = defaultone;
		this.defaulttwo = defaulttwo;
	}
	public PanelInfo() {
		super();
	}
	
	
}
