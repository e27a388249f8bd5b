package cn.com.albelia.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ControlDevActivity$13 implements View.OnTouchListener {
    final ControlDevActivity this$0;

    ControlDevActivity$13(ControlDevActivity activity) {
        super();
        this$0 = activity;
    }

    /**
     * Returning false leaves the touch unconsumed, so normal click and scroll handling still run.
     */
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
