/*
 * Shows three full-screen guide images the user can swipe through. On the last page a button bar
 * appears, and its search button records that the guide was shown before moving to SearchActivity.
 * onCreate inflates and binds the layout before initData runs, because initData uses vpGuide,
 * llBtn and btnSearch. initData builds the image list once, and GuideAdapter hands out those same
 * ImageView instances by position.
 */
package cn.com.albelia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.utils.UiUtils;

import java.util.ArrayList;

public class GuideActivity extends Activity {
    @Bind(R.id.vp_guide)
    ViewPager vpGuide;
    @Bind(R.id.btn_search)
    TextView btnSearch;
    @Bind(R.id.btn_scan)
    Button btnScan;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.rl_guide)
    RelativeLayout rlGuide;
    /**
     * Both arrays hold three ids. The page count and the last-page check read images.length
     * whichever array is shown, so the two arrays must stay the same length.
     */
    int[] images = {R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3_itc};
    private int[] imagescn = {R.mipmap.image1_en, R.mipmap.image2_en, R.mipmap.image3_en};

    private ArrayList<ImageView> mImageViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //No title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request comes before setContentView because Android refuses window features
        // once content is set.
        setContentView(R.layout.activity_guide);
        // Binding must follow setContentView so the views being looked up already exist.
        ButterKnife.bind(this);
        UiUtils.getSDKVersion(this);
        //Initialize data
        initData();
    }

    /**
     * Initialize data
     */
    private void initData() {
        mImageViews = new ArrayList();
        // Pick the image set that matches the screen language
        if (UiUtils.getScreen().equals("CN")) {
            // Each image becomes its own ImageView with the drawable as its background, which
            // stretches it to the page size.
            for (int i = 0; i < images.length; i++) {
                ImageView iamgview = new ImageView(this);
                iamgview.setBackgroundResource(images[i]);
                mImageViews.add(iamgview);
            }
        } else {
            for (int i = 0; i < imagescn.length; i++) {
                ImageView iamgview = new ImageView(this);
                iamgview.setBackgroundResource(imagescn[i]);
                mImageViews.add(iamgview);
            }
        }
        // The adapter is set only after mImageViews is filled, because instantiateItem reads that
        // list by position.
        vpGuide.setAdapter(new GuideAdapter());
        //Show the buttons on the last page
        // Shows the button bar on the last guide page only and hides it on every other page.
        vpGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float v, int i1) {
            }

            public void onPageSelected(int position) {
                // With three images the bar shows only at position 2. Swiping back to an earlier
                // page hides it again.
                if(position == images.length - 1) {
                    llBtn.setVisibility(View.VISIBLE);
                } else {
                    llBtn.setVisibility(View.GONE);
                }

            }

            public void onPageScrollStateChanged(int i) {
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The "is_guide_show" flag is written before leaving. finish() then removes the
                // guide, so Back from SearchActivity does not return to it.
                PrefUtils.putBoolean(UiUtils.getContext(), "is_guide_show", true);
                startActivity(new Intent(UiUtils.getContext(), SearchActivity.class));
                finish();
            }
        });
    }

    /**
     * Guide adapter
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count comes from images.length, not from the size of mImageViews.
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the ImageView itself, because instantiateItem returns the view it
            // added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same cached ImageView is reused for each position. destroyItem removes it from
            // the container first, since a view cannot be added to a second parent.
            ImageView p = (ImageView) mImageViews.get(position);
            container.addView(p);
            return p;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
