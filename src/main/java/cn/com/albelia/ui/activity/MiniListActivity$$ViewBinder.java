/*
 * Connects the two views of MiniListActivity by id. bind looks up each required view in the
 * source, casts it and stores it on the target's fields. unbind sets both fields back to null.
 */
package cn.com.albelia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class MiniListActivity$$ViewBinder<T extends cn.com.albelia.ui.activity.MiniListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView fail with the quoted field description if the id is missing or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.ll_minilist, "field 'llMinilist'");
    target.llMinilist = (LinearLayout) finder.castView(view, R.id.ll_minilist, "field 'llMinilist'");
    view = finder.findRequiredView(source, R.id.lv_minilist, "field 'lvMinilist'");
    target.lvMinilist = (ListView) finder.castView(view, R.id.lv_minilist, "field 'lvMinilist'");
  }

  @Override
  public void unbind(T target) {
    target.llMinilist = null;
    target.lvMinilist = null;
  }
}
