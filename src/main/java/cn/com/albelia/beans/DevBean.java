/*
 * Serializable description of one controlled device: its name, large and small icon strings,
 * interface and device details, wire device ID and route time, all kept as Strings, so unset
 * values are null rather than 0.
 */
package cn.com.albelia.beans;

import java.io.Serializable;

public class DevBean implements Serializable{
        private String devname;//控制设备名称
        private String devicon;//控制设备图标
        private String deviconsmall;//控制设备小图标
        private String interType;//接口类型
        /**
         * A String here, unlike the int intername of ControlDevOptionBean and DevOptionBean, so
         * numeric use needs parsing, and Integer.parseInt throws on null or non-numeric text.
         */
        private String intername;
        private String miniccnum;
        private String devicetype;
        /**
         * Spelled wireDevId with a lower-case d, as in DevOPtionsBean, while ControlDevOptionBean,
         * DevOptionBean and DevLightControlBean use wireDevID; code that matches by field or
         * getter name must use the exact form.
         */
        private String wireDevId;
        private String routeTime;

        public String getDevname() {
            return devname;
        }

        public void setDevname(String devname) {
            this.devname = devname;
        }

        public String getDevicon() {
            return devicon;
        }

        public void setDevicon(String devicon) {
            this.devicon = devicon;
        }

        public String getDeviconsmall() {
            return deviconsmall;
        }

        public void setDeviconsmall(String deviconsmall) {
            this.deviconsmall = deviconsmall;
        }

        public String getInterType() {
            return interType;
        }

        public void setInterType(String interType) {
            this.interType = interType;
        }

        public String getIntername() {
            return intername;
        }

        public void setIntername(String intername) {
            this.intername = intername;
        }

        public String getMiniccnum() {
            return miniccnum;
        }

        public void setMiniccnum(String miniccnum) {
            this.miniccnum = miniccnum;
        }

        public String getDevicetype() {
            return devicetype;
        }

        public void setDevicetype(String devicetype) {
            this.devicetype = devicetype;
        }

    public String getWireDevId() {
        return wireDevId;
    }

    public void setWireDevId(String wireDevId) {
        this.wireDevId = wireDevId;
    }

    public String getRouteTime() {
        return routeTime;
    }

    public void setRouteTime(String routeTime) {
        this.routeTime = routeTime;
    }
}
