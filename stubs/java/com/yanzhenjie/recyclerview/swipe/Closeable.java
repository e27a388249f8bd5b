// Stand-in for the SwipeRecyclerView library's Closeable, written from the app's calls.
package com.yanzhenjie.recyclerview.swipe;

/**
 * Handed to OnSwipeMenuItemClickListener so the listener can close the row whose menu was tapped.
 */
public interface Closeable {

    void smoothCloseMenu();
}
