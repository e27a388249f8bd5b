package cn.com.albelia.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the button bar on the last guide page only and hides it on every other page.
 */
class GuideActivity$1 implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuideActivity$1(GuideActivity activity) {
        this.activity = activity;
    }

    public void onPageScrolled(int i, float v, int i1) {
    }

    public void onPageSelected(int position) {
        if(position == this.activity.images.length - 1) {
            this.activity.llBtn.setVisibility(View.VISIBLE);
        } else {
            this.activity.llBtn.setVisibility(View.GONE);
        }

    }

    public void onPageScrollStateChanged(int i) {
    }
}
