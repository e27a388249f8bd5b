// Stand-in for the Android-PickerView library's OptionsPickerView, written from the app's calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * A picker with three independent wheels shown in a dialog at the bottom of the screen. A title
 * bar holds cancel, the title and submit; submit reports the index chosen on each wheel to the
 * OnOptionsSelectListener and closes the dialog, cancel only closes it. The cancel and submit views
 * carry the tags "cancel" and "submit".
 */
public class OptionsPickerView {

    /**
     * Told the chosen index of each wheel (0 for a wheel without items) and the submit view.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private String titleText = "";
        private int contentTextSize = 18;
        private int dividerColor = 0xFFD5D5D5;
        private int bgColor = 0xFFFFFFFF;
        private int titleBgColor = 0xFFF5F5F5;
        private int titleColor = 0xFF000000;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;
        private int textColorCenter = 0xFF2A2A2A;
        private int option1;
        private int option2;
        private int option3;
        private String label1;
        private String label2;
        private String label3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * In sp, for the wheels and their labels.
         */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        /**
         * Colour of the lines between the title bar and the wheels.
         */
        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /**
         * Only independent wheels (setNPicker) are offered, so this is kept but changes nothing.
         */
        public Builder setLinkage(boolean linkage) {
            return this;
        }

        /**
         * The labels always stand beside their wheels, so this changes nothing.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            this.label1 = label1;
            this.label2 = label2;
            this.label3 = label3;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = createButton(context, context.getString(android.R.string.cancel), builder.cancelColor, "cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        final TextView submit = createButton(context, context.getString(android.R.string.ok), builder.submitColor, "submit");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(submit);
            }
        });
        titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(createDivider(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        String[] labels = {builder.label1, builder.label2, builder.label3};
        for (int i = 0; i < wheels.length; i++) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.HORIZONTAL);
            column.setGravity(Gravity.CENTER);
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Wheel text size and centre colour are applied only from API 29, where NumberPicker
            // gains these setters; below it setContentTextSize and setTextColorCenter reach only
            // the labels, whereas the library's own wheels use them on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                        context.getResources().getDisplayMetrics()));
                // Here one colour goes to every item of the wheel; the library paints only the
                // selected item in textColorCenter and the others in a separate outer colour.
                wheel.setTextColor(builder.textColorCenter);
            }
            column.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (labels[i] != null) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                label.setTextColor(builder.textColorCenter);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
                column.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            wheels[i] = wheel;
            wheelRow.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView createButton(Context context, String text, int color, String tag) {
        TextView button = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        button.setTag(tag);
        return button;
    }

    /**
     * The divider colour goes only to this one line under the title bar; in the library it colours
     * the lines framing the selected item on each wheel.
     */
    private View createDivider(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        return divider;
    }

    /**
     * Fills the three wheels, each from its own list, and selects the builder's options (kept
     * within each list). A null or empty list hides its wheel.
     */
    public void setNPicker(List<String> options1Items, List<String> options2Items, List<String> options3Items) {
        setWheel(wheels[0], options1Items, builder.option1);
        setWheel(wheels[1], options2Items, builder.option2);
        setWheel(wheels[2], options3Items, builder.option3);
    }

    private static void setWheel(NumberPicker wheel, List<String> items, int selected) {
        View column = (View) wheel.getParent();
        if (items == null || items.isEmpty()) {
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            column.setVisibility(View.GONE);
            return;
        }
        // The old values are cleared first: NumberPicker checks them against the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        wheel.setValue(Math.max(0, Math.min(items.size() - 1, selected)));
        wheel.setWrapSelectorWheel(false);
        column.setVisibility(View.VISIBLE);
    }

    public void show() {
        dialog.show();
    }

    private void dismiss() {
        dialog.dismiss();
    }

    private void returnData(View v) {
        if (builder.optionsSelectListener != null) {
            builder.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
        }
        dismiss();
    }
}
