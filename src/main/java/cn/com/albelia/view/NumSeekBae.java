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
 * SeekBar with its progress number drawn above the thumb, following it. Both kinds of listener
 * can be set at once: the SeekBar one (start, change, stop of a drag) and NumSeekBae's own, told
 * of every change. Paddings set here are in pixels: setMyPadding around the whole view,
 * setImagePadding around the bar and thumb, setTextPadding between the number and the thumb
 * (horizontal shift, vertical gap).
 */
public class NumSeekBae extends SeekBar {

    private static final int DEFAULT_TEXT_SIZE_SP = 14;

    private Paint textPaint;
    private int myPaddingLeft, myPaddingTop, myPaddingRight, myPaddingBottom;
    private int imagePaddingHorizontal, imagePaddingVertical;
    private int textPaddingHorizontal, textPaddingVertical;
    private OnSeekBarChangeListener numListener;
    private SeekBar.OnSeekBarChangeListener seekBarListener;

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
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (numListener != null) {
                    numListener.onProgressChanged(NumSeekBae.this, progress, (float) progress, fromUser);
                }
                if (seekBarListener != null) {
                    seekBarListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekBarListener != null) {
                    seekBarListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBarListener != null) {
                    seekBarListener.onStopTrackingTouch(seekBar);
                }
            }
        });
        applyPadding();
    }

    /** 数字字号(sp) */
    public void setTextSize(int sizeSp) {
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

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.numListener = listener;
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.seekBarListener = listener;
    }

    /** 顶部留出数字的高度 */
    private void applyPadding() {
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
            x = getPaddingLeft() - getThumbOffset() + thumb.getBounds().exactCenterX();
        } else {
            int trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            x = getPaddingLeft() + (getMax() > 0 ? trackWidth * getProgress() / (float) getMax() : 0);
        }
        float baseline = myPaddingTop - textPaint.ascent();
        canvas.drawText(String.valueOf(getProgress()), x + textPaddingHorizontal, baseline, textPaint);
    }

    /** 进度变化回调 */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(NumSeekBae bar, int progress, float progressFloat, boolean fromUser);
    }
}
