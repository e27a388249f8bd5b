/*
 * Holds one record of fifteen values as a mutable bean: a Long id and fourteen String fields, each
 * read and written through a matching getter and setter with no checks or conversion. Callers
 * either fill every field at once through the full constructor or start from the no-argument
 * constructor, where every field is null, and then set fields one by one. No method reads more
 * than one field, so the fields are independent and nothing here ties one value to another.
 */
package cn.com.albelia.domain;

public class AlbeliaInfo {
	/**
	 * Boxed Long, so it stays null until set; unboxing it to a primitive long on a fresh instance
	 * throws a NullPointerException.
	 */
	private Long id;
	private String miniccname;	
	private String miniccnum;
	private String miniccip;	
	private String miniversionnum;	
	private String minimacnum;	
	private String minisubmark;	
	private String minigateway;
	/**
	 * Flags like this one and islogin are kept as text rather than boolean, so tests must compare
	 * string content, and null means the value was never set.
	 */
	private String isbindinter;		//是否绑定接口
	private String islogin;			//是否登录
	private String serveraddr;		//服务器地址
	/**
	 * The port is a String, so no range or number check happens here, and any conversion to an int
	 * is left to the code that reads it.
	 */
	private String serverport;		//服务器端口
	private String appmac;			//Mac地址
	private String defaultone;  	//是否为本地绑定MINICC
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
	public String getIslogin() {
		return islogin;
	}
	public void setIslogin(String islogin) {
		this.islogin = islogin;
	}
	public String getIsbindinter() {
		return isbindinter;
	}
	public void setIsbindinter(String isbindinter) {
		this.isbindinter = isbindinter;
	}
	public String getMinigateway() {
		return minigateway;
	}
	public void setMinigateway(String minigateway) {
		this.minigateway = minigateway;
	}
	public String getMinisubmark() {
		return minisubmark;
	}
	public void setMinisubmark(String minisubmark) {
		this.minisubmark = minisubmark;
	}
	public String getMinimacnum() {
		return minimacnum;
	}
	public void setMinimacnum(String minimacnum) {
		this.minimacnum = minimacnum;
	}
	public String getMiniversionnum() {
		return miniversionnum;
	}
	public void setMiniversionnum(String miniversionnum) {
		this.miniversionnum = miniversionnum;
	}
	public String getMiniccip() {
		return miniccip;
	}
	public void setMiniccip(String miniccip) {
		this.miniccip = miniccip;
	}
	public String getMiniccnum() {
		return miniccnum;
	}
	public void setMiniccnum(String miniccnum) {
		this.miniccnum = miniccnum;
	}
	public String getMiniccname() {
		return miniccname;
	}
	public void setMiniccname(String miniccname) {
		this.miniccname = miniccname;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getServerport() {
		return serverport;
	}
	public void setServerport(String serverport) {
		this.serverport = serverport;
	}
	public String getServeraddr() {
		return serveraddr;
	}
	public void setServeraddr(String serveraddr) {
		this.serveraddr = serveraddr;
	}
	public String getAppmac() {
		return appmac;
	}
	public void setAppmac(String appmac) {
		this.appmac = appmac;
	}
	/**
	 * Arguments are assigned in the order the fields are declared. All but the first are String,
	 * so swapping two of them still compiles and silently stores the wrong values; keep call sites
	 * in this order when adding a field.
	 */
	public AlbeliaInfo(Long id, String miniccname, String miniccnum,
			String miniccip, String miniversionnum, String minimacnum,
			String minisubmark, String minigateway, String isbindinter,
			String islogin, String serveraddr, String serverport,
			String appmac, String defaultone, String defaulttwo) {
		super();
		this.id = id;
		this.miniccname = miniccname;
		this.miniccnum = miniccnum;
		this.miniccip = miniccip;
		this.miniversionnum = miniversionnum;
		this.minimacnum = minimacnum;
		this.minisubmark = minisubmark;
		this.minigateway = minigateway;
		this.isbindinter = isbindinter;
		this.islogin = islogin;
		this.serveraddr = serveraddr;
		this.serverport = serverport;
		this.appmac = appmac;
		this.defaultone = defaultone;
		this.defaulttwo = defaulttwo;
	}
	public AlbeliaInfo() {
		super();
	}
	
	
	
	
}
