/*
 * ButterKnife view binder for GuideActivity. bind looks up each of five views by id in the given
 * source, casts it to the field's type and assigns it to the target. unbind sets the same five
 * fields back to null.
 */
package cn.com.albelia.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Each findRequiredView and castView pair must use the same id, and the field description
		// is what ButterKnife puts in its error when the view is missing or of the wrong type.
		View view;
		view = (View) finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'");
		target.vpGuide = (ViewPager) finder.castView(view, R.id.vp_guide, "field 'vpGuide'");
		view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
		target.btnSearch = (TextView) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
		view = (View) finder.findRequiredView(source, R.id.btn_scan, "field 'btnScan'");
		target.btnScan = (Button) finder.castView(view, R.id.btn_scan, "field 'btnScan'");
		view = (View) finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
		target.llBtn = (LinearLayout) finder.castView(view, R.id.ll_btn, "field 'llBtn'");
		view = (View) finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
		target.rlGuide = (RelativeLayout) finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields stops the target from holding the views after unbinding.
		target.vpGuide = null;
		target.btnSearch = null;
		target.btnScan = null;
		target.llBtn = null;
		target.rlGuide = null;
	}
}
