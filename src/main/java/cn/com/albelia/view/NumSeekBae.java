/*
 * Draws a SeekBar with its progress number riding above the thumb, and makes room for the number
 * by enlarging the real top padding. The outer, bar-and-thumb and number paddings are kept in
 * separate fields and merged by applyPadding, which every setter except setTextColor runs again.
 * init seeds the outer group from the padding the view was inflated with. onDraw lets SeekBar draw
 * first, then places the number in the band that applyPadding reserved.
 */
package cn.com.albelia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

/**
 * SeekBar with its progress number drawn above the thumb, following it. Paddings set here are in
 * pixels: setMyPadding around the whole view,
 * setImagePadding around the bar and thumb, setTextPadding between the number and the thumb
 * (horizontal shift, vertical gap).
 */
public class NumSeekBae extends SeekBar {

    private static final int DEFAULT_TEXT_SIZE_SP = 14;

    private Paint textPaint;
    /**
     * These hold what callers asked for, not the view's real padding. A later direct setPadding is
     * not recorded here, so the next setter call puts these values back.
     */
    private int myPaddingLeft, myPaddingTop, myPaddingRight, myPaddingBottom;
    private int imagePaddingHorizontal, imagePaddingVertical;
    private int textPaddingHorizontal, textPaddingVertical;

    public NumSeekBae(Context context) {
        super(context);
        init();
    }

    public NumSeekBae(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumSeekBae(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP,
                getResources().getDisplayMetrics()));
        myPaddingLeft = getPaddingLeft();
        myPaddingTop = getPaddingTop();
        myPaddingRight = getPaddingRight();
        myPaddingBottom = getPaddingBottom();
        applyPadding();
    }

    /** 数字字号(sp) */
    public void setTextSize(int sizeSp) {
        // The text height sets the reserved band, so the padding is recomputed rather than only
        // redrawn.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                getResources().getDisplayMetrics()));
        applyPadding();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** 控件四周内边距(px) */
    public void setMyPadding(int left, int top, int right, int bottom) {
        myPaddingLeft = left;
        myPaddingTop = top;
        myPaddingRight = right;
        myPaddingBottom = bottom;
        applyPadding();
    }

    /** 进度条与滑块四周的内边距(px)：水平、垂直 */
    public void setImagePadding(int horizontal, int vertical) {
        imagePaddingHorizontal = horizontal;
        imagePaddingVertical = vertical;
        applyPadding();
    }

    /** 数字相对滑块的水平偏移与到滑块的垂直间距(px) */
    public void setTextPadding(int horizontal, int vertical) {
        textPaddingHorizontal = horizontal;
        textPaddingVertical = vertical;
        applyPadding();
    }

    /** 顶部留出数字的高度 */
    private void applyPadding() {
        // The reserved height is the full ascent-to-descent span, rounded up so the number is not
        // clipped. For example, myPaddingTop 10, textHeight 33, textPaddingVertical 4 and
        // imagePaddingVertical 6 give a real top padding of 53.
        int textHeight = (int) Math.ceil(textPaint.descent() - textPaint.ascent());
        super.setPadding(myPaddingLeft + imagePaddingHorizontal,
                myPaddingTop + textHeight + textPaddingVertical + imagePaddingVertical,
                myPaddingRight + imagePaddingHorizontal,
                myPaddingBottom + imagePaddingVertical);
        requestLayout();
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x;
        Drawable thumb = getThumb();
        if (thumb != null) {
            // The thumb's bounds are relative to the track, which SeekBar shifts by paddingLeft
            // minus thumbOffset when drawing. Adding that back gives the thumb's centre in view
            // coordinates.
            x = getPaddingLeft() - getThumbOffset() + thumb.getBounds().exactCenterX();
        } else {
            int trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            // With no thumb, progress is mapped along the padded track. Width 300, side paddings
            // of 20, max 100 and progress 25 give 20 + 260 * 0.25 = 85. Max 0 keeps the number at
            // the left padding instead of dividing by zero.
            x = getPaddingLeft() + (getMax() > 0 ? trackWidth * getProgress() / (float) getMax() : 0);
        }
        // The baseline is chosen so the top of the text lands on myPaddingTop, above the gaps that
        // applyPadding added below it.
        float baseline = myPaddingTop - textPaint.ascent();
        canvas.drawText(String.valueOf(getProgress()), x + textPaddingHorizontal, baseline, textPaint);
    }
}
