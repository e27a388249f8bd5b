/*
 * Plain holder for one bound interface group: its port name, its bound type, and the parameter
 * beans of that port. Nothing is checked, so any field may be null.
 */
package cn.com.albelia.xml;

import java.util.List;

/**
 * One bound port, element <Interface port type>, with its parameter list.
 */
public class InterBean {

    private String port;
    private String type;
    /**
     * The setter keeps the caller's list and the getter returns that same list, so a change made
     * through either reference shows up in the bean.
     */
    private List<InterConfigBean> interConfigLists;

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<InterConfigBean> getInterConfigLists() {
        return interConfigLists;
    }

    public void setInterConfigLists(List<InterConfigBean> interConfigLists) {
        this.interConfigLists = interConfigLists;
    }

}
