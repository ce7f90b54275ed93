/*
 * Shows one image loaded from a URL and, when a list of image URLs is passed in, a swipeable pager
 * of those images with a "current/total" counter. initParam fills title, url and sentenceImageList
 * from the launching intent through ARouter injection, and initUi then reads those fields. Each
 * list entry gets its own ImageView, kept in views, which the inner adapter adds to and removes
 * from the pager by position. Tapping a pager image opens a preview that starts at that image's
 * index in the same list.
 */
package com.evsatro.other.ui.activity.image;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.utils.PreviewImageUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityImageBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 展示长图
 */
public class ImageActivity extends BaseActivity<ActivityImageBinding, BaseViewModel> {

    public String title;

    public String url;

    public ArrayList<String> sentenceImageList;

    /**
     * One ImageView per entry of sentenceImageList, in the same order, so a pager position is also
     * a list index; it must be filled before the adapter is set, since getCount reads its size.
     */
    private List<View> views = new ArrayList<>();

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_image;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        binding.richImgBar.setTitle(title);
        binding.richImgBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        // The single image loads only when url is non-empty, and it loads before the list check,
        // so it still appears when the list is missing.
        if (!TextUtils.isEmpty(url))
            Glide.with(this).load(url).into(binding.image);

        // A null or empty list shows a toast and returns before the counter is made visible and
        // before any adapter is set, so the pager stays empty.
        if (sentenceImageList == null || sentenceImageList.size() <= 0) {
            Toaster.show("暂无打款记录");
            return;
        }


        binding.textVernier.setVisibility(View.VISIBLE);
        for (int i = 0; i < sentenceImageList.size(); i++) {
            ImageView imageView = new ImageView(this);
            // The loop index is copied into a final local so each click listener keeps its own
            // index; tapping the third image previews from index 2.
            final int finalI = i;
            Glide.with(this).load(sentenceImageList.get(i)).into(imageView);
            views.add(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewImageUtils.previewImage(mActivity, finalI, sentenceImageList);
                }
            });
        }
        binding.vpMainViewpager.setAdapter(new MyAdapter());
        // The counter starts at the first page, e.g. "1/3" for three images.
        binding.textVernier.setText("1/" + sentenceImageList.size());
        binding.vpMainViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 页面滑动的时候调用的方法
             * @param position	页面的位置
             * @param positionOffset		页面滑动的百分比
             * @param positionOffsetPixels	页面滑动的像素
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter follows the leftmost visible page while dragging: with three images,
                // swiping from the first toward the second keeps "1/3" until the second page
                // reaches the left edge, then shows "2/3".
                binding.textVernier.setText((position + 1) + "/" + sentenceImageList.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The prebuilt ImageViews are themselves the page keys, so isViewFromObject is an identity
     * check.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view instance is reused for a position; destroyItem detaches it so it can
            // be added again later without already having a parent.
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

    }
}
