/*
 * Same status row as DrawTextRelative, inflating the same widget_drawtext layout and reading the
 * same DrawText attributes. Its setters, however, show text exactly as passed, with no label
 * translation. The constructors inflate and cache the children before any attribute is applied,
 * since init writes into those views.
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

public class DrawTextRelativePanel extends RelativeLayout {

    private Drawable image;
    private ImageView mIv;
    private TextView mTv;
    private TextView mTvDetail;
    private Context context;
    private ImageView ivIsUsing;

    public DrawTextRelativePanel(Context context) {
        super(context);
        this.context = context;
        // Without an AttributeSet no styled values are read, so the children keep the layout's
        // defaults until the setters are called.
        initView(context);
    }

    public DrawTextRelativePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
        init(context, attrs);
    }

    public DrawTextRelativePanel(Context context, AttributeSet attrs) {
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
        // Attribute positions are 0 for the icon, 1 for the title, 2 for the detail and 3 for the
        // in-use flag, which defaults to false. A missing drawable or string comes back null and
        // clears that view.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawText);
        image = typedArray.getDrawable(0);
        mIv.setImageDrawable(image);
        mTv.setText(typedArray.getString(1));
        mTvDetail.setText(typedArray.getString(2));
        boolean isUse = typedArray.getBoolean(3,false);
        if (isUse){
            ivIsUsing.setVisibility(View.VISIBLE);
        }else {
            ivIsUsing.setVisibility(View.GONE);
        }
        // Must come after every read, because the TypedArray goes back to a shared pool.
        typedArray.recycle();
    }


    public void setImage(Drawable left) {
        mIv.setImageDrawable(left);
    }

    public void setTopText(String top) {
        mTv.setText(top);
    }

    public void setBottomText(String bottom) {
        mTvDetail.setText(bottom);
    }

    public boolean setIsUsing(boolean isUsing) {
        // true shows the marker, and false removes it from the layout with GONE; the argument is
        // returned unchanged.
        if (isUsing){
            ivIsUsing.setVisibility(VISIBLE);
        }else {
            ivIsUsing.setVisibility(GONE);
        }
        return isUsing;
    }
}
