// Stand-in for the SwipeRecyclerView library's OnSwipeMenuItemClickListener, written from the app's calls.
package com.yanzhenjie.recyclerview.swipe;

/**
 * Told when an item of a row's swipe menu is tapped.
 */
public interface OnSwipeMenuItemClickListener {

    /**
     * @param closeable       closes the row's menu.
     * @param adapterPosition the row's position in the adapter.
     * @param menuPosition    the item's index within the tapped side's menu, in the order added.
     * @param direction       SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION.
     */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
