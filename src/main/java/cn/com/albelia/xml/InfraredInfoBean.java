/*
 * Mutable holder for one infrared entry: a code-library command, a device name, the controlled
 * device, a port type and a button index. Every field has a getter and a setter with no checks.
 * The string fields start null and indexID starts at 0 until set.
 */
package cn.com.albelia.xml;

public class InfraredInfoBean {

    private String codeOrder; // 红外码库指令
    private String devname; // 红外码库中设备名称
    private String devcontrol; // 红外控制设备
    private String intertype; // 红外口类型
    private int indexID;  // 红外类按钮所在的编号

    public String getCodeOrder() {
        return codeOrder;
    }

    public void setCodeOrder(String codeOrder) {
        this.codeOrder = codeOrder;
    }

    public String getDevname() {
        return devname;
    }

    public void setDevname(String devname) {
        this.devname = devname;
    }

    public String getDevcontrol() {
        return devcontrol;
    }

    public void setDevcontrol(String devcontrol) {
        this.devcontrol = devcontrol;
    }

    public String getIntertype() {
        return intertype;
    }

    public void setIntertype(String intertype) {
        this.intertype = intertype;
    }

    public int getIndexID() {
        return indexID;
    }

    public void setIndexID(int indexID) {
        this.indexID = indexID;
    }

}
