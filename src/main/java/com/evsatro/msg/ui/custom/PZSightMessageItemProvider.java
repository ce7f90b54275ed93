/*
 * Draws a sight-message cell in the chat list: a thumbnail, the duration text, and one of three
 * status indicators. The constructor changes the inherited display config once, so every cell this
 * provider binds has no content bubble, no inherited progress and no content-width update, but
 * does show read state. On each bind the thumbnail is loaded with Glide from the local thumbnail
 * file path. Its view is then sized either from the decoded drawable or to a fixed 80x120 dp box.
 * After that, transfer progress and sent status decide whether the circular progress view, the
 * indeterminate bar or the tag is shown.
 */
package com.evsatro.msg.ui.custom;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.core.utils.ConvertUtils;

import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider;
import io.rong.imkit.feature.resend.ResendManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.CircleProgressView;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

import java.io.File;
import java.util.List;

public class PZSightMessageItemProvider extends SightMessageItemProvider {
    /**
     * These flags live in the inherited mConfig, so setting them here applies to every message
     * this provider instance renders.
     */
    public PZSightMessageItemProvider() {
        mConfig.showContentBubble = false;
        mConfig.showProgress = false;
        mConfig.showReadState = true;
        mConfig.updateContentViewWidth = false;
    }


    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SightMessage model, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        // Progress and sent status are read before any view work because both feed the indicator
        // choice at the end of the method.
        int progress = message.getProgress();
        Message.SentStatus sendState = message.getMessage().getSentStatus();
        // The thumbnail view is made visible on every bind, so a recycled holder that hid it
        // elsewhere shows it again.
        holder.setVisible(R.id.rc_sight_thumb, true);
        Uri uri = model.getThumbUri();
        ShapeableImageView imageView = holder.getView(R.id.rc_sight_thumb);
        // With no thumbnail path, any earlier request is cleared and the view falls back to the
        // fixed box.
        if (uri != null && uri.getPath() != null) {
            // RoundedCorners(1) rounds by 1 pixel, and override(300, 300) fixes the decode size so
            // that it does not depend on the view's current layout params, which the listener
            // below rewrites.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(1)).override(300, 300);
            Glide.with(imageView)
                    .load(new File(uri.getPath()))
                    .apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            // On a failed load the view gets the same 80x120 dp fallback box as
                            // the branch with no path.
                            layoutParams.width = ConvertUtils.dp2px(80);
                            layoutParams.height = ConvertUtils.dp2px(120);
                            imageView.setLayoutParams(layoutParams);
                            // Returning false leaves Glide's own failure handling in place rather
                            // than claiming the event.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The decoded drawable is passed to measureLayoutParams before Glide
                            // displays it. Returning false lets Glide still set the drawable on
                            // the view.
                            measureLayoutParams(imageView, resource);
                            return false;
                        }
                    })
                    .into(imageView);
        } else {
            // Clearing cancels any pending request on this recycled view, so a late load from an
            // earlier message cannot land here.
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = ConvertUtils.dp2px(80);
            layoutParams.height = ConvertUtils.dp2px(120);
            imageView.setLayoutParams(layoutParams);
        }
        // The duration is formatted by getSightDuration from the inherited provider.
        holder.setText(R.id.rc_sight_duration, getSightDuration(model.getDuration()));
        CircleProgressView cpv = holder.getView(R.id.rc_sight_progress);
        ProgressBar compressVideoBar = holder.getView(R.id.compressVideoBar);
        // Only values strictly between 0 and 100 count as in flight. For example, 45 shows the
        // circle at 45 and returns early, skipping the sent-status checks. Both 0 and 100 fall
        // through to the status checks.
        if (progress > 0 && progress < 100) {
            cpv.setProgress(progress, true);
            holder.setVisible(R.id.rc_sight_tag, false);
            cpv.setVisibility(View.VISIBLE);
            compressVideoBar.setVisibility(View.GONE);
            return;
        }
        if (sendState.equals(Message.SentStatus.SENDING)) { //消息发送中
            holder.setVisible(R.id.rc_sight_tag, false);
            cpv.setVisibility(View.GONE);
            compressVideoBar.setVisibility(View.VISIBLE);
        } else if (sendState.equals(Message.SentStatus.FAILED) && ResendManager.getInstance().needResend(message.getMessage().getMessageId())) { //重发消息
            holder.setVisible(R.id.rc_sight_tag, false);
            cpv.setVisibility(View.GONE);
            compressVideoBar.setVisibility(View.VISIBLE);
        } else {
            // In every other state both progress views are hidden and the tag is shown.
            holder.setVisible(R.id.rc_sight_tag, true);
            cpv.setVisibility(View.GONE);
            compressVideoBar.setVisibility(View.GONE);
        }
    }
}
