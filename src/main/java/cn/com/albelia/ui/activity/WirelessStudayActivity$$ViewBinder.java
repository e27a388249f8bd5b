/*
 * Finds the activity's list view and empty-state text view by resource ID in the source and casts
 * each into the matching field of the target on bind. On unbind it sets both fields back to null,
 * so the target no longer holds the views.
 */
package cn.com.albelia.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class WirelessStudayActivity$$ViewBinder<T extends WirelessStudayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, when no view with that ID is found in the source.
    view = finder.findRequiredView(source, R.id.rv_wireless_styday, "field 'rvWirelessStyday'");
    target.rvWirelessStyday = finder.castView(view, R.id.rv_wireless_styday, "field 'rvWirelessStyday'");
    view = finder.findRequiredView(source, R.id.tv_init_infrared_studay, "field 'tvInitInfraredStuday'");
    target.tvInitInfraredStuday = finder.castView(view, R.id.tv_init_infrared_studay, "field 'tvInitInfraredStuday'");
  }

  @Override
  public void unbind(T target) {
    target.rvWirelessStyday = null;
    target.tvInitInfraredStuday = null;
  }
}
