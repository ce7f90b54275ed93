/*
 * Backs one row of the buyer's order list. The constructor reads a BuyerOrderListEntity once and
 * turns its status, order type, catalogue id and buyer identity into observable texts, colors and
 * button visibility flags for data binding. BindingCommand fields and public methods such as
 * more() respond to taps by opening dialogs, routing to other pages, or calling the order and base
 * APIs through RetrofitClient, each call composed with the RxUtils lifecycle, scheduler and
 * exception transformers. The parent BuyerOrderViewModel supplies context, activity and lifecycle,
 * and its uc.refreshPage is called after a cancel, while deletion and red-dot refreshes are
 * broadcast through Messenger. A CountDownTimer started in the constructor updates the pay button
 * label until cleanup() cancels it.
 */
package com.evsatro.order.ui.fragment.buyerOrder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BargainStateEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.dialog.BuyerRateSellerDialog;
import com.evsatro.base.helper.IncomingArticlesHelper;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.uni.RoutingUni;
import com.evsatro.base.utils.Aes;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.base.utils.OpenFileUtil;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.RealNameAuthTrackerUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.DownLoadManager;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.http.download.ProgressCallBack;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.R;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.BuyerOrderListEntity;
import com.evsatro.order.entity.GameAccountEntity;
import com.evsatro.order.entity.OrderDetailsEntity;
import com.evsatro.order.entity.SellerOrderDetailNodeEntity;
import com.evsatro.order.ui.dialog.BuyerOrderBtnDialog;
import com.evsatro.order.ui.dialog.OrderVoucherDialog;
import com.evsatro.order.ui.dialog.TransactionSnapshotDialog;
import com.evsatro.res.bean.ApplyForAfterQuestionEntity;
import com.evsatro.res.bean.ApplyV2Entity;
import com.evsatro.res.dialog.ApplyforAfterDialog;
import com.evsatro.res.dialog.CashierDeskDialog;
import com.evsatro.res.dialog.CopyDialog;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.textView.SimpleMessageUtils;
import com.evsatro.sign.dialog.RealNameDialog;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import okhttp3.ResponseBody;

/**
 * One instance is built per order row by the parent list view model. The constructor fills every
 * observable field below from the entry. Afterwards, only countdownStr and payVisibility change on
 * their own, through the countdown timer.
 */
public class BuyerOrderItemViewModel extends ItemViewModel<BuyerOrderViewModel> {
    /**
     * 实体类
     */
    public ObservableField<BuyerOrderListEntity> entity = new ObservableField<>();
    /**
     * 商品图片
     */
    public ObservableField<String> goodsImage = new ObservableField<>();
    /**
     * 商品标题
     */
    public ObservableField<String> title = new ObservableField<>();
    /**
     * 商品简介
     */
    public ObservableField<CharSequence> simpleMessage = new ObservableField<>();
    /**
     * 商品简介显示隐藏
     */
    public ObservableField<Integer> simpleMessageVisibility = new ObservableField<>(View.GONE);
    /**
     * 数据存证入口的显示隐藏
     */
    public ObservableField<Integer> stubVisibility = new ObservableField<>(View.GONE);
    /**
     * 按钮区布局的隐藏显示
     */
    public ObservableField<Integer> layoutVisibility = new ObservableField<>(View.GONE);

    //取消订单按钮的显示隐藏
    public ObservableField<Integer> cancelVisibility = new ObservableField<>(View.GONE);
    /**
     * 申请售后按钮是否显示
     */
    public ObservableField<Integer> afterSaleVisibility = new ObservableField<>(View.GONE);
    /**
     * pdf是否显示
     */
    public ObservableField<Integer> pdfVisibility = new ObservableField<>(View.GONE);

    /**
     * Pay button visibility. It is set only in the WAIT_PAY branch, for channels other than
     * TRANSFER and only when the current user is the buyer, and the countdown's onFinish hides it
     * again when the payment window runs out.
     */
    public ObservableField<Integer> payVisibility = new ObservableField<>(View.GONE);

    /**
     * The contact-support button shows instead of the pay button when a waiting order's pay
     * channel is TRANSFER. Tapping it runs csByOrderNo.
     */
    public ObservableField<Integer> csVisibility = new ObservableField<>(View.GONE);
    /**
     * 支付时间(倒计时)
     */
    public ObservableField<Integer> cancelTimeVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> cancelTimeText = new ObservableField<>();
    /**
     * 查看账号按钮的显示/隐藏
     */
    public ObservableField<Integer> lookAccountVisibility = new ObservableField<>(View.GONE);
    /**
     * 再次出售的显示/隐藏
     */
    public ObservableField<Integer> soldVisibility = new ObservableField<>(View.GONE);
    /**
     * 查看群聊按钮的显示/隐藏
     */
    public ObservableField<Integer> csGroupVisibility = new ObservableField<>(View.GONE);
    /**
     * 再次购买按钮的显示隐藏
     */
    public ObservableField<Integer> buyAgainVisibility = new ObservableField<>(View.GONE);
    /**
     * 更多按钮的显示隐藏
     */
    public ObservableField<Integer> moreVisibility = new ObservableField<>(View.GONE);

    /**
     * 交易快照按钮的显示隐藏
     */
    public ObservableField<Integer> orderVoucherVisibility = new ObservableField<>(View.GONE);
    /**
     * 商品分类是否为6
     */
    public ObservableField<Boolean> isGoodsCatalogueId6 = new ObservableField<>();
    /**
     * 重新购买是否显示
     */
    public ObservableField<Integer> reBuyVisibility = new ObservableField<>(View.GONE);
    /**
     * 去评分是否显示
     */
    public ObservableField<Integer> goRateVisibility = new ObservableField<>(View.GONE);
    /**
     * True when the entry has no buyer evaluation status (null). It decides both the list's rate
     * button on completed orders and the rate entry passed to the more menu.
     */
    public boolean needRate = false;
    /**
     * 保险总金额
     */
    public ObservableField<String> insuranceCoverageTotalPrice = new ObservableField<>();
    /**
     * 按钮上方违约提示
     */
    public ObservableField<Integer> defaultExplainLayoutVisibility = new ObservableField<>(View.GONE);
    /**
     * Penalty notice text and amount above the buttons; only the REFUND_CANCEL branch fills them.
     * When both penalty fields are non-zero, the seller-side text replaces the buyer-side text,
     * while the amount keeps the buyer-side value.
     */
    public ObservableField<String> defaultExplain = new ObservableField<>("");
    public ObservableField<String> defaultExplainMoney = new ObservableField<>("");

    /**
     * Created by countdown() only when a future pay end time exists. cleanup() cancels it and
     * clears the reference.
     */
    CountDownTimer countDownTimer;

    /**
     * Remaining count taken from the bargainInfoNewPub response and handed to the cancel
     * confirmation dialog. It stays 0 until that call returns a non-null entity.
     */
    public int goodsRemainderCount;
    /**
     * 砍价中是否显示
     */
    public ObservableField<Integer> bargainingIsShow = new ObservableField<>(View.GONE);

    //订单状态颜色
    public ObservableField<Integer> orderStatusColor = new ObservableField<>(ContextCompat.getColor(viewModel.getApplication(), R.color.color999999));

    /**
     * Both labels default to the no-compensation text. The constructor switches to the
     * compensation label and the formatted fee only when compensationId is positive.
     */
    public ObservableField<String> compensationString = new ObservableField<>("无包赔");
    public ObservableField<String> compensationTotal = new ObservableField<>("");
    /**
     * Caption and amount beside the price. For example, a general item with goodsNum 2 waiting for
     * payment gets the caption '共2件 需付款' and the balance fee or receivable amount.
     */
    public ObservableField<String> orderStatusText = new ObservableField<>("");
    public ObservableField<String> orderNeedPayPrice = new ObservableField<>("");
    /**
     * 卖家是否已取消交易违约
     */
    public ObservableField<Boolean> sellerCancel = new ObservableField<>(false);
    /**
     * Written by goodsNumStr() each time a caption is built. It is empty for catalogue 6 items.
     */
    public ObservableField<String> goodsNum = new ObservableField<>("");

    /**
     * 打开钱包
     */
    public BindingCommand lookIndemnityClick = new BindingCommand<>(() -> {
        // Opens the wallet page, which the REFUND_CANCEL notice points the buyer to for the
        // seller's penalty payout.
        RoutingUni.getInstance().openWallet(viewModel.getContext());
    });

    /**
     * Tapping the row and tapping the pay button (payClick) both open the buyer order details
     * page; neither pays in place.
     */
    public BindingCommand itemClick = new BindingCommand<>(() -> {
        openBuyerDetailsPage();
    });

    /**
     * 商品编号复制
     */
    public BindingCommand copy = new BindingCommand<>(() -> {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) viewModel.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, entity.get().getGoodsNo());
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // The copied value is the goods number, not the order number, placed on the clipboard as
        // plain text with a null label.
        Toaster.showShort("已复制");
    });
    /**
     * 独家出售
     */
    public BindingCommand monopolyClick = new BindingCommand<>(() -> {
        // Resale needs real-name verification. Unverified users get the verification dialog, whose
        // success callback runs getGoodsInfo, so both paths end in the same resale flow.
        if (!PanZhiUtils.isRealName()) {
            checkIsRealNameAuth();
            return;
        }
        getGoodsInfo();
    });
    /**
     * 取消订单
     */
    public BindingCommand cancelOrder = new BindingCommand<>(() -> {
        // Bargain orders get a shorter warning about the agreed bargain price, and every other
        // type gets the irreversible-cancel prompt. Both confirm buttons show loading and call
        // cancelOnlineOrder with the order number. getOrderType() must not be null here, since
        // equals is called on it.
        if ((entity.get().getOrderType()).equals("BARGAIN")) {
            new DoubleButtonDialogBuilder(viewModel.getContext())
                    .title("您/卖家已同意砍价金额，是否仍要取消订单？")
                    .sureText("确定")
                    .cancelText("取消")
                    .setSureOnClickListener(view -> {
                        Loading.showLoading(viewModel.getContext());
                        cancelOnlineOrder(entity.get().getOrderNo());
                    })
                    .build().show();
        } else {
            new DoubleButtonDialogBuilder(viewModel.getContext())
                    .title("确定要取消订单吗？")
                    .message("订单取消后无法恢复，是否确认取消订单？")
                    .sureText("确定取消")
                    .cancelText("我再想想")
                    .setSureOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Loading.showLoading(viewModel.getContext());
                            cancelOnlineOrder(entity.get().getOrderNo());
                        }
                    })
                    .build()
                    .show();
        }
    });
    /**
     * 申请售后
     */
    public BindingCommand afterSale = new BindingCommand<>(() -> {
        // Records the click for analytics, then fetches the question categories that fill the
        // after-sales dialog.
        ClickEventTracker.trackClickEvent("申请售后", "TextView", "BuyerOrderActivity", null);
        questionList();
    });
    /**
     * pdf
     */
    public BindingCommand pdf = new BindingCommand<>(() -> {
        // Opens the compensation proof PDF, downloading it first when no cached copy exists.
        downLoadFile();
    });
    /**
     * 付款
     */
    public BindingCommand payClick = new BindingCommand<>(() -> {
        openBuyerDetailsPage();
    });
    /**
     * 订单快照
     */
    public BindingCommand orderVoucherClick = new BindingCommand<>(() -> {
        // Passes null because orderVoucher never reads its View argument.
        orderVoucher(null);
    });
    /**
     * 去评分
     */
    public BindingCommand goRateClick = new BindingCommand<>(() -> {
        // Opens the buyer-rates-seller dialog for this order.
        showRateDialog();
    });
    /**
     * 去客服
     */
    public BindingCommand csClick = new BindingCommand<>(() -> {
        // Looks up the on-duty support user for this order and opens a private chat with them.
        csByOrderNo();
    });
    /**
     * 查看群聊
     */
    public BindingCommand joinClick = new BindingCommand<>(() -> {
        // Resolves the group id from the server by order number instead of using the entry's
        // imGroupId.
        queryGroupId();
    });
    /**
     * 再次购买
     */
    public BindingCommand buyAgain = new BindingCommand<>(() -> {
        // Reopens the goods details page by game id, catalogue id and goods number; nothing here
        // checks whether the goods are still on sale.
        ARouter.getInstance()
                .build("/goods/GoodsDetails")
                .withLong("gameId", entity.get().getGameId())
                .withInt("goodsCatalogueId", entity.get().getGoodsCatalogueId())
                .withString("goodsNo", entity.get().getGoodsNo())
                .navigation();
    });
    /**
     * 查看账号
     */
    public BindingCommand lookNumber = new BindingCommand<>(() -> {
        // Checks for a context and an order number, but the account query itself is keyed by
        // getOrderId().
        if (viewModel.getContext() == null) {
            return;
        }
        if (entity.get() == null || entity.get().getOrderNo() == null) {
            Toaster.showShort("未获取到商品编号");
            return;
        }
        workOrderBacklog(entity.get().getOrderId());
    });
    /**
     * Pay button label: '去支付' alone when no timer runs, '去支付mm:ss' while the timer ticks, and
     * empty once it finishes.
     */
    public ObservableField<String> countdownStr = new ObservableField<>("去支付");


    // 构建带分隔符的简介文本
    private CharSequence processSimpleMessage(String text) {
        // Delegates to SimpleMessageUtils.buildWithDivider with the application context, so the
        // subtitle is built without an activity.
        return SimpleMessageUtils.buildWithDivider(viewModel.getApplication(), text);
    }

    /**
     * entity is set first because countdown(), goodsNumStr() and the status branches all read it
     * back through entity.get().
     */
    public BuyerOrderItemViewModel(BuyerOrderViewModel viewModel, BuyerOrderListEntity entry) {
        super(viewModel);
        entity.set(entry);

        // Switching on a String throws when getOrderType() is null, so every entry must carry an
        // order type. Only AGENCY orders use the goods number as the title; all other types use
        // the goods title.
        switch (entry.getOrderType()) {
            default:
                // 非代购订单
                title.set(entry.getGoodsTitle());
                break;
            case "AGENCY":
                //代购订单显示商品编号
                title.set("商品编号：" + entry.getGoodsNo());
                break;
        }

        // A null evaluation status means the buyer has not rated yet; any value, including 0,
        // counts as rated.
        needRate = (entry.getGeneralGoodsBuyerEvaluationStatus() == null);
        // Catalogue 6 items use the plain simple message. All other catalogues prefer the subTitle
        // from the JSON spuSnapshot and fall back to the simple message when the snapshot is empty
        // or has no subTitle.
        isGoodsCatalogueId6.set(entry.getGoodsCatalogueId() == 6);
        if (isGoodsCatalogueId6.get()) {
            simpleMessage.set(processSimpleMessage(entry.getGoodsSimpleMessage()));
        } else {
            // 有商品快照时取快照中的副标题
            String subTitle = "";
            if (StringUtils.isNotEmpty(entry.getSpuSnapshot())) {
                // fastjson's getString returns null when subTitle is absent; the null check below
                // then switches to the simple message.
                subTitle = JSONObject.parseObject(entry.getSpuSnapshot()).getString("subTitle");
            } else {
                subTitle = entry.getGoodsSimpleMessage();
            }
            if (subTitle == null) {
                subTitle = entry.getGoodsSimpleMessage();
            }
            simpleMessage.set(processSimpleMessage(subTitle));
        }
        // The subtitle row hides whenever the built text is null or empty.
        simpleMessageVisibility.set(TextUtils.isEmpty(simpleMessage.get()) ? View.GONE : View.VISIBLE);

        // 开启支付倒计时
        countdown();

        // Any query string is cut off first, e.g. 'a.png?w=100' becomes 'a.png'; a '?' at index 0
        // is left in place because pos must be positive. For URLs that PanZhiUtils.isPZOssUrl
        // accepts, the square style parameter is then appended, so the image never carries two
        // query strings.
        String url;
        if (!StringUtils.isEmpty(entry.getGoodsImage())) {
            url = entry.getGoodsImage();
            final int pos = url.indexOf("?");
            if(pos > 0){
                url = url.substring(0, pos);
            }
        } else {
            url = entry.getGoodsImage();
        }

        if (PanZhiUtils.isPZOssUrl(url)) {
            url = url + "?x-oss-process=style/square";
        }
        goodsImage.set(url);

        // The bargain tag shows only for BARGAIN orders. Like the title switch, this needs a
        // non-null order type.
        if(entity.get().getOrderType().equals("BARGAIN")){
            bargainingIsShow.set(View.VISIBLE);
        } else {
            bargainingIsShow.set(View.GONE);
        }

        {
            // An empty or null status skips every branch, leaving all buttons hidden and the
            // default grey color.
            if (!TextUtils.isEmpty(entry.getOrderStatus())) {
                final String status = entry.getOrderStatus();
                switch (status) {
                    // Cancel is offered only for orders that are not auto-shipped and that belong
                    // to the current user; the isMyself check overrides the line before it, so the
                    // net result is buyer-only.
                    case "WAIT_PAY":{
                        orderStatusColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.colorFF943D));
                        // 取消订单是否显示在自动发货的订单
                        if (!entry.isAutoShip()) {
                            cancelVisibility.set(View.VISIBLE);
                            if (isMyself(entry)) {
                                cancelVisibility.set(View.VISIBLE);
                            } else {
                                cancelVisibility.set(View.GONE);
                            }
                        }
                        // The balance fee wins over the receivable amount, with '0' when both are
                        // empty. For example, a balance of '50' and a receivable of '200' shows
                        // 50.
                        orderStatusText.set(goodsNumStr()+"需付款");
                        String money = "0";
                        if (StringUtils.isNotEmpty(entry.getBalancePaymentFee())) {
                            money = entry.getBalancePaymentFee();
                        } else if (StringUtils.isNotEmpty(entry.getReceivablePaymentAmount())) {
                            money = entry.getReceivablePaymentAmount();
                        }
                        orderNeedPayPrice.set(money);

                        // 获取支付渠道
                        String payChannels = entry.getPayChannels();
                        // An empty pay channel leaves both the pay and support buttons hidden.
                        // TRANSFER shows support only, and any other channel shows the pay button
                        // to the buyer only.
                        if (StringUtils.isNotEmpty(payChannels)) {
                            if (payChannels.equals("TRANSFER")) {
                                //如果是转账则显示联系客服
                                payVisibility.set(View.GONE);
                                csVisibility.set(View.VISIBLE);
                            } else {//显示去支付
                                payVisibility.set(View.VISIBLE);
                                if (isMyself(entry)) {
                                    payVisibility.set(View.VISIBLE);
                                } else {
                                    payVisibility.set(View.GONE);
                                }
                                csVisibility.set(View.GONE);
                            }
                        }
                        break;
                    }
                    // Paid orders turn orange. They show the group chat button when an IM group id
                    // exists and the current user is the buyer. They show cancel only for GENERAL
                    // orders that are not auto-shipped and belong to the current user.
                    case "PAY_SUCCESS":{
                        orderStatusColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.colorFF943D));
                        if (!TextUtils.isEmpty(entry.getImGroupId())) {
                            csGroupVisibility.set(View.VISIBLE);
                            if (isMyself(entry)) {
                                csGroupVisibility.set(View.VISIBLE);
                            } else {
                                csGroupVisibility.set(View.GONE);
                            }
                        }

                        // 如果是通用的商品
                        if (!TextUtils.isEmpty(entry.getOrderType()) && "GENERAL".equals(entry.getOrderType())) {
                            // 只有不是自动发货才显示取消按钮
                            if (!entry.isAutoShip()&&isMyself(entry)) {
                                cancelVisibility.set(View.VISIBLE);
                            }
                        }
                        // Paid orders show the actual payment amount. The transaction snapshot
                        // button appears for every catalogue except 6.
                        orderStatusText.set(goodsNumStr() + "实付款");
                        orderNeedPayPrice.set(entry.getActualPaymentAmount());
                        if (!isGoodsCatalogueId6.get()) {
                            orderVoucherVisibility.set(View.VISIBLE);
                        }
                        break;
                    }
                    // Completed catalogue 6 orders offer resale unless the type is AGENCY. Other
                    // catalogues get the snapshot and rebuy buttons; rebuy uses its own flag,
                    // separate from buyAgainVisibility.
                    case "COMPLETE":
                        moreVisibility.set(View.VISIBLE);
                        if (isGoodsCatalogueId6.get()) {
                            if (!TextUtils.isEmpty(entry.getOrderType()) && !"AGENCY".equals(entry.getOrderType())) {
                                soldVisibility.set(View.VISIBLE);
                            }
                        }else {
                            orderVoucherVisibility.set(View.VISIBLE);

                            //通用商品才可以重新购买，抽奖代购不能重新购买
                            reBuyVisibility.set(View.VISIBLE);
                        }

                        // 本人的订单才显示售后按钮
                        if(isMyself(entry)){
                            // The rate check below requires the after-sales button to be hidden,
                            // so the list's rate button can only appear when the current user is
                            // not this order's buyer. For the buyer, the rate entry depends on the
                            // flag more() passes to the menu.
                            afterSaleVisibility.set(View.VISIBLE);
                        } else {
                            afterSaleVisibility.set(View.GONE);
                        }
                        // 显示评分入口
                        if (needRate && !isGoodsCatalogueId6.get() && afterSaleVisibility.get() == View.GONE) {
                            // 交易完成的订单没评分才显示去评分入口
                            goRateVisibility.set(View.VISIBLE);
                        }
                        // Completed orders show the actual payment amount, like paid ones.
                        orderStatusText.set(goodsNumStr()+"实付款");
                        orderNeedPayPrice.set(entry.getActualPaymentAmount());
                        break;
                    // Cancelled orders show 0 as the amount. They offer buy-again only for
                    // non-AGENCY orders owned by the current user; more() limits their menu to
                    // delete.
                    case "CANCEL":
                        moreVisibility.set(View.VISIBLE);
                        //通用商品才可以重新购买，抽奖代购不能重新购买
                        if (!TextUtils.isEmpty(entry.getOrderType()) && !"AGENCY".equals(entry.getOrderType())) {
                            buyAgainVisibility.set(View.VISIBLE);
                            if (isMyself(entry)) {
                                buyAgainVisibility.set(View.VISIBLE);
                            } else {
                                buyAgainVisibility.set(View.GONE);
                            }
                        }
                        orderStatusText.set(goodsNumStr()+"实付款");
                        orderNeedPayPrice.set("0");
                        break;
                    // Refunded orders reuse the buy-again rule of CANCEL. They add a refund figure
                    // and penalty notices based on which side's penalty field is non-zero.
                    case "REFUND_CANCEL":{
                        //通用商品才可以重新购买，抽奖代购不能重新购买
                        if (!TextUtils.isEmpty(entry.getOrderType()) && !"AGENCY".equals(entry.getOrderType())) {
                            buyAgainVisibility.set(View.VISIBLE);
                            if (isMyself(entry)) {
                                buyAgainVisibility.set(View.VISIBLE);
                            } else {
                                buyAgainVisibility.set(View.GONE);
                            }
                        }
                        orderStatusText.set(goodsNumStr() + "已退款");
                        // Refund is the receivable amount (or the total fee when it is empty)
                        // minus getPaySellerLiquidatedDamages. For example, '200' minus '20' shows
                        // 180, and blank or unparsable values count as 0 through
                        // parseToBigDecimal.
                        BigDecimal realRefund = parseToBigDecimal(
                                StringUtils.isNotEmpty(entry.getReceivablePaymentAmount())
                                ? entry.getReceivablePaymentAmount() : entry.getTotalFee()
                        ).subtract(parseToBigDecimal(entry.getPaySellerLiquidatedDamages()));
                        orderNeedPayPrice.set(realRefund.toString());
                        //买家违约 已扣除违约金

                        if (!TextUtils.isEmpty(entry.getPaySellerLiquidatedDamages()) && Double.parseDouble(entry.getPaySellerLiquidatedDamages()) != 0) {
                            defaultExplainLayoutVisibility.set(View.VISIBLE);
                            defaultExplain.set("您取消交易违约，已扣除违约金");
                            defaultExplainMoney.set(AmountUtils.getAmount(entry.getPaySellerLiquidatedDamages()) + "元");
                        }
                        // Payment status 1 shows the wallet hint and sets sellerCancel; status 0
                        // shows the waiting text. Any other status hides the notice layout,
                        // including one the earlier buyer-side branch had just made visible.
                        if (!TextUtils.isEmpty(entry.getPayBuyerLiquidatedDamages()) && Double.parseDouble(entry.getPayBuyerLiquidatedDamages()) != 0) {
                            defaultExplainLayoutVisibility.set(View.VISIBLE);
                            //卖家违约，按违约金支付状态提示买家
                            if (entry.getPayBuyerLiquidatedDamagesPayStatus() == 1) {
                                defaultExplain.set("卖家取消交易违约，可前往钱包查看违约金赔付");
                                sellerCancel.set(true);
                            } else if (entry.getPayBuyerLiquidatedDamagesPayStatus() == 0) {
                                defaultExplain.set("卖家取消交易违约，待卖家支付违约金");
                            } else {
                                defaultExplainLayoutVisibility.set(View.GONE);
                            }
                        }
                        break;
                    }
                    default:
                        // Unknown statuses only change the color; every button stays hidden.
                        orderStatusColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.color808080));
                        break;
                }
            }
        }
        // 交易完成才显示查看账号
        if (!TextUtils.isEmpty(entry.getOrderStatus()) && entry.getOrderStatus().equals("COMPLETE")) {
            // This runs independently of the switch. Only COMPLETE shows the account button, and
            // every other status forces both it and resale hidden. For catalogue 6, resale is
            // recomputed with the same non-AGENCY rule as the COMPLETE branch.
            lookAccountVisibility.set(View.VISIBLE);
            //只有交易完成的才能二次出售
            if (isGoodsCatalogueId6.get()) {
                if (!TextUtils.isEmpty(entry.getOrderType()) && !"AGENCY".equals(entry.getOrderType())) {
                    soldVisibility.set(View.VISIBLE);
                } else {
                    soldVisibility.set(View.GONE);
                }
            }
        } else {
            lookAccountVisibility.set(View.GONE);
            soldVisibility.set(View.GONE);
        }
        // A compensationId above 0 marks a compensated order, and its fee is formatted by
        // AmountUtils.getAmount; otherwise the label resets to the no-compensation text.
        BigDecimal compensationFee = BigDecimal.ZERO;
        // 包赔
        if (entry.getCompensationId() > 0) {
            compensationString.set("包赔服务");
            compensationTotal.set(AmountUtils.getAmount(entry.getCompensationFee()));
        } else {
            compensationString.set("无包赔");
        }
        // 所有按钮都隐藏时隐藏按钮区布局
        if (soldVisibility.get() == View.GONE &&  csGroupVisibility.get() == View.GONE && buyAgainVisibility.get() == View.GONE
                && cancelVisibility.get() == View.GONE && afterSaleVisibility.get() == View.GONE && pdfVisibility.get() == View.GONE
                && csVisibility.get() == View.GONE && payVisibility.get() == View.GONE && lookAccountVisibility.get() == View.GONE
                && orderVoucherVisibility.get() == View.GONE) {
            // The button row hides only when all ten listed flags are GONE. goRate, more, rebuy
            // and the data-proof entry are not consulted here.
            layoutVisibility.set(View.GONE);
        } else {
            layoutVisibility.set(View.VISIBLE);
        }

        // The data-proof entry appears only on completed orders that carry at least one of the
        // confirmation or preservation URLs.
        if ("COMPLETE".equals(entry.getOrderStatus())) {
            // 如果都没有 则隐藏
            if (StringUtils.isEmpty(entry.getFiloinkConfirmationUrl()) && StringUtils.isEmpty(entry.getFiloinkPreservationUrl())) {
                stubVisibility.set(View.GONE);
            } else {
                if (StringUtils.isNotEmpty(entry.getFiloinkConfirmationUrl()) || StringUtils.isNotEmpty(entry.getFiloinkPreservationUrl())) {
                    stubVisibility.set(View.VISIBLE);
                }
            }
        } else {
            stubVisibility.set(View.GONE);
        }

    }

    /**
     * Compares the order's buyerId with the logged-in user id parsed as a long. For example, user
     * id '1024' and buyerId 1024 match. A null entry, a null buyerId, a missing user id or a
     * non-numeric user id all return false.
     */
    private boolean isMyself(BuyerOrderListEntity entry) {

        // 获取订单的 买家ID
        Long buyerId = entry != null ? entry.getBuyerId() : null;
        if (buyerId == null) return false;

        // 获取用户本地信息
        String userId = PanZhiUtils.getUserId();


        // 获取用户ID
        Long currentUserId = null;
        if (userId != null) {
            try {
                currentUserId = Long.valueOf(userId);
            } catch (NumberFormatException e) {
                // 处理用户ID不是数字的情况
                currentUserId = null;
            }
        }

        if (currentUserId == null) return false;

        // 比较当前用户ID和订单买家ID
        return buyerId.equals(currentUserId);
    }

    /**
     * 通用 商品件数
     */
    private String goodsNumStr() {
        // For example, goodsNum 3 gives '共3件 ' with a trailing space, so the caption reads '共3件
        // 实付款'. The result is also stored in goodsNum for binding.
        if (!isGoodsCatalogueId6.get()) {
            goodsNum.set("共" + entity.get().getGoodsNum() + "件 ");
        } else {
            goodsNum.set("");
        }
        return goodsNum.get();
    }

    /**
     * The refer page and button names are set before the dialog opens, so the verification flow
     * can attribute itself to this resale entry.
     */
    private void checkIsRealNameAuth() {
        // 设置参数
        RealNameAuthTrackerUtils.setReferPageName("我的订单");
        RealNameAuthTrackerUtils.setReferButtonName("一键转售");
        Map<String, Object> params = null;
        // Without an entity the dialog gets null params, and the tracking event below is skipped.
        if (entity.get() != null){
            params = new HashMap<>();
            params.put("gameId", entity.get().getGameId());
            params.put("scene", 0);
        }
        // The callback runs getGoodsInfo after successful verification, which continues the resale
        // that was interrupted.
        RealNameDialog realNameDialog = new RealNameDialog(viewModel.getContext(), params, () -> getGoodsInfo());
        realNameDialog.setActivity(viewModel.getActivity());
        realNameDialog.show();
        if (entity.get() != null){
            RealNameAuthTrackerUtils.performClickEvent(
                    "实名认证入口--卖--一键转售",
                    "Button",
                    "我的订单",
                    "一键转售",
                    null,
                    null,
                    String.valueOf(entity.get().getGameId()));
        }
    }

    /**
     * 独家出售
     */
    public void getGoodsInfo() {
        // The shelves interceptor needs a LifecycleOwner, so a missing or non-lifecycle activity
        // ends the flow without any message.
        Activity activity = viewModel.getActivity();
        if (!(activity instanceof LifecycleOwner)) return;
        LifecycleOwner owner = (LifecycleOwner) activity;
        // 卖商品上架拦截
        IncomingArticlesHelper.interceptGoodsShelves(owner, viewModel.getContext(), 6L, () ->{
            Loading.showLoading(viewModel.getContext());
            // Loading is already showing at this point, so the empty-order-number branch must stop
            // it before returning.
            if (StringUtils.isEmpty(entity.get().getOrderNo())) {
                Loading.stopLoading();
                Toaster.show("未查询到商品订单信息");
                return Unit.INSTANCE;
            }
            // Goods details are requested with the order number. A non-null result goes on to
            // getGameInfo; inside onResult, the parameter named entity hides the entity field.
            RetrofitClient.getInstance().create(BaseApiService.class)
                    .goodsGoodsDetails(entity.get().getOrderNo())
                    .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                        @Override
                        public void onResult(GoodsDetailsEntity entity) {
                            Loading.stopLoading();
                            if (entity == null) {
                                Toaster.show("获取商品订单信息失败,请稍后再试");
                                return;
                            }
                            getGameInfo(entity);
                        }
                    });
            return Unit.INSTANCE;
        });
    }

    /**
     * 一键转售：根据订单获取游戏信息并跳转区服选择.
     *
     * @param goodsDetailsEntity the goods details entity
     */
    public void getGameInfo(GoodsDetailsEntity goodsDetailsEntity) {
        // Looks up the game by the goods' gameId and sends the first match to the server region
        // picker, with jumpType 5, resell true and the goods' transfer flag. A null or empty list
        // shows a data-error toast instead.
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", goodsDetailsEntity.getGameId());
        CommonRequest knifeEntityCommonRequest = new CommonRequest();
        knifeEntityCommonRequest.setAction(params);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .allGame(knifeEntityCommonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(List<GameEntity> list) {
                        if (list != null && list.size() > 0) {
                            ARouter.getInstance().build("/goods/ServerRegionPicker")
                                    .withSerializable("gameEntity", list.get(0))
                                    .withSerializable("jumpType", 5)
                                    .withSerializable("goodsDetailsEntity", goodsDetailsEntity)
                                    .withBoolean("isXiaomi", goodsDetailsEntity.isXiaomiTransfer())
                                    .withBoolean("resell", true)
                                    .withString("click_location", "一键转售")
                                    .navigation();
                        } else {
                            Toaster.showShort("数据异常");
                        }
                    }
                });
    }

    /**
     * Opens a data-proof document through the same cache-or-download path as the compensation PDF,
     * but with the given URL.
     */
    public void lookAtTheStubs(String url) {
        downLoadFileTow(url);
    }

    /**
     * Builds the more menu for this row, telling it whether the current user is the buyer and
     * which optional entries to show.
     */
    public void more(View view) {
        BuyerOrderBtnDialog dialog = new BuyerOrderBtnDialog(viewModel.getContext());
        dialog.setmBuyerOrderListEntity(entity.get());
        dialog.setMyself(isMyself(entity.get()));
        // Cancelled orders get only the delete option, so the rate flag is not set for them.
        boolean showDeleteOnly = null != entity.get() && "CANCEL".equals(entity.get().getOrderStatus());
        dialog.setShowDeleteOnly(showDeleteOnly);
        if (!showDeleteOnly) {
            // The menu offers rating only when the buyer has not rated, the list's rate button is
            // hidden, and the item is not catalogue 6.
            dialog.setShowGoRate(needRate && goRateVisibility.get() == View.GONE && !isGoodsCatalogueId6.get());
        }
        // Menu entries are matched by their title text, so these case labels must equal the titles
        // BuyerOrderBtnDialog passes back. Empty titles are ignored, and unknown ones fall through
        // to default.
        dialog.setListener(title -> {
            if (!StringUtils.isNotEmpty(title)) {
                return;
            }
            switch (title) {
                case "删除订单":
                    showDeleteOrderConfirmDialog();
                    break;
                case "去评分":
                    if (entity.get() != null) {
                        showRateDialog();
                    }
                    break;
                // This path null-checks getOrderId() before querying the account, which matches
                // the id the query is keyed by.
                case "查看账号":
                    if (viewModel.getContext() == null) {
                        return;
                    }
                    if (entity.get() == null || entity.get().getOrderId() == null) {
                        Toaster.showShort("未获取到订单编号");
                        return;
                    }
                    workOrderBacklog(entity.get().getOrderId());
                    break;
                // The menu snapshot is loaded by IM group id through getSellOrderDetailNodes,
                // while the list button uses OrderVoucherDialog by order number.
                case "交易快照":
                    getSellOrderDetailNodes(entity.get().getImGroupId());
                    break;
                case "进入群聊":
                    queryGroupId();
                    break;
                // The PDF is opened only when a compensation URL exists; otherwise a toast reports
                // that no proof was found.
                case "包赔证明":
                    if (StringUtils.isEmpty(entity.get().getCompensationPdfUrl())) {
                        Toaster.show("未获取到包赔证明");
                    } else {
                        downLoadFile();
                    }
                    break;
                case "数据保全书":
                    if (StringUtils.isNotEmpty(entity.get().getFiloinkPreservationUrl())) {
                        lookAtTheStubs(entity.get().getFiloinkPreservationUrl());
                    } else {
                        Toaster.show("未获取到相关数据");
                    }
                    break;
                case "数据确认函":
                    if (StringUtils.isNotEmpty(entity.get().getFiloinkConfirmationUrl())) {
                        lookAtTheStubs(entity.get().getFiloinkConfirmationUrl());
                    } else {
                        Toaster.show("未获取到相关数据");
                    }
                    break;
                default:
                    break;
            }
        });
        dialog.show(view);
    }

    /**
     * The order number is checked after confirmation, so a missing number shows a toast without
     * starting the loading indicator.
     */
    private void showDeleteOrderConfirmDialog() {
        new DoubleButtonDialogBuilder(viewModel.getContext())
                .message("订单删除后不可恢复，确定删除吗？")
                .sureText("确定")
                .cancelText("取消")
                .setSureOnClickListener(view -> {
                    if (entity.get() == null || TextUtils.isEmpty(entity.get().getOrderNo())) {
                        Toaster.showShort("未获取到订单编号");
                        return;
                    }
                    Loading.showLoading(viewModel.getContext());
                    deleteCancelOrder(entity.get().getOrderNo());
                })
                .build()
                .show();
    }

    /**
     * Deletes a cancelled order by order number.
     */
    private void deleteCancelOrder(final String orderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .deleteCancelOrder(params)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean entity) {
                        Loading.stopLoading();
                        // Success broadcasts the order number on main_delete_buyer_order so
                        // listeners can drop this row, then asks for a red-dot refresh. The
                        // Boolean result itself is not checked.
                        Messenger.getDefault().send(orderNo, "main_delete_buyer_order");
                        Messenger.getDefault().send(true, "main_buyer_order_red_dots_refresh");
                        Toaster.showShort("删除成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Shows the buyer's own snapshot by order number; setFromSeller(false) selects the buyer view.
     */
    public void orderVoucher(View view) {
        OrderVoucherDialog dialog = new OrderVoucherDialog(viewModel.getContext());
        dialog.setOrderNo(entity.get().getOrderNo());
        //买家自己的交易快照
        dialog.setFromSeller(false);
        dialog.show();
    }

    /**
     * 此接口获取剩余次数
     */
    public void bargainInfoNewPub() {
        // Fetches the remaining count for the bargain, and only then shows the cancel confirmation
        // carrying that count. An empty goods number or a failed request shows no dialog.
        if (TextUtils.isEmpty(entity.get().getGoodsNo())) {
            return;
        }
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsNo", entity.get().getGoodsNo());
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .bargainInfoNewPub(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainStateEntity>() {
                    @Override
                    public void onResult(BargainStateEntity entity) {
                        if (entity != null) {
                            goodsRemainderCount = entity.getGoodsRemainderCount();
                        }
                        // goodsRemainderCount keeps its previous value when the response is null,
                        // and the dialog still opens.
                        new DoubleButtonDialogBuilder(viewModel.getContext())
                                .title("您/卖家已同意砍价金额，是否仍要取消订单？")
                                .sureText("确定")
                                .cancelText("取消")
                                .setSureOnClickListener(view -> {
                                    Loading.showLoading(viewModel.getContext());
                                    cancelOnlineOrder(BuyerOrderItemViewModel.this.entity.get().getOrderNo());
                                })
                                .setGoodsRemainderCount(goodsRemainderCount, true)
                                .build().show();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 取消订单
     */
    private void cancelOnlineOrder(String orderNo) {
        // Success stops loading, refreshes the red dots and calls the parent's uc.refreshPage so
        // the whole list reloads. Callers show loading before calling.
        RetrofitClient.getInstance().create(OrderApiService.class)
                .cancelOnlineOrder(orderNo)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object entity) {
                        Loading.stopLoading();
                        Messenger.getDefault().send(true, "main_buyer_order_red_dots_refresh");
                        Toaster.showShort("已取消");
                        //通知列表页刷新
                        viewModel.uc.refreshPage.call();
                    }
                });
    }

    /**
     * Opens a proof document from a URL, downloading it only when no cached copy exists.
     */
    private void downLoadFileTow(String url) {
        // Files are cached in the app's external files 'prove' directory under a name from
        // PanZhiUtils.extractFileName(orderNo, url). A second tap therefore opens the cached copy
        // instead of downloading again.
        String path = viewModel.getContext().getExternalFilesDir("prove").getAbsolutePath();
        String fileName = PanZhiUtils.extractFileName(entity.get().getOrderNo(), url);
        File file = new File(path + "/" + fileName);
        if (file.exists()) {
            OpenFileUtil.openFile(viewModel.getContext(), fileName, Uri.parse(file.getPath()), url);
        } else {
            Toaster.showShort("开始下载，请稍后");
            // ProgressCallBack receives the target directory and file name. On success the saved
            // file is opened; on failure the URL is handed to the browser instead.
            DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(path, fileName) {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    OpenFileUtil.openFile(viewModel.getContext(), fileName, Uri.parse(file.getPath()), url);
                }

                @Override
                public void onError(Throwable e) {
                    //下载失败时跳转浏览器打开
                    OutLinkUtils.jumpToBrowser(viewModel.getContext(), url);
                }

                @Override
                public void progress(long progress, long total) {

                }
            });

        }
    }

    /**
     * Works like downLoadFileTow, but always for the entry's compensation PDF URL, which is read
     * from the entity again at each step.
     */
    private void downLoadFile() {
        String path = viewModel.getContext().getExternalFilesDir("prove").getAbsolutePath();
        String fileName = PanZhiUtils.extractFileName(entity.get().getOrderNo(), entity.get().getCompensationPdfUrl());
        File file = new File(path + "/" + fileName);
        if (file.exists()) {
            OpenFileUtil.openFile(viewModel.getContext(), fileName, Uri.parse(file.getPath()), entity.get().getCompensationPdfUrl());
        } else {
            Toaster.showShort("开始下载，请稍后");
            DownLoadManager.getInstance().load(entity.get().getCompensationPdfUrl(), new ProgressCallBack<ResponseBody>(path, fileName) {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    OpenFileUtil.openFile(viewModel.getContext(), fileName, Uri.parse(file.getPath()), entity.get().getCompensationPdfUrl());
                }

                @Override
                public void onError(Throwable e) {
                    //下载失败时跳转浏览器打开
                    OutLinkUtils.jumpToBrowser(viewModel.getContext(), entity.get().getCompensationPdfUrl());
                }

                @Override
                public void progress(long progress, long total) {

                }
            });

        }
    }

    /**
     * Returns quietly when the row has no entity.
     */
    private void openBuyerDetailsPage() {
        BuyerOrderListEntity entity = this.entity.get();
        if (entity == null) {
            return;
        }

        // Passes the order number, order id and IM group id. It marks the source as the list and
        // sends fromSeller as the string 'false', not a boolean.
        ARouter.getInstance()
                .build("/order/OrderDetailsBuyer")
                .withString("orderNo", entity.getOrderNo())
                .withString("orderId", entity.getOrderId())
                .withString("groupId", entity.getImGroupId())
                .withString("from", "list")
                .withString("fromSeller", "false")
                .navigation();
    }

    /**
     * 检查订单是否可以支付.
     */
    private void checkOrderStatus() {
        // First step of the pay chain. Loading starts here and is stopped in onlineOrderDetails'
        // result, which runs only after the status check succeeds.
        Loading.showLoading(viewModel.getContext());
        RetrofitClient.getInstance().create(OrderApiService.class)
                .checkOrderStatus(entity.get().getOrderNo())
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object entity) {
                        onlineOrderDetails();
                    }
                });
    }


    /**
     * 去此支付直接获取支付时间
     */
    private void onlineOrderDetails() {
        // Second step of the pay chain. It fetches the server's current time and deadlines for
        // this order.
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", entity.get().getOrderNo());
        RetrofitClient.getInstance().create(OrderApiService.class)
                .onlineOrderDetails(params)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OrderDetailsEntity>() {
                    @Override
                    public void onResult(OrderDetailsEntity entity) {
                        Loading.stopLoading();
                        // The server's nowTime is used instead of the device clock. A
                        // waitPayStatus of 2 selects the balance deadline; any other value selects
                        // the full-payment deadline.
                        String currentDate = entity.getNowTime();
                        String expireDate = "";
                        if (BuyerOrderItemViewModel.this.entity.get().getWaitPayStatus() == 2) {//尾款支付
                            expireDate = entity.getBalancePayEndTime();
                        } else {//全款支付
                            expireDate = entity.getPayEndTime();
                        }
                        showCashierDeskDialog(currentDate, expireDate);
                    }
                });
    }

    /**
     * 支付倒计时dialog.
     */
    private CashierDeskDialog cashierDeskDialog;

    /**
     * Converts both times to timestamps. A deadline already passed shows the timeout toast and
     * opens no dialog.
     */
    private void showCashierDeskDialog(String currentDate, String expireDate) {
        long currentDateLong = DateUtils.dateToStamp(currentDate);
        int expireSeconds = -1;
        if (!StringUtils.isEmpty(expireDate)) {
            long expireDateLong = DateUtils.dateToStamp(expireDate);
            if (currentDateLong > expireDateLong) {//支付超时
                Toaster.showShort("订单支付超时，请重新下单");
                return;
            }
            // The millisecond difference is cast to int before dividing by 1000. For example, now
            // 10:00:00 and deadline 10:15:00 give 900000 ms and 900 seconds; an empty deadline
            // leaves -1 for the dialog.
            expireSeconds = (int) (expireDateLong - currentDateLong) / 1000;
        }
        // Close dismisses the dialog and clears the field, and timeOut dismisses it and asks the
        // user to order again. clickPay forwards the chosen pay type to earnestPay.
        cashierDeskDialog = new CashierDeskDialog(viewModel.getContext(), expireSeconds, new CashierDeskDialog.OnCashierDeskDialogListener() {
            @Override
            public void clickClose() {
                cashierDeskDialog.dismiss();
                cashierDeskDialog=null;
            }

            @Override
            public void clickPay(String epayType) {
                earnestPay(epayType);
            }

            @Override
            public void timeOut() {
                cashierDeskDialog.dismiss();
                Toaster.showShort("支付超时，请发起订单！");
            }
        });
        cashierDeskDialog.show();
    }

    private void earnestPay(String epayType) {
    }

    /**
     * Requests pay parameters for the chosen epay type. LIANLIANPAY dismisses the cashier dialog
     * without a null check and goes to the web pay page, so the dialog must be open. ALIPAY and
     * any unknown type treat payString as an Alipay order string.
     */
    private void onLinePay(String epayType) {
        Loading.showLoading(viewModel.getContext());
        Map<String, String> map = new HashMap<>();
        map.put("epayTypeEnum", epayType);
        map.put("orderNo", entity.get().getOrderNo());
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);

        RetrofitClient.getInstance()
                .create(OrderApiService.class)
                .onLinePay(commonRequest)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OrderDetailsEntity>() {
                    @Override
                    public void onResult(OrderDetailsEntity entity) {
                        Loading.stopLoading();
                        switch (entity.getPayType()) {
                            case "LIANLIANPAY":
                                cashierDeskDialog.dismiss();
                                lianLianPay(entity);
                                break;
                            case "ALIPAY":
                            default:
                                doAliPay(entity.getPayString());
                                break;
                        }
                    }
                });
    }

    private void lianLianPay(OrderDetailsEntity entity) {
        // Bargain orders send type 3, and all others send their waitPayStatus. The recharge order
        // number goes as payOrderNo, next to the order's own number.
        final boolean result = this.entity.get().getOrderType().equals("BARGAIN");
        ARouter.getInstance()
                .build("/other/WebPay")
                .withString("url", entity.getPayString())
                .withString("payOrderNo", entity.getRechargeOrderNo())
                .withString("orderNo", this.entity.get().getOrderNo())
                .withInt("type", result ? 3 : this.entity.get().getWaitPayStatus())
                .withBoolean("isJumpDetails", false)
                .navigation();
    }

    /**
     * 支付宝支付
     */
    private void doAliPay(String payString) {
        // The bargain flag is computed once before paying. Every outcome dismisses the cashier
        // dialog if it is open, and only success navigates to the pay-success page, using the same
        // type rule as lianLianPay.
        final boolean result = this.entity.get().getOrderType().equals("BARGAIN");
        Alipay alipay = new Alipay(viewModel.getContext(),
                payString,
                new Alipay.AlipayResultCallBack() {
                    @Override
                    public void onSuccess() {
                        if (cashierDeskDialog != null) {
                            cashierDeskDialog.dismiss();
                        }
                        ARouter.getInstance().build("/goods/OrderPaySuccess")
                                .withInt("type", result ? 3 : entity.get().getWaitPayStatus())
                                .withString("orderNo", entity.get().getOrderNo())
                                .navigation();
                    }

                    @Override
                    public void onDealing() {
                        if (cashierDeskDialog != null) {
                            cashierDeskDialog.dismiss();
                        }
                        Toaster.showShort("支付处理中,请稍后再订单中查看结果!");
                    }

                    @Override
                    public void onError(int error) {
                        if (cashierDeskDialog != null) {
                            cashierDeskDialog.dismiss();
                        }
                        // Error codes 1, 2 and 3 each get their own failure toast; any other code
                        // gets a generic one.
                        switch (error) {
                            case 2:
                                Toaster.showShort("支付失败:支付码支付失败");
                                break;
                            case 3:
                                Toaster.showShort("支付失败:网络连接错误");
                                break;
                            case 1:
                                Toaster.showShort("支付失败:支付结果解析错误");
                                break;
                            default:
                                Toaster.showShort("支付错误");
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (cashierDeskDialog != null) {
                            cashierDeskDialog.dismiss();
                        }
                    }
                });
        alipay.doPay();
    }

    /**
     * 去评价
     */
    private void showRateDialog() {
        // Null order number, goods number or group id are passed to the dialog as empty strings.
        if (entity.get() == null) {
            return;
        }
        BuyerRateSellerDialog evaluationDialog = new BuyerRateSellerDialog
                (viewModel.getContext(),
                        entity.get().getOrderNo() != null ?
                                entity.get().getOrderNo() : "",
                        entity.get().getGoodsNo() != null ?
                                entity.get().getGoodsNo() : "",
                        entity.get().getImGroupId() != null ? entity.get().getImGroupId() : "");
        evaluationDialog.show();
    }

    /**
     * 查询该订单 群聊ID
     */
    public void queryGroupId() {
        // An empty order number shows a toast before any loading starts.
        if (StringUtils.isEmpty(entity.get().getOrderNo())){
            Toaster.show("未获取到订单编号");
            return;
        }
        Loading.showLoading(viewModel.getContext());
        RetrofitClient.getInstance()
                .create(OrderApiService.class)
                .queryGroupId(entity.get().getOrderNo())
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        // Loading is stopped once a result comes back.
                        Loading.stopLoading();
                        // A non-empty id opens the group chat. An empty one tells the user to
                        // enter the group from the message list.
                        if (!TextUtils.isEmpty(s)) {
                            RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.GROUP, s, null);
                        } else {
                            Toaster.show("请您前往消息列表进入群聊进行交易流程!");
                        }
                    }
                });
    }

    /**
     * 联系客服
     */
    public void csByOrderNo() {
        // Asks the server for the on-duty support user for this order; a null result shows a
        // no-support-available toast.
        Loading.showLoading(viewModel.getContext());
        RetrofitClient.getInstance()
                .create(OrderApiService.class)
                .csByOrderNo(entity.get().getOrderNo())
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<UserEntity>() {
                    @Override
                    public void onResult(UserEntity entity) {
                        Loading.stopLoading();
                        if (entity != null) {
                            // The IM user cache is refreshed before routing, so the conversation
                            // shows the support user's nickname and avatar; a null head image
                            // becomes a null Uri.
                            UserInfo info = new UserInfo(entity.getId() + "", entity.getNickname(), entity.getHeadImage() == null ? null : Uri.parse(entity.getHeadImage()));
                            RongUserInfoManager.getInstance().refreshUserInfoCache(info);
                            // The prefilled consultContent has two lines: the consult type '我的订单'
                            // and '商品编号：' followed by the goods number.
                            StringBuffer buffer = new StringBuffer();
                            buffer.append("咨询类型：").append("我的订单").append("\n");
                            buffer.append("商品编号：").append(BuyerOrderItemViewModel.this.entity.get().getGoodsNo());
                            Bundle bundle =  new Bundle();
                            bundle.putString("consultContent", buffer.toString());
                            RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.PRIVATE, entity.getId() + "", bundle);
                        } else {
                            Toaster.showShort("暂无值班客服");
                        }
                    }
                });
    }

    /**
     * 查询并展示游戏账号密码
     */
    public void workOrderBacklog(String orderNo) {
        // Despite the parameter name, both callers pass getOrderId(). Account and secret arrive
        // encrypted and are decrypted with Aes.decrypt; a missing entity or an empty field shows
        // '-'.
        RetrofitClient.getInstance()
                .create(OrderApiService.class)
                .queryGameAccount(orderNo)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GameAccountEntity>() {

                    @Override
                    public void onResult(GameAccountEntity entity) {
                        String user = (entity != null && !TextUtils.isEmpty(entity.getGameAccount())) ?
                                Aes.decrypt(entity.getGameAccount()) : "-";
                        String pwd = (entity != null && !TextUtils.isEmpty(entity.getGameSecret())) ?
                                Aes.decrypt(entity.getGameSecret()) : "-";
                        // Shows account and password in one dialog; the copy button's listener has
                        // an empty body.
                        CopyDialog dialog = new CopyDialog(viewModel.getContext());
                        dialog
                                .cancelable(true)
                                .title("账号:")
                                .title1("密码:")
                                .message(user)
                                .message1(pwd)
                                .sureText("复制")
                                .setSureOnClickListener(view -> {
                                })
                                .build()
                                .show();
                    }

                });
    }

    /**
     * Holds the most recent after-sales dialog built by questionList; each successful fetch
     * replaces it.
     */
    ApplyforAfterDialog dialog;

    /**
     * 问题分类列表
     */
    public void questionList() {
        // Loading starts only when a context exists, but stopLoading runs on every result or
        // error.
        if (viewModel.getContext() != null) {
            Loading.showLoading(viewModel.getContext());
        }
        // Question categories depend on the goods catalogue id, sent as a string. A null response
        // stops loading and shows no dialog.
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .questionList(entity.get().getGoodsCatalogueId() + "")
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ApplyForAfterQuestionEntity>() {
                    @Override
                    public void onResult(ApplyForAfterQuestionEntity response) {
                        Loading.stopLoading();
                        if (response != null) {
                            dialog = new ApplyforAfterDialog(viewModel.getContext(), response);
                            // Prefills the dialog with the row's image, price, title, subtitle,
                            // catalogue, goods count and SKU title, so it matches what the list
                            // shows.
                            dialog.bindGoodsInfo(goodsImage.get(), entity.get().getTransactionPrice(), title.get(),
                                    simpleMessage.get(), entity.get().getGoodsCatalogueId(),
                                    entity.get().getGoodsNum(), entity.get().getSkuTitle());
                            dialog.setTitle("申请售后");
                            // A picked option is tracked and submitted through v2Apply with its
                            // question type id; a null option is ignored.
                            dialog.setOnPickerListener(options -> {
                                if (options != null) {
                                    ClickEventTracker.trackClickEvent("确定售后", "TextView", "BuyerOrderActivity", null);
                                    v2Apply(options.getQuestionTypeId());
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });
    }

    public void v2Apply(int questionTypeId) {

        if (viewModel.getContext() != null) {
            Loading.showLoading(viewModel.getContext());
        }
        Map<String, Object> map = new HashMap<>();
        // The request sends the order number and the chosen question type id.
        map.put("orderNo", entity.get().getOrderNo());
        map.put("questionTypeId", questionTypeId);
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .v2Apply(map)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ApplyV2Entity>() {
                    @Override
                    public void onResult(ApplyV2Entity entity) {
                        Loading.stopLoading();
                        // A returned after-sales group id opens that group chat. Without one, only
                        // a submitted toast is shown.
                        if (entity != null && StringUtils.isNotEmpty(entity.getBuyerAfterSalesGroupId())) {
                            RouteUtils.routeToConversationActivity(viewModel.getContext(),
                                    Conversation.ConversationType.GROUP,
                                    entity.getBuyerAfterSalesGroupId(), null);
                        } else {
                            Toaster.show("提交成功");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * 获取订单交易快照节点
     * @param imGroupId 群组 ID
     */
    private void getSellOrderDetailNodes(String imGroupId) {
        // Loads the transaction snapshot nodes by IM group id and shows them in
        // TransactionSnapshotDialog; a null result shows nothing.
        RetrofitClient
                .getInstance()
                .create(OrderApiService.class)
                .getSellOrderDetailNodes(imGroupId)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<SellerOrderDetailNodeEntity>() {
                    @Override
                    public void onResult(SellerOrderDetailNodeEntity entity) {
                        if (entity==null){
                            return;
                        }
                        new TransactionSnapshotDialog(viewModel.getContext(), entity).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Returns a + b - c, with each argument parsed by parseToBigDecimal. For example, '10', '2.5'
     * and '1' give 11.5, and null or '' counts as 0.
     */
    public static BigDecimal calculateFinalPrice(String a, String b, String c) {
        BigDecimal bigA = parseToBigDecimal(a);
        BigDecimal bigB = parseToBigDecimal(b);
        BigDecimal bigC = parseToBigDecimal(c);

        return bigA.add(bigB).subtract(bigC);
    }

    // 安全转换字符串到 BigDecimal。空值或无法解析时返回 ZERO。
    private static BigDecimal parseToBigDecimal(String value) {
        // Trims before parsing, so ' 12.30 ' gives 12.30 with its scale kept, and 'abc' gives
        // ZERO.
        if (value == null || value.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 支付时间倒计时
     */
    private void countdown() {
        // Counts down from the device clock to payEndTime, unlike the cashier dialog, which uses
        // server time. A missing or past end time leaves the label '去支付' and starts no timer.
        String ETime = entity.get().getPayEndTime();
        if (!StringUtils.isEmpty(ETime)) {

            //转换为时间戳
            long overTimeStamp = DateUtils.dateToStamp(ETime);

            if (System.currentTimeMillis() > overTimeStamp) {
                countdownStr.set("去支付");
                return;
            }
            //得到当前时间和目标时间的差值
            long diffTimeStamp = overTimeStamp - System.currentTimeMillis();
            // Ticks once per second. onTick shows only minutes and seconds, each reduced modulo 60
            // and zero-padded; for example, 125000 ms left gives '去支付02:05'.
            countDownTimer = new CountDownTimer(diffTimeStamp, 1000) {

                public void onTick(long millisUntilFinished) {
                    long hours = (millisUntilFinished / (1000 * 60 * 60) % 24);

                    int minutes = (int) (millisUntilFinished / (1000 * 60) % 60);

                    int seconds = (int) (millisUntilFinished / 1000) % 60;

                    String diffTime = minutes + "";
                    String secondsText = seconds + "";
                    if (minutes < 10) {
                        diffTime = 0 + diffTime;
                    }
                    if (seconds < 10) {
                        secondsText = 0 + secondsText;
                    }
                    diffTime = diffTime + ":" + secondsText;
                    countdownStr.set("去支付" + diffTime);
                }

                // When time runs out, the label is cleared and the pay button is hidden, so an
                // expired order can no longer be paid from the list.
                public void onFinish() {
                    countdownStr.set("");
                    payVisibility.set(View.GONE);
                }
            }.start();
        }
    }

    /**
     * Stops the timer so it no longer updates this row. The owner calls this when the row is
     * discarded, and calling it twice has no effect.
     */
    public void cleanup() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
