/*
 * Binds the three views of the parameter screen onto the target's fields by resource id and clears
 * them again on unbind. Each lookup goes through findRequiredView, so a layout that lacks any of
 * these ids fails during bind.
 */
package cn.com.albelia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.com.albelia.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class InterParamOptionsActivity$$ViewBinder<T extends InterParamOptionsActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_intetparam_options, "field 'lvIntetparamOptions'");
    target.lvIntetparamOptions = finder.castView(view, R.id.lv_intetparam_options, "field 'lvIntetparamOptions'");
    view = finder.findRequiredView(source, R.id.btn_enter_inter_param, "field 'btnEnterInterParam'");
    target.btnEnterInterParam = finder.castView(view, R.id.btn_enter_inter_param, "field 'btnEnterInterParam'");
    view = finder.findRequiredView(source, R.id.ll_inter, "field 'llInter'");
    target.llInter = finder.castView(view, R.id.ll_inter, "field 'llInter'");
  }

  // Nulls each field that bind set, so the activity keeps no view references after unbinding. The
  // fields set in bind and the fields cleared here must stay in step.
  @Override public void unbind(T target) {
    target.lvIntetparamOptions = null;
    target.btnEnterInterParam = null;
    target.llInter = null;
  }
}
