/*
 * Plain holder for one scene: name, launch mode, the in-use and default flags, the row id, and its
 * list of action beans. The flags and the id are kept as strings, so callers compare or convert
 * the exact stored text themselves. Nothing here checks the values or links them together.
 */
package cn.com.albelia.xml;

import java.util.List;

/**
 * One scene, element <scene>; time is the launch mode, sceneID the SceneInfo row id.
 */
public class SceneBean {

    private String name;
    private String time;
    private String isUsing;
    /**
     * Kept as a String even though it names a row id, so parsing it is up to the caller.
     */
    private String sceneID;
    private String isdefault;
    /**
     * The setter keeps the caller's list and the getter returns that same list. The list stays
     * null until it is set, so readers must handle null as well as empty.
     */
    private List<SceneActionBean> actions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIsUsing() {
        return isUsing;
    }

    public void setIsUsing(String isUsing) {
        this.isUsing = isUsing;
    }

    public String getSceneID() {
        return sceneID;
    }

    public void setSceneID(String sceneID) {
        this.sceneID = sceneID;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public List<SceneActionBean> getActions() {
        return actions;
    }

    public void setActions(List<SceneActionBean> actions) {
        this.actions = actions;
    }

}
