/*
 * Renders a service-evaluation card in the chat list without the usual bubble, and turns a tap on
 * its evaluation button into a server check. The tap asks whether the order given by the
 * conversation's target id can be evaluated. Depending on the answer, it either opens a rating
 * dialog, or loads the saved evaluation and shows it in a details dialog. One loading indicator is
 * shown when the check starts and is stopped on whichever branch ends the flow.
 */
package com.evsatro.msg.ui.card;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.EvaluateTheContentEntity;
import com.evsatro.msg.ui.dialog.EvaluateCsDialog;
import com.evsatro.msg.ui.dialog.ReviewDetailsDialog;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class OrderServeEvaluateMessageProvider extends BaseMessageItemProvider<OrderServeEvaluateMessageContent> {
    public OrderServeEvaluateMessageProvider() {
        // Drawing without the content bubble lets the inflated card layout supply its own
        // background.
        mConfig.showContentBubble = false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof OrderServeEvaluateMessageContent;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_order_serve_evaluate, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, OrderServeEvaluateMessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // The listener is set again on every bind, so a recycled view always uses the current
        // message's target id, which is passed on as the order number.
        holder.getView(R.id.tv_evaluation).setOnClickListener(v ->
                getEvaluateStatus(holder.getContext(), uiMessage.getTargetId()));
    }

    @Override
    public Spannable getSummarySpannable(Context context, OrderServeEvaluateMessageContent messageContent) {
        // Text shown in the conversation list preview for this card.
        return new SpannableString("[服务评价]");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, OrderServeEvaluateMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false leaves item clicks to the default handling; only the evaluation button
        // starts the flow.
        return false;
    }

    /**
     * 获取是否可评价状态
     */
    private void getEvaluateStatus(Context cxt, String orderNo) {
        // Stopped either in the else branch below or in getEvaluateTheContent's result, so both
        // paths that reach a dialog end with the indicator hidden.
        Loading.showLoading(cxt);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getEvaluateStatus(orderNo)
                .compose(RxUtils.bindToLifecycle(cxt))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object t) {
                        // Only an explicit false goes on to fetch the existing evaluation; true or
                        // a null result both fall through to the rating dialog. The cast expects
                        // the server value to be a Boolean.
                        if (null != t && !(boolean) t) {
                            //是否可评价 true是 而false 否
                            getEvaluateTheContent(cxt, orderNo);
                        } else {
                            Loading.stopLoading();
                            //弹窗打分
                            showEvaluateCsDialog(cxt, orderNo);
                        }
                    }
                });
    }

    /**
     * 获取评价内容
     */
    private void getEvaluateTheContent(Context cxt, String orderNo) {
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getEvaluateTheContent(orderNo)
                .compose(RxUtils.bindToLifecycle(cxt))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<EvaluateTheContentEntity>() {
                    @Override
                    public void onResult(EvaluateTheContentEntity response) {
                        // Stops the indicator started in getEvaluateStatus before any dialog
                        // appears; a null response shows nothing.
                        Loading.stopLoading();
                        if (null != response) {
                            //弹窗查看评价详情
                            showReviewDetailsDialog(response, cxt);
                        }
                    }
                });
    }

    private void showReviewDetailsDialog(EvaluateTheContentEntity entity, Context cxt) {
        new ReviewDetailsDialog(cxt, entity).show();
    }

    private void showEvaluateCsDialog(Context cxt, String orderNo) {
        // The context must be an Activity, because it is also cast and passed as the dialog's
        // second argument.
        new EvaluateCsDialog(cxt, (Activity) cxt, orderNo).show();
    }
}
