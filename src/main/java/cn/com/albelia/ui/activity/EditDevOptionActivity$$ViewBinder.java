/*
 * Connects EditDevOptionActivity's view fields to its layout. bind looks up seven views by
 * resource ID in the given source, casts each one to its field's declared type and assigns it.
 * unbind sets the same seven fields back to null. If a view is missing, findRequiredView fails and
 * names the quoted field in its message.
 */
package cn.com.albelia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class EditDevOptionActivity$$ViewBinder<T extends EditDevOptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.lvParameEdit = finder.castView(finder.<View>findRequiredView(source, R.id.lv_parame_edit, "field 'lvParameEdit'"), R.id.lv_parame_edit, "field 'lvParameEdit'");
    target.rlAddOptionEdit = finder.castView(finder.<View>findRequiredView(source, R.id.rl_add_option_edit, "field 'rlAddOptionEdit'"), R.id.rl_add_option_edit, "field 'rlAddOptionEdit'");
    target.btnSaveOptionsEdit = finder.castView(finder.<View>findRequiredView(source, R.id.btn_save_options_edit, "field 'btnSaveOptionsEdit'"), R.id.btn_save_options_edit, "field 'btnSaveOptionsEdit'");
    target.llEdit = finder.castView(finder.<View>findRequiredView(source, R.id.ll_edit, "field 'llEdit'"), R.id.ll_edit, "field 'llEdit'");
    target.rlAddEdit = finder.castView(finder.<View>findRequiredView(source, R.id.rl_add_edit, "field 'rlAddEdit'"), R.id.rl_add_edit, "field 'rlAddEdit'");
    target.etDeviceName = finder.castView(finder.<View>findRequiredView(source, R.id.et_device_name, "field 'etDeviceName'"), R.id.et_device_name, "field 'etDeviceName'");
    // viewLogin is declared as a plain View, so it is assigned without castView.
    target.viewLogin = finder.<View>findRequiredView(source, R.id.view_login, "field 'viewLogin'");
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here must match the ones set in bind, so a new binding needs a matching
    // null here.
    target.lvParameEdit = null;
    target.rlAddOptionEdit = null;
    target.btnSaveOptionsEdit = null;
    target.llEdit = null;
    target.rlAddEdit = null;
    target.etDeviceName = null;
    target.viewLogin = null;
  }
}
