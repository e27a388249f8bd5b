/*
 * Fills the six view fields of a HomeActivity from its inflated layout and clears them again. bind
 * looks each id up in source with findRequiredView, which fails with an error naming the field if
 * the view is absent. castView then converts the view to the field's declared type, and unbind
 * sets the same six fields back to null.
 */
package cn.com.albelia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
		view = finder.findRequiredView(source, R.id.fl_content, "field \'flContent\'");
		target.flContent = finder.castView(view, R.id.fl_content, "field \'flContent\'");
		view = finder.findRequiredView(source, R.id.vp_content, "field \'vpContent\'");
		target.vpContent = finder.castView(view, R.id.vp_content, "field \'vpContent\'");
		view = finder.findRequiredView(source, R.id.rg_group, "field \'rgGroup\'");
		target.rgGroup = finder.castView(view, R.id.rg_group, "field \'rgGroup\'");
		view = finder.findRequiredView(source, R.id.rb_scene, "field \'rbScene\'");
		target.rbScene = finder.castView(view, R.id.rb_scene, "field \'rbScene\'");
		view = finder.findRequiredView(source, R.id.rb_device, "field \'rbDevice\'");
		target.rbDevice = finder.castView(view, R.id.rb_device, "field \'rbDevice\'");
		view = finder.findRequiredView(source, R.id.rb_setting, "field \'rbSetting\'");
		target.rbSetting = finder.castView(view, R.id.rb_setting, "field \'rbSetting\'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigns, so entries must be added or removed in both
        // methods together.
        target.flContent = null;
		target.vpContent = null;
		target.rgGroup = null;
		target.rbScene = null;
		target.rbDevice = null;
		target.rbSetting = null;
    }
}
