/*
 * Binds the three views MatrixActivity reads from its layout by id: rlMa, rvInMatrix and
 * btnSceneMatrix. Each lookup goes through the finder's required-view call, so a missing id stops
 * binding. Unbind clears the same fields so the activity no longer holds the views.
 */
package cn.com.albelia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class MatrixActivity$$ViewBinder<T extends MatrixActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_ma, "field 'rlMa'");
    target.rlMa = finder.castView(view, R.id.rl_ma, "field 'rlMa'");
    view = finder.findRequiredView(source, R.id.rv_in_matrix, "field 'rvInMatrix'");
    target.rvInMatrix = finder.castView(view, R.id.rv_in_matrix, "field 'rvInMatrix'");
    view = finder.findRequiredView(source, R.id.btn_scene_matrix, "field 'btnSceneMatrix'");
    target.btnSceneMatrix = finder.castView(view, R.id.btn_scene_matrix, "field 'btnSceneMatrix'");
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls exactly the fields bind set, so a field added to bind needs a matching line
    // here.
    target.rlMa = null;
    target.rvInMatrix = null;
    target.btnSceneMatrix = null;
  }
}
