/*
 * Turns gestures on a VoiceControlView into volume changes by writing straight into the view's
 * fields. onDown records where the press began. onSingleTapUp checks that the release lies in the
 * track band widened by 30 dp. If it does, it turns the horizontal distance into a step count
 * through divideProLength, clamps rtVioce and reports the value to vioceNumberListener. onScroll
 * only logs and returns the default result.
 */
package cn.com.albelia.widget;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.com.albelia.utils.UiUtils;

/**
 * @category 手势监听
 */
class VoiceControlGestureListener extends GestureDetector.SimpleOnGestureListener {

    final VoiceControlView view;

    VoiceControlGestureListener(VoiceControlView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        view.xStart = e.getX();
        view.yStart = e.getY();
        // Every press is the start point, also one beside the track, so a release in the looser
        // tap-up band below measures from this touch and not from an earlier one.
        view.mStartX = view.xStart;
        view.mStartY = view.yStart;
        if (view.xStart >= view.startRect[0] && view.xStart <= view.endRect[0] && view.yStart >= view.startRect[1] && view.yStart <= view.endRect[1]) {
            Log.d("parameter", "该点坐标为Down："+"mEndX="+view.mStartX+",mEndY = "+view.mStartY);
        }
        return super.onDown(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.d("parameter", "该点坐标为onScroll："+"mEndX="+view.mStartX+",mEndY = "+view.mStartY);
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        float xUp = e.getX();
        float yUp = e.getY();
        // A release inside the track's x range and up to 30 dp above startRect[1] or below
        // endRect[1] is accepted; any other release skips the volume update but still reaches
        // invalidate.
        if (xUp >= view.startRect[0] && xUp <= view.endRect[0] && yUp >= (view.startRect[1] - UiUtils.dp2px(view.mContext, 30)) && yUp <= (view.endRect[1] + UiUtils.dp2px(view.mContext, 30))) {
            view.mEndX = xUp;
            view.mEndY = yUp;
            Log.d("parameter", "该点坐标为UP："+"mEndX="+view.mEndX+",mEndY = "+view.mEndY);

            float moveDistance = view.mEndX - view.mStartX;    // 手指滑动的X轴距离
            Log.d("parameter", "滑动距离："+"moveDistance="+moveDistance);
            // Example: a 45 px move with divideProLength 15 gives 3.0, which Math.round turns into
            // 3 steps; a 0.5 result would round up to 1.
            float Voicetramp = Math.abs(moveDistance) / view.divideProLength;    // 音量变动的大小
            Log.d("parameter", "音量变动的大小："+"mVoicetramp="+Voicetramp);
            // A move of exactly zero goes to the decrease branch, which subtracts 0 and only sets
            // isAddVioce to false.
            if (moveDistance > 0) {     // 音量增大
                view.isAddVioce = true;
                view.rtVioce += Math.round(Voicetramp);
                // This clamp and the one below keep rtVioce within 0..100; for example, 95 plus 8
                // steps becomes 100.
                if (view.rtVioce >= 100) {
                    view.rtVioce = 100;
                }
                Log.d("parameter", "音量变动的大小向上取整："+"rtVioce="+view.rtVioce);
            } else {                    // 音量减小
                view.isAddVioce = false;
                view.rtVioce -= Math.round(Voicetramp);
                if (view.rtVioce <= 0) {
                    view.rtVioce = 0;
                }
                Log.d("parameter", "音量变动的大小向上取整："+"rtVioce="+view.rtVioce);
            }

            Log.d("parameter", "增大音量还是减小音量："+"isAddVioce="+view.isAddVioce);
            // The listener is called on every accepted release, even when clamping left the value
            // unchanged.
            view.vioceNumberListener.getVioceNumber(view.rtVioce);
        }
        view.invalidate();  // 手指抬起后重绘

        return super.onSingleTapUp(e);
    }


}
