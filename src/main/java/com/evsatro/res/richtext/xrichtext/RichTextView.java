/*
 * A ScrollView with one vertical LinearLayout to which callers add text, image and video pieces at
 * chosen indexes. getLastIndex gives the index for appending. Images load asynchronously with
 * Glide. Videos use the Jzvd player, and the player library's static calls handle the back key and
 * pausing the screen.
 */
package com.evsatro.res.richtext.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * A scrolling column of rich-text pieces: text, images loaded from their address and videos
 * played in place.
 */
public class RichTextView extends ScrollView {
    private final LinearLayout allLayout;

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes a single child, so every piece goes into this column, which grows
        // with its content.
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The index after the last piece, where the next one goes. */
    public int getLastIndex() {
        // Passing this value to an add method appends the piece at the end.
        return allLayout.getChildCount();
    }

    public void clearAllLayout() {
        allLayout.removeAllViews();
    }

    public void addTextViewAtIndex(int index, CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setLineSpacing(0, 1.3f);
        textView.setText(text);
        // The index is a position in the column, and the pieces after it move down by one.
        allLayout.addView(textView, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addImageViewAtIndex(int index, String imagePath) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        allLayout.addView(imageView, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Glide fills the view later, and adjustViewBounds lets the view's height follow the
        // image's aspect ratio.
        Glide.with(getContext()).load(imagePath).into(imageView);
    }

    public void addVideoViewAtIndex(int index, String videoPath, String title, String coverPath, Context context) {
        // The player is built with the context passed in, not the view's own context.
        JzvdStd video = new JzvdStd(context);
        video.setUp(videoPath, title);
        if (coverPath != null && !coverPath.isEmpty()) {
            // The cover is loaded only for a non-null, non-empty path; otherwise the player keeps
            // its default poster.
            Glide.with(context).load(coverPath).into(video.posterImageView);
        }
        // The height is 16:9 of the screen width, so 1080 pixels wide gives 607 pixels with
        // integer division.
        int height = getResources().getDisplayMetrics().widthPixels * 9 / 16;
        allLayout.addView(video, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /** Leaves full screen play, if any, on the back key. */
    public void onBackPressed(Context context) {
        // This static call acts on the player library's shared current player, not on this view's
        // children alone.
        Jzvd.backPress();
    }

    /** Stops the videos when the screen goes away. */
    public void onPause() {
        // The static release stops every player the library tracks, not just the ones in this
        // view.
        Jzvd.releaseAllVideos();
    }
}
