package com.evsatro.res.richtext;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.List;

/**
 * How a rich text is shown, set up fluently from RichText.from / fromHtml and ended by into.
 * size(Integer.MAX_VALUE, Integer.MIN_VALUE) or autoFix(true) fit images to the view's width.
 */
public class RichTextConfig {

    public interface DrawableGetter {
        Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView);
    }

    public interface OnImageClickListener {
        void imageClicked(List<String> imageUrls, int position);
    }

    public interface OnUrlClickListener {
        /** @return true when the click was handled */
        boolean urlClicked(String url);
    }

    public interface LinkFixCallback {
        void fix(LinkHolder holder);
    }

    final String source;
    Object tag;
    boolean showBorder = true;
    int width = Integer.MAX_VALUE;
    int height = Integer.MIN_VALUE;
    boolean resetSize;
    boolean autoFix;
    DrawableGetter placeHolder;
    OnImageClickListener imageClickListener;
    OnUrlClickListener urlClickListener;
    LinkFixCallback linkFixCallback;

    RichTextConfig(String source) {
        this.source = source == null ? "" : source;
    }

    /** The screen (Activity, Context or Fragment) the text belongs to. */
    public RichTextConfig bind(Object tag) {
        this.tag = tag;
        return this;
    }

    public RichTextConfig showBorder(boolean showBorder) {
        this.showBorder = showBorder;
        return this;
    }

    /** Image size in pixels: Integer.MAX_VALUE fits the width, Integer.MIN_VALUE keeps the ratio. */
    public RichTextConfig size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RichTextConfig resetSize(boolean resetSize) {
        this.resetSize = resetSize;
        return this;
    }

    public RichTextConfig autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public RichTextConfig placeHolder(DrawableGetter placeHolder) {
        this.placeHolder = placeHolder;
        return this;
    }

    public RichTextConfig imageClick(OnImageClickListener listener) {
        this.imageClickListener = listener;
        return this;
    }

    public RichTextConfig urlClick(OnUrlClickListener listener) {
        this.urlClickListener = listener;
        return this;
    }

    public RichTextConfig linkFix(LinkFixCallback callback) {
        this.linkFixCallback = callback;
        return this;
    }

    public RichText into(TextView textView) {
        RichText richText = new RichText(this);
        richText.show(textView);
        return richText;
    }
}
