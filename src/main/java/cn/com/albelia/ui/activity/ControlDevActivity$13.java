/*
 * Touch listener that returns false for every event, so it never consumes a touch and the view's
 * normal touch handling still runs.
 */
package cn.com.albelia.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ControlDevActivity$13 implements View.OnTouchListener {
    final ControlDevActivity activity;

    ControlDevActivity$13(ControlDevActivity activity) {
        super();
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
