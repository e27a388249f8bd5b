/*
 * Binds seven views of the ControlDevActivity layout to fields on the activity and clears them
 * again. bind finds each view by id with findRequiredView, then casts it to the field's widget
 * type with castView. Both calls get a field description that the finder uses in its failure
 * message. unbind sets the same seven fields back to null. bind must run before any code reads
 * these fields, such as the listeners that show messages on rlBaseControl.
 */
package cn.com.albelia.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class ControlDevActivity$$ViewBinder<T extends ControlDevActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and its cast use the same id. A view whose id exists but whose type does not match
   * the field fails at the cast here, not later on.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center_control, "field 'tvCenterControl'");
    target.tvCenterControl = (TextView) finder.castView(view, R.id.tv_center_control, "field 'tvCenterControl'");
    view = finder.findRequiredView(source, R.id.iv_back_base, "field 'ivBackBase'");
    target.ivBackBase = (ImageView) finder.castView(view, R.id.iv_back_base, "field 'ivBackBase'");
    view = finder.findRequiredView(source, R.id.tv_base_config, "field 'tvBaseConfig'");
    target.tvBaseConfig = (TextView) finder.castView(view, R.id.tv_base_config, "field 'tvBaseConfig'");
    view = finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.flContent_base, "field 'flContentBase'");
    target.flContentBase = (FrameLayout) finder.castView(view, R.id.flContent_base, "field 'flContentBase'");
    view = finder.findRequiredView(source, R.id.rl_base_control, "field 'rlBaseControl'");
    target.rlBaseControl = (RelativeLayout) finder.castView(view, R.id.rl_base_control, "field 'rlBaseControl'");
    view = finder.findRequiredView(source, R.id.tv_delete_dev, "field 'tvDeleteDev'");
    target.tvDeleteDev = (TextView) finder.castView(view, R.id.tv_delete_dev, "field 'tvDeleteDev'");
  }

  /**
   * Nulls exactly the fields bind sets, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvCenterControl = null;
    target.ivBackBase = null;
    target.tvBaseConfig = null;
    target.rlTitle = null;
    target.flContentBase = null;
    target.rlBaseControl = null;
    target.tvDeleteDev = null;
  }
}
