package cn.com.albelia.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import cn.com.albelia.greendao.gen.PhyInterInfoDao;
import cn.com.albelia.utils.PickerViewAnimateUtil;

/**
 * Base of the bottom pickers: a dimmed layer laid over the activity's content with a container at
 * the bottom that subclasses inflate their layout into (contentContainer). show() adds the layer
 * and slides the container in; dismiss() slides it out and then removes the layer. A tap on the
 * dimmed area outside the container dismisses. The context must be an Activity.
 */
public class BasePickerView {

    /**
     * Black with alpha 0x60, about 38% opacity.
     */
    private static final int DIM_COLOR = 0x60000000;

    /**
     * Gravity places the container and also picks the in and out animations.
     */
    private final int gravity = Gravity.BOTTOM;
    protected Context context;
    protected ViewGroup contentContainer;
    private ViewGroup decorView;
    private ViewGroup rootView;
    private Animation inAnim;
    private Animation outAnim;
    private boolean showing;

    protected String itemType;
    protected PhyInterInfoDao phyInterInfoDao;

    /**
     * Removal runs only after the out animation. show() cancels it, so a quick reshow is not
     * removed mid-animation.
     */
    private final Runnable removeRunnable = new Runnable() {
        @Override
        public void run() {
            decorView.removeView(rootView);
        }
    };

    public BasePickerView(Context context) {
        this.context = context;
        initViews();
        initAnim();
    }

    private void initViews() {
        // Overlays the activity's content frame. The cast fails for a context that is not an
        // Activity.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(DIM_COLOR);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentContainer = new FrameLayout(context);
        // 内容区自己消费点击，不触发外部消失
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    private void initAnim() {
        inAnim = AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(gravity, true));
        outAnim = AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(gravity, false));
    }

    /** 添加到界面并播放进入动画；已显示时不重复添加 */
    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        decorView.removeCallbacks(removeRunnable);
        // After a quick dismiss and show, the layer may still be attached, and adding it twice
        // would throw.
        if (rootView.getParent() == null) {
            decorView.addView(rootView);
        }
        contentContainer.startAnimation(inAnim);
    }

    /** 播放退出动画后移除；未显示时什么也不做，可重复调用 */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        contentContainer.startAnimation(outAnim);
        // The delay equals the out animation's length, so the layer is removed when the slide
        // ends.
        decorView.postDelayed(removeRunnable, outAnim.getDuration());
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /** 记录当前接口类型及其数据表，供子类使用 */
    public void setItemType(String type, PhyInterInfoDao dao) {
        this.itemType = type;
        this.phyInterInfoDao = dao;
    }
}
