// Stand-in for the SwipeRecyclerView library's SwipeMenuRecyclerView, written from the app's calls.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView whose rows, built by a SwipeMenuAdapter, can be swiped sideways to show menus:
 * swiping a row to the left shows its right menu, swiping it to the right shows its left menu. A
 * tap on a menu item is reported to the OnSwipeMenuItemClickListener.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    /** Direction reported for an item of the left menu. */
    public static final int LEFT_DIRECTION = 1;
    /** Direction reported for an item of the right menu. */
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator swipeMenuCreator;
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Used for the rows created from now on (the adapter reads it when it creates a row).
     */
    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    /**
     * Read at the time of each tap, so it applies to rows already shown.
     */
    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener swipeMenuItemClickListener) {
        this.swipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    /**
     * Opens the right menu of the row at the adapter position if that row is shown and has one.
     */
    public void smoothOpenRightMenu(int position) {
        // Opens at once, while the library scrolls the menu open over a short animation.
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null && holder.itemView instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout) holder.itemView).openMenu(RIGHT_DIRECTION);
        }
    }

    SwipeMenuCreator getSwipeMenuCreator() {
        return swipeMenuCreator;
    }

    OnSwipeMenuItemClickListener getSwipeMenuItemClickListener() {
        return swipeMenuItemClickListener;
    }

    /**
     * Keeps one row open at a time.
     */
    void closeOtherMenus(SwipeMenuLayout opened) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SwipeMenuLayout && getChildAt(i) != opened) {
                ((SwipeMenuLayout) getChildAt(i)).closeMenu();
            }
        }
    }
}
