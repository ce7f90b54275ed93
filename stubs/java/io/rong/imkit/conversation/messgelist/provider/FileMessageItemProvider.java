// Stand-in for the IM kit's file row: name and size in the layout rc_kit_file_message_item; a click opens the
// file with whatever app views its type.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;

import java.util.List;

public class FileMessageItemProvider extends BaseMessageItemProvider<FileMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(),
                LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_kit_file_message_item, parent, false));
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, FileMessage content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        holder.setText(R.id.rc_kit_file_name, content.getName());
        holder.setText(R.id.rc_kit_file_size, Formatter.formatFileSize(holder.getContext(), content.getSize()));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, FileMessage content, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        String type = content.getType() == null || content.getType().isEmpty() ? "*/*" : content.getType();
        // Here a click hands the file straight to any installed app that views its type, and it
        // returns false when there is no Uri or no such app. The kit's own file row opens an
        // in-app preview page instead.
        return MediaViewer.open(holder.getContext(), ImageMessageItemProvider.source(content.getMediaUrl(), content.getLocalPath()), type);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof FileMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, FileMessage content) {
        return new SpannableString(context.getString(R.string.rc_kit_summary_file, content.getName()));
    }
}
