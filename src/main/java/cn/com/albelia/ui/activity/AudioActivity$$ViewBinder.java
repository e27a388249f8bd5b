/*
 * Connects the three views AudioActivity needs to its fields: bind finds each view by id in source
 * and casts it to the field's type, and unbind clears the same fields. As a result, the activity
 * stops referencing the views.
 */
package cn.com.albelia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.albelia.R;

public class AudioActivity$$ViewBinder<T extends AudioActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.rl_audio_show, "field 'rlAudioShow'");
    target.rlAudioShow = finder.castView(view, R.id.rl_audio_show, "field 'rlAudioShow'");
    view = finder.findRequiredView(source, R.id.btn_amp_mix, "field 'btnAmpMix'");
    target.btnAmpMix = finder.castView(view, R.id.btn_amp_mix, "field 'btnAmpMix'");
    view = finder.findRequiredView(source, R.id.btn_hdmi_mix, "field 'btnHdmiMix'");
    target.btnHdmiMix = finder.castView(view, R.id.btn_hdmi_mix, "field 'btnHdmiMix'");
  }

  @Override public void unbind(T target) {
    target.rlAudioShow = null;
    target.btnAmpMix = null;
    target.btnHdmiMix = null;
  }
}
