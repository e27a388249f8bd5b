/*
 * Plain holder for one extra item of a device: a name and a code as strings, plus an int indexID
 * and rstype that stay 0 unless set, so 0 also stands for a value never given.
 */
package cn.com.albelia.beans;

public class DevMoreItemBean {

    private String devMoreName;
    private String devMoreCode;
    private int indexID;
    private int rstype;

    public String getDevMoreName() {
        return devMoreName;
    }

    public void setDevMoreName(String devMoreName) {
        this.devMoreName = devMoreName;
    }

    public String getDevMoreCode() {
        return devMoreCode;
    }

    public void setDevMoreCode(String devMoreCode) {
        this.devMoreCode = devMoreCode;
    }

    public int getIndexID() {
        return indexID;
    }

    public void setIndexID(int indexID) {
        this.indexID = indexID;
    }

    public int getRstype() {
        return rstype;
    }

    public void setRstype(int rstype) {
        this.rstype = rstype;
    }
}
