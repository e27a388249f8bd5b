/*
 * Binds the four rows of MiniSettingActivity from the inflated layout into its package-visible
 * fields by id, and nulls them again on unbind; bind needs the content view already set.
 */
package cn.com.albelia.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.view.TextLinear;

public class MiniSettingActivity$$ViewBinder<T extends MiniSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view and then cast to the field's type; the quoted field
   * text goes into the library's error when a view is missing or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_albeliaName_setting, "field 'tlAlbeliaNameSetting'");
    target.tlAlbeliaNameSetting = finder.castView(view, R.id.tl_albeliaName_setting, "field 'tlAlbeliaNameSetting'");
    view = finder.findRequiredView(source, R.id.tl_save_setting, "field 'tlSaveSetting'");
    target.tlSaveSetting = finder.castView(view, R.id.tl_save_setting, "field 'tlSaveSetting'");
    view = finder.findRequiredView(source, R.id.rl_miniset, "field 'rlMiniset'");
    target.rlMiniset = finder.castView(view, R.id.rl_miniset, "field 'rlMiniset'");
    view = finder.findRequiredView(source, R.id.tl_update_version, "field 'tlUpdateVersion'");
    target.tlUpdateVersion = finder.castView(view, R.id.tl_update_version, "field 'tlUpdateVersion'");
  }

  @Override public void unbind(T target) {
    target.tlAlbeliaNameSetting = null;
    target.tlSaveSetting = null;
    target.rlMiniset = null;
    target.tlUpdateVersion = null;
  }
}
