/*
 * Binds PanelActivity's grid, save button and root layout by finding each required view id in the
 * source and casting it into the matching field. unbind clears the same three fields.
 */
package cn.com.albelia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class PanelActivity$$ViewBinder<T extends PanelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field name, when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.gv_panel, "field 'gvPanel'");
    target.gvPanel = finder.castView(view, R.id.gv_panel, "field 'gvPanel'");
    view = finder.findRequiredView(source, R.id.btn_panel, "field 'btnSavePanel'");
    target.btnSavePanel = finder.castView(view, R.id.btn_panel, "field 'btnSavePanel'");
    view = finder.findRequiredView(source, R.id.rl_panel, "field 'rlPanel'");
    target.rlPanel = finder.castView(view, R.id.rl_panel, "field 'rlPanel'");
  }

  @Override public void unbind(T target) {
    target.gvPanel = null;
    target.btnSavePanel = null;
    target.rlPanel = null;
  }
}
