/*
 * Renders SellerAccountMessageContent messages as a card with a title, a fixed description and a
 * "提交资料" button. Binding decodes the message bytes and reads orderId, idToken and sellerId from
 * the nested "content" object. The button is shown only to the user whose id equals sellerId. A
 * tap checks real-name status, then both ids, then shows a loading view and calls idTokenCheck.
 * Only a successful result stops loading and routes to the account form with orderId, idToken and
 * a title.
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
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.sign.dialog.RealNameDialog;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 **Des:卖家收款信息自定义消息处理类
 */
public class SellerAccountMessageProvider extends BaseMessageItemProvider<SellerAccountMessageContent> {
    private static final String TAG = "BuyerAccountMessageProv";
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup p0, int p1) {
        // Uses the shared common card layout; bindMessageContentViewHolder fills the title,
        // description and button for each message.
        View view = LayoutInflater.from(p0.getContext()).inflate(R.layout.custom_msg_common_layout, p0, false);
        return new ViewHolder(p0.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SellerAccountMessageContent content,
                                                UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView title = holder.getView(R.id.custom_msg_common_title);
        title.setText("卖家填写并确认收款信息");
        TextView desc = holder.getView(R.id.custom_msg_common_content);
        TextView button= holder.getView(R.id.custom_msg_common_button);
        button.setText("提交资料");
        // This is null when content was never set; the String constructor then throws inside the
        // try, and the catch hides the button.
        byte[] data=content.encode();
        try {

            // Expects JSON like {"content":{"orderId":...,"idToken":...,"sellerId":...}}. A
            // missing "content" key gives null here, so the next line throws and the card also
            // ends up with a hidden button.
            JSONObject msgContent = JSONObject.parseObject(new String(data, "UTF-8")).getJSONObject("content");
            String orderId = msgContent.getString("orderId");
            String idToken = msgContent.getString("idToken");
            String sellerId = msgContent.getString("sellerId");

            desc.setText("该信息将用于退款，请认真如实填写。");

            // Because equals is called on sellerId, a message without sellerId throws and hides
            // the button. For example, with sellerId "42" the button appears only while
            // PanZhiUtils.getUserId() returns "42".
            if(sellerId.equals(PanZhiUtils.getUserId())){
                button.setVisibility(View.VISIBLE);
            }else {
                button.setVisibility(View.GONE);
            }

            // orderId and idToken are captured at bind time, so a tap uses the values of the
            // message this holder last bound.
            button.setOnClickListener(v->{
                // Real-name status is checked before the ids, so a user without it sees the dialog
                // even when the ids are empty.
                if(!PanZhiUtils.isRealName()){
                    showSubmitAuthDialog(holder.getContext());
                    return;
                }
                if (StringUtils.isEmpty(orderId)) {
                    Toaster.showShort("订单ID不存在");
                    return;
                }
                if (StringUtils.isEmpty(idToken)) {
                    Toaster.showShort("token不存在");
                    return;
                }

                // Loading starts here and is stopped in onResult.
                Loading.showLoading(holder.getContext());
                isFirstSubmitGather(holder.getContext(),idToken,orderId);
            });

        } catch (Exception e) {
            // Any parse failure leaves the card without a visible button, so it can't be tapped.
            e.printStackTrace();
            button.setVisibility(View.GONE);
        }

    }
    /**
     * Only idToken is sent to the check; orderId is simply forwarded to the form route. Before
     * subscribing, three RxUtils transformers are composed, the first one built from context.
     */
    private void isFirstSubmitGather(Context context,String idToken,String orderId){
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("idToken",idToken);
        RetrofitClient.getInstance().create(MsgApiService.class).idTokenCheck(paramMap)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        // The route receives three extras: orderId, idToken and the card title.
                        ARouter.getInstance().build("/msg/CancelOrderAccountGather")
                                .withString("orderId",orderId)
                                .withString("idToken",idToken)
                                .withString("title","卖家填写并确认收款信息")
                                .navigation();
                    }
                });
    }
    /**
     * A new dialog replaces this one on every blocked tap.
     */
    private RealNameDialog realNameDialog;//实名认证弹窗
    private void showSubmitAuthDialog(Context context){
        realNameDialog = new RealNameDialog(context);
        realNameDialog.setActivity(context);
        realNameDialog.show();
    }



    @Override
    public Spannable getSummarySpannable(Context context, SellerAccountMessageContent sellerAccountMessageContent) {
        // Every message of this type gets the same summary text, whatever its JSON holds.
        return new SpannableString("[卖家收款信息]");
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Lets the message list pick this provider only for SellerAccountMessageContent.
        return messageContent instanceof SellerAccountMessageContent;
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, SellerAccountMessageContent sellerAccountMessageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Bubble taps are reported as not handled here; the button is the only way into the flow.
        return false;
    }
}
