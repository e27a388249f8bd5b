package cn.com.albelia.widget;

import org.greenrobot.eventbus.EventBus;

/**
 * Event bus message for device replies and timeouts. Posted sticky: the screens subscribe with
 * sticky = true and call removeAllStickyEvents once they have handled it.
 */
public class AppEvent {

    public enum Message {
        config, connect, controldev, getconfig, home, interconfig, interquery,
        lightquery, mixquery, paneltype, priquery, statequery, wireless
    }

    private final Message message;
    private final Object data;

    public AppEvent(Message message, Object data) {
        this.message = message;
        this.data = data;
    }

    public static void post(Message message, Object data) {
        // EventBus keeps the latest sticky AppEvent, so a screen that registers later still
        // receives it. Each new post replaces the last, and removing it after handling stops it
        // from being delivered again on the next register.
        EventBus.getDefault().postSticky(new AppEvent(message, data));
    }

    public Message getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

}
