package cn.com.albelia.xml;

import java.util.List;

/**
 * A device with its controls while the configuration is built or read; never serialised.
 */
public class DevAllBean {

    private String category;
    private String imageName;
    private String type;
    private String port;
    private String devicetype;
    private String devSerialNumber;
    private String routeTime;
    private List<OptionDevBean> options;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getDevSerialNumber() {
        return devSerialNumber;
    }

    public void setDevSerialNumber(String devSerialNumber) {
        this.devSerialNumber = devSerialNumber;
    }

    public String getRouteTime() {
        return routeTime;
    }

    public void setRouteTime(String routeTime) {
        this.routeTime = routeTime;
    }

    public List<OptionDevBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionDevBean> options) {
        this.options = options;
    }

}
