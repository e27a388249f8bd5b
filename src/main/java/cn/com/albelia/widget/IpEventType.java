/*
 * Pairs a message string with a success flag; both are set only in the constructor and are then
 * only read.
 */
package cn.com.albelia.widget;

public class IpEventType {

    private String mes;
    private boolean isSuccess;

    public IpEventType(String mes, boolean isSuccess) {
        this.mes = mes;
        this.isSuccess = isSuccess;
    }

    public String getMes() {
        return mes;
    }

    public boolean getIsSuccess() {
        return isSuccess;
    }
}
