package cn.com.albelia.listener;

import cn.com.albelia.view.WheelView;

/**
 * When run, it installs a selection listener on the wheel. That listener reads the current item
 * and discards the value.
 */
public class OnItemSelectedRunnable implements Runnable {

    final WheelView loopView;

    public OnItemSelectedRunnable(WheelView loopview) {
        loopView = loopview;
    }

    @Override
    public final void run() {
        loopView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                loopView.getCurrentItem();
            }
        });
    }
}
