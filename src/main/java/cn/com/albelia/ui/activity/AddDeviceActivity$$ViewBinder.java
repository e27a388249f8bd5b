/*
 * Binds AddDeviceActivity's grid and layout fields to the views with ids gv_addDev and
 * rl_add_device. findRequiredView fails with a message naming the field if either view is absent,
 * and castView converts the view to the field's type.
 */
package cn.com.albelia.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class AddDeviceActivity$$ViewBinder<T extends AddDeviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_addDev, "field 'gvAddDev'");
    target.gvAddDev = finder.castView(view, R.id.gv_addDev, "field 'gvAddDev'");
    view = finder.findRequiredView(source, R.id.rl_add_device, "field 'rlAddDevice'");
    target.rlAddDevice = finder.castView(view, R.id.rl_add_device, "field 'rlAddDevice'");
  }

  /**
   * Clears both references so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.gvAddDev = null;
    target.rlAddDevice = null;
  }
}
