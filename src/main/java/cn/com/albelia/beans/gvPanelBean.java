/*
 * Holds one panel button's settings, keeping markers and codes as text and positions as ints, with
 * no validation and no link between the fields.
 */
package cn.com.albelia.beans;

/**
 * The class name starts with a lower-case letter, which Java allows, so references must spell it
 * exactly as gvPanelBean.
 */
public class gvPanelBean {
    private String btn;//控制内容
    private String isconfigure;//T：已配置
    private int index;//序号
    private String lockType;//锁定方式
    private String lockValues;//锁定值
    /**
     * Stored as a String even though index beside it is an int, so the two cannot be compared or
     * swapped without a conversion.
     */
    private String btnIndex;//控制码
    /**
     * Defaults to 0, so an unset bean falls into the no-mapping case, and the setter stores any
     * int, including values above 2.
     */
    private int irIndex;//对应的in1 in2 端口 值为0表示没有对应  1 in1  2 in2
    /**
     * Like irIndex, it starts at 0 and stores any int it is given.
     */
    private int irInter;


    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public String getIsconfigure() {
        return isconfigure;
    }

    public void setIsconfigure(String isconfigure) {
        this.isconfigure = isconfigure;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLockType() {
        return lockType;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    public String getLockValues() {
        return lockValues;
    }

    public void setLockValues(String lockValues) {
        this.lockValues = lockValues;
    }

    public String getBtnIndex() {
        return btnIndex;
    }

    public void setBtnIndex(String btnIndex) {
        this.btnIndex = btnIndex;
    }

    public int getIrIndex() {
        return irIndex;
    }

    public void setIrIndex(int irIndex) {
        this.irIndex = irIndex;
    }

    public int getIrInter() {
        return irInter;
    }

    public void setIrInter(int irInter) {
        this.irInter = irInter;
    }
}
