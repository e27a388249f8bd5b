package cn.com.albelia.view;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The interface-parameter picker: DialogOptions (one wheel, submit reports the index) opened from
 * an activity, with its list given later through setPicker.
 */
public class InterParamOptions extends DialogOptions<String> {

    /**
     * Starts with an empty list, so the wheel shows nothing until setPicker is called.
     */
    public InterParamOptions(Activity activity) {
        super(activity, new ArrayList<String>());
    }

    /**
     * This adds no methods of its own. It only lets callers use this class's name for the
     * listener.
     */
    public interface OnOptionsSelectListener extends DialogOptions.OnOptionsSelectListener {
    }
}
