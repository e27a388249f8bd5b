package cn.com.albelia.xml;

/**
 * A scene with its actions while the configuration is built or read; never serialised.
 */
public class SceneAllBean extends SceneBean {
}
