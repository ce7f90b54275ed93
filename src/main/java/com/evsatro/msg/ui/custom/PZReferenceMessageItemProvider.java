package com.evsatro.msg.ui.custom;

import android.view.View;
import android.view.ViewGroup;

import com.evsatro.msg.R;

import java.util.List;

import io.rong.imkit.feature.reference.ReferenceMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.message.ReferenceMessage;

/**
 * Quoting replies in the app's rc_item_reference_message: the quoted sender and text above the
 * reply; the picture and file rows of that layout stay hidden, since a quote carries only its
 * summary.
 */
public class PZReferenceMessageItemProvider extends ReferenceMessageItemProvider {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateMessageContentViewHolder(parent, viewType);
        holder.getView(R.id.rc_msg_iv_layout_reference).setVisibility(View.GONE);
        holder.getView(R.id.rc_msg_tv_reference_file_name).setVisibility(View.GONE);
        return holder;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ReferenceMessage content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        super.bindMessageContentViewHolder(holder, parentHolder, content, uiMessage, position, list, listener);
        holder.getView(R.id.rc_msg_tv_reference_content).setVisibility(
                content.getReferMsgSummary() == null || content.getReferMsgSummary().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
