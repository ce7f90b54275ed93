/*
 * Draws the violation-alert row without a portrait. bind re-encodes the message content and parses
 * it as JSON. It then picks one of two texts from the nested content object, depending on whether
 * the current user sent the message. isMessageViewType routes only AiViolationMessageContent here.
 * The conversation-list summary is empty, and clicks are not handled. Each bind also stores true
 * under the contactSellerAndBuyer preference key.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.SPUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class AiViolationMessageProvider extends BaseMessageItemProvider<AiViolationMessageContent> {

    private static final String TAG = "AiViolationMessageProvider";

    public AiViolationMessageProvider() {
        // Hides the avatar for this message type.
        this.mConfig.showPortrait = false;
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(group.getContext());
        View view = mInflater.inflate(R.layout.custom_msg_ai_violation, group, false);
        return new ViewHolder(group.getContext(), view);
    }


    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, AiViolationMessageContent content, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Written on every bind, so simply showing one of these messages sets the preference to
        // true.
        SPUtils.getInstance().put("contactSellerAndBuyer", true);
        TextView textView = holder.getView(R.id.tv_violation_alert);
        // Cleared first because view holders are reused. If parsing fails or either id is empty,
        // text from an earlier message must not remain.
        textView.setText("");
        byte[] bl = content.encode();
        // Invalid JSON or a missing "content" object throws here; it is printed and swallowed,
        // leaving the text view empty.
        try {
            String jsonStr = new String(bl, "UTF-8");
            JSONObject json = JSONObject.parseObject(jsonStr);
            JSONObject singerEntity = json.getJSONObject("content");

            String currentUserId = PanZhiUtils.getUserId();
            // Missing keys default to empty strings, so the checks below need no null handling.
            String sendId = singerEntity.containsKey("sendId") ? singerEntity.getString("sendId") : "";
            String reminderInfo = singerEntity.containsKey("reminderInfo") ? singerEntity.getString("reminderInfo") : "";
            String senderInfo = singerEntity.containsKey("senderInfo") ? singerEntity.getString("senderInfo") : "";


            // If either id is empty, the view stays blank. Example: with sendId "42" and current
            // user "42", senderInfo is shown; with current user "7", reminderInfo is shown.
            if (StringUtils.isNotEmpty(sendId) && StringUtils.isNotEmpty(currentUserId)) {
                if (sendId.equals(currentUserId)) {
                    //自己
                    textView.setText(senderInfo);
                } else {
                    textView.setText(reminderInfo);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof AiViolationMessageContent) {
            return true;
        }
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, AiViolationMessageContent aiMaliciousDescContent) {
        // An empty summary means the conversation-list preview shows no text for this type.
        return new SpannableString("");
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, AiViolationMessageContent aiMaliciousDescContent, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false reports the click as not handled.
        return false;
    }
}
