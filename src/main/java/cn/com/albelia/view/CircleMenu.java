package cn.com.albelia.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.albelia.beans.DevControlBean;
import cn.com.albelia.utils.UiUtils;

import java.util.List;

/**
 * Round menu: each item (icon over name) sits on a circle, the first at the top and the rest
 * clockwise at equal angles, leaving the middle free for a centre view laid over it. Icons are
 * mipmaps looked up by the item's icon name. A tap on an item reports that item's ItemView, whose
 * position is its index in the list given to setItems. With setRotating(true) a drag turns the
 * circle.
 */
public class CircleMenu extends ViewGroup {

    /** 图标与文字间距(dp) */
    private static final int TEXT_GAP_DP = 4;
    /** 文字大小(sp) */
    private static final int TEXT_SIZE_SP = 12;
    /** 默认图标大小(dp) */
    private static final int DEFAULT_ICON_DP = 42;

    /**
     * On by default. Turning it off leaves every touch to the items.
     */
    private boolean rotating = true;
    private int textColor = Color.BLACK;
    private int iconSize;
    private OnItemClickListener onItemClickListener;

    /** 第一个条目所在角度(度)，-90为正上方 */
    private float startAngle = -90;
    private float lastAngle;
    private float downX, downY;
    private final int touchSlop;

    public CircleMenu(Context context) {
        this(context, null);
    }

    public CircleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored in pixels. Items created later use the value current at creation.
        iconSize = UiUtils.dp2px(context, DEFAULT_ICON_DP);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** 是否允许拖动旋转 */
    public void setRotating(boolean rotating) {
        this.rotating = rotating;
    }

    /** 条目文字颜色 */
    public void setTextColor(int color) {
        this.textColor = color;
        // Updates existing items. textColor is kept so items added by setItems get it too.
        for (int i = 0; i < getChildCount(); i++) {
            ((ItemView) getChildAt(i)).name.setTextColor(color);
        }
    }

    /** 图标大小(dp) */
    public void setIconSize(int sizeDp) {
        // Resizes existing items and re-lays out. Later items also take the new size.
        this.iconSize = UiUtils.dp2px(getContext(), sizeDp);
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams lp = ((ItemView) getChildAt(i)).icon.getLayoutParams();
            lp.width = iconSize;
            lp.height = iconSize;
            ((ItemView) getChildAt(i)).icon.setLayoutParams(lp);
        }
        requestLayout();
    }

    /** 设置条目：图标名(mipmap)与名称 */
    public void setItems(List<DevControlBean> items) {
        // Replaces all items, so positions restart at 0 and match the new list's indexes.
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            DevControlBean bean = items.get(i);
            ItemView itemView = new ItemView(getContext(), i);
            itemView.icon.setImageResource(UiUtils.getDrawResourceID(bean.getDevIcons()));
            itemView.name.setText(bean.getDevNames());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick((ItemView) v);
                    }
                }
            });
            addView(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Children get unbounded specs, so each takes its natural size.
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        // 300dp when the parent leaves the size open. resolveSize uses an exact size as given and
        // caps an AT_MOST size at the limit.
        int defaultSize = UiUtils.dp2px(getContext(), 300);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // No items, nothing to place. This also avoids dividing by zero in step below.
        if (count == 0) {
            return;
        }
        int width = r - l;
        int height = b - t;
        float cx = width / 2f;
        float cy = height / 2f;
        int maxChild = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The largest side of any item sets the radius, so even the biggest item stays inside.
            maxChild = Math.max(maxChild, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        // 条目中心所在圆的半径，保证条目不超出控件
        float radius = Math.min(width, height) / 2f - maxChild / 2f;
        // Example: 4 items give a 90° step, placed at -90, 0, 90 and 180°: top, right, bottom,
        // left. A 300×300 view with 80-px items gives radius 150 - 40 = 110.
        float step = 360f / count;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double angle = Math.toRadians(startAngle + step * i);
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            // Subtracting half the size centres the item on its point of the circle.
            int left = Math.round(cx + (float) (radius * Math.cos(angle)) - childW / 2f);
            int top = Math.round(cy + (float) (radius * Math.sin(angle)) - childH / 2f);
            child.layout(left, top, left + childW, top + childH);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts when rotation is off, so items get every tap.
        if (!rotating) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The down event is recorded here because it goes to the tapped item, not to
                // onTouchEvent.
                lastAngle = angleOf(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Takes the gesture only once the finger moves past the touch slop, so a plain tap
                // still clicks the item.
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!rotating) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on a down in empty space keeps the move events coming.
                lastAngle = angleOf(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                float angle = angleOf(event.getX(), event.getY());
                // Where atan2 wraps at the left side the difference jumps by about ±360. That
                // changes no position, since only cos and sin of the angle are used.
                startAngle += angle - lastAngle;
                lastAngle = angle;
                requestLayout();
                return true;
        }
        return true;
    }

    /** 触摸点相对圆心的角度(度) */
    private float angleOf(float x, float y) {
        // Screen y grows downward, so angles increase clockwise from the right, and -90 is
        // straight up.
        return (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
    }

    /**
     * One item of the menu: its icon above its name, and its index in the list given to setItems.
     */
    public class ItemView extends LinearLayout {

        private final int position;
        final ImageView icon;
        final TextView name;

        ItemView(Context context, int position) {
            super(context);
            this.position = position;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
            icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Uses iconSize as it is when the item is built.
            addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            name = new TextView(context);
            name.setTextColor(textColor);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
            name.setGravity(Gravity.CENTER);
            name.setSingleLine(true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = UiUtils.dp2px(context, TEXT_GAP_DP);
            addView(name, lp);
        }

        /** 条目在列表中的序号 */
        public int getPosition() {
            return position;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ItemView view);
    }
}
