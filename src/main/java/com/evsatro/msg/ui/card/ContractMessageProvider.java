/*
 * Renders a contract message as the common card with the fixed title "信息" and a "签订合同" button. On
 * bind it decodes the message's encoded bytes as JSON, shows the button only when the nested
 * sellerId equals the current user, and makes the button open the contract url in a browser. Card
 * taps are not consumed, and the conversation list shows "[填写合同]".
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
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class ContractMessageProvider extends BaseMessageItemProvider<ContractMessageContent> {
    private static final String TAG = "ContractMessageProvider";

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_common_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder holder, ViewHolder parentHolder, final ContractMessageContent model, final UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView title = holder.getView(R.id.custom_msg_common_title);
        TextView content = holder.getView(R.id.custom_msg_common_content);
        TextView button = holder.getView(R.id.custom_msg_common_button);
        // Title and button text are set before parsing, so they stay in place even if the payload
        // fails to parse.
        title.setText("信息");
        button.setText("签订合同");
        String jsStr;
        JSONObject jsonObject;
        try {
            byte[] data = model.encode();
            jsStr = new String(data, "UTF-8");
            jsonObject = JSONObject.parseObject(jsStr).getJSONObject("content");
            String sellerId = jsonObject.getString("sellerId");
            content.setText("请卖家签订合同。");
            // A missing sellerId throws here, and the catch below hides the button.
            if (sellerId.equals(PanZhiUtils.getUserId())) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
            // The url is read at bind time but checked at click time, so an empty url shows a
            // toast instead of opening a browser.
            final String url = jsonObject.getString("url");
            button.setOnClickListener(v -> {
                if (StringUtils.isEmpty(url)) {
                    Toaster.showShort("合同地址为空");
                    return;
                }
                OutLinkUtils.jumpToBrowser(holder.getContext(), url);
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure hides the button, so a recycled view never offers signing for a
            // card that could not be read.
            button.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, ContractMessageContent model, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false leaves later touch events, such as a long press, to run.
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ContractMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ContractMessageContent content) {
        return new SpannableString("[填写合同]");
    }

}
