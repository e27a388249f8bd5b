/*
 * Looks up the activity's four views by id when bind runs, casts each one and stores it in the
 * matching activity field, and sets those fields back to null when unbind runs.
 */
package cn.com.albelia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.view.TextLinear;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BindingInterfaceActivity$$ViewBinder<T extends cn.com.albelia.ui.activity.BindingInterfaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the layout,
    // so a layout without any one of these ids fails here.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.tl_wf_studay, "field 'tlWfStuday'");
    target.tlWfStuday = finder.castView(view, R.id.tl_wf_studay, "field 'tlWfStuday'");
    view = finder.findRequiredView(source, R.id.rl_binding_interface, "field 'rlBindingInterface'");
    target.rlBindingInterface = finder.castView(view, R.id.rl_binding_interface, "field 'rlBindingInterface'");
    view = finder.findRequiredView(source, R.id.rl_bind, "field 'rlBind'");
    target.rlBind = finder.castView(view, R.id.rl_bind, "field 'rlBind'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the activity drop its view references after unbinding.
    target.btnLogin = null;
    target.tlWfStuday = null;
    target.rlBindingInterface = null;
    target.rlBind = null;
  }
}
