/*
 * Wraps the one WheelView of a picker. The constructor finds or creates the wheel, setPicker
 * installs an adapter over a string list and rewinds to the first item, and getCurrentItems
 * reports the selection as a one-element array.
 */
package cn.com.albelia.view;

import android.view.View;
import android.view.ViewGroup;

import cn.com.albelia.adapter.WheelAdapter;

import java.util.ArrayList;

/**
 * The single wheel of a picker dialog over a list of strings. It is given the dialog's wheel
 * view (R.id.wv_options): a WheelView, or a container holding one (a container without one gets a
 * WheelView added).
 */
public class WheelOptions {

    private final WheelView wvOption;
    private ArrayList<String> items = new ArrayList<>();

    public WheelOptions(View view) {
        wvOption = findWheel(view);
    }

    /**
     * Accepts the wheel itself or a ViewGroup, and searches only the group's direct children. Any
     * other view fails the cast. A group with no WheelView child gets a full-width one appended.
     */
    private static WheelView findWheel(View view) {
        if (view instanceof WheelView) {
            return (WheelView) view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof WheelView) {
                return (WheelView) child;
            }
        }
        WheelView wheelView = new WheelView(view.getContext());
        group.addView(wheelView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return wheelView;
    }

    /** 设置选项并回到第一项 */
    public void setPicker(ArrayList<String> options) {
        // The list is kept, not copied, and the adapter reads the field on each call. Later
        // changes to the caller's list therefore show up in the wheel.
        items = options;
        wvOption.setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public String getItem(int index) {
                return items.get(index);
            }

            @Override
            public int indexOf(String o) {
                return items.indexOf(o);
            }
        });
        wvOption.setCurrentItem(0);
    }

    public void setCurrentItems(int option) {
        wvOption.setCurrentItem(option);
    }

    public void setLabels(String label) {
        wvOption.setLabel(label);
    }

    public void setCyclic(boolean cyclic) {
        wvOption.setCyclic(cyclic);
    }

    /** 当前选中项，单个滚轮只有第0项 */
    public int[] getCurrentItems() {
        return new int[]{wvOption.getCurrentItem()};
    }
}
