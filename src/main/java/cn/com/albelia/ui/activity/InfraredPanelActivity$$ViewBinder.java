/*
 * Generated ButterKnife binder that fills the three annotated view fields of InfraredPanelActivity
 * from the layout when bind runs, and clears them again in unbind. Each view is looked up by its
 * id, then cast to the field's declared type.
 */
package cn.com.albelia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class InfraredPanelActivity$$ViewBinder<T extends InfraredPanelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so every one
    // of these views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.lv_infrared_panel, "field 'lvInfraredPanel'");
    target.lvInfraredPanel = finder.castView(view, R.id.lv_infrared_panel, "field 'lvInfraredPanel'");
    view = finder.findRequiredView(source, R.id.rl_infrapanel, "field 'rlInfrapanel'");
    target.rlInfrapanel = finder.castView(view, R.id.rl_infrapanel, "field 'rlInfrapanel'");
    view = finder.findRequiredView(source, R.id.btn_infrared_panel, "field 'btnInfraredPanel'");
    target.btnInfraredPanel = finder.castView(view, R.id.btn_infrared_panel, "field 'btnInfraredPanel'");
  }

  /**
   * Nulling the fields drops the view references, so the activity must not touch them after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.lvInfraredPanel = null;
    target.rlInfrapanel = null;
    target.btnInfraredPanel = null;
  }
}
