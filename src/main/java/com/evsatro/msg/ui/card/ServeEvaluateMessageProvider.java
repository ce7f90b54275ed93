/*
 * Renders the service evaluation card in a conversation and turns a tap into an evaluation
 * request. Binding only decodes and logs the body. A tap reads the questionnaire and order ids
 * from the body's JSON `content` object, shows the loading indicator and calls getOrderEvaluate.
 * That request ties itself to the context's lifecycle, stops the indicator on a result and opens
 * OrderQuestionDialog with both ids and the returned QuestionEntity. isMessageViewType and
 * getSummarySpannable tell the kit which messages this provider draws and what preview text they
 * get.
 */
package com.evsatro.msg.ui.card;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.QuestionEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.view.question.OrderQuestionDialog;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class ServeEvaluateMessageProvider extends BaseMessageItemProvider<ServeEvaluateMessageContent> {
    private static final String TAG = "ContractMessageProvider";

    public ServeEvaluateMessageProvider() {
        // Turning off the content bubble shows the inflated card layout without the kit's default
        // bubble around it.
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_serve_evaluate_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * Decodes the encoded body as UTF-8 and logs it, and nothing else. No view is filled from the
     * message, so the card shows only what the layout itself holds.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ServeEvaluateMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        byte[] bodyBytes = content.encode();
        try {
            String bodyStr = new String(bodyBytes, "UTF-8");
            MLog.e(bodyStr);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads questionnaireId and orderId from the `content` object of the JSON body, then shows the
     * loading indicator before the request starts. Returning false reports the tap as not handled
     * by this provider.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, ServeEvaluateMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        byte[] bodyBytes = content.encode();
        try {
            String bodyStr = new String(bodyBytes, "UTF-8");
            JSONObject msgObject = JSONObject.parseObject(bodyStr);
            JSONObject msgContent = msgObject.getJSONObject("content");

            MLog.e(bodyStr);

            Loading.showLoading(holder.getContext());
            getOrderEvaluate(holder.getContext(), msgContent.getString("questionnaireId"), msgContent.getString("orderId"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fetches the questionnaire for this order through the shared Retrofit client. The Rx chain
     * binds the request to the lifecycle of the given context and applies the shared scheduler and
     * error transformers before subscribing. The context must be an Activity, because onResult
     * casts it to one for the dialog.
     */
    private void getOrderEvaluate(Context context, String questionnaireId, final String orderId) {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getOrderEvaluate(questionnaireId, orderId)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<QuestionEntity>() {
                    @Override
                    public void onResult(QuestionEntity o) {
                        // Stops the indicator started in onItemClick before the dialog opens.
                        Loading.stopLoading();
                        new OrderQuestionDialog(context, (Activity) context, orderId, questionnaireId, o).show();

                    }
                });

    }


    /**
     * The kit asks each provider whether it draws a message; this one claims only
     * ServeEvaluateMessageContent instances.
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof ServeEvaluateMessageContent) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Fixed preview text for this message type in the conversation list.
     */
    @Override
    public Spannable getSummarySpannable(Context context, ServeEvaluateMessageContent content) {
        return new SpannableString("[服务评价]");
    }

}
