/*
 * Plain holder for one control of a device: its name, data, index and identify option as strings,
 * plus isHex as an int. Only the accessors store and return these values, with no checks or
 * conversion.
 */
package cn.com.albelia.xml;

/**
 * One control of a device, element <option>; isHex is the DeviceControlInfo rsType (0 text, 1 hex).
 */
public class OptionDevBean {

    private String name;
    private String data;
    private String time;
    private String index;
    private String identifyopt;
    /**
     * Because this is a primitive int, a bean whose isHex was never set reads 0, which is the text
     * case.
     */
    private int isHex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIdentifyopt() {
        return identifyopt;
    }

    public void setIdentifyopt(String identifyopt) {
        this.identifyopt = identifyopt;
    }

    public int getIsHex() {
        return isHex;
    }

    public void setIsHex(int isHex) {
        this.isHex = isHex;
    }

}
