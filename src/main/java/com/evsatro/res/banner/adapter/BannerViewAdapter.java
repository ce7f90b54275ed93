/*
 * Builds banner pages that each show one image, taken either from an array of drawable resource
 * IDs or from a list of URL strings. Each image is loaded with Glide into a rounded, padded
 * ShapeableImageView, which sits inside a RelativeLayout. getRealCount and getView both pick the
 * URL list when it is set and fall back to the array otherwise. The chainable setters change
 * fields that getView reads when it builds a page, so styling applies only to pages built
 * afterwards. The click listener is read at click time, so a later listener() call also reaches
 * pages that already exist.
 */
package com.evsatro.res.banner.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.res.R;
import com.evsatro.res.banner.BannerView;

import java.util.List;

/**
 * 描述:轮播页的数据设置类:
 **/
public class BannerViewAdapter extends LoopPagerAdapter {
    private static final String TAG = "BannerViewAdapter";
    // 数据源 int[] 资源ID、 List<String> 网络地址
    private int[] arrayResource;
    /**
     * When this is non-null it takes precedence over arrayResource for both the count and the
     * loading.
     */
    private List<String> listResource;
    /**
     * Passed through ConvertUtils.dp2px and used as the size of every corner; the default of 0
     * gives square corners.
     */
    private int rounded = 0; // 圆角

    // 框内边距
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom = 0;

    //图片拉伸
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    // 每页的 View 点击事件
    private OnClickBannerItemListener listener;

    /**
     * Until resource() is called, both sources are null and getRealCount returns 0.
     */
    public BannerViewAdapter(BannerView viewPager) {
        super(viewPager);

    }

    // 计算个数
    @Override
    public int getRealCount() {
        // Example: an array of 3 IDs with no list gives 3; setting a list of 5 URLs then gives 5,
        // whatever the array holds.
        int arrayResourceSize = arrayResource != null ? arrayResource.length : 0;
        return listResource != null ? listResource.size() : arrayResourceSize;
    }

    // 实现轮播效果
    @Override
    public View getView(ViewGroup container, final int position) {
        RelativeLayout relativeLayout = new RelativeLayout(container.getContext());
        ShapeableImageView imageView = new ShapeableImageView(container.getContext());

        RequestBuilder<Drawable> requestBuilder = null;
        // The array is used only when no URL list is set.
        if (arrayResource != null && listResource == null) {
            requestBuilder = Glide.with(container.getContext())
                    .load(arrayResource[position])
                    .error(R.mipmap.img_home_banner_loadding).placeholder(R.mipmap.img_home_banner_loadding);

        }
        // When both sources are set the array branch is skipped and only the URL list is loaded,
        // matching getRealCount(). position indexes the source directly and must be
        // below that count.
        if (listResource != null) {
            requestBuilder = Glide.with(container.getContext())
                    .load(listResource.get(position))
                    .error(R.mipmap.img_home_banner_loadding)
                    .placeholder(R.mipmap.img_home_banner_loadding);

        }
        // The builder stays null when neither source is set; the page is still returned, blank but
        // clickable.
        if (requestBuilder != null) {
            // 铺满时不使用过渡动画
            if (scaleType == ImageView.ScaleType.FIT_XY){
                requestBuilder.into(imageView);
            }else {
                // The crossfade applies to every scale type except FIT_XY.
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            }

        }
        imageView.setScaleType(scaleType);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 圆角处理
        imageView.setShapeAppearanceModel(
                ShapeAppearanceModel.builder().setAllCornerSizes(ConvertUtils.dp2px(rounded)).build());
        // 框内边距
        imageView.setPadding(
                ConvertUtils.dp2px(paddingLeft),
                ConvertUtils.dp2px(paddingTop),
                ConvertUtils.dp2px(paddingRight),
                ConvertUtils.dp2px(paddingBottom)
        );
        // 设置点击事件
        imageView.setOnClickListener(v -> {
            // position is the page index passed to getView, which is the index into the active
            // source.
            if (listener != null) listener.clickBannerItem(position, v);
        });

        relativeLayout.addView(imageView);
        return relativeLayout;
    }


    /****************** 设置相关参数的方法 ******************/

    // 轮播图片圆角
    public BannerViewAdapter rounded(int rounded) {
        this.rounded = rounded;
        return this;
    }
    // 框内边距
    public BannerViewAdapter paddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }
    public BannerViewAdapter paddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }
    public BannerViewAdapter paddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }
    public BannerViewAdapter paddingBottom(int paddingBottom){
        this.paddingBottom = paddingBottom;
        return this;
    }
    // 图形拉伸
    public BannerViewAdapter scaleType(ImageView.ScaleType scaleType){
        this.scaleType = scaleType;
        return this;
    }
    // 数据源获取
    public BannerViewAdapter resource(int[] resource) {
        // The two overloads fill separate fields, so setting one does not clear the other. Passing
        // null to the list overload makes the adapter fall back to the array.
        this.arrayResource = resource;
        return this;
    }
    public BannerViewAdapter resource(List<String> resource) {
        this.listResource = resource;
        return this;
    }

    // 点击事件监听
    public void listener(OnClickBannerItemListener listener) { this.listener = listener; }
    /**
     * Receives the clicked page's source index and the clicked image view.
     */
    public interface OnClickBannerItemListener{
        void clickBannerItem(int position, View view);
    }
}
