/*
 * Shows the compensation request message in the shared common card layout, with a fixed title,
 * body text and button label. The button appears only when sellerId in the message JSON equals
 * PanZhiUtils.getUserId(). Tapping it shows a loading indicator and calls getCompensate, which
 * fetches compensation info and routes by result. A null result opens the submit page, and UPDATE
 * or FAIL opens the update page. SUCC shows a toast, and any other status opens the details page
 * with the entity.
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
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.sign.entity.CompensationInfoEntity;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class CompensationMessageProvider extends BaseMessageItemProvider<CompensationMessageContent> {

    private static final String TAG = "CompensationMessageProv";

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_common_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, CompensationMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        TextView title = holder.getView(R.id.custom_msg_common_title);
        // The title and button label are set again on every bind, so a reused holder shows this
        // card's text.
        title.setText("卖家提交包赔资料");
        TextView tvContent = holder.getView(R.id.custom_msg_common_content);
        TextView button = holder.getView(R.id.custom_msg_common_button);
        button.setText("提交资料");
        // Gets the stored JSON text back as bytes through encode for parsing.
        byte[] data = content.encode();
        try {
            JSONObject jsonObject = JSONObject.parseObject(new String(data, "UTF-8"));
            JSONObject contentObject = jsonObject.getJSONObject("content");
            String sellerId = contentObject.getString("sellerId");

            tvContent.setText("请卖家上传资料进行包赔认证。");
            // A missing sellerId makes this call throw, and the catch then hides the button. For
            // example, a sellerId of "7" shows the button only to user "7".
            if (sellerId.equals(PanZhiUtils.getUserId())) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
            // Any parse or lookup failure hides the button, so a malformed message never offers
            // it.
            button.setVisibility(View.GONE);
        }

        // The listener is set whatever the button's visibility, and replaced on each bind so it
        // uses this holder's context.
        button.setOnClickListener(v -> {
            Loading.showLoading(holder.getContext());
            getCompensate(holder.getContext());
        });
    }

    /**
     * The chain binds the call to the context's lifecycle, then applies the shared scheduler and
     * exception transformers, in that order. The result arrives in onResult.
     */
    private void getCompensate(Context context){

        RetrofitClient.getInstance().create(MsgApiService.class)
                .compensationInfo()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CompensationInfoEntity>() {
                    @Override
                    public void onResult(CompensationInfoEntity entity) {
                        // The loading indicator is dismissed before any routing decision.
                        Loading.stopLoading();
                        // A null result goes to the submit page and returns before any status
                        // check.
                        if (entity == null) {
                            ARouter.getInstance()
                                    .build("/user/CompensationSubmit")
                                    .navigation();
                            return;
                        }
                        // The constants are compared first, so a null status matches none of them
                        // and falls through to the details branch.
                        if ("UPDATE".equals(entity.getStatus()) || "FAIL".equals(entity.getStatus())) {
                            ARouter.getInstance()
                                    .build("/user/CompensationUpdate")
                                    .navigation();
                        } else if ("SUCC".equals(entity.getStatus())) {
                            Toaster.show("已认证");
                        } else {
                            // The whole entity goes to the details page as a Serializable extra
                            // under the key "entity".
                            ARouter.getInstance()
                                    .build("/user/CompensationDetails")
                                    .withSerializable("entity", entity)
                                    .navigation();
                        }

                    }
                });
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) {
        return content instanceof CompensationMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CompensationMessageContent content) {
        return new SpannableString("[包赔认证]");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, CompensationMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Taps on the card itself do nothing; only the button acts.
        return false;
    }
}
