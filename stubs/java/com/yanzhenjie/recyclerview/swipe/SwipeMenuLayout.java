// Stand-in for the SwipeRecyclerView library's row layout (content plus swipe menus), written from the app's calls.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * One row of a SwipeMenuRecyclerView: the adapter's content view, with the left menu laid out just
 * before it and the right menu just after it, both out of sight. A horizontal drag scrolls the row
 * so a menu comes into view; on release the row settles open when more than half of that menu is
 * shown, else closed. Opening and closing are immediate.
 */
class SwipeMenuLayout extends ViewGroup implements Closeable {

    private final View contentView;
    private final LinearLayout leftMenuView;
    private final LinearLayout rightMenuView;
    private final int touchSlop;

    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /** The gesture began on the content of an open row: a tap then only closes the row. */
    private boolean closeOnTap;

    SwipeMenuLayout(Context context, View contentView, SwipeMenu leftMenu, SwipeMenu rightMenu) {
        super(context);
        this.contentView = contentView;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // The row takes the content's size and margins in the list; the content fills the row.
        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        RecyclerView.LayoutParams rowParams;
        if (contentParams instanceof MarginLayoutParams) {
            rowParams = new RecyclerView.LayoutParams((MarginLayoutParams) contentParams);
        } else if (contentParams != null) {
            rowParams = new RecyclerView.LayoutParams(contentParams);
        } else {
            rowParams = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        setLayoutParams(rowParams);
        // Callers tell rows apart by the id of the clicked view, which is this row.
        setId(contentView.getId());
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        leftMenuView = createMenuView(leftMenu, SwipeMenuRecyclerView.LEFT_DIRECTION);
        rightMenuView = createMenuView(rightMenu, SwipeMenuRecyclerView.RIGHT_DIRECTION);
    }

    private LinearLayout createMenuView(SwipeMenu menu, final int direction) {
        List<SwipeMenuItem> items = menu.getMenuItems();
        if (items.isEmpty()) {
            return null;
        }
        LinearLayout menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        menuView.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView itemView = new TextView(item.getContext() != null ? item.getContext() : getContext());
            itemView.setGravity(Gravity.CENTER);
            itemView.setText(item.getText());
            itemView.setTextColor(item.getTextColor());
            if (item.getTextSize() > 0) {
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
            }
            if (item.hasBackground()) {
                itemView.setBackgroundColor(item.getBackgroundColor());
            }
            int width = item.getWidth() > 0 ? item.getWidth() : LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = item.getHeight() > 0 ? item.getHeight() : LinearLayout.LayoutParams.MATCH_PARENT;
            final int menuPosition = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuItemClick(menuPosition, direction);
                }
            });
            menuView.addView(itemView, new LinearLayout.LayoutParams(width, height));
        }
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return menuView;
    }

    private void onMenuItemClick(int menuPosition, int direction) {
        ViewParent parent = getParent();
        if (!(parent instanceof SwipeMenuRecyclerView)) {
            return;
        }
        SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) parent;
        OnSwipeMenuItemClickListener listener = list.getSwipeMenuItemClickListener();
        int adapterPosition = list.getChildAdapterPosition(this);
        if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
            listener.onItemClick(this, adapterPosition, menuPosition, direction);
        }
    }

    @Override
    public void smoothCloseMenu() {
        // Closes at once, while the library's smoothCloseMenu animates the row shut.
        closeMenu();
    }

    void closeMenu() {
        scrollTo(0, 0);
    }

    /**
     * Shows the menu of the given side, if the row has one, and closes the other rows.
     */
    void openMenu(int direction) {
        if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && rightMenuView != null) {
            scrollTo(menuWidth(rightMenuView), 0);
        } else if (direction == SwipeMenuRecyclerView.LEFT_DIRECTION && leftMenuView != null) {
            scrollTo(-menuWidth(leftMenuView), 0);
        } else {
            return;
        }
        if (getParent() instanceof SwipeMenuRecyclerView) {
            ((SwipeMenuRecyclerView) getParent()).closeOtherMenus(this);
        }
    }

    private boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    private static int menuWidth(View menuView) {
        return menuView == null ? 0 : menuView.getMeasuredWidth();
    }

    /**
     * A drag by dx (positive to the right) may start when it shows a menu the row has, or when the
     * row is open.
     */
    private boolean canDrag(float dx, float dy) {
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        return isMenuOpen() || (dx < 0 ? rightMenuView != null : leftMenuView != null);
    }

    private void startDrag() {
        dragging = true;
        closeOnTap = false;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private boolean isOnContent(MotionEvent ev) {
        float x = ev.getX() + getScrollX();
        return x >= contentView.getLeft() && x < contentView.getRight();
    }

    /** A finger goes down: a tap on the content of an open row only closes it. */
    private void down(MotionEvent ev) {
        downX = lastX = ev.getX();
        downY = ev.getY();
        dragging = false;
        closeOnTap = isMenuOpen() && isOnContent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return closeOnTap;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canDrag(ev.getX() - downX, ev.getY() - downY)) {
                    startDrag();
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                if (!closeOnTap) {
                    super.onTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canDrag(ev.getX() - downX, ev.getY() - downY)) {
                    startDrag();
                    cancelClick(ev);
                }
                if (dragging) {
                    int scroll = (int) (getScrollX() - (ev.getX() - lastX));
                    scroll = Math.max(-menuWidth(leftMenuView), Math.min(menuWidth(rightMenuView), scroll));
                    scrollTo(scroll, 0);
                    lastX = ev.getX();
                    return true;
                }
                if (!closeOnTap) {
                    super.onTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    settle();
                    return true;
                }
                if (closeOnTap) {
                    closeOnTap = false;
                    closeMenu();
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                    return true;
                }
                closeOnTap = false;
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Clears the pressed state and pending click that the down event started.
     */
    private void cancelClick(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void settle() {
        int scroll = getScrollX();
        if (rightMenuView != null && scroll > menuWidth(rightMenuView) / 2) {
            openMenu(SwipeMenuRecyclerView.RIGHT_DIRECTION);
        } else if (leftMenuView != null && -scroll > menuWidth(leftMenuView) / 2) {
            openMenu(SwipeMenuRecyclerView.LEFT_DIRECTION);
        } else {
            closeMenu();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(contentView.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(contentView.getMeasuredHeight(), heightMeasureSpec);
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int menuWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (leftMenuView != null) {
            leftMenuView.measure(menuWidthSpec, menuHeightSpec);
        }
        if (rightMenuView != null) {
            rightMenuView.measure(menuWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        contentView.layout(0, 0, width, height);
        if (leftMenuView != null) {
            leftMenuView.layout(-leftMenuView.getMeasuredWidth(), 0, 0, height);
        }
        if (rightMenuView != null) {
            rightMenuView.layout(width, 0, width + rightMenuView.getMeasuredWidth(), height);
        }
        // Keep an open row open at the menu's measured width.
        if (getScrollX() > 0) {
            scrollTo(menuWidth(rightMenuView), 0);
        } else if (getScrollX() < 0) {
            scrollTo(-menuWidth(leftMenuView), 0);
        }
    }
}
