/*
 * Pairs a parameter name with a values string, and both are stored and returned unchanged.
 */
package cn.com.albelia.beans;

public class InterParamOptionsBean {
    private String interparamname;
    /**
     * Kept as one String, with no splitting or parsing done in this class.
     */
    private String interparamvalues;

    public String getInterparamname() {
        return interparamname;
    }

    public void setInterparamname(String interparamname) {
        this.interparamname = interparamname;
    }

    public String getInterparamvalues() {
        return interparamvalues;
    }

    public void setInterparamvalues(String interparamvalues) {
        this.interparamvalues = interparamvalues;
    }
}
