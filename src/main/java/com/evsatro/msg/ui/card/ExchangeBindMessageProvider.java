/*
 * Shows an exchange-bind notice as a generic card titled 信息, with the fixed text 双方换绑完成 and a
 * view-order button. The button opens the seller's or the buyer's order detail page. It picks the
 * page by comparing the payload's sellerId with the logged-in user id, and it first closes any
 * open page of the same kind. Unlike the other card providers, it leaves the kit's bubble setting
 * unchanged.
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

public class ExchangeBindMessageProvider extends BaseMessageItemProvider<ExchangeBindMessageContent> {

    private static final String TAG = "ExchangeBindMessageProv";

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_common_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ExchangeBindMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> IViewProviderListener) {
        // Title and button text are fixed and set before parsing, so they show even for a bad
        // payload.
        TextView title = holder.getView(R.id.custom_msg_common_title);
        title.setText("信息");
        TextView tvContent = holder.getView(R.id.custom_msg_common_content);
        TextView tvLook = holder.getView(R.id.custom_msg_common_button);
        tvLook.setText("查看订单");
        byte[] data = content.encode();
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject parseObject = JSONObject.parseObject(jsonStr);
            JSONObject goodsInfo = parseObject.getJSONObject("content");
            String sellerId = goodsInfo.getString("sellerId");
            String userId = PanZhiUtils.getUserId();
            tvContent.setText("双方换绑完成。");
            tvLook.setOnClickListener(v->{
                // id and orderNo are read when the button is tapped, from the goodsInfo captured
                // at bind time.
                String id = goodsInfo.getString("id");
                String orderNo = goodsInfo.getString("orderNo");
                // A null sellerId, or one that differs from this user id, routes to the buyer
                // page.
                if (sellerId != null && sellerId.equals(userId)) {
                    if(StringUtils.isEmpty(id)){
                        // An empty value shows a toast and opens nothing.
                        Toaster.showShort("订单号为空");
                        return;
                    }
                    // The seller page gets the payload's id as its orderNo extra, while the buyer
                    // page gets orderNo.
                    startActivity("/order/OrderDetailsSeller",id,"SellerOrderDetailsActivity");
                } else {
                    if(StringUtils.isEmpty(orderNo)){
                        Toaster.showShort("订单号为空");
                        return;
                    }
                    startActivity("/order/OrderDetailsBuyer",orderNo,"BuyerOrderDetailsActivity");

                }

            });
        } catch (Exception e) {
            // If parsing fails, no click handler is set in this bind.
            e.printStackTrace();
        }
    }

    /**
     * Finishes any open activity with that class name first, so an earlier detail page of the same
     * kind is closed before the new one opens. It then navigates through ARouter with the value
     * under the orderNo key.
     */
    private void startActivity(String path,String orderNo,String activityClassName){
        //关闭已打开的同名订单详情页面
        AppManager.getAppManager().finishActivity(activityClassName);
        ARouter.getInstance().build(path).withString("orderNo",orderNo).navigation();
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Claims only ExchangeBindMessageContent messages.
        if(messageContent instanceof ExchangeBindMessageContent){
            return true;
        }
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ExchangeBindMessageContent createOrderMessageContent) {
        return new SpannableString("[换绑消息]");
    }

    @Override
    protected boolean onItemClick(ViewHolder view, ExchangeBindMessageContent data, UiMessage message, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {
        // Item clicks are not handled here; only the button navigates.
        return false;
    }
}
