/*
 * Supplies a fixed set of ArcInterface values: arc angles, a division count, sizes and colours.
 * Each size is worked out on every call by passing a dp figure and the stored context to
 * UiUtils.dp2px. Each colour is parsed from its hex string on every call, so nothing is cached.
 */
package cn.com.albelia.widget;

import android.content.Context;
import android.graphics.Color;

import cn.com.albelia.utils.UiUtils;

public class ArcDefaultAttdef implements ArcInterface {

    private Context context;

    public ArcDefaultAttdef(Context context) {
        this.context = context;
    }

    @Override
    public int startAngle() {
        // With sweepAngle the arc runs from 120 to 420 degrees, one full turn plus 60, which
        // leaves 60 degrees uncovered.
        return 120;
    }

    @Override
    public int sweepAngle() {
        return 300;
    }

    @Override
    public int divideNum() {
        // Spread evenly over the 300-degree sweep, 100 divisions make each step 3 degrees.
        return 100;
    }

    @Override
    public int outerScaleLength() {
        return UiUtils.dp2px(context, 20);
    }

    @Override
    public int interScaleLength() {
        return UiUtils.dp2px(context, 8);
    }

    @Override
    public float scaleWidth() {
        return UiUtils.dp2px(context, 2);
    }

    @Override
    public float innerScaleWidth() {
        return UiUtils.dp2px(context, 1);
    }

    @Override
    public int scaleColor() {
        return Color.parseColor("#9A9A9A");
    }

    @Override
    public int scaleSelectColor() {
        return Color.parseColor("#5583e8");
    }

    @Override
    public int vioceTextColor() {
        return Color.parseColor("#5583e8");
    }

    @Override
    public int vioceTextSize() {
        return UiUtils.dp2px(context, 30);
    }

    @Override
    public int scaleTextColor() {
        return Color.parseColor("#9A9A9A");
    }

    @Override
    public int scaleTextSize() {
        return UiUtils.dp2px(context, 15);
    }

    @Override
    public int progressBarBottomColor() {
        return Color.parseColor("#9A9A9A");
    }

    @Override
    public int progressBarSelectColor() {
        return Color.parseColor("#5583e8");
    }

    @Override
    public int addSubColor() {
        return Color.parseColor("#458AD5");
    }
}
