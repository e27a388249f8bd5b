/*
 * Copies the views of ParameterDevActivity's layout into its annotated fields and clears them
 * again. bind looks up each required view by id in source and casts it to the field's type. The
 * quoted field name is passed along with each lookup, so a failed lookup or cast can name the
 * field it was for. unbind sets the same eight fields back to null.
 */
package cn.com.albelia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.albelia.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Handles exactly the eight fields listed in bind; a view added to the activity with a binding
 * annotation needs a matching pair of lines here and a null line in unbind.
 */
public class ParameterDevActivity$$ViewBinder<T extends cn.com.albelia.ui.activity.ParameterDevActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Must run before any of the fields are read; the activity calls ButterKnife.bind right after
     * setContentView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back_par, "field 'ivBackPar'");
        target.ivBackPar = finder.castView(view, R.id.iv_back_par, "field 'ivBackPar'");
        view = finder.findRequiredView(source, R.id.iv_icon_par, "field 'ivIconPar'");
        target.ivIconPar = finder.castView(view, R.id.iv_icon_par, "field 'ivIconPar'");
        view = finder.findRequiredView(source, R.id.tv_inter_par, "field 'tvInterPar'");
        target.tvInterPar = finder.castView(view, R.id.tv_inter_par, "field 'tvInterPar'");
        view = finder.findRequiredView(source, R.id.tv_device_par, "field 'tvDevicePar'");
        target.tvDevicePar = finder.castView(view, R.id.tv_device_par, "field 'tvDevicePar'");
        view = finder.findRequiredView(source, R.id.btn_enter_par_dev, "field 'btnEnterParDev'");
        target.btnEnterParDev = finder.castView(view, R.id.btn_enter_par_dev, "field 'btnEnterParDev'");
        view = finder.findRequiredView(source, R.id.lv_parame, "field 'lvParame'");
        target.lvParame = finder.castView(view, R.id.lv_parame, "field 'lvParame'");
        view = finder.findRequiredView(source, R.id.tv_add_control_option, "field 'tvAddControlOption'");
        target.tvAddControlOption = finder.castView(view, R.id.tv_add_control_option, "field 'tvAddControlOption'");
        view = finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
        target.llView = finder.castView(view, R.id.ll_view, "field 'llView'");
    }

    /**
     * Nulling the fields stops the activity from keeping its views once they are released.
     */
    @Override
    public void unbind(T target) {
        target.ivBackPar = null;
        target.ivIconPar = null;
        target.tvInterPar = null;
        target.tvDevicePar = null;
        target.btnEnterParDev = null;
        target.lvParame = null;
        target.tvAddControlOption = null;
        target.llView = null;
    }
}
