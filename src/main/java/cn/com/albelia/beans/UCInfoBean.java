/*
 * Holds a name, an IP and a MAC address as Strings, each null until its setter is called. No
 * format check is made on the IP or MAC text.
 */
package cn.com.albelia.beans;

public class UCInfoBean{
    private String ucname;
    private String ucip;
    private String ucmacAddr;

    public String getUcname() {
        return ucname;
    }

    public void setUcname(String ucname) {
        this.ucname = ucname;
    }

    public String getUcmacAddr() {
        return ucmacAddr;
    }

    public void setUcmacAddr(String ucmacAddr) {
        this.ucmacAddr = ucmacAddr;
    }

    public String getUcip() {
        return ucip;
    }

    public void setUcip(String ucip) {
        this.ucip = ucip;
    }
}
