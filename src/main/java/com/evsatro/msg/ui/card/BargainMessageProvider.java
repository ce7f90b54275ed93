/*
 * Renders a chat card for BargainMessageContent and starts a bargain flow when its button is
 * tapped. On bind, the message is re-encoded to bytes and parsed as JSON, and the fields of its
 * nested "content" object fill the title, description, price and poster views. The button handler
 * checks the account limit and the goods key, shows a loading spinner, then calls limitCheck. A
 * true answer from limitCheck hands on to getBargainStatu for navigation. getBargainInfo queries
 * the bargain state and routes either to the goods details page or to the bargain page.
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
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.BargainStateEntity;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BargainMessageProvider extends BaseMessageItemProvider<BargainMessageContent> {
    private static final String TAG = "BargainMessageProvider";

    public BargainMessageProvider() {
        // Turns off the standard chat bubble so the card layout is drawn on its own.
        mConfig.showContentBubble = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_msg_bargain, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * Taps on the item body are not handled here; the card reacts only through its button.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, BargainMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, BargainMessageContent content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ShapeableImageView bargainIcon = holder.getView(R.id.custom_msg_bargain_icon);
        TextView bargainTitle = holder.getView(R.id.custom_msg_bargain_title);
        TextView bargainDesc = holder.getView(R.id.custom_msg_bargain_desc);
        TextView bargainPrice = holder.getView(R.id.custom_msg_bargain_price);
        TextView bargainBtn = holder.getView(R.id.custom_msg_bargain_btn);
        // Reads the message back as its raw JSON bytes; the payload is expected to look like
        // {"content": {title, desc, price, poster, goodsId, goodsNo, gameId}}.
        byte[] messageEncode = content.encode();
        // Views are cleared and the old click listener removed before parsing, because holders are
        // recycled: if parsing then fails, the card shows empty fields and an inert button rather
        // than data from another message.
        bargainTitle.setText("");
        bargainDesc.setText("");
        bargainPrice.setText("");
        Glide.with(holder.getContext()).clear(bargainIcon);
        bargainBtn.setOnClickListener(null);
        try {
            // Any failure below, such as invalid JSON or a missing "content" object, is caught at
            // the end and only printed.
            JSONObject data = JSONObject.parseObject(new String(messageEncode, "UTF-8"));
            JSONObject jsonObjectContent = data.getJSONObject("content");
            bargainTitle.setText(jsonObjectContent.getString("title"));
            bargainDesc.setText(jsonObjectContent.getString("desc"));
            // The price string is shown after a yuan sign, so "99" displays as ￥99.
            bargainPrice.setText("￥"+jsonObjectContent.getString("price"));
            Glide.with(holder.getContext()).load(jsonObjectContent.getString("poster")).into(bargainIcon);
            bargainBtn.setOnClickListener(v -> {
                // Logged-in accounts flagged as bargain-limited are stopped here with a toast
                // before any request.
                if (PanZhiUtils.isLogin() && MemoryManagerUtils.getInstance().isLimitBargain()) {
                    Toaster.show("很抱歉，您的账户暂不支持砍价");
                    return;
                }
                //砍价
                String goodsId = jsonObjectContent.getString("goodsId");
                String goodsNo = jsonObjectContent.getString("goodsNo");
                String cardGameId = jsonObjectContent.getString("gameId");
                // At least one of goodsNo or goodsId is required; when both are empty the tap ends
                // with a toast.
                if (StringUtils.isEmpty(goodsNo) && StringUtils.isEmpty(goodsId)) {
                    Toaster.showShort("商品编号为空");
                    return;
                }
                // The spinner shown here is stopped in limitCheck's onResult.
                Loading.showLoading(holder.getContext());
                // goodsId takes precedence: with goodsId "123" and goodsNo "A9", "123" is passed
                // on, and goodsNo is used only when goodsId is empty. The sender's user id and the
                // card's gameId are forwarded unchanged.
                limitCheck(holder.getContext(),StringUtils.isEmpty(goodsId) ? goodsNo : goodsId, message.getSenderUserId(), cardGameId);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Asks the server whether the current user may bargain, sending an action map of
     * userBizLimited=GOODS_BARGAIN; the stream is bound to the context's lifecycle and runs on the
     * schedulers set by RxUtils.
     */
    public void limitCheck(Context context,String goodsNo, String imUserId, String gameId) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("userBizLimited", "GOODS_BARGAIN");
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(parameters);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .limitCheck(commonRequest).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        Loading.stopLoading();
                        // Only a true answer continues to navigation; a false answer just closes
                        // the spinner.
                        if (result) {
                            getBargainStatu(context,goodsNo,imUserId,gameId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    // Opens the goods details page when the goods number and a numeric game id are present
    public void getBargainStatu(Context context,String goodsNo, String imUserId, String gameId) {
        // The numeric check guards Long.valueOf, which would otherwise throw
        // NumberFormatException; if any check fails, the tap ends with nothing but the closed
        // spinner.
        if (StringUtils.isNotEmpty(goodsNo) && StringUtils.isNotEmpty(gameId) && StringUtils.isNumeric(gameId)) {
            ARouter.getInstance()
                    .build("/goods/GoodsDetails")
                    .withLong("gameId", Long.valueOf(gameId))
                    .withString("goodsNo", goodsNo)
                    .withString("click_location", "砍价消息卡片")
                    .navigation();
            return;
        }
    }
    /**
     * Fetches the bargain state for goodsNo and decides where to route. The spinner is stopped
     * when a result arrives, and a null body is turned into an error carrying a retry message.
     */
    private void getBargainInfo(Context context,String goodsNo, String imUserId, String gameId) {
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsNo", goodsNo);
        commonRequest.setAction(params);
        RetrofitClient.getInstance().create(MsgApiService.class).bargainInfo(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainStateEntity>() {
                    @Override
                    public void onResult(BargainStateEntity info) {
                        Loading.stopLoading();
                        if (info == null) {
                            onError(new Throwable("获取砍价状态失败,请稍后再试。"));
                            return;
                        }
                        // bargainStatus is always "true" or "false", never empty, so this test
                        // reduces to info.isBargainLock(); a locked item ends with a toast.
                        String bargainStatus = info.isBargainLock() + "";
                        if (!StringUtils.isEmpty(bargainStatus) ? info.isBargainLock() : false) {
                            Toaster.showShort("商品已被锁定，暂不支持砍价");
                            return;
                        }
                        // Prices are parsed through BigDecimal into doubles, with -1 standing for
                        // an empty value. "12.50" becomes 12.5 and is forwarded as the string
                        // "12.5", while an empty price is forwarded as "-1.0".
                        double bargainPrice = !StringUtils.isEmpty(info.getBargainPrice()) ?
                                new BigDecimal(info.getBargainPrice()).doubleValue() : -1;
                        double minBargainPrice = !StringUtils.isEmpty(info.getMinBargainPrice()) ?
                                new BigDecimal(info.getMinBargainPrice()).doubleValue() : -1;
                        // The bargain config chooses the target. When it is set, the goods details
                        // page opens, with gameId parsed by Long.parseLong, which needs a decimal
                        // long. Otherwise the bargain page opens and gets both prices, goodsNo,
                        // the sender's IM user id and gameId as strings.
                        if (PanZhiUtils.getBargainConfig()) {
                            ARouter.getInstance()
                                    .build("/goods/GoodsDetails")
                                    .withLong("gameId", Long.parseLong(gameId))
                                    .withString("goodsNo", goodsNo)
                                    .withString("click_location", "砍价消息卡片")
                                    .navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/goods/Bargain")
                                    .withString("bargainPrice", bargainPrice + "")
                                    .withString("minBargainPrice", minBargainPrice + "")
                                    .withString("goodsNo", goodsNo)
                                    .withString("imUserId", imUserId)
                                    .withString("gameId", gameId)
                                    .navigation();
                        }
                    }
                });
    }
    
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof BargainMessageContent;
    }

    @Override
    public Spannable getSummarySpannable(Context context, BargainMessageContent bargainMessageContent) {
        return new SpannableString("[卡片消息]");
    }
}
