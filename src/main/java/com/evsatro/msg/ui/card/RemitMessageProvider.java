/*
 * Renders a chat card for RemitMessageContent. Binding sets a fixed title, body text and button
 * label, then reads the message's own encoded bytes back as JSON to wire the button. On a tap, the
 * button compares the payload's sellerId with the current user's id. A match opens the seller
 * order page keyed by the payload's id; otherwise it opens the buyer order page keyed by orderNo,
 * first closing any open activity of the matching name. Item clicks are not consumed, and the
 * conversation list shows a fixed summary label.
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
import com.evsatro.core.base.AppManager;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 打款消息模板类
 */
public class RemitMessageProvider extends BaseMessageItemProvider<RemitMessageContent> {
    private static final String TAG = "RemitMessageProvider";


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the list adapter adds the view to its parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_common_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RemitMessageContent;
    }


    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RemitMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView tv_title = holder.getView(R.id.custom_msg_common_title);
        tv_title.setText("信息");
        TextView tv_content = holder.getView(R.id.custom_msg_common_content);
        TextView tv_button = holder.getView(R.id.custom_msg_common_button);
        tv_button.setText("查看订单");
        // The payload comes back from encode(), so it must be UTF-8 JSON with a nested content
        // object; if that object is absent, jsonObject is null, getString throws, and the catch
        // below handles it.
        byte[] data = content.encode();
        try {
            String contentString = new String(data, "UTF-8");
            JSONObject rootObject = JSONObject.parseObject(contentString);
            JSONObject jsonObject = rootObject.getJSONObject("content");
            tv_content.setText("财务已打款，交易结束。");
            String sellerId = jsonObject.getString("sellerId");
            // sellerId and the current user id are captured at bind time, while id and orderNo are
            // read only when the button is tapped.
            String hyUid = PanZhiUtils.getUserId();
            tv_button.setOnClickListener(view -> {
                //卖方的跳转
                String id = jsonObject.getString("id");
                //买方的跳转
                String orderNo = jsonObject.getString("orderNo");
                // The seller side uses the payload's id and the buyer side uses orderNo; an empty
                // value for the chosen side shows a toast and routes nowhere.
                if (sellerId.equals((hyUid))) {
                    if (StringUtils.isEmpty(id)) {
                        Toaster.showShort("订单号为空");
                        return;
                    } else {
                        startActivity("/order/OrderDetailsSeller" , id , "SellerOrderDetailsActivity");
                    }
                } else {
                    if (StringUtils.isEmpty(orderNo)) {
                        Toaster.showShort("订单号为空");
                        return;
                    } else {
                        startActivity("/order/OrderDetailsBuyer" , orderNo , "BuyerOrderDetailsActivity");
                    }
                }
            });
        } catch (Exception e) {
            // A payload that fails to parse is printed. The title and button label are already
            // set by then; the content text and click listener are cleared for this row.
            e.printStackTrace();
            tv_content.setText("");
            tv_button.setOnClickListener(null);
        }
    }

    /**
     * Closes any activity registered under finishName before routing, and passes the value under
     * the orderNo extra for both the seller and the buyer page.
     */
    private void startActivity(String this_path, String value ,String finishName) {
        AppManager.getAppManager().finishActivity(finishName);
        ARouter.getInstance().build(this_path)
                .withString("orderNo", value)
                .navigation();
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, RemitMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, RemitMessageContent content) {
        return new SpannableString("[打款信息]");
    }
}
