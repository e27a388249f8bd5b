/*
 * Draws a vertical picker whose whole scroll state is one float, position, counted in items, and
 * moves it by drag, fling or tap. onTouchEvent changes position directly while a finger drags and
 * hands each release to smoothScrollTo, while a fling arrives through scrollBy. Both animations
 * run as the one animation Runnable, which reposts itself every FRAME_MS and calls step. step
 * slows the fling, then switches to settling on the nearest whole item, and only when settling
 * ends does it wrap position into range and notify the listener. Each setter calls stop() before
 * writing position, so a queued frame cannot overwrite it, and onDraw turns position into rows
 * around the centre line.
 */
package cn.com.albelia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import cn.com.albelia.adapter.WheelAdapter;
import cn.com.albelia.listener.LoopViewGestureListener;
import cn.com.albelia.listener.OnItemSelectedListener;

/**
 * Vertical wheel showing the items of a WheelAdapter, five rows at a time, with the selected
 * item in the middle between two lines and an optional label after it. Drag to scroll, fling to
 * spin (LoopViewGestureListener passes the fling here through scrollBy), or tap a row to bring it
 * to the middle. When the wheel comes to rest on an item, the OnItemSelectedListener (if any) is
 * told its index. A cyclic wheel wraps around from the last item to the first.
 */
public class WheelView extends View {

    /**
     * Sets the measured height to five rows. onDraw derives half = 5 / 2 + 1 = 3 from it and draws
     * k from -3 to 4, eight rows, so rows sliding in at either edge are already drawn.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Row height is the text size times this factor: 18sp at a density of 2 gives 36 px text and
     * 79.2 px rows.
     */
    private static final float LINE_SPACING = 2.2f;
    private static final int TEXT_SIZE_SP = 18;
    /**
     * Delay between animation frames, and also the dt that step() uses when the clock has not
     * moved.
     */
    private static final long FRAME_MS = 16;
    /** 惯性滚动减速度(条/秒²) */
    private static final float FRICTION = 30f;
    /** 惯性滚动最大速度(条/秒) */
    private static final float MAX_VELOCITY = 60f;

    private static final int COLOR_CENTER = 0xFF2A2A2A;
    private static final int COLOR_OUTER = 0xFFA8A8A8;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;

    private WheelAdapter<?> adapter;
    private String label;
    private boolean cyclic = true;
    private OnItemSelectedListener onItemSelectedListener;

    private final GestureDetector gestureDetector;
    private final Paint paintOuter;
    private final Paint paintCenter;
    private final Paint paintLabel;
    private final Paint paintIndicator;
    /**
     * Pixel height of one row: the divisor that turns finger distances and fling speeds into
     * items.
     */
    private final float itemHeight;
    private final int touchSlop;

    /** 滚动位置(以条为单位)，0 表示第一条在中间 */
    private float position;
    /**
     * downY is only compared against touchSlop to decide when a drag starts. lastY is the previous
     * move's Y, so each move adds just its own delta.
     */
    private float downY;
    private float lastY;
    /**
     * Stays false until the finger leaves the slop, then stays true until the next ACTION_DOWN. An
     * ACTION_UP while it is false is treated as a tap.
     */
    private boolean dragging;

    /**
     * At most one of flinging and settling is true: each starts only after stop() has cleared
     * both, and step() checks flinging first.
     */
    private boolean flinging;
    private boolean settling;
    private float velocity;
    /**
     * Whole-item index that settling moves toward. In cyclic mode it may lie outside 0..count-1,
     * e.g. -1, until step() wraps it.
     */
    private int target;
    private long lastFrameTime;

    /**
     * One shared Runnable, so removeCallbacks in stop() cancels a pending frame of either
     * animation.
     */
    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
        paintOuter = newPaint(textSize, COLOR_OUTER, Paint.Align.CENTER);
        paintCenter = newPaint(textSize, COLOR_CENTER, Paint.Align.CENTER);
        paintLabel = newPaint(textSize, COLOR_CENTER, Paint.Align.LEFT);
        paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintIndicator.setColor(COLOR_DIVIDER);
        paintIndicator.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
        itemHeight = textSize * LINE_SPACING;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    private static Paint newPaint(float textSize, int color, Paint.Align align) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTextAlign(align);
        return paint;
    }

    /**
     * Stops any animation, rounds position to a whole item and clamps it into the new range. For
     * example, 7.4 with a new non-cyclic adapter of 5 items becomes 4. requestLayout is needed
     * because the measured width depends on the widest item text.
     */
    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        stop();
        position = clamp(Math.round(position));
        requestLayout();
        invalidate();
    }

    /** 选中条目后显示的单位文字 */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        stop();
        // cyclic is written before getCurrentItem runs, so position is rounded under the new rule.
        // A cyclic drag left at 6.3 with 5 items becomes 4 when cyclic is turned off, not 6 % 5 =
        // 1.
        position = getCurrentItem();
        invalidate();
    }

    /**
     * Jumps without animation and without calling the listener. A cyclic index is kept as given,
     * so 7 with 5 items shows item 2, and getCurrentItem returns 2.
     */
    public void setCurrentItem(int index) {
        stop();
        position = clamp(index);
        invalidate();
    }

    /**
     * Rounds position to the nearest item. Cyclic wraps it (-1.4 rounds to -1, which is 4 with 5
     * items); non-cyclic clamps it to 0..count-1. An empty wheel reports 0.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(position);
        return cyclic ? floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    /**
     * Spins the wheel from a fling of velocityY pixels per second (negative = finger moving up,
     * which brings later items to the middle); it slows down and then settles on an item.
     */
    public void scrollBy(float velocityY) {
        stop();
        if (getItemsCount() == 0) {
            return;
        }
        // Pixels per second become items per second, negated and capped at ±60: velocityY -3000
        // with 80 px rows gives +37.5.
        velocity = Math.max(-MAX_VELOCITY, Math.min(MAX_VELOCITY, -velocityY / itemHeight));
        flinging = true;
        lastFrameTime = SystemClock.uptimeMillis();
        postDelayed(animation, FRAME_MS);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String getItemText(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    /**
     * Cyclic wheels and empty ones pass through unchanged. Otherwise the value is bounded to
     * 0..count-1: -0.3 becomes 0, and 5.8 with 5 items becomes 4.
     */
    private float clamp(float pos) {
        int count = getItemsCount();
        if (cyclic || count == 0) {
            return pos;
        }
        return Math.max(0, Math.min(count - 1, pos));
    }

    /**
     * Java's % keeps the sign of the dividend, so -1 % 5 is -1, and adding y maps it to 4. y must
     * be non-zero, and every caller checks the count first.
     */
    private static int floorMod(int x, int y) {
        int m = x % y;
        return m < 0 ? m + y : m;
    }

    private void stop() {
        removeCallbacks(animation);
        flinging = false;
        settling = false;
    }

    private void smoothScrollTo(int index) {
        stop();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        target = cyclic ? index : Math.max(0, Math.min(count - 1, index));
        settling = true;
        lastFrameTime = SystemClock.uptimeMillis();
        postDelayed(animation, FRAME_MS);
    }

    /** 动画的一帧：惯性滚动或停靠到整条 */
    private void step() {
        long now = SystemClock.uptimeMillis();
        // Seconds since the last frame. When the clock has not advanced, one nominal frame is used
        // so the animation still moves.
        float dt = (now - lastFrameTime) / 1000f;
        if (dt <= 0) {
            dt = FRAME_MS / 1000f;
        }
        lastFrameTime = now;
        if (flinging) {
            position += velocity * dt;
            float decel = FRICTION * dt;
            // Friction pulls the speed toward zero and sets it to exactly 0 instead of letting it
            // change sign. At 10 items/s and dt 0.016 it loses 0.48 per frame and stops after
            // about 21 frames.
            velocity = Math.abs(velocity) <= decel ? 0 : velocity - Math.signum(velocity) * decel;
            float clamped = clamp(position);
            if (clamped != position) {
                position = clamped;
                velocity = 0;
            }
            invalidate();
            if (velocity == 0) {
                // smoothScrollTo calls stop(), which clears flinging before settling starts.
                smoothScrollTo(Math.round(position));
            } else {
                postDelayed(animation, FRAME_MS);
            }
        } else if (settling) {
            float diff = target - position;
            // The approach below only shrinks the gap by a fraction, so once it is under a
            // hundredth of an item the position snaps exactly to target.
            if (Math.abs(diff) < 0.01f) {
                settling = false;
                int count = getItemsCount();
                // Wrapping keeps position bounded over repeated spins: a target of -1 with 5 items
                // is stored as 4.
                position = cyclic && count > 0 ? floorMod(target, count) : target;
                invalidate();
                // The listener hears only about a completed settle, never about drags,
                // setCurrentItem or a stopped animation.
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
            } else {
                // Each frame covers min(1, 15 × dt) of the remaining gap, 24% at 16 ms, so a gap
                // of half an item drops below 0.01 in about 15 frames.
                position += diff * Math.min(1f, dt * 15f);
                invalidate();
                postDelayed(animation, FRAME_MS);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Every event goes to the detector first so it sees the whole gesture. Its answer for
        // ACTION_UP decides below whether the release is left to it.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching halts a running fling or settle. Disallowing interception keeps a
                // scrolling parent from taking the vertical drag.
                stop();
                downY = lastY = event.getY();
                dragging = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger up raises position: 40 px up with 80 px rows adds 0.5.
                    // Movement inside the slop is dropped, because lastY is updated on every move,
                    // dragging or not.
                    position = clamp(position + (lastY - event.getY()) / itemHeight);
                    invalidate();
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (flung) {
                    break;
                }
                if (dragging) {
                    smoothScrollTo(Math.round(position));
                } else {
                    // 点击上下的条目，将其滚到中间
                    int offset = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    smoothScrollTo(Math.round(position) + offset);
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still settles, so the wheel never rests between items.
                smoothScrollTo(Math.round(position));
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the widest item plus the label plus one row height of margin, plus padding.
        // getMaxTextWidth measures every item, so this cost grows with the item count.
        int width = (int) (getMaxTextWidth() + getLabelWidth() + itemHeight) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float getMaxTextWidth() {
        float max = 0;
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            max = Math.max(max, paintCenter.measureText(getItemText(i)));
        }
        return max;
    }

    private float getLabelWidth() {
        return label == null ? 0 : paintLabel.measureText(" " + label);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - getLabelWidth()) / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, paintIndicator);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintIndicator);

        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Rows are placed around the integer part: position 2.25 gives base 2 and fraction 0.25,
        // so item 2 sits a quarter row above centre and item 3 three quarters of a row below.
        int base = (int) Math.floor(position);
        float fraction = position - base;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half + 1; k++) {
            int index = base + k;
            if (cyclic) {
                index = floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + (k - fraction) * itemHeight;
            // Only the row whose centre lies within half a row of the middle, between the
            // dividers, uses the dark paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? paintCenter : paintOuter;
            // ascent is negative, so subtracting half of descent + ascent moves the baseline down
            // just enough to centre the glyphs on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(getItemText(index), centerX, baseline, paint);
        }
        if (label != null) {
            // The label starts at the right edge of the widest item, so it does not shift as the
            // selected text changes width.
            float labelX = centerX + getMaxTextWidth() / 2f;
            float baseline = centerY - (paintLabel.descent() + paintLabel.ascent()) / 2f;
            canvas.drawText(" " + label, labelX, baseline, paintLabel);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes any posted frame so step() does not run after the view has left the window.
        stop();
        super.onDetachedFromWindow();
    }
}
