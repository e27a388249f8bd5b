/*
 * Looks up four views by id in the given source and casts them into ImpSetActivity's fields;
 * unbind sets those same fields to null so the activity no longer holds the views.
 */
package cn.com.albelia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class ImpSetActivity$$ViewBinder<T extends ImpSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and castView throws if the view
    // is not of the field's type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.btn_import, "field 'btnImport'");
    target.btnImport = (Button) finder.castView(view, R.id.btn_import, "field 'btnImport'");
    view = finder.findRequiredView(source, R.id.et_comprof, "field 'etComprof'");
    target.etComprof = (EditText) finder.castView(view, R.id.et_comprof, "field 'etComprof'");
    view = finder.findRequiredView(source, R.id.tv_request_config, "field 'tvRequestConfig'");
    target.tvRequestConfig = (TextView) finder.castView(view, R.id.tv_request_config, "field 'tvRequestConfig'");
    view = finder.findRequiredView(source, R.id.ll_import, "field 'llImport'");
    target.llImport = (LinearLayout) finder.castView(view, R.id.ll_import, "field 'llImport'");
  }

  @Override public void unbind(T target) {
    target.btnImport = null;
    target.etComprof = null;
    target.tvRequestConfig = null;
    target.llImport = null;
  }
}
