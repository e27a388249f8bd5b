/*
 * Turns a fling into a wheel scroll by passing only the vertical velocity to WheelView.scrollBy,
 * and consumes the gesture.
 */
package cn.com.albelia.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.com.albelia.view.WheelView;

public class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

	final WheelView loopView;

	public LoopViewGestureListener(WheelView loopview) {
		loopView = loopview;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		loopView.scrollBy(velocityY);
		return true;
	}
}
