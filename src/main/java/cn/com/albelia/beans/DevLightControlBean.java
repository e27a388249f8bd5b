/*
 * Plain holder for one light's row: a name, a state string, an int switch state, and a wire device
 * ID and channel name.
 */
package cn.com.albelia.beans;

public class DevLightControlBean {
    private String lightName;//控制设备名称
    private String lightState;//控制设备状态

    public String getLightName() {
        return lightName;
    }

    public void setLightName(String lightName) {
        this.lightName = lightName;
    }

    public String getLightState() {
        return lightState;
    }

    public void setLightState(String lightState) {
        this.lightState = lightState;
    }

    public int getSwitchState() {
        return switchState;
    }

    public void setSwitchState(int switchState) {
        this.switchState = switchState;
    }

    /**
     * Kept apart from lightState; setting one does not change the other, so callers update both
     * when a light changes.
     */
    private int switchState;
    private String wireDevID;
    private String channelName;

    public String getWireDevID() {
        return wireDevID;
    }

    public void setWireDevID(String wireDevID) {
        this.wireDevID = wireDevID;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
