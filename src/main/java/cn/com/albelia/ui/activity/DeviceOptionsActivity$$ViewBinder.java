/*
 * Fills the activity's four view fields from its layout by resource id and clears them again on
 * unbind. Each view is fetched as required and then cast to its field's type.
 */
package cn.com.albelia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class DeviceOptionsActivity$$ViewBinder<T extends DeviceOptionsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field description goes into the error that findRequiredView raises when the id is
   * absent from the layout. The whole bind therefore fails rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hsv_device_icon, "field 'rlDeviceIcon'");
    target.rlDeviceIcon = finder.castView(view, R.id.hsv_device_icon, "field 'rlDeviceIcon'");
    view = finder.findRequiredView(source, R.id.rv_inter_options, "field 'rvInterOptions'");
    target.rvInterOptions = finder.castView(view, R.id.rv_inter_options, "field 'rvInterOptions'");
    view = finder.findRequiredView(source, R.id.ll_option, "field 'llOption'");
    target.llOption = finder.castView(view, R.id.ll_option, "field 'llOption'");
    view = finder.findRequiredView(source, R.id.rv_dev_options, "field 'rvDevOptions'");
    target.rvDevOptions = finder.castView(view, R.id.rv_dev_options, "field 'rvDevOptions'");
  }

  /**
   * Clears the same four fields that bind set, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.rlDeviceIcon = null;
    target.rvInterOptions = null;
    target.llOption = null;
    target.rvDevOptions = null;
  }
}
