/*
 * Glide-backed binding adapters that put an image from a url into an ImageView, with an optional
 * drawable resource shown while loading and when the load fails. Both adapters follow the same
 * path and differ only in that the second crops the image to fill the view.
 */
package com.evsatro.core.binding.viewadapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Binding adapters loading images by url with Glide; the placeholder shows while loading and on
 * failure.
 */
public final class ViewAdapter {

    private ViewAdapter() {
    }

    /**
     * With requireAll false, either attribute may be left out; a missing url arrives as null and a
     * missing placeholderRes as 0.
     */
    @BindingAdapter(value = {"url", "placeholderRes"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        // An empty or null url never reaches Glide; the placeholder is set directly, and with
        // placeholderRes 0 the view keeps whatever image it already had.
        if (TextUtils.isEmpty(url)) {
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            }
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    /**
     * As setImageUri, cropped to fill the view.
     */
    @BindingAdapter(value = {"urlTow", "placeholderRes"}, requireAll = false)
    public static void setImageUriTow(ImageView imageView, String url, int placeholderRes) {
        if (TextUtils.isEmpty(url)) {
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            }
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().centerCrop().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }
}
