/*
 * Renders a goods label card in a Rong IM conversation and runs the label submission flows started
 * from its buttons. Each bind parses the JSON object under "content" in the message payload, fills
 * the goods title, subtitle, price, poster and text, and requests goods details into
 * mGoodsDetailsMap. The commit button checks the idToken, fetches the label details, then opens an
 * input or select dialog chosen by the label's field type. The not-update button checks the
 * idToken and submits the message's existing value unchanged. Both paths show a loading indicator
 * before their first request, and the success callback of each path's last request stops it.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.GoodsLabelDetailsEntity;
import com.evsatro.msg.ui.dialog.LabelInputDialog;
import com.evsatro.msg.ui.dialog.LabelSelectDialog;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsLabelMessageProvider extends BaseMessageItemProvider<GoodsLabelMessageContent> {

    private static final String TAG = "GoodsLabelMessageProvid";
    /**
     * Non-null goods details responses keyed by goods number. The text input dialog receives the
     * entry for its own goods, which can still be null when that dialog opens.
     */
    private final Map<String, GoodsDetailsEntity> mGoodsDetailsMap = new HashMap<>();

    public GoodsLabelMessageProvider() {
        //这里设置消息内容不需要背景
        mConfig.showContentBubble = false;
    }


    /**
     * Inflates with attachToRoot false, so the returned view has no parent yet and the list can
     * attach it itself.
     */
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_msg_label, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    /**
     * Holders are recycled, so every branch sets its views and listeners again on each bind. Any
     * exception hides the label layout, and views already filled before the failure keep their new
     * values.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, GoodsLabelMessageContent goodsLabelMessageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView tvContent = viewHolder.getView(R.id.custom_msg_label_content);
        LinearLayout layoutLabel = viewHolder.getView(R.id.custom_msg_label_bottom_layout);
        TextView tvNotUpdate = viewHolder.getView(R.id.custom_msg_label_not_update);
        TextView tvCommit = viewHolder.getView(R.id.custom_msg_label_commit);
        try {
            // Restores the layout because a recycled holder may come from a message whose parse
            // failed and hid it.
            layoutLabel.setVisibility(View.VISIBLE);
            byte[] content = goodsLabelMessageContent.encode();
            // The payload nests every field under "content". If that key is missing, jsonObject is
            // null and the next getString throws, which sends control to the catch block.
            JSONObject jsonObject = JSONObject.parseObject(new String(content, "UTF-8")).getJSONObject("content");
            TextView text = viewHolder.getView(R.id.custom_msg_consult_goods_title);
            text.setText(jsonObject.getString("title"));
            JSONArray jsonArray = jsonObject.getJSONArray("singles");
            // Joins the items with a full-width bar only between them, so ["Red", "XL"] becomes
            // "Red｜XL" and a single item has no separator. An empty or missing array clears the
            // subtitle so a recycled holder does not show old text.
            if (jsonArray != null && !jsonArray.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < jsonArray.size(); j++) {
                    stringBuilder.append(jsonArray.getString(j));
                    if (j < jsonArray.size() - 1) {
                        stringBuilder.append("｜");
                    }
                }
                TextView subtitle = viewHolder.getView(R.id.custom_msg_consult_goods_subtitle);
                subtitle.setText(stringBuilder.toString());
            } else {
                TextView subtitle = viewHolder.getView(R.id.custom_msg_consult_goods_subtitle);
                subtitle.setText("");
            }
            TextView price = viewHolder.getView(R.id.custom_msg_consult_goods_price);
            price.setText("\u00a5" + jsonObject.getString("price"));

            ImageView ivGoods = viewHolder.getView(R.id.custom_msg_consult_goods_icon);
            Glide.with(viewHolder.getContext()).load(jsonObject.getString("poster")).into(ivGoods);

            String goodsNo = jsonObject.getString("goodsNo");
            String idToken = jsonObject.getString("idToken");
            tvContent.setText(jsonObject.getString("text"));
            String value = jsonObject.getString("value");
            // The not-update path submits this value unchanged, so its button is shown only when
            // the message carries a non-empty value.
            if (StringUtils.isEmpty(value)) {
                tvNotUpdate.setVisibility(View.GONE);
            } else {
                tvNotUpdate.setVisibility(View.VISIBLE);
            }

            // The response only fills the cached goods details. It does not change any view on
            // this card.
            getGoodsInfo(viewHolder.getContext(), goodsNo);

            // In a private chat the target id is sent as csId and groupId stays empty. In a group
            // the sender becomes csId and the target id becomes groupId. The listener captures
            // jsonObject, so labelId is read when the button is clicked.
            tvCommit.setOnClickListener(v -> {
                Loading.showLoading(viewHolder.getContext());
                String id = "";
                String groupId = "";
                if (uiMessage.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    id = uiMessage.getTargetId();
                } else {
                    id = uiMessage.getSenderUserId();
                    groupId = uiMessage.getTargetId();

                }
                isFirstSubmitGather(viewHolder.getContext(), goodsNo, idToken, jsonObject.getString("labelId"), id, groupId);
            });

            tvNotUpdate.setOnClickListener(v -> {
                Loading.showLoading(viewHolder.getContext());
                String id = "";
                String groupId = "";
                if (uiMessage.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    id = uiMessage.getTargetId();
                } else {
                    id = uiMessage.getSenderUserId();
                    groupId = uiMessage.getTargetId();

                }
                // Passes the value from the message, so the label is submitted without opening a
                // dialog.
                checkIdTokenThenCommit(viewHolder.getContext(), goodsNo, idToken, jsonObject.getString("labelId"), value, id, groupId);
            });

            // Opens the goods details route for this card's goods number.
            viewHolder.getView(R.id.rl_item_goods_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/goods/GoodsDetails")
                            .withString("goodsNo", goodsNo).navigation();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            // Hiding the layout removes both buttons from view, while listeners set before the
            // failure stay attached.
            layoutLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Any successful result from the idToken check is enough to go on. Its value is ignored, and
     * the commit request is sent only from inside the callback, so it always follows the check.
     */
    private void checkIdTokenThenCommit(Context context, String goodsNo, String idToken, String labelId, String value, String id, String groupId) {
        Map map = new HashMap();
        map.put("idToken", idToken);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .idTokenCheck(map)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        commitAutoLabelMessage(context, goodsNo, idToken, labelId, value, id, groupId);
                    }
                });
    }

    /**
     * groupId is added only when it is non-empty, so a private chat request has no groupId key at
     * all. On success the loading indicator started by the click is stopped and a short
     * confirmation toast is shown.
     */
    private void commitAutoLabelMessage(Context context, String goodsNo, String idToken, String labelId, String value, String id, String groupId) {
        Map map = new HashMap();
        map.put("goodsNo", goodsNo);
        map.put("labelId", labelId);
        map.put("idToken", idToken);
        map.put("value", value);
        map.put("csId", id);
        if (!TextUtils.isEmpty(groupId)) {
            map.put("groupId", groupId);
        }
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .commitAutoLabelMessage(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        Toaster.showShort("已提交");
                    }
                });
    }

    /**
     * Uses the same idToken check as checkIdTokenThenCommit, but on success it fetches the label
     * details and shows a dialog instead of submitting directly.
     */
    private void isFirstSubmitGather(Context context, String goodsNo, String idToken, String labelId, String id, String groupId) {
        Map map = new HashMap();
        map.put("idToken", idToken);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .idTokenCheck(map)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object o) {
                        getAutoLabel(context, goodsNo, idToken, labelId, id, groupId);
                    }
                });
    }

    /**
     * Stops the loading indicator before the dialog opens, so the indicator does not stay on top
     * of the dialog.
     */
    private void getAutoLabel(Context context, String goodsNo, String idToken, String labelId, String id, String groupId) {
        RetrofitClient.getInstance().create(MsgApiService.class)
                .getAutoLabelDetails(labelId)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsLabelDetailsEntity>() {
                    @Override
                    public void onResult(GoodsLabelDetailsEntity goodsLabelDetailsEntity) {
                        Loading.stopLoading();
                        showLabelDialog(context, goodsNo, idToken, labelId, goodsLabelDetailsEntity, id, groupId);
                    }
                });
    }

    /**
     * Errors are ignored here. onError is empty, so the cached entry for this goods keeps
     * whatever value it had before.
     */
    public void getGoodsInfo(Context context, String goodsNo) {
        // Every bind sends a new request for its goods number, and a later response replaces the
        // cached entry for the same key.
        Map map = new HashMap();
        map.put("goodsNo", goodsNo);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);

        RetrofitClient.getInstance().create(MsgApiService.class)
                .goodsGoodsDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {

                    @Override
                    public void onResult(GoodsDetailsEntity result) {
                        // A null result is skipped, so any earlier entry for this goods stays in
                        // the map.
                        if (result != null) {
                            mGoodsDetailsMap.put(goodsNo, result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * SECTION and TEXT open the input dialog with the cached details, which are null if the goods
     * request has not returned or has failed. SINGLE and CHECKBOX open the select dialog. Any
     * other field type opens nothing, and loading has already been stopped.
     */
    private void showLabelDialog(Context context, String goodsNo, String idToken, String labelId, GoodsLabelDetailsEntity goodsLabelDetailsEntity, String id, String groupId) {
        switch (goodsLabelDetailsEntity.getFieldType()) {
            case "SECTION":
            case "TEXT":
                new LabelInputDialog(context, goodsNo, idToken, labelId, goodsLabelDetailsEntity, id, groupId, mGoodsDetailsMap.get(goodsNo)).show();
                break;
            case "SINGLE":
            case "CHECKBOX":
                new LabelSelectDialog(context, goodsNo, idToken, labelId, goodsLabelDetailsEntity, id, groupId).show();
                break;
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Claims only GoodsLabelMessageContent messages for this provider.
        return messageContent instanceof GoodsLabelMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, GoodsLabelMessageContent data) {
        // The summary is fixed text and does not depend on the message content.
        return new SpannableString("[卡片信息]");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, GoodsLabelMessageContent data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> uiMessageIViewProviderListener) {
        // Returns false, so this provider does not handle the item click.
        return false;
    }
}
