/*
 * Turns an HTML string into a styled, clickable text for a TextView. show() parses the HTML with
 * the platform parser. Each image tag gets an ImageDrawable that holds a placeholder. Every link
 * span is replaced with a clickable span driven by a LinkHolder. Image spans get click spans when
 * a listener is set. After the text is set, each image URL is fetched as a bitmap with Glide and
 * swapped into its drawable. Every load is registered in a static list, so recycle() can cancel
 * all of them at once.
 */
package com.evsatro.res.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows HTML in a TextView: text styles, links (urlClick, linkFix) and images, which load with
 * Glide in place of a placeholder and report clicks with the list of all the text's images.
 */
public class RichText {
    /** Image loads started by rich texts, until recycle() cancels them. */
    private static final List<Runnable> CLEARS = new ArrayList<>();
    /**
     * The settings are read when show() runs and again later, from click handlers and image
     * callbacks.
     */
    private final RichTextConfig config;

    RichText(RichTextConfig config) {
        this.config = config;
    }

    public static RichTextConfig from(String source) {
        return new RichTextConfig(source);
    }

    public static RichTextConfig fromHtml(String source) {
        return new RichTextConfig(source);
    }

    /** Where loaded images are kept: a folder in the app's cache. */
    public static void initCacheDir(Context context) {
        // Makes the richText folder under the app cache directory if it does not exist yet.
        File dir = new File(context.getCacheDir(), "richText");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }

    void show(TextView textView) {
        final List<String> imageUrls = new ArrayList<>();
        final List<ImageDrawable> drawables = new ArrayList<>();
        // The image getter runs once per image tag in the order the tags appear. The position
        // passed to ImageHolder is the list size before adding, so the first image is 0 and the
        // second is 1.
        Spanned html = Html.fromHtml(config.source, Html.FROM_HTML_MODE_LEGACY, source -> {
            ImageDrawable drawable = new ImageDrawable(placeholder(new ImageHolder(source, imageUrls.size()), textView), fitWidth(textView));
            imageUrls.add(source);
            drawables.add(drawable);
            return drawable;
        }, null);
        // A mutable copy is needed so link spans can be removed and replaced.
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            final LinkHolder holder = new LinkHolder(span.getURL());
            if (config.linkFixCallback != null) {
                // The callback may change colour and underline before the span is drawn, and
                // updateDrawState reads the holder each time it draws.
                config.linkFixCallback.fix(holder);
            }
            int start = text.getSpanStart(span), end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // When the listener returns true, the click is treated as handled. With no
                    // listener, or with false, a plain URLSpan handles the URL the platform's
                    // default way.
                    if (config.urlClickListener == null || !config.urlClickListener.urlClicked(holder.getUrl())) {
                        new URLSpan(holder.getUrl()).onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(holder.getColor());
                    ds.setUnderlineText(holder.isUnderLine());
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        // The null check is part of the loop condition, so with no image listener no image gets a
        // click span.
        for (int i = 0; i < images.length && config.imageClickListener != null; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The listener receives a copy of the URL list plus the index of this image
                    // span among the spans getSpans returned.
                    config.imageClickListener.imageClicked(new ArrayList<>(imageUrls), position);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        // Without LinkMovementMethod, ClickableSpans in a TextView never receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        for (int i = 0; i < drawables.size(); i++) {
            // Loads start only after the text is set, and each one updates the drawable that the
            // matching image span already holds.
            load(imageUrls.get(i), drawables.get(i), textView);
        }
    }

    private Drawable placeholder(ImageHolder holder, TextView textView) {
        Drawable drawable = config.placeHolder != null ? config.placeHolder.getDrawable(holder, config, textView) : null;
        return drawable != null ? drawable : new ColorDrawable(Color.TRANSPARENT);
    }

    private void load(String url, final ImageDrawable drawable, final TextView textView) {
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                // The bitmap replaces the placeholder and the bounds are worked out again for the
                // current width.
                drawable.setInner(new BitmapDrawable(textView.getResources(), resource), fitWidth(textView));
                // Setting the same text again makes the TextView lay out once more, so the image
                // span takes the new drawable size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
        final com.bumptech.glide.RequestManager glide = Glide.with(textView.getContext());
        glide.asBitmap().load(url).into(target);
        // The clear is kept until recycle(), which cancels the request if it is still running.
        CLEARS.add(() -> glide.clear(target));
    }

    /** Cancels the image loads of the rich texts shown so far and lets their bitmaps go. */
    public static void recycle() {
        for (Runnable clear : CLEARS) {
            clear.run();
        }
        CLEARS.clear();
    }

    private int fitWidth(TextView textView) {
        // Images fit the view's width when autoFix is on or the width setting is left at its
        // default of Integer.MAX_VALUE. Otherwise the configured pixel width is used as it is.
        boolean fit = config.autoFix || config.width == Integer.MAX_VALUE;
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (!fit) {
            return config.width;
        }
        // Before layout the width is 0 or less, so the screen width is used. For example, a view
        // 1080 pixels wide with 40 pixels of padding on each side gives 1000.
        return width > 0 ? width : textView.getResources().getDisplayMetrics().widthPixels;
    }

    /** Draws its current content scaled to the bounds it was given. */
    private static class ImageDrawable extends Drawable {
        private Drawable inner;

        ImageDrawable(Drawable placeholder, int fitWidth) {
            setInner(placeholder, fitWidth);
        }

        void setInner(Drawable drawable, int fitWidth) {
            inner = drawable;
            // Without an intrinsic size, as with the transparent placeholder, width falls back to
            // fitWidth and height to half of it.
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : fitWidth;
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : w / 2;
            if (fitWidth > 0 && w > 0 && w != fitWidth) {
                // The height is scaled to keep the aspect ratio, with a long product to avoid int
                // overflow. A 500 by 300 bitmap with fitWidth 1000 becomes 1000 by 600.
                h = (int) ((long) h * fitWidth / w);
                w = fitWidth;
            }
            // Both sizes are kept at least 1 pixel, and the wrapper and its content share the same
            // bounds.
            inner.setBounds(0, 0, Math.max(w, 1), Math.max(h, 1));
            setBounds(0, 0, Math.max(w, 1), Math.max(h, 1));
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            inner.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
            inner.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
            inner.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
