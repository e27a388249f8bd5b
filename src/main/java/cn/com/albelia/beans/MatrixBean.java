package cn.com.albelia.beans;

/**
 * One matrix input: its display name, the code sent to the device (e.g. "11" for desk 1 port 1)
 * and whether it is the selected input.
 */
public class MatrixBean {
    private String name;
    private String values;
    /**
     * A new bean starts unselected, because a boolean field defaults to false.
     */
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Only this bean's flag changes; other beans in the list keep theirs.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
