/*
 * Builds the swipe menu for each list row. A row whose view type is not 1 gets one red right-side
 * item, sized to the item height and labelled by interface type. A row of view type 1 gets no
 * menu.
 */
package cn.com.albelia.ui.activity;

import cn.com.albelia.R;
import cn.com.albelia.utils.UiUtils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class EditDevOptionActivity$5 implements SwipeMenuCreator {
    /**
     * Holds the item built on the most recent call. It is replaced on every call that adds an
     * item.
     */
    private SwipeMenuItem addItem;
    final EditDevOptionActivity activity;

    EditDevOptionActivity$5(EditDevOptionActivity activity) {
        this.activity = activity;
    }

    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        int height = this.activity.getResources().getDimensionPixelSize(R.dimen.item_height);
        // View type 1 rows return with both menus left empty.
        if(viewType != 1) {
            // Only the label differs: "清除" when intertype is "无线控制", "删除" otherwise. The text
            // colour -1 is opaque white as an ARGB int.
            if(this.activity.intertype.equals("无线控制")) {
                this.addItem = (new SwipeMenuItem(UiUtils.getContext())).setText("清除").setTextColor(-1).setBackgroundColor(this.activity.getResources().getColor(R.color.light_red)).setTextSize(14).setHeight(this.activity.getResources().getDimensionPixelSize(R.dimen.item_height)).setWidth(this.activity.getResources().getDimensionPixelSize(R.dimen.item_height));
            } else {
                this.addItem = (new SwipeMenuItem(UiUtils.getContext())).setText("删除").setTextColor(-1).setBackgroundColor(this.activity.getResources().getColor(R.color.light_red)).setTextSize(14).setHeight(this.activity.getResources().getDimensionPixelSize(R.dimen.item_height)).setWidth(this.activity.getResources().getDimensionPixelSize(R.dimen.item_height));
            }

            rightMenu.addMenuItem(this.addItem);
        }

    }
}
