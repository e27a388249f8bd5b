package cn.com.albelia.xml;

/**
 * A device with its controls while the configuration is built or read; never serialised.
 */
public class DevAllBean extends DevBean {
}
