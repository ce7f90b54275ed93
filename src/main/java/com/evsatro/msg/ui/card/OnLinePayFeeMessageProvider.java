/*
 * Renders the online-payment card in a conversation. The view holder comes from the common card
 * layout. Binding first writes fixed default title, body and button text. It then decodes the
 * message bytes, parses them with fastjson and overrides title and body from the nested "content"
 * object. The button is wired to open the buyer order detail route with that object's orderNo. A
 * parse failure hides the button and leaves the defaults. The list summary is a fixed placeholder,
 * and item clicks are not consumed.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class OnLinePayFeeMessageProvider extends BaseMessageItemProvider<OnLinePayFeeMessageContent> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int i) {
        View view;
        view = LayoutInflater.from(group.getContext()).inflate(R.layout.custom_msg_common_layout, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, OnLinePayFeeMessageContent contentMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView msgTitle = holder.getView(R.id.custom_msg_common_title);
        TextView msgContent = holder.getView(R.id.custom_msg_common_content);
        TextView msgButton = holder.getView(R.id.custom_msg_common_button);
        // Defaults are set before parsing so the card still reads sensibly when the payload lacks
        // title or content, or cannot be parsed at all.
        String tvTitle = "请支付订单";
        String tvContent = "请您再仔细确认待付款金额后进行支付～";
        String tvButton = "立即支付";
        msgTitle.setText(tvTitle);
        msgContent.setText(tvContent);
        msgButton.setText(tvButton);
        msgButton.setVisibility(View.VISIBLE);
        byte[] data = contentMessage.encode();
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            MLog.e(jsonStr);
            JSONObject jsonObject = JSONObject.parseObject(jsonStr.toString());

            // The expected payload is {"content": {"title", "content", "orderNo"}}. If the inner
            // object is missing, result is null, the next call throws, and the catch hides the
            // button.
            JSONObject result = jsonObject.getJSONObject("content");
            // Only non-empty values replace the defaults; an empty or absent title keeps the
            // default text.
            if (!StringUtils.isEmpty(result.getString("title"))) {
                msgTitle.setText(result.getString("title"));
            }
            if (!StringUtils.isEmpty(result.getString("content"))) {
                msgContent.setText(result.getString("content"));
            }

            // orderNo is captured once at bind time. A card without it still shows the button, but
            // a click only toasts.
            String orderNo = result.getString("orderNo");
            msgButton.setOnClickListener(v -> {
                // The account restriction is checked first and only for logged-in users; a
                // restricted account gets a toast and never reaches navigation.
                if (PanZhiUtils.isLogin() && MemoryManagerUtils.getInstance().isLimitPurchases()) {
                    Toaster.show("很抱歉，您的账户暂不支持交易");
                    return;
                }
                if (StringUtils.isEmpty(orderNo)) {

                    Toaster.showShort("订单编号不存在");
                    return;
                }
                // Opens the buyer order detail screen, passing the captured order number under the
                // key "orderNo".
                ARouter.getInstance().build("/order/OrderDetailsBuyer").withString("orderNo", orderNo).navigation();
            });
        } catch (Exception e) {
            e.printStackTrace();
            msgButton.setVisibility(View.GONE);
        }

    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Matching on the content class routes every message of this type to this provider.
        return messageContent instanceof OnLinePayFeeMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, OnLinePayFeeMessageContent accountFromMessageContent) {
        // The conversation list preview shows this fixed text instead of anything from the
        // payload.
        return new SpannableString("[卡片消息]");
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, OnLinePayFeeMessageContent contentMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false leaves item clicks to default handling, so only the button acts.
        return false;
    }
}
