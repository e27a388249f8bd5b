/*
 * Builds the swipe menu for rows of the option list. Each row whose viewType is not 1 gets one
 * right-side item. The item reads 清除 (clear) when the activity's intertype equals 无线控制, and 删除
 * (delete) otherwise. Both versions use white text, a light_red background, text size 14 and an
 * item_height square.
 */
package cn.com.albelia.ui.activity;

import android.graphics.Color;

import cn.com.albelia.R;
import cn.com.albelia.utils.UiUtils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class MenuCreator implements SwipeMenuCreator {

    final EditDevOptionActivity activity;

    /**
     * This field is rebuilt on each onCreateMenu call, so it only holds the item for the latest
     * row.
     */
    private SwipeMenuItem addItem;

    MenuCreator(EditDevOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        int width = activity.getResources().getDimensionPixelSize(R.dimen.item_height);
        // Rows with viewType 1 get no items in either menu.
        if (viewType != 1) {
            if (activity.intertype.equals("无线控制")) {
                addItem = new SwipeMenuItem(UiUtils.getContext()).setText("清除")
                        .setTextColor(Color.WHITE)
                        .setBackgroundColor(activity.getResources().getColor(R.color.light_red))
                        .setTextSize(14)
                        .setHeight(activity.getResources().getDimensionPixelSize(R.dimen.item_height))
                        .setWidth(activity.getResources().getDimensionPixelSize(R.dimen.item_height));
            } else {
                addItem = new SwipeMenuItem(UiUtils.getContext()).setText("删除")
                        .setTextColor(Color.WHITE)
                        .setBackgroundColor(activity.getResources().getColor(R.color.light_red))
                        .setTextSize(14)
                        .setHeight(activity.getResources().getDimensionPixelSize(R.dimen.item_height))
                        .setWidth(activity.getResources().getDimensionPixelSize(R.dimen.item_height));
            }
            // Only the right menu is filled; swipeLeftMenu is left as it was passed in.
            swipeRightMenu.addMenuItem(addItem);
        }


    }
}
