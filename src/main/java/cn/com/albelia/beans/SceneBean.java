/*
 * Holds one scene's id, name, device count, default marker and in-use flag as plain fields.
 */
package cn.com.albelia.beans;

public class SceneBean {

    /**
     * These use the Long wrapper rather than long, so sceneID and deviceCount are null until set,
     * and unboxing either one into a long while it is null throws NullPointerException.
     */
    private Long sceneID;
    private Long deviceCount;
    private String isdefault;//1 默认  0 自定义
    private boolean isUsing;//true 表示已经被使用
    private String sceneName;

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    /**
     * The isUsing/setUsing pair exposes a JavaBeans property named using, and the flag starts as
     * false.
     */
    public boolean isUsing() {
        return isUsing;
    }

    public void setUsing(boolean using) {
        isUsing = using;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public Long getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(Long deviceCount) {
        this.deviceCount = deviceCount;
    }

    public Long getSceneID() {
        return sceneID;
    }

    public void setSceneID(Long sceneID) {
        this.sceneID = sceneID;
    }
}
