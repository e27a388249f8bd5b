// Stand-in for the SwipeRecyclerView library's SwipeMenuCreator, written from the app's calls.
package com.yanzhenjie.recyclerview.swipe;

/**
 * Fills the two menus of a row. Called once per created row view, with the adapter's view type.
 */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
