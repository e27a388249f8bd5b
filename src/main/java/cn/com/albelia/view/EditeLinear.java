/*
 * Labeled form row inflated from widget_editelinear into this LinearLayout: a left TextView, a
 * right EditText, and optional top and bottom divider lines. The constructors inflate and look up
 * the children first. Those given an AttributeSet then apply the TextLinear attributes: the label,
 * its icon and left padding, the initial value, the label color, an optional arrow icon on the
 * value, and the divider visibility. After that, the public setters change single parts, and
 * getSubText reads the entered value back trimmed.
 */
package cn.com.albelia.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.utils.UiUtils;

public class EditeLinear extends LinearLayout {

    private TextView contenteTv;
    private View topDivider;
    private View bottomDivider;
    private Context context;
    private EditText subContenteTv;

    public EditeLinear(Context context) {
        super(context);
        this.context = context;
        // There are no attributes here, so the arrow icon, label color and divider visibility stay
        // as the layout defines them.
        initView(context);
    }
    @SuppressLint("NewApi")
    public EditeLinear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
        init(context, attrs);
    }


    public EditeLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
        init(context, attrs);
    }

    /** 初始化view */
    public void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //布局
        mInflater.inflate(R.layout.widget_editelinear, this);

        this.contenteTv = (TextView) findViewById(R.id.widget_edit_content);
        this.topDivider = (View) findViewById(R.id.widget_divider_top);
        this.bottomDivider = (View) findViewById(R.id.widget_divider_bottom);
        this.subContenteTv = (EditText) findViewById(R.id.et_widget_edit_subContent);
    }

    /** 初始化属性 */
    private void init(Context context, AttributeSet attrs) {

        //获取属性对象
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextLinear);

        //设置属性值
        this.contenteTv.setText(typedArray.getString(0));
        // Indices are positions in R.styleable.TextLinear: 0 label, 1 left icon, 2 value, 3 arrow
        // flag (default true), 4 top divider, 5 label left padding in pixels, 6 bottom divider, 7
        // label color (default black).
        Drawable drawable = typedArray.getDrawable(1);
        this.contenteTv.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        // This call replaces the padding on all four sides, so top, right and bottom padding set
        // in the layout become 0; a missing value also gives 0.
        this.contenteTv.setPadding(typedArray.getDimensionPixelOffset(5,0),0,0,0);
        this.subContenteTv.setText(typedArray.getString(2));
        boolean isShowEdit = typedArray.getBoolean(3,true);
        boolean showTop = typedArray.getBoolean(4,false);
        boolean showBottom = typedArray.getBoolean(6,false);
        //设置属性值
        this.contenteTv.setTextColor(typedArray.getColor(7,getResources().getColor(R.color.black)));
        if (isShowEdit){
            subContenteTv.setCompoundDrawablesWithIntrinsicBounds(null, null, UiUtils.GetDrawable(context, R.mipmap.icon_next), null);
        }else {
            subContenteTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Hidden dividers use INVISIBLE, so they keep their space and the row height does not
        // change.
        this.topDivider.setVisibility(showTop ? VISIBLE : INVISIBLE);
        this.bottomDivider.setVisibility(showBottom ? VISIBLE : INVISIBLE);




        //回收资源  释放对象
        typedArray.recycle();
    }

    /** 测量view的大小 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /** 功能方法处理*/
    //设置内容
    public void setText(String leftText,String rightText) {
        // Empty or null arguments leave the current text in place; for example, setText("", "5")
        // changes only the value.
        if (!TextUtils.isEmpty(leftText)){
            this.contenteTv.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            this.subContenteTv.setText(rightText);
        }
    }

    //设置左边文字颜色
    public void setLeftTextColor() {
        this.contenteTv.setTextColor(getResources().getColor(R.color.gray));
    }

    public void setLeftTextColorBlack() {
        this.contenteTv.setTextColor(getResources().getColor(R.color.black));
    }

    //设置字体大小
    public void setTextSize(int leftSize, int rightSize) {

        // Sizes are in sp, and 0 means keep the current size; for example, setTextSize(0, 14)
        // changes only the value field.
        if (leftSize != 0) {
            this.contenteTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, leftSize);
        }
        if (rightSize != 0) {
            this.subContenteTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightSize);
        }
    }

    //设置左边图片
    public void setLeftDrable(Drawable drawable){
        this.contenteTv.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);

    }
    public void setSubText(String text) {
        // Unlike setText, an empty or null value here clears the field.
        if (!TextUtils.isEmpty(text)){
            this.subContenteTv.setText(text);
        }else {
            this.subContenteTv.setText("");
        }

    }
    public void setLeftText(String text) {
        if (!TextUtils.isEmpty(text)){
            this.contenteTv.setText(text);
        }else {
            this.contenteTv.setText("");
        }

    }
    public String getSubText() {
       // Surrounding whitespace is trimmed, so an entry of "  12 " is returned as "12".
       return this.subContenteTv.getText().toString().trim();

    }

    //底部分割线显隐
    public void setBottomDividerVisibility(int visibility){
        this.bottomDivider.setVisibility(visibility);
    }
    //顶部分割线显隐
    public void setTopDividerVisibility(int visibility){
        this.topDivider.setVisibility(visibility);
    }

    //设置右侧图片
    public void setRightDrawable(int res){
        // setCompoundDrawables draws with the drawable's existing bounds, unlike the
        // intrinsic-bounds variant used elsewhere in this class.
        this.subContenteTv.setCompoundDrawables(null, null, UiUtils.GetDrawable(context, res), null);

    }
}
