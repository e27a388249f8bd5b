/*
 * Maps a display gravity and a direction to a slide animation resource for the picker view.
 */
package cn.com.albelia.utils;

import android.view.Gravity;

import cn.com.albelia.R;

public class PickerViewAnimateUtil {

    private static final int INVALID = -1;

    /**
     * 获取动画
     * @param gravity 显示位置 Gravity.BOTTOM(底部)
     * @param isInAnim true(进入动画) false(退出动画)
     */
    public static int getAnimationResource(int gravity, boolean isInAnim) {
        // Only BOTTOM has animations; any other gravity falls through and yields INVALID (-1).
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnim ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
        }
        return INVALID; //动画无效
    }
}
