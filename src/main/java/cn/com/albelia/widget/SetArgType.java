package cn.com.albelia.widget;

/**
 * Payload of an AppEvent: the reply's result code, its data string and a number (the channel of a
 * control reply, else 0). Built on the native callback thread, so it is never changed afterwards.
 */
public class SetArgType {

    private final int result;
    /**
     * Holds the reply's data string.
     */
    private final String date;
    private final int num;

    /**
     * All fields are final, so a subscriber on another thread sees the values as set here.
     */
    public SetArgType(int result, String date, int num) {
        this.result = result;
        this.date = date;
        this.num = num;
    }

    public int getResult() {
        return result;
    }

    public String getDate() {
        return date;
    }

    public int getNum() {
        return num;
    }

}
