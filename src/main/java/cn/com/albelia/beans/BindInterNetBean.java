/*
 * Gson model for binding an interface: the top-level object carries the interface number, a type
 * and a nested configuration object whose fields map to JSON keys by their exact snake_case names.
 * Keys absent from the JSON leave the int fields at 0 and ir_data null, so 0 cannot be told apart
 * from a missing value.
 */
package cn.com.albelia.beans;

import com.google.gson.annotations.SerializedName;

public class BindInterNetBean {

    /**
     * interface is a reserved word in Java, so the field is named interfaceX and the annotation
     * maps it to and from the JSON key "interface".
     */
    @SerializedName("interface")
    private int interfaceX;
    private ConfigurationBean configuration;
    private int type;

    public int getInterfaceX() {
        return interfaceX;
    }

    public void setInterfaceX(int interfaceX) {
        this.interfaceX = interfaceX;
    }

    public ConfigurationBean getConfiguration() {
        return configuration;
    }

    public void setConfiguration(ConfigurationBean configuration) {
        this.configuration = configuration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested, so Gson can create it without an outer BindInterNetBean instance; renaming
     * any field here also changes its JSON key.
     */
    public static class ConfigurationBean {

        private int com_data;
        private int com_check;
        private int com_stop;
        private int com_baudrate;
        private int electric_level;
        private int io_mode;
        private int switch_mode;
        private String ir_data;

        public int getCom_data() {
            return com_data;
        }

        public void setCom_data(int com_data) {
            this.com_data = com_data;
        }

        public int getCom_check() {
            return com_check;
        }

        public void setCom_check(int com_check) {
            this.com_check = com_check;
        }

        public int getCom_stop() {
            return com_stop;
        }

        public void setCom_stop(int com_stop) {
            this.com_stop = com_stop;
        }

        public int getCom_baudrate() {
            return com_baudrate;
        }

        public void setCom_baudrate(int com_baudrate) {
            this.com_baudrate = com_baudrate;
        }

        public int getElectric_level() {
            return electric_level;
        }

        public void setElectric_level(int electric_level) {
            this.electric_level = electric_level;
        }

        public int getIo_mode() {
            return io_mode;
        }

        public void setIo_mode(int io_mode) {
            this.io_mode = io_mode;
        }

        public int getSwitch_mode() {
            return switch_mode;
        }

        public void setSwitch_mode(int switch_mode) {
            this.switch_mode = switch_mode;
        }

        public String getIr_data() {
            return ir_data;
        }

        public void setIr_data(String ir_data) {
            this.ir_data = ir_data;
        }
    }
}
