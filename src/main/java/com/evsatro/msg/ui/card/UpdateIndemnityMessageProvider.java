/*
 * Shows indemnity-update messages as a fixed card and, when one is tapped, looks up the user's
 * compensation record to decide where to go. A tap shows a loading indicator and requests
 * compensationInfo from MsgApiService. The result stops the indicator and navigates by status: no
 * record opens the submit page, UPDATE or FAIL opens the update page, and SUCC shows a toast. Any
 * other status opens the details page with the record. Binding sets no data, so the card content
 * comes only from its layout.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.http.ApiDisposableObserver;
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

public class UpdateIndemnityMessageProvider extends BaseMessageItemProvider<UpdateIndemnityMessageContent> {
    private static final String TAG = "ContractMessageProvider";


    public UpdateIndemnityMessageProvider() {
        // Drops the default bubble so the card layout stands alone.
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_update_indemnity_layout, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * Nothing is bound from the message, so every row shows the same layout.
     */
    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            UpdateIndemnityMessageContent message,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {

    }

    @Override
    public Spannable getSummarySpannable(Context context, UpdateIndemnityMessageContent content) {
        return new SpannableString("[更新资料]");
    }

    @Override
    protected boolean onItemClick(
            ViewHolder holder,
            UpdateIndemnityMessageContent message,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        // The indicator is stopped in onResult, so it stays up until the request delivers a
        // result.
        Loading.showLoading(holder.getContext());
        getCompensate(holder.getContext());

        // The request runs asynchronously, so false is returned right away, before any result
        // arrives.
        return false;
    }


    private void getCompensate(Context mContext){
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .compensationInfo()
                .compose(RxUtils.bindToLifecycle(mContext))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CompensationInfoEntity>() {
                    @Override
                    public void onResult(CompensationInfoEntity mCompensationInfoEntity) {
                        Loading.stopLoading();
                        // A null result is treated as no record yet, so the user is sent to submit
                        // one.
                        if (mCompensationInfoEntity==null){

                            ARouter.getInstance().build("/user/CompensationSubmit").navigation();
                        }else {

                            // Constants come first, so a null status falls through to the details
                            // branch without throwing.
                            if ("UPDATE".equals(mCompensationInfoEntity.getStatus())
                                    ||"FAIL".equals(mCompensationInfoEntity.getStatus())){
                                //更新资料
                                ARouter.getInstance().build("/user/CompensationUpdate").navigation();
                            }else if ("SUCC".equals(mCompensationInfoEntity.getStatus())){

                                Toaster.show("已认证");

                            }else {
                                // The whole entity is passed as a Serializable under the key
                                // "entity" for the details page.
                                ARouter.getInstance().build("/user/CompensationDetails")
                                        .withSerializable("entity",mCompensationInfoEntity)
                                        .navigation();
                            }
                        }

                    }
                });
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof UpdateIndemnityMessageContent;
    }
}
