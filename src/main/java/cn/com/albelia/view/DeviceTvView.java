/*
 * Compound widget showing an image above a line of text above a second image, inflated from one
 * layout into this RelativeLayout. Each constructor inflates and caches the children first. The
 * two constructors that receive an AttributeSet then copy the XML values into those children, so
 * initView must run before init. Setters replace the images and text later, and the top and bottom
 * wrapper layouts are handed out so callers can change whole areas.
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

public class DeviceTvView extends RelativeLayout {

    private RelativeLayout rlTopWidget;
    private ImageView ivTopWidget;
    private TextView tvCenterWidget;
    private ImageView ivBottomWidget;
    private RelativeLayout rlBottomWidget;
    private Context context;

    public DeviceTvView(Context context) {
        super(context);
        this.context = context;
        // There is no AttributeSet here, so the children keep the layout's own content until a
        // setter is called.
        initView(context);
    }

    public DeviceTvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
        init(context, attrs);
    }

    public DeviceTvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // Indices are positions in R.styleable.DeviceTvView: 0 is the top drawable, 1 the center
        // text and 2 the bottom drawable. A missing attribute comes back null and clears that
        // view.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeviceTvView);
        Drawable imageTop = typedArray.getDrawable(0);
        Drawable imageBottom = typedArray.getDrawable(2);
        String centerText = typedArray.getString(1);
        ivTopWidget.setImageDrawable(imageTop);
        tvCenterWidget.setText(centerText);
        ivBottomWidget.setImageDrawable(imageBottom);
        typedArray.recycle();
    }


    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With this as root, the children are attached here and this is returned, so the lookups
        // below search this view.
        View view = mInflater.inflate(R.layout.widget_text_image, this);

        ivTopWidget = (ImageView) view.findViewById(R.id.iv_top_widget);
        tvCenterWidget = (TextView) view.findViewById(R.id.tv_center_widget);
        ivBottomWidget = (ImageView) view.findViewById(R.id.iv_bottom_widget);
        rlBottomWidget = (RelativeLayout) view.findViewById(R.id.rl_bottom_widget);
        rlTopWidget = (RelativeLayout) view.findViewById(R.id.rl_top_widget);
    }





    public void setTopImage(Drawable left) {
        ivTopWidget.setImageDrawable(left);
    }

    public void setCenterText(String right) {
        tvCenterWidget.setText(right);
    }

    public void setBottomImage(Drawable middle) {

        ivBottomWidget.setImageDrawable(middle);
    }

    /**
     * Returns the RelativeLayout wrapping the top image, not the ImageView itself.
     */
    public RelativeLayout getTopImage() {
        return rlTopWidget;
    }

    public RelativeLayout getBottomImage() {
        return rlBottomWidget;
    }

}
