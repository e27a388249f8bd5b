/*
 * Assigns six view fields of a LoginActivity from the layout by id and clears them in unbind. Each
 * findRequiredView call fails with the field's name if the id is not present. Five results pass
 * through castView to match their field types, while viewLogin is stored as a plain View.
 */
package cn.com.albelia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
		view = finder.findRequiredView(source, R.id.et_ip, "field \'etIp\'");
		target.etIp = finder.castView(view, R.id.et_ip, "field \'etIp\'");
		view = finder.findRequiredView(source, R.id.et_pw, "field \'etPw\'");
		target.etPw = finder.castView(view, R.id.et_pw, "field \'etPw\'");
		view = finder.findRequiredView(source, R.id.btn_login, "field \'btnLogin\'");
		target.btnLogin = finder.castView(view, R.id.btn_login, "field \'btnLogin\'");
		view = finder.findRequiredView(source, R.id.ll_login, "field \'llLogin\'");
		target.llLogin = finder.castView(view, R.id.ll_login, "field \'llLogin\'");
		view = finder.findRequiredView(source, R.id.tv_local_conn, "field \'tvLocalConn\'");
		target.tvLocalConn = finder.castView(view, R.id.tv_local_conn, "field \'tvLocalConn\'");
		view = finder.findRequiredView(source, R.id.view_login, "field \'viewLogin\'");
		target.viewLogin = view;
    }

    @Override
    public void unbind(T target) {
        // Nulls the same fields that bind assigns.
        target.etIp = null;
		target.etPw = null;
		target.btnLogin = null;
		target.llLogin = null;
		target.tvLocalConn = null;
		target.viewLogin = null;
    }
}
