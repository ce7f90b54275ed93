/*
 * Renders the after-sales service evaluation message as a card without a bubble, and lets the user
 * open an evaluation dialog for its work order. Binding reads two sources: the message JSON gives
 * the mention suffix and the work order number; the message expansion map tells whether the
 * evaluation is done and whether the button is disabled, and may supply a title, description and
 * button label. A click on the button calls getServiceEvaluation. That method fetches the
 * evaluation through Retrofit and shows either the result dialog or the rating dialog, depending
 * on whether an answer exists.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.AfterSalesPropertiesBean;
import com.evsatro.msg.entity.EvaluationEntity;
import com.evsatro.msg.ui.dialog.AfterSalesEvaluateCsDialog;
import com.evsatro.msg.ui.dialog.AfterSalesEvaluateResultDialog;
import com.evsatro.res.extension.CharSequenceExtKt;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

public class AfterSalesServiceCustomerMessageProvider extends BaseMessageItemProvider<AfterSalesServiceMessageContent> {
    private static final String TAG = "AfterSalesServiceCustomerMessageProvider";
    /**
     * Holds the most recently created result dialog; each fetch that returns an answer replaces
     * it.
     */
    private AfterSalesEvaluateResultDialog afterSalesEvaluateResultDialog;
    /**
     * Holds the most recently created rating dialog; each fetch that returns no answer replaces
     * it.
     */
    private AfterSalesEvaluateCsDialog afterSalesEvaluateCsDialog;

    public AfterSalesServiceCustomerMessageProvider() {
        mConfig.showContentBubble = false;
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_after_sales_evaluate_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, AfterSalesServiceMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The payload is stored as a raw JSON string, so each bind re-encodes it to bytes and
        // parses it again.
        byte[] des = content.encode();
        String jo_info = null;
        try {
            TextView evaluationTitle = holder.getView(R.id.custom_service_evaluation_title);
            TextView evaluationContent = holder.getView(R.id.custom_service_evaluation_content);
            TextView tvEvaluate = holder.getView(R.id.tv_evaluation);

            jo_info = new String(des, "UTF-8");
            JSONObject msgContent = JSONObject.parseObject(jo_info);
            String mentionedContent = "";
            // mentionedInfo is read only when its string form is non-empty. Its mentionedContent
            // becomes a suffix on the title, which is tinted further down.
            if (msgContent.containsKey("mentionedInfo")) {
                if (StringUtils.isNotEmpty(msgContent.getString("mentionedInfo"))) {
                    JSONObject tempContentJa = msgContent.getJSONObject("mentionedInfo");
                    if (tempContentJa!=null && tempContentJa.containsKey("mentionedContent")) {
                        mentionedContent = tempContentJa.getString("mentionedContent");
                    }
                }
            }
            // Clears any listener left from a recycled holder, so the button reacts only when this
            // message carries a non-empty workOrderNo.
            tvEvaluate.setOnClickListener(null);
            if (msgContent.containsKey("content")) {
                JSONObject tempContentJsonObject = msgContent.getJSONObject("content");
                if (tempContentJsonObject!=null && tempContentJsonObject.containsKey("workOrderNo")) {
                    if (StringUtils.isNotEmpty(tempContentJsonObject.getString("workOrderNo"))) {
                        // The dialog title is built at click time from imName, with a generic
                        // prompt when imName is empty.
                        tvEvaluate.setOnClickListener(v -> {
                            String title;
                            if (StringUtils.isNotEmpty(tempContentJsonObject.getString("imName"))) {
                                title = "请对"+tempContentJsonObject.getString("imName")+"的服务进行评价";
                            }else {
                                title = "请对本次客服的服务进行评价";
                            }
                            getServiceEvaluation(holder.getContext(), tempContentJsonObject.getString("workOrderNo"), title);
                        });
                    }
                }
            }
            // Gson converts the expansion map to JSON and back to fill AfterSalesPropertiesBean.
            // With no expansion, the title, body and button text are not set here and keep what
            // the layout or an earlier binding left.
            if (message != null && message.getExpansion() != null) {
                Gson gson = new Gson();
                AfterSalesPropertiesBean afterSalesPropertiesBean = gson.fromJson(gson.toJson(message.getExpansion()), AfterSalesPropertiesBean.class);
                if (afterSalesPropertiesBean != null) {
                    try {
                        String evaluateText = "";
                        String content_text = "";
                        // hasEvaluation picks only the default title and body; the text colour set
                        // in either branch is replaced by the disabled check that follows.
                        if (afterSalesPropertiesBean.isHasEvaluation()) {
                            tvEvaluate.setTextColor(Color.parseColor("#E60F0F"));
                            evaluateText = "评价完成";
                            content_text = "感谢老板的评价,祝您生活愉快~";
                        } else {
                            tvEvaluate.setTextColor(Color.parseColor("#E60F0F"));
                            evaluateText = "服务评价";
                            content_text = "老板您好,辛苦一下为我们的服务做个评价,谢谢";
                        }
                        // A disabled button gets white text and the f7f7f7 background drawable,
                        // and it ignores clicks even when a listener was attached above.
                        if (afterSalesPropertiesBean.isButtonDisabled()) {
                            tvEvaluate.setEnabled(false);
                            tvEvaluate.setTextColor(Color.parseColor("#FFFFFF"));
                            tvEvaluate.setBackgroundResource(R.drawable.style_f7f7f7_round8_new);
                        } else {
                            tvEvaluate.setEnabled(true);
                            tvEvaluate.setTextColor(Color.parseColor("#E60F0F"));
                            tvEvaluate.setBackgroundResource(R.drawable.style_ffeeee_round8);
                        }
                        // Non-empty title, description and button text from the expansion override
                        // the defaults. For example, hasEvaluation true with an empty title still
                        // shows 评价完成.
                        if (StringUtils.isNotEmpty(afterSalesPropertiesBean.getTitle())) {
                            evaluateText = afterSalesPropertiesBean.getTitle();
                        }
                        if (StringUtils.isNotEmpty(afterSalesPropertiesBean.getDescription())) {
                            content_text = afterSalesPropertiesBean.getDescription();
                        }
                        evaluationContent.setText(content_text);
                        String buttonText = "查看评价";
                        if (StringUtils.isNotEmpty(afterSalesPropertiesBean.getButtonText())) {
                            buttonText = afterSalesPropertiesBean.getButtonText();
                        }
                        // With a mention, the title is evaluateText followed by mentionedContent,
                        // and it is passed to tintLastTarget with the mention text and the colour
                        // #0082e6.
                        if (StringUtils.isEmpty(mentionedContent)) {
                            evaluationTitle.setText(evaluateText);
                        }else {
                            evaluationTitle.setText(CharSequenceExtKt.tintLastTarget(evaluateText+mentionedContent,mentionedContent,Color.parseColor("#0082e6")));
                        }
                        tvEvaluate.setText(buttonText);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Only encoding failures are caught at this level; a JSON parse error on a malformed
            // payload propagates out of the method.
            e.printStackTrace();
        }
    }


    @Override
    protected boolean onItemClick(ViewHolder holder, AfterSalesServiceMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The encoded bytes are discarded, and a tap on the item does nothing here; the evaluation
        // is reached only through the button listener set during binding.
        content.encode();
        return false;
    }

    /**
     * Needs a non-null context, which is also used to bind the request to that context's lifecycle
     * through RxUtils.bindToLifecycle. The loading indicator shown here is stopped in onResult.
     */
    private void getServiceEvaluation(Context context,String workOrderNo, String title) {
        if (context == null) {
            return;
        }
        Loading.showLoading(context);
        HashMap params = new HashMap<>();
        params.put("workOrderNo", workOrderNo);
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .getServiceEvaluation(params)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<EvaluationEntity>() {
                    @Override
                    public void onResult(EvaluationEntity entity) {
                        Loading.stopLoading();
                        // An entity with a non-null answer opens the result dialog. Without an
                        // answer, the rating dialog opens with the title built at click time and
                        // the workOrderNo passed to this method.
                        if (entity != null) {
                            if (entity.getAnswer() != null) {
                                afterSalesEvaluateResultDialog = new AfterSalesEvaluateResultDialog(context,entity);
                                afterSalesEvaluateResultDialog.show();
                            } else {
                                afterSalesEvaluateCsDialog = new AfterSalesEvaluateCsDialog(context,entity,workOrderNo);
                                afterSalesEvaluateCsDialog.setTitle(title);
                                afterSalesEvaluateCsDialog.show();
                            }
                        } else {
                            Toaster.showShort("未获取到评价内容");
                        }
                    }
                });
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof AfterSalesServiceMessageContent) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, AfterSalesServiceMessageContent afterSalesServiceMessageContent) {
        // This fixed digest is the summary text for the message, in place of the card.
        String digest = "[服务评价]";
        return new SpannableString(digest);
    }

}
