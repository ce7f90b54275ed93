/*
 * Draws the complaint-evaluation card in a chat conversation. Each bind writes a default title and
 * prompt, clears the button's listener, then parses the ComplaintTicketCardContent payload for a
 * nested content object. A non-empty title or description replaces the matching default. A
 * non-empty complainId makes the button open ServiceAssessDialog for that id. Taps on the card
 * itself are not handled, and the list summary is a fixed label.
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
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.ui.dialog.ServiceAssessDialog;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class ComplaintTicketCardProvider extends BaseMessageItemProvider<ComplaintTicketCardContent> {

    private final static String TAG = "ComplaintTicketCardProvider";

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_after_sales_evaluate_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder holder1, ComplaintTicketCardContent message, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        byte[] pInfo = message.encode();

        try {
            TextView title = holder.getView(R.id.custom_service_evaluation_title);
            TextView content = holder.getView(R.id.custom_service_evaluation_content);
            TextView btn = holder.getView(R.id.tv_evaluation);
            // Defaults are written on every bind because holders are recycled and may still show a
            // previous message's texts.
            title.setText("服务评价");
            content.setText("老板您好,辛苦一下为我们的服务做个评价,谢谢");
            // Clearing the listener stops a recycled button from opening the dialog for an earlier
            // message when this payload has no complainId.
            btn.setOnClickListener(null);
            // Any failure while parsing or reading the payload is caught below, so the card keeps
            // the layout's texts.
            com.alibaba.fastjson.JSONObject jSONObject = com.alibaba.fastjson.JSONObject.parseObject(new String(pInfo, "UTF-8"));
            // The expected shape is {"content":{"title":...,"description":...,"complainId":...}};
            // a payload without the content key keeps the defaults and a button that does nothing.
            if (jSONObject.containsKey("content")) {
                com.alibaba.fastjson.JSONObject contentJson = jSONObject.getJSONObject("content");
                if (contentJson != null) {
                    // Each field is applied only when it is present and non-empty. Otherwise the
                    // view keeps the layout's text.
                    if (contentJson.containsKey("title") && StringUtils.isNotEmpty(contentJson.getString("title"))) {
                        title.setText(contentJson.getString("title"));
                    }
                    if (contentJson.containsKey("description") && StringUtils.isNotEmpty(contentJson.getString("description"))) {
                        content.setText(contentJson.getString("description"));
                    }
                    if (contentJson.containsKey("complainId") && StringUtils.isNotEmpty(contentJson.getString("complainId"))) {
                        // The listener keeps contentJson and reads complainId again when tapped,
                        // passing it to a dialog built on the holder's context.
                        btn.setOnClickListener(v -> {
                            ServiceAssessDialog dialog = new ServiceAssessDialog(holder.getContext());
                            dialog.setId(contentJson.getString("complainId"));
                            dialog.setListener(() -> {

                            });
                            dialog.show();
                        });
                    }

                }
            }
        } catch (Exception e) {
            // Failures are only printed; whatever was already set on the views stays.
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // The kit uses this check to pick this provider for ComplaintTicketCardContent messages.
        return messageContent instanceof ComplaintTicketCardContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ComplaintTicketCardContent messageContent) {
        return new SpannableString("[服务评价]");
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, ComplaintTicketCardContent messageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false leaves card taps unhandled here, so only the button reacts.
        return false;
    }
}
