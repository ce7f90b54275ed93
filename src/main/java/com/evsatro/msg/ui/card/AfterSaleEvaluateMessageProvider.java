/*
 * Renders an after-sale evaluation card in the chat list and turns its button into a route to the
 * evaluation screens. Binding decodes the message JSON and fills the body text from
 * content.message. It also captures evalTplId and workOrderNo for the button's click. The click
 * asks the server for the work order's details and picks a destination page from the reply.
 * getSummarySpannable reads the same message field for the conversation list.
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
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.AfterSaleDetailsEntity;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSaleEvaluateMessageProvider extends BaseMessageItemProvider<AfterSaleEvaluateMessageContent> {
    private static final String TAG = "AccountFromMessageProvi";

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Every card of this type inflates the shared common card layout, and the bind then looks
        // up the title, content and button views by id.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_common_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder viewHolder, ViewHolder parentViewHolder, AfterSaleEvaluateMessageContent content, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView textView1 = viewHolder.getView(R.id.custom_msg_common_title);
        // The title and button label are fixed strings; only the body text and the click target
        // depend on the payload.
        textView1.setText("售后评价");

        final TextView textView = viewHolder.getView(R.id.custom_msg_common_content);

        TextView textView2 = viewHolder.getView(R.id.custom_msg_common_button);
        textView2.setText("去评价");

        // The payload is the encoded JSON with its fields under "content"; a payload that fails to
        // parse clears the text and the button listener instead of failing the bind.
        try {
            byte[] contentBytes = content.encode();
            JSONObject jsonRoot = JSONObject.parseObject(new String(contentBytes, "UTF-8"));
            JSONObject json = jsonRoot.getJSONObject("content");
            // Both ids are captured at bind time but checked only on click, so a card with a
            // missing id still binds normally and shows a toast when pressed.
            final String evalTplId = json.getString("evalTplId");
            final String workOrderNo = json.getString("workOrderNo");
            textView.setText(json.getString("message"));
            textView2.setOnClickListener(v -> {
                if (!(StringUtils.isEmpty(evalTplId) || StringUtils.isEmpty(workOrderNo))) {
                    // The loading indicator shown here is stopped in the result callback of
                    // afterSaleDetails.
                    Loading.showLoading(viewHolder.getContext());
                    afterSaleDetails(workOrderNo, evalTplId);
                } else {
                    Toaster.showShort("问卷ID或工单号为空");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            textView.setText(null);
            textView2.setOnClickListener(null);
        }
    }

    /**
     * Sends only workOrderNo to the after-sale details endpoint; evalTplId is not part of the
     * request and is just carried through to the route extras. The chain runs the call through the
     * RxUtils scheduler transformer and then its exception transformer before the observer sees a
     * result.
     */
    private void afterSaleDetails(final String workOrderNo, final String evalTplId) {
        Map<String, String> map = new HashMap<>();
        map.put("workOrderNo", workOrderNo);
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .afterSaleDetails(request)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AfterSaleDetailsEntity>() {
                    @Override
                    public void onResult(AfterSaleDetailsEntity response) {
                        Loading.stopLoading();
                        // A null response still stops the loading, but no page is opened.
                        if (response == null) return;

                        // commitedEvaluation arrives as a string, and Boolean.parseBoolean is true
                        // only for "true" in any letter case. So "true" opens the
                        // submitted-evaluation details page, while "false", "1" or any other value
                        // opens the evaluation form. Both routes receive the same two extras.
                        if (!StringUtils.isEmpty(response.getCommitedEvaluation()) && Boolean.parseBoolean(response.getCommitedEvaluation())) {
                            ARouter.getInstance()
                                    .build("/order/AfterSaleCommentDetails")
                                    .withString("evalTplId", evalTplId)
                                    .withString("workOrderNo", workOrderNo)
                                    .navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/order/AfterSaleComment")
                                    .withString("evalTplId", evalTplId)
                                    .withString("workOrderNo", workOrderNo)
                                    .navigation();
                        }
                    }
                });
    }

    /**
     * Returns false for every item click; the button wired up in the bind carries this card's
     * action.
     */
    @Override
    protected boolean onItemClick(ViewHolder viewHolder, AfterSaleEvaluateMessageContent content, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof AfterSaleEvaluateMessageContent;
    }

    /**
     * Produces the preview text shown outside the chat, which is content.message from the payload.
     * Any exception while decoding or reading it falls back to the fixed evaluation label.
     */
    @Override
    public Spannable getSummarySpannable(Context context, AfterSaleEvaluateMessageContent content) {
        try {
            byte[] contentBytes = content.encode();
            JSONObject json = JSONObject.parseObject(new String(contentBytes, "UTF-8"));
            JSONObject jsonContent = json.getJSONObject("content");
            String text = jsonContent.getString("message");
            return new SpannableString(text);
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString("[售后评价]");
        }
    }
}
