// Stand-in for the SwipeRecyclerView library's SwipeMenuItem, written from the app's calls.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.ViewGroup;

/**
 * One button of a swipe menu. The setters return the item so they can be chained.
 */
public class SwipeMenuItem {

    private final Context context;
    private String text;
    private int textColor = 0xFF000000;
    private int backgroundColor;
    private boolean hasBackground;
    /** In sp; 0 keeps the TextView's default size. */
    private int textSize;
    /** In px; not positive means wrap the text. */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    /** In px; not positive means the row's height. */
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * A colour value, not a resource id.
     */
    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        this.hasBackground = true;
        return this;
    }

    public SwipeMenuItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    Context getContext() {
        return context;
    }

    String getText() {
        return text;
    }

    int getTextColor() {
        return textColor;
    }

    boolean hasBackground() {
        return hasBackground;
    }

    int getBackgroundColor() {
        return backgroundColor;
    }

    int getTextSize() {
        return textSize;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
