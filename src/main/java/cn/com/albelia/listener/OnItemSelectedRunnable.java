package cn.com.albelia.listener;

import cn.com.albelia.view.WheelView;

/**
 * When run, it tells the wheel's selection listener, if one is set, the wheel's current item.
 */
public class OnItemSelectedRunnable implements Runnable {

    final WheelView loopView;

    public OnItemSelectedRunnable(WheelView loopview) {
        loopView = loopview;
    }

    @Override
    public final void run() {
        OnItemSelectedListener listener = loopView.getOnItemSelectedListener();
        if (listener != null) {
            listener.onItemSelected(loopView.getCurrentItem());
        }
    }
}
