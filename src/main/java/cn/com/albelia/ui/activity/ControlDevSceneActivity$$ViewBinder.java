/*
 * Finds each of ControlDevSceneActivity's five annotated widgets by its resource id and stores it
 * in the matching field. bind runs when the activity calls ButterKnife.bind(this) in onCreate, and
 * unbind clears the same fields. Both methods must list the same fields.
 */
package cn.com.albelia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class ControlDevSceneActivity$$ViewBinder<T extends cn.com.albelia.ui.activity.ControlDevSceneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // source layout. castView then converts the found view to the type declared on the target
        // field.
        view = finder.findRequiredView(source, R.id.iv_icon_control_dev_options, "field 'ivIconControlDevOptions'");
        target.ivIconControlDevOptions = finder.castView(view, R.id.iv_icon_control_dev_options, "field 'ivIconControlDevOptions'");
        view = finder.findRequiredView(source, R.id.lv_control_dev_options, "field 'lvControlDevOptions'");
        target.lvControlDevOptions = finder.castView(view, R.id.lv_control_dev_options, "field 'lvControlDevOptions'");
        view = finder.findRequiredView(source, R.id.tv_devname_control, "field 'tvDevnameControl'");
        target.tvDevnameControl = finder.castView(view, R.id.tv_devname_control, "field 'tvDevnameControl'");
        view = finder.findRequiredView(source, R.id.rl_dev_scene, "field 'rlDevScene'");
        target.rlDevScene = finder.castView(view, R.id.rl_dev_scene, "field 'rlDevScene'");
        view = finder.findRequiredView(source, R.id.btn_enter, "field 'btnEnter'");
        target.btnEnter = finder.castView(view, R.id.btn_enter, "field 'btnEnter'");
    }

    @Override
    public void unbind(T target) {
        // unbind resets every field that bind assigned above to null, so a field added to bind
        // needs a matching line here.
        target.ivIconControlDevOptions = null;
        target.lvControlDevOptions = null;
        target.tvDevnameControl = null;
        target.rlDevScene = null;
        target.btnEnter = null;
    }
}
