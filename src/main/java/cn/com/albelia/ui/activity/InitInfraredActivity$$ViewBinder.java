/*
 * Binds the infrared list and its empty-state text view of an InitInfraredActivity by id, failing
 * with the field name if either view is missing; unbind nulls both fields again.
 */
package cn.com.albelia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class InitInfraredActivity$$ViewBinder<T extends InitInfraredActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
		view = finder.findRequiredView(source, R.id.rv_initinfrared, "field \'rvInitinfrared\'");
		target.rvInitinfrared = finder.castView(view, R.id.rv_initinfrared, "field \'rvInitinfrared\'");
		view = finder.findRequiredView(source, R.id.tv_init_infrared, "field \'tvInitInfrared\'");
		target.tvInitInfrared = finder.castView(view, R.id.tv_init_infrared, "field \'tvInitInfrared\'");
    }

    @Override
    public void unbind(T target) {
        target.rvInitinfrared = null;
		target.tvInitInfrared = null;
    }
}
