/*
 * Shows a deprecated hot problem message as a list inside the conversation instead of a normal
 * chat bubble. Each bind decodes the message payload, takes the "problem" array from its "content"
 * object, and gives it to a HotProblemAdapter in a vertical RecyclerView. The conversation list
 * shows a fixed summary for this type, and the provider does not handle item clicks.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.custom.HotProblemAdapter;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

@Deprecated
public class HotProblemMessageProvider extends BaseMessageItemProvider<HotProblemMessageContent> {
    private static final String TAG = "HtoProblemMessageProvid";

    public HotProblemMessageProvider() {
        //这里设置消息内容不需要背景
        mConfig.showContentBubble = false;
        // Also hides the sender portrait and turns off the kit's flag for updating the content
        // view width.
        mConfig.showPortrait = false;
        mConfig.updateContentViewWidth = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_msg_hot_problem, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    /**
     * Each bind creates a new layout manager and adapter from the "problem" array under "content".
     * If parsing fails, the exception is printed and the adapter is cleared.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, HotProblemMessageContent hotProblemMessageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        RecyclerView recyclerView = viewHolder.getView(R.id.custom_msg_hot_problem_recycler);
        byte[] content = hotProblemMessageContent.encode();
        try {
            // If content was never set, encode fails, and if "content" is missing the next call
            // fails on null. Both failures are caught below.
            JSONObject jsonObject = JSONObject.parseObject(new String(content, "UTF-8")).getJSONObject("content");
            recyclerView.setLayoutManager(new LinearLayoutManager(viewHolder.getContext()));
            // A missing "problem" key gives null here, and that null is passed straight to the
            // adapter.
            recyclerView.setAdapter( new HotProblemAdapter(jsonObject.getJSONArray("problem"),viewHolder.getContext(),false, 6,null));
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the adapter stops a recycled holder from showing the previous message's
            // rows.
            recyclerView.setAdapter(null);

        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Claims only HotProblemMessageContent messages for this provider.
        return messageContent instanceof HotProblemMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, HotProblemMessageContent data) {
        // The summary is fixed text and does not depend on the message content.
        return new SpannableString("[热点问题]");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, HotProblemMessageContent data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> uiMessageIViewProviderListener) {
        // Returns false, so this provider does not handle the item click.
        return false;
    }
}
