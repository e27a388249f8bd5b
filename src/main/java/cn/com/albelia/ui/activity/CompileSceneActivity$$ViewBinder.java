/*
 * Connects the six views of the scene-editing screen to the activity's fields, and clears them
 * again. bind looks up each id in source through the finder, casts the view to the field's type
 * and stores it on target. unbind sets the same six fields back to null, so the views are no
 * longer held once the screen goes away.
 */
package cn.com.albelia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class CompileSceneActivity$$ViewBinder<T extends CompileSceneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView fails and names the quoted field when its id is not
   * in the layout, so the layout must contain all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_scene_name, "field 'etSceneName'");
    target.etSceneName = finder.castView(view, R.id.et_scene_name, "field 'etSceneName'");
    view = finder.findRequiredView(source, R.id.lv_compile_scene, "field 'lvCompileScene'");
    target.lvCompileScene = finder.castView(view, R.id.lv_compile_scene, "field 'lvCompileScene'");
    view = finder.findRequiredView(source, R.id.btn_enter_scene, "field 'btnEnterScene'");
    target.btnEnterScene = finder.castView(view, R.id.btn_enter_scene, "field 'btnEnterScene'");
    view = finder.findRequiredView(source, R.id.tl_launch_mode, "field 'tlLaunchMode'");
    target.tlLaunchMode = finder.castView(view, R.id.tl_launch_mode, "field 'tlLaunchMode'");
    view = finder.findRequiredView(source, R.id.tv_add_dev_options, "field 'tvAddDevOptions'");
    target.tvAddDevOptions = finder.castView(view, R.id.tv_add_dev_options, "field 'tvAddDevOptions'");
    view = finder.findRequiredView(source, R.id.ll_scene_show, "field 'llSceneShow'");
    target.llSceneShow = finder.castView(view, R.id.ll_scene_show, "field 'llSceneShow'");
  }

  @Override public void unbind(T target) {
    target.etSceneName = null;
    target.lvCompileScene = null;
    target.btnEnterScene = null;
    target.tlLaunchMode = null;
    target.tvAddDevOptions = null;
    target.llSceneShow = null;
  }
}
