/*
 * Connects four view fields of ConfigPanelActivity to views found in the given source. bind looks
 * up each id as a required view through the finder and casts it to the field's type. unbind sets
 * the same four fields back to null. The activity's fields stay null until bind has run.
 */
package cn.com.albelia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.com.albelia.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ConfigPanelActivity$$ViewBinder<T extends ConfigPanelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView gets the field description, so a missing id is reported against the field
    // it was meant to fill.
    view = finder.findRequiredView(source, R.id.rl_config_panel, "field 'rlConfigPanel'");
    target.rlConfigPanel = (SwipeMenuRecyclerView) finder.castView(view, R.id.rl_config_panel, "field 'rlConfigPanel'");
    view = finder.findRequiredView(source, R.id.rl_add_panel, "field 'rlAddPanel'");
    target.rlAddPanel = (RelativeLayout) finder.castView(view, R.id.rl_add_panel, "field 'rlAddPanel'");
    view = finder.findRequiredView(source, R.id.btn_config_panel, "field 'btnConfigPanel'");
    target.btnConfigPanel = (Button) finder.castView(view, R.id.btn_config_panel, "field 'btnConfigPanel'");
    view = finder.findRequiredView(source, R.id.ll_addpanel, "field 'llAddpanel'");
    target.llAddpanel = (LinearLayout) finder.castView(view, R.id.ll_addpanel, "field 'llAddpanel'");
  }

  /**
   * This clears exactly the fields that bind set, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.rlConfigPanel = null;
    target.rlAddPanel = null;
    target.btnConfigPanel = null;
    target.llAddpanel = null;
  }
}
