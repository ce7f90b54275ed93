/*
 * Popup pager that inflates item_popup_banner for each URL in images and loads the image with
 * Glide, as an animated GIF when the path ends in .gif. Each page's close icon comes from the
 * matching closeims entry, or from a default resource when that entry is missing.
 * positionCloseButton moves the close icon so that its right edge lines up with the displayed
 * image's right edge and its bottom edge meets the image's top. It runs from the load callbacks
 * and from a layout-change listener, whichever first finds both a size and a drawable.
 * instantiateItem stores the Glide target and the layout listener as view tags, so destroyItem can
 * cancel the load, stop a GIF and detach the listener.
 */
package com.evsatro.res.banner.adapter;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evsatro.res.R;

import java.util.List;
import java.util.Locale;

public class MainPopViewAdapter extends PagerAdapter {

    /**
     * The page count is this list's size; null gives 0 pages.
     */
    private List<String> images;
    /**
     * This list may be shorter than images or hold null or empty entries; those pages use
     * defaultCloseIconRes.
     */
    private List<String> closeims;
    private BannerViewAdapter.OnClickBannerItemListener listener;
    private OnDismissListener dismissListener;

    /**
     * 0 means no default, so the close view keeps whatever the inflated layout gave it.
     */
    private int defaultCloseIconRes;

    public MainPopViewAdapter(List<String> images, List<String> closeims, BannerViewAdapter.OnClickBannerItemListener listener, OnDismissListener dismissListener, int defaultCloseIconRes) {
        this.images = images;
        this.closeims = closeims;
        this.listener = listener;
        this.dismissListener = dismissListener;
        this.defaultCloseIconRes = defaultCloseIconRes;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without attaching it and is added by hand further down, because the
        // pager expects the added view to be returned as the page key.
        FrameLayout itemView = (FrameLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_popup_banner, container, false);
        ImageView imageView = itemView.findViewById(R.id.iv_popup_image);
        ImageView closeView = itemView.findViewById(R.id.iv_popup_close);

        // Covers the case where the image arrives before layout: once the view gets its size, the
        // icon is placed. The listener does nothing until a drawable is set.
        View.OnLayoutChangeListener layoutChangeListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            android.graphics.drawable.Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                return;
            }
            positionCloseButton(imageView, closeView, drawable);
        };
        imageView.addOnLayoutChangeListener(layoutChangeListener);
        // Stored under the image view's own id, so destroyItem can find this exact listener and
        // remove it.
        imageView.setTag(R.id.iv_popup_image, layoutChangeListener);

        // An out-of-range position leaves the image empty, but the page is still built.
        if (images != null && position >= 0 && position < images.size()) {
            String imageUrl = images.get(position);
            if (isGifUrl(imageUrl)) {
                // GIF 使用 asGif() 保持动图播放
                CustomTarget<GifDrawable> target = new CustomTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(@NonNull GifDrawable resource,
                                               @Nullable Transition<? super GifDrawable> transition) {
                        imageView.setImageDrawable(resource);
                        // A custom target does not start GIF playback by itself, so the animation
                        // is started here.
                        resource.start();
                        // Before the first layout the width and height are 0. In that case
                        // placement is left to the layout-change listener.
                        if (imageView.getWidth() > 0 && imageView.getHeight() > 0) {
                            positionCloseButton(imageView, closeView, resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable android.graphics.drawable.Drawable placeholder) {
                    }
                };
                // Kept as a tag so destroyItem can clear this request.
                imageView.setTag(R.id.popup_banner_image_target, target);
                Glide.with(imageView).asGif().load(imageUrl).into(target);
            } else {
                // 非 GIF 使用 asDrawable
                CustomTarget<android.graphics.drawable.Drawable> target = new CustomTarget<android.graphics.drawable.Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull android.graphics.drawable.Drawable resource,
                                               @Nullable Transition<? super android.graphics.drawable.Drawable> transition) {
                        imageView.setImageDrawable(resource);
                        if (imageView.getWidth() > 0 && imageView.getHeight() > 0) {
                            positionCloseButton(imageView, closeView, resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable android.graphics.drawable.Drawable placeholder) {
                    }
                };
                imageView.setTag(R.id.popup_banner_image_target, target);
                Glide.with(imageView).asDrawable().load(imageUrl).into(target);
            }
        }
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickBannerItem(position, v);
            }
        });

        // 设置关闭按钮图标
        if (closeims != null && position < closeims.size() && closeims.get(position) != null && !closeims.get(position).isEmpty()) {
            // 使用自定义图标
            Glide.with(closeView).load(closeims.get(position)).into(closeView);
        } else if (defaultCloseIconRes != 0) {
            // 使用默认图标
            closeView.setImageResource(defaultCloseIconRes);
        }

        closeView.setOnClickListener(v -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });

        container.addView(itemView);
        return itemView;
    }

    private void positionCloseButton(ImageView imageView, ImageView closeView, android.graphics.drawable.Drawable drawable) {
        int containerWidth = imageView.getWidth();
        int containerHeight = imageView.getHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Bails out before layout, or when a drawable reports no intrinsic size (-1). Both cases
        // would make the scale meaningless or cause division by zero.
        if (containerWidth <= 0 || containerHeight <= 0 || intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            return;
        }

        // The image is treated as scaled uniformly to fit inside the view and centred. Example:
        // view 1000x1600, image 500x1000: the scales are 2.0 and 1.6, so 1.6 is used, the display
        // size is 800x1600, the left inset is 100 and the top inset is 0.
        float scale = Math.min((float) containerWidth / intrinsicWidth,
                (float) containerHeight / intrinsicHeight);
        int displayWidth = Math.round(intrinsicWidth * scale);
        int displayHeight = Math.round(intrinsicHeight * scale);
        int imageLeftInImageView = (containerWidth - displayWidth) / 2;
        int imageTopInImageView = (containerHeight - displayHeight) / 2;
        // Uses the measured width after layout, otherwise the layout-param width. WRAP_CONTENT or
        // MATCH_PARENT are negative there and stop the method. The width also serves as the
        // vertical offset.
        int closeSize = closeView.getWidth() > 0 ? closeView.getWidth()
                : (closeView.getLayoutParams() != null ? closeView.getLayoutParams().width : 0);
        if (closeSize <= 0) {
            return;
        }

        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) closeView.getLayoutParams();
        // Gravity must be top-right so that rightMargin and topMargin measure from the parent's
        // top-right corner.
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        if (imageView.getParent() instanceof View) {
            // Continuing the example: the image view's left is 0 and the parent is 1000 wide, so
            // the image's right edge is 100 + 800 = 900 and rightMargin is 100. With a 60 px icon,
            // topMargin is 0 + 0 - 60 = -60, which lifts the icon above the image.
            int imageRightInItemView = imageView.getLeft() + imageLeftInImageView + displayWidth;
            params.rightMargin = ((View) imageView.getParent()).getWidth() - imageRightInItemView;
            params.topMargin = imageView.getTop() + imageTopInImageView - closeSize;
            closeView.setLayoutParams(params);
        }
    }

    /**
     * Example: "x/a.GIF?v=2" loses its query, is lowercased with Locale.US and returns true.
     * "a.gif#t" keeps its fragment and returns false.
     */
    private boolean isGifUrl(String imageUrl) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            return false;
        }

        int queryIndex = imageUrl.indexOf('?');
        // The query is stripped only when '?' is past index 0; a string starting with '?' is
        // tested whole.
        String path = queryIndex > 0 ? imageUrl.substring(0, queryIndex) : imageUrl;
        return path.toLowerCase(Locale.US).endsWith(".gif");
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the item view that instantiateItem returned.
        View itemView = (View) object;
        ImageView imageView = itemView.findViewById(R.id.iv_popup_image);
        if (imageView != null) {
            Object target = imageView.getTag(R.id.popup_banner_image_target);
            if (target instanceof CustomTarget) {
                // Cancels the page's image load so that its callback cannot touch a removed view.
                Glide.with(imageView).clear((CustomTarget<?>) target);
            }
            android.graphics.drawable.Drawable drawable = imageView.getDrawable();
            if (drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).stop();
            }
            // Detaches the listener added in instantiateItem, so it cannot keep running after the
            // page is removed.
            Object listener = imageView.getTag(R.id.iv_popup_image);
            if (listener instanceof View.OnLayoutChangeListener) {
                imageView.removeOnLayoutChangeListener((View.OnLayoutChangeListener) listener);
            }
        }
        ImageView closeView = itemView.findViewById(R.id.iv_popup_close);
        if (closeView != null) {
            // Also cancels or clears any Glide load started for the close icon.
            Glide.with(closeView).clear(closeView);
        }
        container.removeView(itemView);
    }

    /**
     * Called when the page's close icon is clicked.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
