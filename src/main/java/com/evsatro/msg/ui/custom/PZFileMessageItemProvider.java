/*
 * Replaces the IM kit's default tap action on file messages by opening PZFilePreviewActivity,
 * passing the file message, the underlying message and its transfer progress as extras.
 */
package com.evsatro.msg.ui.custom;

import android.content.Intent;

import io.rong.imkit.conversation.messgelist.provider.FileMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.message.FileMessage;

import java.util.List;

public class PZFileMessageItemProvider extends FileMessageItemProvider {
    @Override
    protected boolean onItemClick(ViewHolder holder, FileMessage fileMessage, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Intent intent = new Intent(holder.getContext(), PZFilePreviewActivity.class);
        intent.putExtra("FileMessage",fileMessage);
        intent.putExtra("Message",message.getMessage());
        intent.putExtra("Progress",message.getProgress());
        holder.getContext().startActivity(intent);
        // Returning true marks the tap as handled.
        return true;
    }
}
