/*
 * Groups one interface parameter and its content with two int settings and a list of nested
 * ConfigurationBean entries. Each entry holds a code, a name and a values string.
 */
package cn.com.albelia.beans;

import java.io.Serializable;
import java.util.List;

public class InterParamBean {

    private String interParam;
    private String interParamContent;
    /**
     * This field is capitalized, but setViewtype writes it from a lower-case parameter, and
     * getViewtype gives the JavaBeans property name viewtype.
     */
    private int Viewtype;
    private int equipment;
    /**
     * The setter stores the caller's list reference and the getter hands back that same list, so
     * later changes the caller makes to the list show through this bean. It starts as null, not as
     * an empty list.
     */
    private List<ConfigurationBean> configurations;

    public String getInterParam() {
        return interParam;
    }

    public void setInterParam(String interParam) {
        this.interParam = interParam;
    }

    public String getInterParamContent() {
        return interParamContent;
    }

    public void setInterParamContent(String interParamContent) {
        this.interParamContent = interParamContent;
    }

    public int getViewtype() {
        return Viewtype;
    }

    public void setViewtype(int viewtype) {
        Viewtype = viewtype;
    }

    public int getEquipment() {
        return equipment;
    }

    public void setEquipment(int equipment) {
        this.equipment = equipment;
    }

    public List<ConfigurationBean> getConfigurations() {
        return configurations;
    }

    public void setConfigurations(List<ConfigurationBean> configurations) {
        this.configurations = configurations;
    }

    /**
     * Being a static nested class, it is created without an enclosing InterParamBean. Only this
     * nested class implements Serializable; the outer bean does not.
     */
    public static class ConfigurationBean implements Serializable {

        private int code;//通道号
        private String name;
        private String values;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValues(String values) {
            this.values = values;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getValues() {
            return values;
        }
    }
}
