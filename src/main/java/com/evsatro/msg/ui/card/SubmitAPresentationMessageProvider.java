/*
 * Renders the card reply message as a highlighted mention line above a list of submitted items.
 * Binding decodes the body and parses it with fastjson. mentionedInfo.mentionedContent becomes a
 * coloured clickable span in tv_content. The content.submitList array, mapped to
 * TicketTextBean.SubmitListBean, goes to a SubmitDisplayAdapter inside rc_content. Any exception
 * during binding is printed and swallowed, so a malformed body leaves the card partly or wholly
 * unfilled. Taps on the card are not handled.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.msg.R;
import com.evsatro.msg.entity.TicketTextBean;
import com.evsatro.msg.ui.adapter.SubmitDisplayAdapter;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class SubmitAPresentationMessageProvider extends BaseMessageItemProvider<SubmitAPresentationMessageContent> {


    /**
     * Draws the card without the default bubble and asks the kit to show the read state next to
     * it.
     */
    public SubmitAPresentationMessageProvider() {
        mConfig.showContentBubble = false;
        mConfig.showReadState = true;

    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_submit_a_presentation, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SubmitAPresentationMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        byte[] bodyBytes = content.encode();
        try {
            String bodyStr = new String(bodyBytes, "UTF-8");
            MLog.e(bodyStr);
            JSONObject msgObject = JSONObject.parseObject(bodyStr);

            JSONObject mentionedInfo = msgObject.getJSONObject("mentionedInfo");
            msgObject.getJSONObject("content");

            // A missing mentionedInfo object or a missing mentionedContent field both fall back to
            // an empty string, so the builder below never receives null.
            String mentionedContent = "";
            if (mentionedInfo != null) {
                mentionedContent = mentionedInfo.getString("mentionedContent");
                if (mentionedContent == null) {
                    mentionedContent = "";
                }
            }


            SpannableStringBuilder stringBuilder = null;
            final int clickFlag;
            stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(mentionedContent);
            // An empty mention gets no span, and the text view is then set to an empty builder.
            if (!StringUtils.isEmpty(mentionedContent)) {
                // indexOf of a string within itself is 0, so the span covers the whole mention
                // text. For "@All" it runs from 0 to 4.
                clickFlag = mentionedContent.indexOf(mentionedContent);
                stringBuilder.setSpan(new ClickableSpan() {

                    // Colours the span with color0082E6 and removes the underline that
                    // ClickableSpan draws by default.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Utils.getContext().getResources().getColor(R.color.color0082E6));
                        ds.setUnderlineText(false);//去掉下划线
                    }

                    // The click handler is empty, so tapping the mention has no effect.
                    @Override
                    public void onClick(View view) {
                    }
                }, clickFlag, clickFlag + mentionedContent.length(), 0);

            }

            TextView contentTV = holder.getView(R.id.tv_content);
            // LinkMovementMethod is what lets a ClickableSpan in a TextView receive touches;
            // without it the span would only be styled.
            contentTV.setMovementMethod(LinkMovementMethod.getInstance());
            contentTV.setText(stringBuilder, TextView.BufferType.SPANNABLE);

            // The body is parsed a second time here. A null content object skips the list
            // entirely, leaving the RecyclerView as it was.
            JSONObject msgInfo = JSONObject.parseObject(bodyStr);
            JSONObject msgContent = msgInfo.getJSONObject("content");

            if (msgContent != null) {

                // If submitList is missing, getJSONArray gives null and an empty list is shown.
                JSONArray contentArray = msgContent.getJSONArray("submitList");
                List<TicketTextBean.SubmitListBean> submitList = contentArray == null
                        ? new ArrayList<TicketTextBean.SubmitListBean>()
                        : (List<TicketTextBean.SubmitListBean>) contentArray.toJavaList(TicketTextBean.SubmitListBean.class);


                // A new layout manager and adapter are set on each bind. When content is present,
                // a recycled row therefore never keeps the previous message's items.
                RecyclerView contentRC = holder.getView(R.id.rc_content);
                contentRC.setLayoutManager(new LinearLayoutManager(holder.getContext()));
                SubmitDisplayAdapter adapter = new SubmitDisplayAdapter();
                contentRC.setAdapter(adapter);
                adapter.setData(submitList);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Claims only SubmitAPresentationMessageContent instances for this provider.
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof SubmitAPresentationMessageContent) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Fixed preview text for this message type in the conversation list.
     */
    @Override
    public Spannable getSummarySpannable(Context context, SubmitAPresentationMessageContent content) {
        return new SpannableString("[消息提醒]");
    }

    /**
     * Returning false leaves the tap unhandled by this provider.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, SubmitAPresentationMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }
}
