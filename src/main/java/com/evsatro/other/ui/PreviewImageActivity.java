/*
 * Shows a full-screen, swipeable preview of images whose paths and start position arrive as intent
 * extras. initParam fills imagePaths and index through the router injector, and initUi reads them.
 * initUi sizes a spacer view to the status bar height and shows an "n/total" counter unless the
 * list is null or holds exactly one path. It then attaches a pager adapter and jumps to the start
 * page. Each page downloads its image to a file through Glide and hands that file to a large-image
 * view. Tapping an image or pressing back closes the activity with a fade transition.
 */
package com.evsatro.other.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.databinding.ActivityPreviewImageBinding;
import com.evsatro.res.largeimage.LargeImageView;
import com.evsatro.res.largeimage.factory.FileBitmapDecoderFactory;

import java.io.File;
import java.util.ArrayList;

public class PreviewImageActivity extends BaseActivity<ActivityPreviewImageBinding, BaseViewModel> {
    public ArrayList<String> imagePaths;
    public int index;

    @Override
    public void initParam() {
        // Sets imagePaths and index from the intent extras through the generated injector.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_preview_image;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        ViewGroup.LayoutParams layoutParams = binding.previewImageStatusBar.getLayoutParams();
        // The spacer takes the status bar's height, so the counter and pages sit below the system
        // bar.
        layoutParams.height= StatusBarUtil.getStatusBarHeight(Utils.getContext());
        binding.previewImageStatusBar.setLayoutParams(layoutParams);
        if (imagePaths!=null&&imagePaths.size()!=1){
            binding.previewImageCount.setVisibility(View.VISIBLE);
            // Addition runs before string concatenation, so index 2 with 5 paths gives 2+1=3 and
            // then "3/5", a 1-based display.
            binding.previewImageCount.setText(index + 1 + "/" + imagePaths.size());
        }else {
            binding.previewImageCount.setVisibility(View.GONE);
        }
        binding.previewImagePager.setAdapter(new PreviewImageAdapter());
        binding.previewImagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager position is 0-based, so the first page shows "1/total".
                binding.previewImageCount.setText(position + 1 + "/" + imagePaths.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.previewImagePager.setCurrentItem(index);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Both back presses and image taps end up here, so every exit uses the fade_in /
        // preview_out pair.
        overridePendingTransition(android.R.anim.fade_in,R.anim.preview_out);
    }

    public class PreviewImageAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            // Zero pages when no list arrived, so instantiateItem never indexes a null list.
            return imagePaths == null ? 0 : imagePaths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String path = imagePaths.get(position);
            // The view is inflated without a parent and added to the container explicitly below.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_preview_image, null);
            final LargeImageView photoView = view.findViewById(R.id.preview_image_item_view);
            // Memory caching is skipped and the file is kept in the disk cache. downloadOnly
            // yields a File rather than a bitmap, which LargeImageView decodes itself. The
            // callback is asynchronous, so the page stays blank until the download completes.
            Glide.with(mContext)
                    .load(path)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource,Transition<? super File> transition) {
                            photoView.setImage(new FileBitmapDecoderFactory(resource));
                        }
                    });
            photoView.setOnClickListener(v -> PreviewImageActivity.this.finish());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view==object;
        }
    }
}
