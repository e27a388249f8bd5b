/*
 * Parcelable carrier of a device's icon, name and type, with an optional interface name and type
 * set through the longer constructor or the setters. The Parcel form holds only three strings, so
 * the interface fields stay in the original object alone.
 */
package cn.com.albelia.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class DevControlBean implements Parcelable {
    private String devIcons;//控制设备图标
    private String devNames;//控制设备名称
    private String intername;
    private String intertype;
    private String devicetype;

    public DevControlBean(String devIcons, String devNames, String devicetype) {
        this.devIcons = devIcons;
        this.devNames = devNames;
        this.devicetype = devicetype;
    }

    /**
     * This constructor stores the icon and the name, together with the interface name, interface type
     * and device type given to it.
     */
    public DevControlBean(String devIcons, String devNames, String intername, String intertype, String devicetype) {
        this.devIcons = devIcons;
        this.devNames = devNames;
        this.intername = intername;
        this.intertype = intertype;
        this.devicetype = devicetype;
    }

    /**
     * Reads the three strings back in the same order writeToParcel writes them: icon, name, device
     * type. Changing the order or count on one side without the other shifts values into the wrong
     * fields.
     */
    public static final Creator<DevControlBean> CREATOR = new Creator<DevControlBean>() {
        @Override
        public DevControlBean createFromParcel(Parcel source) {
            return new DevControlBean(
                    source.readString(),
                    source.readString(),
                    source.readString()
            );
        }

        @Override
        public DevControlBean[] newArray(int size) {
            return new DevControlBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(devIcons);
        dest.writeString(devNames);
        dest.writeString(devicetype);

    }

    public String getDevIcons() {
        return devIcons;
    }

    public void setDevIcons(String devIcons) {
        this.devIcons = devIcons;
    }

    public String getDevNames() {
        return devNames;
    }

    public void setDevNames(String devNames) {
        this.devNames = devNames;
    }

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

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }
}
