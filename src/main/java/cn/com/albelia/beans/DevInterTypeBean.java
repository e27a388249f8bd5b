/*
 * Plain holder for one device interface: its name, its type, a bound-device marker kept as a
 * String and an int intertype_sign; nothing here checks or links these values, so callers keep
 * them consistent.
 */
package cn.com.albelia.beans;

public class DevInterTypeBean {

    private String intername;
    private String intertype;
    private String isbinddev;
    private int intertype_sign;

    public String getIntername() {
        return intername;
    }

    public void setIntername(String intername) {
        this.intername = intername;
    }

    public String getIntertype() {
        return intertype;
    }

    public void setIntertype(String intertype) {
        this.intertype = intertype;
    }

    public String getIsbinddev() {
        return isbinddev;
    }

    public void setIsbinddev(String isbinddev) {
        this.isbinddev = isbinddev;
    }

    public int getIntertype_sign() {
        return intertype_sign;
    }

    public void setIntertype_sign(int intertype_sign) {
        this.intertype_sign = intertype_sign;
    }
}
