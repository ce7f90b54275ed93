/*
 * Renders bargain messages as a card without the chat bubble and runs a two-step accept flow over
 * the network. On each bind the payload is decoded from its UTF-8 bytes and parsed as JSON, and
 * its nested "content" object fills the image, title, description and quoted price. Tapping the
 * button calls getLatestPrice with the quoteId. When the server returns a cost entity, a confirm
 * dialog opens, and its confirm button calls agreeBargain with the same id. Both requests show a
 * loading indicator first and stop it in onResult.
 */
package com.evsatro.msg.ui.card;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.entity.RecycleCostEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.MLog;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.res.dialog.ReclyCenterDialogBuilder;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class RecycleBargainMessageProvider extends BaseMessageItemProvider<RecycleBargainMessageContent> {

    public RecycleBargainMessageProvider() {
        super();
        // Turns off the default bubble so the inflated card layout is drawn on its own.
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_recycle_bargain, parent, false);
        ViewHolder holder = new ViewHolder(parent.getContext(), view);
        // 可以缓存 view中的 id
        return holder;
    }

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder holder, ViewHolder parentHolder, RecycleBargainMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ShapeableImageView icon = holder.getView(R.id.custom_msg_recycle_bargain_icon);
        TextView title = holder.getView(R.id.custom_msg_recycle_bargain_title);
        TextView server = holder.getView(R.id.custom_msg_recycle_bargain_server);
        TextView price = holder.getView(R.id.custom_msg_consult_product_price);
        TextView btn = holder.getView(R.id.custom_msg_consult_product_btn);
        byte[] encode = content.encode();
        // A failed parse or missing object is caught below and clears the views and button for this
        // bind.
        try {
            String s = new String(encode, "UTF-8");
            MLog.e(s);
            // The payload must be an object whose "content" key holds another object, e.g.
            // {"content":{"goodsTitle":"A","simpleMessage":"B","transactionPrice":"100","quoteId":"q1"}}.
            JSONObject jsonObject = JSONObject.parseObject(s);
            JSONObject dataObject = jsonObject.getJSONObject("content");
            Glide.with(holder.getContext())
                    .load(dataObject.getString("goodsImg"))
                    .into(icon);
            title.setText(dataObject.getString("goodsTitle"));
            server.setText(dataObject.getString("simpleMessage"));
            // The raw price string is appended after the label, so "100" renders as the label
            // followed by ￥100, with no number formatting.
            price.setText("报价:￥"+dataObject.getString("transactionPrice"));
            // Each bind replaces the listener, so a recycled view always acts on the quoteId of
            // the message it currently shows.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getLatestPrice(holder.getContext(),dataObject.getString("quoteId"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Glide.with(holder.getContext()).clear(icon);
            title.setText("");
            server.setText("");
            price.setText("");
            btn.setOnClickListener(null);
        }

    }


    /**
     * Fetches the current cost for a quote id and, if the result is non-null, shows a confirmation
     * dialog built from it. The chain ties the request to the context's lifecycle, moves it across
     * threads and converts network errors before subscribing.
     */
    public void getLatestPrice(Context context, String id) {
        Loading.showLoading(context);
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .getLatestPrice(id)
                .compose(RxUtils.bindToLifecycle(context))  //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<RecycleCostEntity>() {
                    @Override
                    public void onResult(RecycleCostEntity recycleCostEntity) {
                        Loading.stopLoading();
                        // A null entity only closes the loading indicator, and no dialog appears.
                        if (recycleCostEntity != null) {
                            new ReclyCenterDialogBuilder(context,recycleCostEntity)
                                    .title("确定进行交易？")
                                    .cancelText("考虑一下")
                                    .sureText("确认回收")
                                    .setSureOnClickListener(v -> {
                                        // Confirming reuses the same quote id that was passed to
                                        // getLatestPrice.
                                        agreeBargain(context,id);
                                    })
                                    .build()
                                    .show();
                        }
                    }
                });
    }



    /**
     * Sends acceptance for the quote id. The response body is ignored, and only the loading
     * indicator is stopped.
     */
    public void agreeBargain(Context context, String id) {
        Loading.showLoading(context);
        RetrofitClient.getInstance()
                .create(MsgApiService.class)
                .agreeBargain(id)
                .compose(RxUtils.bindToLifecycle(context))  //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object recycleCostEntity) {
                        Loading.stopLoading();
                    }
                });
    }




    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RecycleBargainMessageContent;
    }

    /**
     * Fixed text that stands for this message in conversation lists, in place of the card.
     */
    @Override
    public Spannable getSummarySpannable(Context context, RecycleBargainMessageContent content) {
        return new SpannableString("[账号回收报价]");
    }

    /**
     * Returning false leaves item taps to the default handling, while the card's button keeps its
     * own listener.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, RecycleBargainMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // 当使用该Provider的消息被点击时触发此回调。
        return false;
    }

}
