package cn.com.albelia.xml;

/**
 * One port parameter, element <para type deploy code>: name, value and code of the setting.
 */
public class InterConfigBean {

    /**
     * E.g. type 波特率, deploy 115200, code 0B, as the stored settings show them.
     */
    private String type;
    private String deploy;
    private String code;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeploy() {
        return deploy;
    }

    public void setDeploy(String deploy) {
        this.deploy = deploy;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
