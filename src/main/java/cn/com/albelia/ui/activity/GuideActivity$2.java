package cn.com.albelia.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.utils.UiUtils;

/**
 * Search button: it records that the guide has been seen, then opens the search screen and closes
 * the guide so Back will not return to it.
 */
class GuideActivity$2 implements View.OnClickListener {
    final GuideActivity activity;

    GuideActivity$2(GuideActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        PrefUtils.putBoolean(UiUtils.getContext(), "is_guide_show", true);
        this.activity.startActivity(new Intent(UiUtils.getContext(), SearchActivity.class));
        this.activity.finish();
    }
}
