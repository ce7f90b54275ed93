/*
 * Renders an after-sales basic-info card whose body is rich text from the payload and whose button
 * comes from the message's expansion map. Pressing the button does two independent things. It
 * fetches the pre-question list for content.preQuestionId and opens an input dialog with the
 * result. It also sends an information notification into the same conversation. The default bubble
 * is off, and the conversation summary is a fixed label.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.AfterSaleMessageEntity;
import com.evsatro.msg.entity.SellerHelperDynamicBean;
import com.evsatro.msg.ui.dialog.AfterSaleBaseMessageInputDialog;
import com.evsatro.res.richtext.RichText;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSalesGroupRecoverAskProvider extends BaseMessageItemProvider<AfterSalesGroupRecoverMessageAskContent> {

    private static final String TAG = AfterSalesGroupRecoverAskProvider.class.getSimpleName();

    public AfterSalesGroupRecoverAskProvider() {
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_after_sales_base_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder viewHolder, ViewHolder parentViewHolder, AfterSalesGroupRecoverMessageAskContent content, final UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView tv_content = viewHolder.getView(R.id.tv_content);
        TextView tv_ask = viewHolder.getView(R.id.tv_ask);

        // The JSON root keeps its fields under content. A parse error is printed and skips the
        // rest of the bind, including the button reset below, so the views keep their previous
        // state.
        byte[] contentBytes = content.encode();
        try {
            JSONObject jsonRoot = JSONObject.parseObject(new String(contentBytes, "UTF-8"));
            final JSONObject jsonContent = jsonRoot.getJSONObject("content");

            // Without a richText key the content view keeps its previous text.
            if (jsonContent.containsKey("richText")) {
                final String richText = jsonContent.getString("richText");

                RichText.from(richText)
                        .bind(viewHolder.getContext())
                        .showBorder(false)
                        .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                        .resetSize(true)
                        .into(tv_content);
                tv_content.setText(richText);

            }

            // The button state comes from the expansion, not from the payload. Without an
            // expansion, the button is cleared, disabled and has no listener.
            tv_ask.setOnClickListener(null);
            tv_ask.setEnabled(false);
            tv_ask.setText("");
            if (uiMessage != null && uiMessage.getExpansion() != null) {
                Gson gson = new Gson();
                // The expansion map is converted to a bean by a Gson round trip: it is serialised
                // to JSON and then read back as SellerHelperDynamicBean. Map keys therefore have
                // to match the bean's field names to be picked up.
                final SellerHelperDynamicBean sellerHelperDynamicBean = gson.fromJson((gson.toJson(uiMessage.getExpansion())), SellerHelperDynamicBean.class);

                if (sellerHelperDynamicBean != null) {
                    // The selector background and color state list change the button's look
                    // according to the enabled state set just below.
                    tv_ask.setBackgroundResource(R.drawable.selector_bgs_stroke_e01b28_disable_stroke_cccccc_round8);
                    tv_ask.setTextColor(AppCompatResources.getColorStateList(viewHolder.getContext(), R.color.selector_colors_e01b28_disable_cccccc));

                    // Enabled is the inverse of buttonDisabled. A disabled button still gets its
                    // text and listener, but Android does not deliver clicks to a disabled view.
                    if (sellerHelperDynamicBean.isButtonDisabled()) {
                        tv_ask.setEnabled(false);
                    } else {
                        tv_ask.setEnabled(true);
                    }

                    tv_ask.setText(sellerHelperDynamicBean.getButtonText());
                    tv_ask.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // preQuestionId is sent as the request's permissionId, and the bean's
                            // businessId is passed on to the dialog. The notification is sent at
                            // once, without waiting for the request to finish.
                            getPreposeList(viewHolder, jsonContent.getString("preQuestionId"), sellerHelperDynamicBean.getBusinessId());
                            sendGrayStripes(uiMessage);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Item clicks are left unhandled; only the button acts.
     */
    @Override
    protected boolean onItemClick(ViewHolder viewHolder, AfterSalesGroupRecoverMessageAskContent content, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof AfterSalesGroupRecoverMessageAskContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, AfterSalesGroupRecoverMessageAskContent content) {
        return new SpannableString("[售后基础信息]");
    }

    /**
     * Posts permissionId to the pre-question list endpoint. bindToLifecycle ties the subscription
     * to the lifecycle of the view holder's context. A successful result opens an
     * AfterSaleBaseMessageInputDialog with the returned list and the businessId.
     */
    public void getPreposeList(ViewHolder viewHolder, String permissionId, String businessId) {
        CommonRequest request = new CommonRequest();
        Map<String, String> map = new HashMap<>();
        map.put("permissionId", permissionId);
        request.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getPreposeList(request)
                .compose(RxUtils.bindToLifecycle(viewHolder.getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<AfterSaleMessageEntity>>() {

                    @Override
                    public void onResult(List<AfterSaleMessageEntity> response) {
                        new AfterSaleBaseMessageInputDialog(viewHolder.getContext(), response, businessId).show();
                    }

                    // Overridden with an empty body that does not call super, so a failed request
                    // opens no dialog and this code shows nothing.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Sends an information notification to the same target id and conversation type as the card's
     * own message. The push content and push data arguments are null.
     */
    private void sendGrayStripes(UiMessage uiMessage) {
        //系统提示: 用户正在填写追回问题
        InformationNotificationMessage content = InformationNotificationMessage.obtain("系统提示: 用户正在填写追回问题");
        IMCenter.getInstance().sendMessage(Message.obtain(uiMessage.getTargetId(), uiMessage.getConversationType(), content), null, null, new IRongCallback.ISendMessageCallback() {

            @Override
            public void onSuccess(Message message) {
                //消息发送成功后应该立刻刷新结果到界面，方便用户查看。
                IMCenter.getInstance().refreshMessage(message);
            }

            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
