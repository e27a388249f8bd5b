/*
 * Builds the swipe menu for each list row. Rows whose viewType is not 1 get a single right-side
 * item, and rows of viewType 1 get no menu. The item's label depends on intertype: two intertypes
 * share one label, and all others get a second label. Colour, text size and item size are the same
 * in every case, and the left menu is never filled.
 */
package cn.com.albelia.ui.activity;

import cn.com.albelia.R;
import cn.com.albelia.utils.UiUtils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class EditDevOptionActivity$3 implements SwipeMenuCreator {
    /**
     * Replaced on every call; it only carries the new item from creation to addMenuItem.
     */
    private SwipeMenuItem addItem;
    final EditDevOptionActivity activity;

    EditDevOptionActivity$3(EditDevOptionActivity editDevOptionActivity) {
        this.activity = editDevOptionActivity;
    }

    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        this.activity.getResources().getDimensionPixelSize(R.dimen.item_height);
        if (viewType != 1) {
            if (this.activity.intertype.equals("无线控制")) {
                // Text colour -1 is the ARGB int 0xFFFFFFFF, opaque white. Width and height both
                // use item_height, so the item is square.
                this.addItem = new SwipeMenuItem(UiUtils.getContext()).setText("清除").setTextColor(-1).setBackgroundColor(this.activity.getResources().getColor(R.color.light_red)).setTextSize(14).setHeight(this.activity.getResources().getDimensionPixelSize(R.dimen.item_height)).setWidth(this.activity.getResources().getDimensionPixelSize(R.dimen.item_height));
            } else if (this.activity.intertype.equals("\u7ea2\u5916\u53d1\u5c04IR\u53e3")) {
                this.addItem = new SwipeMenuItem(UiUtils.getContext()).setText("清除").setTextColor(-1).setBackgroundColor(this.activity.getResources().getColor(R.color.light_red)).setTextSize(14).setHeight(this.activity.getResources().getDimensionPixelSize(R.dimen.item_height)).setWidth(this.activity.getResources().getDimensionPixelSize(R.dimen.item_height));
            } else {
                this.addItem = new SwipeMenuItem(UiUtils.getContext()).setText("删除").setTextColor(-1).setBackgroundColor(this.activity.getResources().getColor(R.color.light_red)).setTextSize(14).setHeight(this.activity.getResources().getDimensionPixelSize(R.dimen.item_height)).setWidth(this.activity.getResources().getDimensionPixelSize(R.dimen.item_height));
            }
            rightMenu.addMenuItem(this.addItem);
        }
    }
}
