package cn.com.albelia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import cn.com.albelia.R;

/**
 * Label-and-text row: the read-only form of EditeLinear. It reads the same TextLinear styleable
 * and has the same setters, but its right text cannot be edited and the whole row takes the
 * click, so setOnClickListener on the row is what a tap reaches.
 */
public class TextLinear extends EditeLinear {

    public TextLinear(Context context) {
        super(context);
        initTextOnly();
    }

    public TextLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextOnly();
    }

    public TextLinear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextOnly();
    }

    /** 右侧文字只显示不编辑 */
    private void initTextOnly() {
        // The parent's layout must hold an EditText with this id. Otherwise the cast or the calls
        // below throw an exception.
        EditText subText = (EditText) findViewById(R.id.et_widget_edit_subContent);
        // A null key listener blocks typing. With no focus or click, taps go to the row instead of
        // the text.
        subText.setKeyListener(null);
        subText.setMovementMethod(null);
        subText.setFocusable(false);
        subText.setFocusableInTouchMode(false);
        subText.setCursorVisible(false);
        subText.setClickable(false);
        subText.setLongClickable(false);
        subText.setBackground(null);
    }

    /** 整行响应点击，子控件不拦截触摸 */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the row is clickable, every touch is taken here, so the child never sees it and
        // the row's click listener fires. A non-clickable row keeps the default behaviour.
        return isClickable() || super.onInterceptTouchEvent(ev);
    }
}
