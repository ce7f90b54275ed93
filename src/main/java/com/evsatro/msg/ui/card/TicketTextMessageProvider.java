/*
 * Renders chat rows for TicketTextMessageContent and opens a submission dialog from them. Binding
 * decodes the message's encoded JSON and shows content.text with any
 * mentionedInfo.mentionedContent appended and tinted. It shows an action button only to the
 * logged-in user whose id matches content.permissions. Tapping the button parses content.buttonVO
 * into a TicketTextBean and passes it to SubmissionsDialog, along with the conversation target id
 * and content.cardId. One dialog field is shared by every row this provider binds, so a second
 * dialog is not opened while one is showing.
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

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.entity.TicketTextBean;
import com.evsatro.msg.ui.dialog.SubmissionsDialog;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 提交事项消息
 */

public class TicketTextMessageProvider extends BaseMessageItemProvider<TicketTextMessageContent> {


    /**
     * Last dialog opened. showSubmitDialog checks it so that taps on any row cannot stack dialogs
     * while one is visible.
     */
    private SubmissionsDialog dialog;

    public TicketTextMessageProvider() {
        // Rows draw their own card layout without the default bubble, while the read state is
        // still shown.
        mConfig.showContentBubble = false;
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_ticket_text, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parent, TicketTextMessageContent content, UiMessage message,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The row is rebuilt from the encoded JSON payload. Any parse or lookup exception is
        // caught at the end, where the text is cleared and the button hidden.
        byte[] bytes = content.encode();
        try {
            String json = new String(bytes, "UTF-8");
            MLog.e(json);
            // Parsed with fastjson; a payload that is not a JSON object throws into the catch
            // below.
            JSONObject jsonObject = JSONObject.parseObject(json);
            JSONObject mentionedInfo = jsonObject.getJSONObject("mentionedInfo");
            String mentionedContent = "";
            // mentionedInfo and its mentionedContent are both optional; if either is missing, the
            // appended suffix stays empty.
            if (mentionedInfo!=null){
                String mentionedValue = mentionedInfo.getString("mentionedContent");
                if (mentionedValue != null) {
                    mentionedContent = mentionedValue;
                }
            }
            String finalContent = jsonObject.getJSONObject("content").getString("text")+mentionedContent;
            SpannableStringBuilder style = new SpannableStringBuilder();
            style.append(finalContent);
            if (!StringUtils.isEmpty(mentionedContent)) {
                // The mention sits at the end, so its span starts at the full length minus the
                // mention's length. For example, text "Hi " (3) plus "@Ann" (4) gives 7, start 3,
                // span 3 to 7.
                int startIndex = finalContent.length() - mentionedContent.length();
                style.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Tints only the mention span and drops the default link underline.
                        ds.setColor(Utils.getContext().getResources().getColor(R.color.color0082E6));
                        ds.setUnderlineText(false);
                    }
                }, startIndex, startIndex+ mentionedContent.length(), 0);
            }
            TextView textView = holder.getView(R.id.tv_content);
            // LinkMovementMethod lets the TextView pass taps on to the ClickableSpan; without it
            // the span never receives clicks.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(style, TextView.BufferType.SPANNABLE);
            JSONObject messageJson = JSONObject.parseObject(json);
            JSONObject cardContent = messageJson.getJSONObject("content");
            if (cardContent!=null){

                String permissions = cardContent.getString("permissions");
                // The button is shown only when permissions is non-empty, the user is logged in,
                // and the user id equals permissions exactly; any other case hides it.
                boolean showBtn = StringUtils.isNotEmpty(permissions) && PanZhiUtils.isLogin() && PanZhiUtils.getUserId().equals(permissions);
                holder.setVisible(R.id.tv_btn,showBtn);
                // The listener captures this message's cardContent and target id, so buttonVO and
                // cardId are read when the button is tapped, not when the row is bound.
                holder.setOnClickListener(R.id.tv_btn,view -> {
                    String buttonVO = cardContent.getString("buttonVO");
                    if (StringUtils.isNotEmpty(buttonVO)) {
                        String cardId = "";
                        // cardId stays empty when the key is absent.
                        if (cardContent.containsKey("cardId")){
                            cardId = cardContent.getString("cardId");
                        }
                        showSubmitDialog(holder.getContext(),buttonVO,message.getTargetId(),cardId);
                    }else {
                        // A missing or empty buttonVO shows an error toast instead of a dialog.
                        Toaster.show("信息错误");
                    }
                });
            }

        }catch (Exception e){
            e.printStackTrace();
            ((TextView) holder.getView(R.id.tv_content)).setText("");
            holder.setVisible(R.id.tv_btn,false);
            // Clearing the listener as well as hiding the button keeps a recycled holder from
            // acting on a previous message's data.
            holder.setOnClickListener(R.id.tv_btn,null);
        }
    }

    /**
     * buttonVO is parsed with Gson into TicketTextBean. A parse failure shows an error toast, and
     * no dialog opens.
     */
    private void showSubmitDialog(Context context,String buttonVO,String conversionId,String cardId){

        try {
            TicketTextBean bean = new Gson().fromJson(buttonVO, TicketTextBean.class);
            // A new dialog is built only when none exists or the last one is closed; otherwise the
            // tap does nothing, although the bean has already been parsed.
            if (dialog==null||!dialog.isShowing()){
                dialog = new SubmissionsDialog(context, bean,conversionId,cardId);
                dialog.show();
            }

        }catch (Exception e){
            e.printStackTrace();
            Toaster.show("信息错误");
        }

    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof TicketTextMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TicketTextMessageContent content) {
        // Fixed summary text, independent of the payload.
        return new SpannableString("[消息提醒]");
    }

    @Override
    protected boolean onItemClick(
            ViewHolder holder,
            TicketTextMessageContent message,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        // Taps on the row itself trigger nothing here.
        return false;
    }
}
