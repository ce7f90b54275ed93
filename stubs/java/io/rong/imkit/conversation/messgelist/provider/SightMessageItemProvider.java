// Stand-in for the IM kit's short video row: thumbnail, play mark, duration and upload progress in the layout
// rc_item_sight_message; a click plays the video with the system player.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.CircleProgressView;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.SightMessage;

import java.util.List;
import java.util.Locale;

public class SightMessageItemProvider extends BaseMessageItemProvider<SightMessage> {
    private static final int MAX_SIDE_DP = 160;

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(),
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_sight_message, parent, false));
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SightMessage content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ImageView thumb = holder.getView(R.id.rc_sight_thumb);
        if (thumb != null) Glide.with(thumb).load(content.getThumbUri()).into(thumb);
        holder.setText(R.id.rc_sight_duration, getSightDuration(content.getDuration()));
        boolean uploading = uiMessage.getState() == UiMessage.STATE_PROGRESS;
        holder.setVisible(R.id.rc_sight_tag, !uploading);
        CircleProgressView progress = holder.getView(R.id.rc_sight_progress);
        if (progress != null) {
            progress.setVisibility(uploading ? View.VISIBLE : View.GONE);
            progress.setProgress(uiMessage.getProgress(), false);
        }
        holder.setVisible(R.id.compressVideoBar, false);
    }

    /** Seconds as m:ss. */
    protected String getSightDuration(int seconds) {
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Sizes the thumbnail view to the picture's proportions, its longer side 160dp. */
    protected void measureLayoutParams(View view, Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) return;
        float max = MAX_SIDE_DP * view.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (w >= h) {
            lp.width = (int) max;
            lp.height = (int) (max * h / w);
        } else {
            lp.height = (int) max;
            lp.width = (int) (max * w / h);
        }
        view.setLayoutParams(lp);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, SightMessage content, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        return MediaViewer.open(holder.getContext(), ImageMessageItemProvider.source(content.getMediaUrl(), content.getLocalPath()), "video/*");
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof SightMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, SightMessage content) {
        return new SpannableString(context.getString(R.string.rc_kit_summary_sight));
    }
}
