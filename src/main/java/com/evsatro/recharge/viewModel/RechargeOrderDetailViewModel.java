/*
 * Backs a recharge-order detail screen: the screen sets orderNo, then rechargeDetail fetches the
 * order into entity and orderStatus turns that order into text fields and button visibilities that
 * the layout binds to. The confirm-receipt and cancel commands each show a dialog, post to the
 * server, broadcast a refresh to the order list and reload the detail, so every action ends back
 * in orderStatus. For unpaid orders orderStatus also triggers getPayType, whose result the view
 * observes through payTypeList before calling onLinePay, which routes to a web page, QR page,
 * Alipay SDK or external browser. The customer-service command depends on entity already being
 * loaded.
 */
package com.evsatro.recharge.viewModel;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.base.utils.WXAuthorizationUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.PayTypeEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.recharge.base.RechargeApiService;
import com.evsatro.recharge.dialog.RechargeCardInforDialog;
import com.evsatro.recharge.entity.OrderDetailEntity;
import com.evsatro.res.R;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most requests here are keyed by the orderNo field, while onLinePay uses its own orderNo
 * argument; each result is applied to the observable fields on the screen.
 */
public class RechargeOrderDetailViewModel extends BaseViewModel {
    /**
     * Last order loaded by rechargeDetail; it stays null until the first successful load, and
     * csClick and csByOrderNo dereference it without a check, so both must run only after a load.
     */
    public ObservableField<OrderDetailEntity> entity = new ObservableField();
    /**
     * Must be set by the screen before rechargeDetail, getCard, receipt or cancelOrder run;
     * rechargeDetail and getCard stop with a toast when it is empty, the other two send it as it
     * is.
     */
    public ObservableField<String> orderNo = new ObservableField<>();
    public ObservableField<String> tvCategoryName = new ObservableField<>();
    public ObservableField<String> tvReceiptName = new ObservableField<>();
    /**
     * Suffix shown beside the order status; orderStatus writes it only in the PAY_SUCCESS and
     * ORDER_CLOSE branches, so other statuses keep whatever an earlier load left.
     */
    public ObservableField<String> rechargeStatusName = new ObservableField<>();
    /**
     * Holds a resolved color int from ContextCompat.getColor, not a resource id, so the binding
     * can apply it directly.
     */
    public ObservableField<Integer> refundStatusColor = new ObservableField<>();
    /**
     * All visibility fields start as GONE, which keeps the Integer unboxing in orderStatus from
     * meeting a null before the first load.
     */
    public ObservableField<Integer> redTvCustomerServiceVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> cancelOrderVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> payVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> buyAgainVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> receiptVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> blackTvCustomerServiceVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> receiptModuleVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> cdkModuleVisibility = new ObservableField<>(View.GONE);
    /**
     * Visibility of the whole bottom bar, derived in orderStatus from the three group fields below
     * it.
     */
    public ObservableField<Integer> bottomVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> bottomVisibility1 = new ObservableField<>(View.GONE);
    public ObservableField<Integer> bottomVisibility2 = new ObservableField<>(View.GONE);
    public ObservableField<Integer> bottomVisibility3 = new ObservableField<>(View.GONE);
    /**
     * Holds one-shot events for the view; one event per field so each fires separately.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * Fired after entity is set but before orderStatus runs, so an observer sees the new order
         * while the visibility fields still hold the previous values.
         */
        public SingleLiveEvent orderDetailsLoading = new SingleLiveEvent();

        public UIChangeObservable() {
        }
    }

    public RechargeOrderDetailViewModel(Application application) {
        super(application);
    }

    public BindingCommand getCard = new BindingCommand(() -> {
        // Shows the card details in a dialog; the order number comes from the orderNo field, not
        // from entity.
        getCard();
    });
    //客服
    public BindingCommand csClick = new BindingCommand(() -> {
        // Reads the service account id from the loaded order.
        csByOrderNo(entity.get().getImUserId());
    });

    //确认收货
    public BindingCommand receipt = new BindingCommand(() -> {
        // The sure button confirms receipt; the cancel button only dismisses the dialog.
        new DoubleButtonDialogBuilder(getContext())
                .title("确认收货")
                .message("请确认充值到账后再确认收货哦")
                .cancelText("取消").setCancelTextColor(R.color.color333333)
                .setcancelTextDrawable(R.drawable.style_ffffff_ebebeb_round8)
                .sureText("我已确认")
                .setSureOnClickListener(v -> {
                    receipt();
                })
                .setCancelOnClickListener(v -> {

                })
                .build()
                .show();
    });

    //取消订单
    public BindingCommand cancelOrder = new BindingCommand(() -> {
        // Button roles are reversed here: the cancel-side button, labelled as the confirmation,
        // runs cancelOrder, while the sure-side button, labelled as "think again", does nothing
        // beyond closing.
        new DoubleButtonDialogBuilder(getContext())
                .title("取消订单")
                .message("确定要取消该订单吗？")
                .cancelText("确定取消").setCancelTextColor(R.color.color333333)
                .setcancelTextDrawable(R.drawable.style_ffffff_ebebeb_round8)
                .sureText("我再想想")
                .setSureOnClickListener(v -> {
                })
                .setCancelOnClickListener(v -> {
                    cancelOrder();
                })
                .build()
                .show();
    });

    /**
     * Observed by the view to build payment options; getPayType fills it for unpaid orders, and
     * orderStatus posts null for paid or closed orders so a stale list is cleared.
     */
    public MutableLiveData<List<PayTypeEntity>> payTypeList = new MutableLiveData<>();

    /**
     * 充值类订单详情
     */
    public void rechargeDetail() {
        Map<String, Object> param = new HashMap<>();
        // Checked before showing the spinner so an empty order number never leaves it running.
        if (StringUtils.isEmpty(orderNo.get())) {
            Toaster.showShort("未获取到订单信息");
            return;
        }
        Loading.showLoading(getContext());
        param.put("orderNo", orderNo.get());
        param.put("signer", true);
        // The request carries the order number, a fixed signer flag and the current user's id.
        param.put("userId", PanZhiUtils.getUserId());
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(param);
        // Same three transformers as every other request in this class, applied in the same order
        // before subscribing.
        RetrofitClient
                .getInstance()
                .create(RechargeApiService.class)
                .rechargeDetail(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OrderDetailEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Stops the spinner on failure too; without it the loading overlay would
                        // stay up.
                        super.onError(e);
                        Loading.stopLoading();
                    }

                    @Override
                    public void onResult(OrderDetailEntity data) {
                        Loading.stopLoading();
                        // A null result leaves entity and every visibility field as they were.
                        if (null != data) {
                            entity.set(data);
                            uc.orderDetailsLoading.call();
                            //根据服务类型及订单状态确认按钮的显示状态
                            orderStatus(data);
                        }
                    }
                });
    }

    /**
     * 客服
     */
    public void csByOrderNo(String imUserId) {
        Loading.showLoading(getContext());
        // The id string is converted to an int and passed through CollectionUtil.deleteZero, so an
        // id that converts to 0 is not sent, and the request can go out with an empty list.
        List<Integer> userIds = new ArrayList<>();
        userIds.add(StringUtils.convertToIntOrZero(imUserId));
        userIds = CollectionUtil.deleteZero(userIds);

        Map<String, Object> param = new HashMap<>();
        param.put("userIds", userIds);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(param);
        RetrofitClient
                .getInstance()
                .create(BaseApiService.class)
                .findUsers(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> data) {
                        Loading.stopLoading();
                        if (null == data || data.size() == 0) {
                            Toaster.show("暂未查询到客服信息");
                        } else {
                            // Only the first returned user is used as the service account.
                            UserEntity userEntity = data.get(0);
                            //设置融云账户信息：id,nickName,头像
                            UserInfo userInfo = new UserInfo(userEntity.getId() + "", userEntity.getNickname(), userEntity.getHeadImage() == null ? null : Uri.parse(userEntity.getHeadImage()));
                            // Caches the account's name and avatar with Rong so the conversation
                            // screen can show them on opening.
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);

                            Bundle bundle = new Bundle();
                            bundle.putBoolean("rechargeCustomerService", true);
                            // The pre-filled message is added only for paid proxy-recharge orders
                            // that have an order number; other orders open an empty conversation.
                            if (StringUtils.isNotEmpty(entity.get().getOrderNo())
                                    && "PROXY".equals(entity.get().getServiceType())
                                    && entity.get().getOrderStatus().equals("PAY_SUCCESS")) {
                                bundle.putString("msgText", "我已支付成功，订单编号【" + entity.get().getOrderNo() + "】请尽快为我充值");
                            }
                            // Targets the original imUserId string passed in, not the converted id
                            // sent to findUsers.
                            RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, imUserId, bundle);
                        }
                    }
                });
    }

    /**
     * 查看充值卡信息
     */
    public void getCard() {
        // Without an order number no card request is sent.
        if (StringUtils.isEmpty(orderNo.get())) {
            Toaster.showShort("未获取到订单信息");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo.get());
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(param);
        RetrofitClient
                .getInstance()
                .create(RechargeApiService.class)
                .getCard(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OrderDetailEntity>() {
                    @Override
                    public void onResult(OrderDetailEntity data) {
                        // getContext can be null once the screen is gone, so the dialog is shown
                        // only while a context exists.
                        if (null != data && null != getContext()) {
                            RechargeCardInforDialog dialog = new RechargeCardInforDialog(getContext());
                            dialog.setOrderDetail(data);
                            dialog.show();
                        }
                    }
                });
    }

    /**
     * 获取支付方式-线上
     */
    public void getPayType() {
        // Uses the same business scene as onLinePay, so the listed channels match what the payment
        // call accepts.
        RetrofitClient
                .getInstance()
                .create(RechargeApiService.class)
                .getPayType("THIRD_RECHARGE_ORDER")
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求绑定Activity生命周期
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<PayTypeEntity>>() {
                    @Override
                    public void onResult(List<PayTypeEntity> data) {
                        // An empty or null list leaves payTypeList unchanged and only shows a
                        // toast.
                        if (CollectionUtil.isNotEmpty(data)) {
                            payTypeList.postValue(data);
                        } else {
                            Toaster.show("未获取到支付方式");
                        }
                    }
                });
    }

    /**
     * 确认收货
     */
    public void receipt() {
        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo.get());
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(param);
        RetrofitClient
                .getInstance()
                .create(RechargeApiService.class)
                .receipt(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        // A false result does nothing, so the screen keeps its current buttons.
                        if (data) {
                            Toaster.showShort("收货成功");
                            // Tells the order list to refresh under this token, then reloads the
                            // detail so orderStatus recomputes the buttons for the new state.
                            Messenger.getDefault().send(true, "main_recharge_order_list_switch");
                            rechargeDetail();
                        }
                    }
                });
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        // Unlike the other requests, the map is passed directly instead of being wrapped in a
        // CommonRequest.
        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo.get());
        RetrofitClient
                .getInstance()
                .create(RechargeApiService.class)
                .cancelOrder(param)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        if (data) {
                            Toaster.showShort("订单已取消");
                            // Same refresh and reload sequence as receipt, so the list and this
                            // screen both show the cancelled state.
                            Messenger.getDefault().send(true, "main_recharge_order_list_switch");
                            rechargeDetail();
                        }
                    }
                });
    }

    /**
     * 状态判断
     */
    private void orderStatus(OrderDetailEntity detail) {
        if (null != detail) {
            // Every button and module is reset first so a reload after receipt or cancel never
            // keeps buttons from the earlier status.
            cancelOrderVisibility.set(View.GONE);
            payVisibility.set(View.GONE);
            redTvCustomerServiceVisibility.set(View.GONE);
            receiptVisibility.set(View.GONE);
            buyAgainVisibility.set(View.GONE);
            blackTvCustomerServiceVisibility.set(View.GONE);
            bottomVisibility.set(View.GONE);
            bottomVisibility1.set(View.GONE);
            bottomVisibility2.set(View.GONE);
            bottomVisibility3.set(View.GONE);
            cdkModuleVisibility.set(View.GONE);
            receiptModuleVisibility.set(View.GONE);

            //充值账号
            if (StringUtils.isNotEmpty(detail.getRechargeAccount())) {
                receiptModuleVisibility.set(View.VISIBLE);
                if (CollectionUtil.isNotEmpty(detail.getCategoryName())) {
                    tvReceiptName.set(detail.getCategoryName().get(0) + "账号" + detail.getRechargeAccount());
                } else {
                    tvReceiptName.set("账号" + detail.getRechargeAccount());
                }
            } else {
                receiptModuleVisibility.set(View.GONE);
            }

            //分类名称拼接
            if (CollectionUtil.isNotEmpty(detail.getCategoryName())) {
                // Joins the categories with dashes, e.g. ["Game","Asia","Gold"] becomes
                // "Game-Asia-Gold"; an empty list leaves tvCategoryName unchanged.
                String categoryName = "";
                for (int i = 0; i < detail.getCategoryName().size(); i++) {
                    if (i == 0) {
                        categoryName = categoryName + detail.getCategoryName().get(i);
                    } else {
                        categoryName = categoryName + "-" + detail.getCategoryName().get(i);
                    }
                }
                tvCategoryName.set(categoryName);
            }

            // With no status every button stays GONE from the reset above, and the bottom-bar step
            // is skipped.
            if (StringUtils.isNotEmpty(detail.getOrderStatus())) {
                switch (detail.getOrderStatus()) {
                    case "PAY_PENDING":
                        // Unpaid orders show cancel and pay, and fetch the payment channels the
                        // pay button needs.
                        cancelOrderVisibility.set(View.VISIBLE);
                        payVisibility.set(View.VISIBLE);
                        getPayType();
                        break;
                    case "PAY_SUCCESS":
                        // The success text maps to a fixed completion label, the failure text to
                        // an empty suffix, and any other text is wrapped in parentheses, e.g. "X"
                        // becomes "(X)".
                        if (StringUtils.isNotEmpty(detail.getRechargeStatusName())) {
                            if (detail.getRechargeStatusName().equals("到账成功")) {
                                rechargeStatusName.set("(充值完成)");
                            } else if (detail.getRechargeStatusName().equals("到账失败")) {
                                rechargeStatusName.set("");
                            } else {
                                rechargeStatusName.set("(" + detail.getRechargeStatusName() + ")");
                            }
                        } else {
                            rechargeStatusName.set("");
                        }
                        //cdk
                        if ("SN_CARD".equals(detail.getServiceType())) {
                            // Card-key orders show the card module, from which getCard opens the
                            // card details.
                            cdkModuleVisibility.set(View.VISIBLE);
                        }
                        //代充
                        if ("PROXY".equals(detail.getServiceType())) {
                            // Proxy orders show the red service button while waiting, and receipt
                            // plus buy-again once recharged; the black service button is added
                            // only while receipt is still pending.
                            if ("WAIT".equals(detail.getRechargeStatus())) {
                                redTvCustomerServiceVisibility.set(View.VISIBLE);
                            }
                            if ("SUCCESS".equals(detail.getRechargeStatus())) {
                                receiptVisibility.set(View.VISIBLE);
                                buyAgainVisibility.set(View.VISIBLE);
                                if (detail.getReceiptStatus().equals("WAIT_RECEIPT")) {
                                    blackTvCustomerServiceVisibility.set(View.VISIBLE);
                                }
                            }
                        }
                        // Card-key and direct-recharge orders never show the receipt button;
                        // waiting or successful ones show buy-again and the black service button.
                        if ("SN_CARD".equals(detail.getServiceType()) || "RECHARGE".equals(detail.getServiceType())) {
                            if ("WAIT".equals(detail.getRechargeStatus()) || "SUCCESS".equals(detail.getRechargeStatus())) {
                                buyAgainVisibility.set(View.VISIBLE);
                                blackTvCustomerServiceVisibility.set(View.VISIBLE);
                            }
                        }
                        // Paid orders need no payment options, so the list is cleared.
                        payTypeList.postValue(null);
                        break;
                    case "ORDER_CLOSE": //订单关闭的充值状态，退款状态显示
                        // A failed recharge gets the refund label; another non-empty recharge
                        // status keeps the previous suffix, and an empty one clears it.
                        if (StringUtils.isNotEmpty(detail.getRechargeStatus())) {
                            if (detail.getRechargeStatus().equals("FAIL")) {
                                rechargeStatusName.set("(有退款)");
                            }
                        } else {
                            rechargeStatusName.set("");
                        }
                        if (StringUtils.isNotEmpty(detail.getPayStatus())) {
                            // Refund color follows the payment status; any status other than these
                            // three keeps the previous color.
                            if ("ON_REFUND".equals(detail.getPayStatus())) {
                                refundStatusColor.set(ContextCompat.getColor(getContext(), com.evsatro.recharge.R.color.colorFA9600));
                            } else if ("REFUND_SUCCESS".equals(detail.getPayStatus())) {
                                refundStatusColor.set(ContextCompat.getColor(getContext(), com.evsatro.recharge.R.color.color13BF78));
                            } else if ("REFUND_FAILED".equals(detail.getPayStatus())) {
                                refundStatusColor.set(ContextCompat.getColor(getContext(), com.evsatro.recharge.R.color.colorE60F0F));
                            }
                        }
                        // Closed orders always show buy-again and the black service button, so the
                        // bottom bar is always visible for them.
                        buyAgainVisibility.set(View.VISIBLE);
                        blackTvCustomerServiceVisibility.set(View.VISIBLE);
                        payTypeList.postValue(null);
                        break;
                }

                // Every field starts as GONE and is reset at the top of this method, so none is
                // null when unboxed here. Group 1 is receipt, buy-again and the black service
                // button; group 2 is cancel and pay; group 3 is the red service button.
                if (receiptVisibility.get() == View.VISIBLE || buyAgainVisibility.get() == View.VISIBLE || blackTvCustomerServiceVisibility.get() == View.VISIBLE) {
                    bottomVisibility1.set(View.VISIBLE);
                }
                if (cancelOrderVisibility.get() == View.VISIBLE || payVisibility.get() == View.VISIBLE) {
                    bottomVisibility2.set(View.VISIBLE);
                }
                if (redTvCustomerServiceVisibility.get() == View.VISIBLE) {
                    bottomVisibility3.set(View.VISIBLE);
                }

                // Example: a PAY_PENDING order turns on group 2 only, so the bar shows; a status
                // matching no case leaves all three groups GONE and hides the bar.
                if (bottomVisibility1.get() == View.GONE && bottomVisibility2.get() == View.GONE && bottomVisibility3.get() == View.GONE) {
                    bottomVisibility.set(View.GONE);
                } else {
                    bottomVisibility.set(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 线上支付
     */
    public void onLinePay(String payType, String orderNo) {
        // The orderNo argument shadows the field, so payment uses the number the caller passes.
        Loading.showLoading(getContext());
        Map<String, Object> param = new HashMap<>();
        param.put("businessScene", "THIRD_RECHARGE_ORDER");//充值类订单
        param.put("orderNo", orderNo);
        param.put("payChannel", payType);
        param.put("payClient", "APP");
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(param);

        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .paymentPay(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求绑定Activity生命周期
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity data) {
                        // The spinner is stopped only here, once a result arrives.
                        Loading.stopLoading();
                        // A result without a URL type ends silently with no navigation.
                        if (StringUtils.isEmpty(data.getPayUrlType())) {
                            return;
                        }
                        // Alipay results are routed by URL type: a web address opens the in-app
                        // web page, an app string goes to the Alipay SDK, a QR code opens the QR
                        // payment page, a mini-program link opens the outer browser, and anything
                        // else shows an error toast.
                        if ("ALIPAY".equals(payType)) { //支付宝
                            if ("H5_WEBSITE".equals(data.getPayUrlType())) { //支付链接地址
                                ARouter.getInstance().build("/other/Web").withString("title", "支付").withString("url", data.getPayUrl()).withBoolean("close", true).navigation();
                            } else if ("APP_STR".equals(data.getPayUrlType())) { //返回支付链接的字符串
                                doAliPay(data.getPayUrl(), orderNo);
                            } else if ("QRCODE".equals(data.getPayUrlType())) { //二维码方式
                                ARouter.getInstance().build("/order/QrCodePay")
                                        .withSerializable("payEntity", data)
                                        .withString("payType", payType)
                                        .withString("orderNo", orderNo)
                                        .withBoolean("orderPage", true)
                                        .withBoolean("isRecharge", true)
                                        .navigation();
                            } else if ("ALI_APPLET".equals(data.getPayUrlType())) {
                                OutLinkUtils.jumpToOuterBrowser(getContext(), data.getPayUrl());
                            } else {
                                Toaster.showShort("App支付异常，请联系客服");
                            }
                        } else if ("WECHAT".equals(payType)) {
                            // WeChat supports only two routes: QR codes open the QR payment page,
                            // every other type opens the in-app web page.
                            if ("QRCODE".equals(data.getPayUrlType())) { //二维码方式
                                ARouter.getInstance().build("/order/QrCodePay")
                                        .withSerializable("payEntity", data)
                                        .withString("payType", payType)
                                        .withString("orderNo", orderNo)
                                        .withBoolean("orderPage", true)
                                        .withBoolean("isRecharge", true)
                                        .navigation();
                            } else {
                                // When haveWx returns false nothing happens and no message is
                                // shown; any payType other than ALIPAY or WECHAT is also ignored.
                                if (WXAuthorizationUtils.getInstance(getActivity()).haveWx()) {
                                    ARouter.getInstance().build("/other/Web").withString("title", "支付").withString("url", data.getPayUrl()).withBoolean("close", true).navigation();
                                }
                            }
                        }

                    }
                });
    }

    //支付宝支付
    private void doAliPay(String info, String orderNo) {
        // Runs the Alipay SDK with the app-string payment info; only a successful payment leaves
        // this screen.
        new Alipay(getContext(), info, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                // Success opens the recharge-success page for this order and then closes the
                // detail screen.
                ARouter.getInstance().build("/Recharge/RechargeSucceed").withString("orderNo", orderNo).navigation();
                finish();
            }

            @Override
            public void onDealing() {
                Toaster.showShort("支付处理中,请稍后再订单中查看结果!");
            }

            @Override
            public void onError(int error_code) {
                // Each known SDK error code maps to its own failure toast; any other code falls to
                // a generic error message.
                switch (error_code) {
                    case 1:
                        Toaster.showShort("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        Toaster.showShort("支付失败:支付码支付失败");
                        break;
                    case 3:
                        Toaster.showShort("支付失败:网络连接错误");
                        break;
                    default:
                        Toaster.showShort("支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
            }
        }).doPay();
    }


}
