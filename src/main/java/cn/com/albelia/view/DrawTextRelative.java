/*
 * Compound row showing a status icon, a title, a detail line and an in-use marker, all inflated
 * from one layout and filled either from XML attributes or from setters. The constructors inflate
 * and cache the children first, and those given an AttributeSet then apply the styled values. The
 * text setters replace a few fixed Chinese labels with the matching string resources and show any
 * other text unchanged.
 */
package cn.com.albelia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.albelia.R;

public class DrawTextRelative extends RelativeLayout {

    private Drawable image;
    private ImageView mIv;
    private TextView mTv;
    private TextView mTvDetail;
    private Context context;
    private ImageView ivIsUsing;

    public DrawTextRelative(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public DrawTextRelative(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
        init(context, attrs);
    }

    public DrawTextRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
        init(context, attrs);
    }


    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = mInflater.inflate(R.layout.widget_drawtext, this);

        mIv = (ImageView) view.findViewById(R.id.iv_run_state);
        mTv = (TextView) view.findViewById(R.id.tv_run_state);
        mTvDetail = (TextView) view.findViewById(R.id.tv_run_state_detail);
        ivIsUsing = (ImageView) view.findViewById(R.id.iv_albelia_state);
    }


    private void init(Context context, AttributeSet attrs) {
        // Reads R.styleable.DrawText by position: 0 is the icon, 1 the title, 2 the detail and 3
        // the in-use flag. A missing flag defaults to false, which hides the marker.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawText);
        image = typedArray.getDrawable(0);
        mIv.setImageDrawable(image);
        mTv.setText(typedArray.getString(1));
        mTvDetail.setText(typedArray.getString(2));
        boolean isUse = typedArray.getBoolean(3,false);
        if (isUse){
            ivIsUsing.setVisibility(View.VISIBLE);
        }else {
            // GONE rather than INVISIBLE, so the hidden marker takes no room in the layout.
            ivIsUsing.setVisibility(View.GONE);
        }
        typedArray.recycle();
    }


    public void setImage(Drawable left) {
        mIv.setImageDrawable(left);
    }

    public void setTopText(String top) {
        // Matches whole strings only, so a label with extra spaces or other wording falls to the
        // default and is shown as given. A null argument makes the switch throw a
        // NullPointerException.
        switch (top){
            case "面板一":
                mTv.setText(getResources().getString(R.string.panel_pannel1));
                break;
            case "面板二":
                mTv.setText(getResources().getString(R.string.panel_pannel2));
                break;
            case "面板一红外设置":
                mTv.setText(getResources().getString(R.string.panel_pannel1_ir));
                break;
            case "面板二红外设置":
                mTv.setText(getResources().getString(R.string.panel_pannel2_ir));
                break;
                default:
                    mTv.setText(top);
                    break;
        }

    }

    public void setBottomText(String bottom) {
        switch (bottom){
            case "点击配置":
                // Five spaces are appended after the resource text; any other value is shown
                // unchanged.
                mTvDetail.setText(getResources().getString(R.string.panel_click)+"     ");
                break;
            default:
                mTvDetail.setText(bottom);
                break;
        }
    }


    public boolean setIsUsing(boolean isUsing) {
        // Concatenation turns the boolean into "true" or "false", so one of the first two cases
        // always matches.
        switch (isUsing+""){
            case "true":
                ivIsUsing.setVisibility(VISIBLE);
                break;
            case "false":
                ivIsUsing.setVisibility(GONE);
                break;
            default:
                break;
        }
        // Returns the argument unchanged.
        return isUsing;
    }
}
