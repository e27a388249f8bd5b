/*
 * Draws a volume dial and turns horizontal drags along the bar below it into a new volume.
 * onSizeChanged lays out everything from the view size: the dial's centre and radius, the bar's
 * ends and height, its touch rectangle and the pixels per volume step. onDraw then paints the
 * ticks, the number and the bar from those values and rtVioce. Touches go first to a
 * GestureDetector whose listener is built around this view, and onTouchEvent adds the slide
 * detection that the detector does not report as a tap.
 */
package cn.com.albelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import cn.com.albelia.utils.UiUtils;

/**
 * Volume dial, 0 to 100: an arc of scale lines (ArcDefaultAttdef: 300 degrees from 120 degrees in
 * 100 steps) coloured up to the current volume, the volume number in the middle, and below it a
 * horizontal bar between a "-" and a "+". Sliding a finger along the bar changes the volume by the
 * distance moved (divideProLength pixels per step, the bar's length over the step count); the
 * new volume goes to the VioceNumberListener when the finger lifts (VoiceControlGestureListener).
 * setClick(false) ignores touches; setStartVoice sets the volume shown without telling the
 * listener.
 */
public class VoiceControlView extends View {

    /** 手指按下点 */
    float xStart, yStart;
    /** 滑动起点(落在进度条区域内的按下点) */
    float mStartX, mStartY;
    /** 滑动终点 */
    float mEndX, mEndY;
    /** 进度条触摸区域左上角 [x, y] */
    float[] startRect = new float[2];
    /** 进度条触摸区域右下角 [x, y] */
    float[] endRect = new float[2];
    /**
     * Fields without private can be reached from the same package, for example by the gesture
     * listener that is given this view.
     */
    Context mContext;
    /** 每一格音量对应的滑动距离(px) */
    float divideProLength = 1;
    /** 最近一次是否增大音量 */
    boolean isAddVioce;
    /** 当前音量 0~100 */
    int rtVioce;
    VioceNumberListener vioceNumberListener;

    private final ArcInterface attdef;
    private final VoiceControlGestureListener gestureListener;
    private final GestureDetector gestureDetector;
    private final int touchSlop;
    private boolean isClick = true;
    private boolean moved;

    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float centerX, centerY, radius;
    private float barLeft, barRight, barY, signRadius;

    public VoiceControlView(Context context) {
        this(context, null);
    }

    public VoiceControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        attdef = new ArcDefaultAttdef(context);
        gestureListener = new VoiceControlGestureListener(this);
        gestureDetector = new GestureDetector(context, gestureListener);
        // Long press is off so that a finger held before sliding still produces move and up events
        // instead of ending as a long press.
        gestureDetector.setIsLongpressEnabled(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setVioceClickListener(VioceNumberListener listener) {
        this.vioceNumberListener = listener;
    }

    /** 是否响应触摸(静音时关闭) */
    public void setClick(boolean click) {
        this.isClick = click;
    }

    /** 设置显示的音量，不回调监听 */
    public void setStartVoice(int voice) {
        // Clamped to the dial's range, so 130 shows 100 and -5 shows 0.
        rtVioce = Math.max(0, Math.min(100, voice));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(UiUtils.dp2px(mContext, 280), widthMeasureSpec);
        int height = resolveSize(UiUtils.dp2px(mContext, 330), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentW = w - left - getPaddingRight();
        int contentH = h - top - getPaddingBottom();
        float barArea = UiUtils.dp2px(mContext, 60);
        // Example with a 280 by 330 dp view at three pixels per dp and no padding: barArea is 180,
        // arcH 810, the centre (420, 405) and the radius 393. signRadius and gap are 36 and
        // halfBar is 396, so the bar runs from 132 to 708 at y 900. The touch band spans 855 to
        // 945, and divideProLength is 576 / 100 = 5.76 px per step.
        float arcH = contentH - barArea;
        centerX = left + contentW / 2f;
        centerY = top + arcH / 2f;
        // The dial fits the smaller of the width and the arc height, inset by 4 dp. The max with 0
        // keeps a very small view from getting a negative radius.
        radius = Math.max(0, Math.min(contentW, arcH) / 2f - UiUtils.dp2px(mContext, 4));

        signRadius = UiUtils.dp2px(mContext, 12);
        float gap = UiUtils.dp2px(mContext, 12);
        float halfBar = contentW / 2f - UiUtils.dp2px(mContext, 8);
        barLeft = centerX - halfBar + 2 * signRadius + gap;
        barRight = centerX + halfBar - 2 * signRadius - gap;
        barY = top + arcH + barArea / 2f;
        float touchHalf = UiUtils.dp2px(mContext, 15);
        startRect[0] = barLeft;
        startRect[1] = barY - touchHalf;
        endRect[0] = barRight;
        endRect[1] = barY + touchHalf;
        // Held to at least one pixel per step, so even a very short bar needs real finger movement
        // for each step.
        divideProLength = Math.max(1, (barRight - barLeft) / attdef.divideNum());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClick) {
            // Returning false lets the parent handle the touch while touches are switched off.
            return false;
        }
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops a scrolling parent from taking over the horizontal slide once the
                    // finger is down.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - xStart;
                float dy = event.getY() - yStart;
                // Comparing squared distances avoids a square root. Once the finger passes the
                // touch slop, the press counts as a slide until the next down.
                if (dx * dx + dy * dy > touchSlop * touchSlop) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 手势识别只把未滑动的抬起当作单击；滑动后抬起同样结算音量
                if (moved) {
                    gestureListener.onSingleTapUp(event);
                }
                break;
        }
        // Claiming every event keeps the move and up events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawScale(canvas);
        drawVoice(canvas);
        drawBar(canvas);
    }

    /** 刻度线与刻度数字 */
    private void drawScale(Canvas canvas) {
        int divideNum = attdef.divideNum();
        float outer = attdef.outerScaleLength();
        textPaint.setTextSize(attdef.scaleTextSize());
        textPaint.setColor(attdef.scaleTextColor());
        float textRadius = radius - outer - attdef.scaleTextSize();
        for (int i = 0; i <= divideNum; i++) {
            // Ticks are spread evenly over the sweep. With 300 degrees from 120 in 100 steps, i =
            // 50 lands at 270 degrees, which is straight up because canvas y grows downward.
            double angle = Math.toRadians(attdef.startAngle() + (double) attdef.sweepAngle() * i / divideNum);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            boolean major = i % 10 == 0;
            float length = major ? outer : attdef.interScaleLength();
            scalePaint.setStrokeWidth(major ? attdef.scaleWidth() : attdef.innerScaleWidth());
            // Tick i is lit when i is at or below the volume. At volume 0 no tick is lit, not even
            // tick 0.
            scalePaint.setColor(rtVioce > 0 && i <= rtVioce ? attdef.scaleSelectColor() : attdef.scaleColor());
            canvas.drawLine(centerX + radius * cos, centerY + radius * sin,
                    centerX + (radius - length) * cos, centerY + (radius - length) * sin, scalePaint);
            if (major) {
                float x = centerX + textRadius * cos;
                // Shifting by half of descent plus ascent centres the label vertically on its
                // point.
                float y = centerY + textRadius * sin - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(String.valueOf(i), x, y, textPaint);
            }
        }
    }

    /** 中间的音量数字 */
    private void drawVoice(Canvas canvas) {
        textPaint.setTextSize(attdef.vioceTextSize());
        textPaint.setColor(attdef.vioceTextColor());
        float y = centerY - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(rtVioce), centerX, y, textPaint);
    }

    /** 底部进度条与两端的"-"、"+" */
    private void drawBar(Canvas canvas) {
        // The style is set back to stroke on each draw because the previous draw left the paint on
        // fill for the circles.
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(UiUtils.dp2px(mContext, 4));
        barPaint.setColor(attdef.progressBarBottomColor());
        canvas.drawLine(barLeft, barY, barRight, barY, barPaint);
        // In the layout example, volume 25 on the 576 px bar puts the knob at 132 + 144 = 276.
        float progressX = barLeft + (barRight - barLeft) * rtVioce / 100f;
        barPaint.setColor(attdef.progressBarSelectColor());
        // Skipped at 0, where the round cap would still draw a dot at the left end.
        if (rtVioce > 0) {
            canvas.drawLine(barLeft, barY, progressX, barY, barPaint);
        }
        barPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(progressX, barY, UiUtils.dp2px(mContext, 6), barPaint);

        // The signs sit outside the bar ends, inside the gap left by onSizeChanged. In the example
        // the minus centre is at 132 - 36 - 24 = 72, leaving 24 px clear of the bar.
        float minusX = barLeft - signRadius - UiUtils.dp2px(mContext, 8);
        float plusX = barRight + signRadius + UiUtils.dp2px(mContext, 8);
        barPaint.setColor(attdef.addSubColor());
        canvas.drawCircle(minusX, barY, signRadius, barPaint);
        canvas.drawCircle(plusX, barY, signRadius, barPaint);
        barPaint.setColor(0xFFFFFFFF);
        barPaint.setStrokeWidth(UiUtils.dp2px(mContext, 2));
        float half = signRadius / 2f;
        canvas.drawLine(minusX - half, barY, minusX + half, barY, barPaint);
        canvas.drawLine(plusX - half, barY, plusX + half, barY, barPaint);
        canvas.drawLine(plusX, barY - half, plusX, barY + half, barPaint);
    }

    /** 音量变化回调 */
    public interface VioceNumberListener {
        void getVioceNumber(int voicenumber);
    }
}
