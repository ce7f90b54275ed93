/*
 * Turns one seller-side order record into the display state and click actions for a single row of
 * the seller order list. The constructor reads the entity once and sets every observable field:
 * status text and colours, image URL, goods count, subtitle lines, penalty flags and which bottom
 * buttons show. The commands that follow read the same entity to open the detail page, copy the
 * goods number, start a group or private chat, or pay a penalty. Paying a penalty runs in this
 * order: cashier dialog, then the pay request, then Alipay, then the dialog is dismissed and the
 * parent list is refreshed.
 */
package com.evsatro.order.ui.fragment.sellerOrder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.uni.RoutingUni;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingAction;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.R;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.SellerOrderListEntity;
import com.evsatro.order.ui.dialog.OrderVoucherDialog;
import com.evsatro.order.ui.dialog.PartialRefundDialog;
import com.evsatro.res.dialog.CashierDeskDialog;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.textView.SimpleMessageUtils;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellerOrderItemViewModel extends ItemViewModel<SellerOrderViewModel> {
    public ObservableField<SellerOrderListEntity> entity = new ObservableField<>();
    public ObservableField<String> orderStatus = new ObservableField<>();
    public ObservableField<String> goodsImage = new ObservableField<>();

    /**
     * 买家取消(仅违约金)
     */
    public ObservableField<Boolean> buyerCancel = new ObservableField<>(false);
    /**
     * 卖家取消(仅违约金) false未付款
     */
    public ObservableField<Boolean> sellerCancelNoPay = new ObservableField<>(false);
    /**
     * 卖家取消(仅违约金) true已付款
     */
    public ObservableField<Boolean> sellerCancelHavePay = new ObservableField<>(false);
    /**
     * 卖家取消(仅违约金)支付超时
     */
    public ObservableField<Boolean> sellerCancelPaymentTimeout = new ObservableField<>(false);
    /**
     * 查看赔款
     */
    public ObservableField<Boolean> lookIndemnity = new ObservableField<>(false);
    /**
     * 及时通讯按钮
     */
    public ObservableField<String> imServiceBtnName = new ObservableField<>("联系客服");
    public ObservableField<Drawable> orderCcBack = new ObservableField<>();
    public ObservableField<Integer> orderCcColor = new ObservableField<>();
    /**
     * Field initializers run after super(viewModel) returns, so this reads viewModel after the
     * superclass constructor has run. It gives a grey default that the switch below overrides for
     * PAY_SUCCESS.
     */
    public ObservableField<Integer> orderStatusColor = new ObservableField<>(ContextCompat.getColor(viewModel.getApplication(), R.color.color808080));
    public ObservableField<String> amountInHand = new ObservableField<>();
    public ObservableField<Boolean> amountInHandVisibility = new ObservableField<>(false);
    public ObservableField<Integer> orderVoucherVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> partialRefundVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> orderCcBackVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> bottomVisibility = new ObservableField<>(View.GONE);
    /**
     * It has no initial value, so it is null until the constructor sets it. Anything that unboxes
     * it, such as goodsNumStr, must run after that assignment.
     */
    public ObservableField<Boolean> isGoodsCatalogueId6 = new ObservableField<>();

    public ObservableField<String> goodsNum = new ObservableField<>("");
    public ObservableField<String> skuTitle = new ObservableField<>("");
    public ObservableField<String> spuTitle = new ObservableField<>("");
    public ObservableField<CharSequence> goodsSimpleMessage = new ObservableField<>();



    /**
     * Kept as a field because the dialog's own callbacks and the later Alipay callbacks must
     * dismiss the same instance.
     */
    private CashierDeskDialog cashierDeskDialog;

    public SellerOrderItemViewModel(SellerOrderViewModel viewModel, SellerOrderListEntity entity) {
        super(viewModel);
        this.entity.set(entity);

        // All derived state is computed here once. Later changes to the entity are not reflected
        // in these fields unless a new item is built.
        goodsSimpleMessage.set(SimpleMessageUtils.buildWithDivider(viewModel.getApplication(), entity.getGoodsSimpleMessage()));

        // Catalogue 6 orders skip the snapshot titles and the goods count, and later they also
        // skip the voucher and partial refund buttons.
        if (entity.getGoodsCatalogueId() == 6) {
            isGoodsCatalogueId6.set(true);
        } else {
            isGoodsCatalogueId6.set(false);

            if (StringUtils.isNotEmpty(entity.getSkuSnapshot())) {
                // The SKU snapshot is a JSON string. Only its skuTitle key is used, and if the key
                // is missing skuTitle keeps its empty default.
                JSONObject obj = JSONObject.parseObject(entity.getSkuSnapshot());
                if (obj.containsKey("skuTitle")) {
                    skuTitle.set(obj.getString("skuTitle"));
                }
            }

            // The same applies to the SPU snapshot, but the value comes from its subTitle key.
            if (StringUtils.isNotEmpty(entity.getSpuSnapshot())) {
                JSONObject obj = JSONObject.parseObject(entity.getSpuSnapshot());
                if (obj.containsKey("subTitle")) {
                    spuTitle.set(obj.getString("subTitle"));
                }
            }
        }
        // This must come after isGoodsCatalogueId6 is set, because goodsNumStr unboxes that field.
        goodsNumStr();

        //商品图片，从?后字符全部截除
        String goodsImageUrl = entity.getGoodsImg();
        if (!StringUtils.isEmpty(goodsImageUrl)) {
            // Everything from the first '?' is cut off. For example "a.jpg?v=2" becomes "a.jpg".
            // The check is endIndex > 0, so a URL that starts with '?' is left as is.
            int endIndex = goodsImageUrl.indexOf("?");
            if (endIndex > 0) {
                goodsImageUrl = goodsImageUrl.substring(0, endIndex);
            }
        }
        // Only URLs that PanZhiUtils accepts get the square style suffix. That suffix goes on
        // after the old query has been removed, so it is never doubled.
        if (PanZhiUtils.isPZOssUrl(goodsImageUrl)){
            goodsImageUrl = goodsImageUrl + "?x-oss-process=style/square";
        }

        this.goodsImage.set(goodsImageUrl);

        // PAY_SUCCESS and COMPLETE show the received amount. The cancel statuses and any unknown
        // status show only text and a badge style.
        switch (entity.getOrderStatus()) {
            case "PAY_SUCCESS":
                this.orderStatus.set("交易中");
                orderStatusColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.colorFF943D));
                amountInHandVisibility.set(true);
                amountInHand.set(entity.getReceivedAmount());
                orderCcBack.set(ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.style_system_color_circle));
                orderCcColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.colorFFFFFF));

                if (!isGoodsCatalogueId6.get()) {
                    orderVoucherVisibility.set(View.VISIBLE);
                    // Partial refund needs all three: the order is in PAY_SUCCESS, its catalogue
                    // is not 6, and it does not ship automatically. COMPLETE orders only get the
                    // voucher button.
                    if (!entity.isAutoShip()) { //非自动发货时展示部分退款
                        partialRefundVisibility.set(View.VISIBLE);
                    }
                }
                break;
            case "COMPLETE":
                this.orderStatus.set("已出售");
                amountInHandVisibility.set(true);
                amountInHand.set(entity.getReceivedAmount());
                orderCcBack.set(ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.style_ffffff_e01b28_circle));
                orderCcColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.colorE01B28));
                if (!isGoodsCatalogueId6.get()) {
                    orderVoucherVisibility.set(View.VISIBLE);
                }
                break;
            case "REFUND_CANCEL":
            case "CANCEL":
                this.orderStatus.set("已取消");
                orderCcBack.set(ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.style_ffffff_e01b28_circle));
                orderCcColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.colorE01B28));
                break;
            default:
                this.orderStatus.set("-");
                orderStatusColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.color808080));
                orderCcBack.set(ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.style_ffffff_e01b28_circle));
                orderCcColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.colorE01B28));
                break;
        }

        // A group id takes precedence, so the button reads as entering the group chat. Otherwise
        // it keeps or resets to the customer service label. The click handler csClick checks in
        // the same order.
        if (StringUtils.isNotEmpty(entity.getGroupId())) {
            imServiceBtnName.set("进入群聊");
        } else if (StringUtils.isNotEmpty(entity.getImCustomerService())) {
            imServiceBtnName.set("联系客服");
        }

        // The penalty flags are only evaluated for cancelled orders, so for other statuses they
        // keep their false defaults.
        if (entity.getOrderStatus().equals("CANCEL") || entity.getOrderStatus().equals("REFUND_CANCEL")) {
            orderCcBackVisibility.set(View.GONE);

            if (!TextUtils.isEmpty(entity.getPaySellerLiquidatedDamages())) { //如果是卖家支付给买家的违约金不要空的，且不是0的就展示
                // The amount is a decimal string. For example "5.00" parses to 5.0 and sets the
                // flag, while "0" or "0.00" leaves it false.
                if (Double.parseDouble(entity.getPaySellerLiquidatedDamages()) > 0) {
                    buyerCancel.set(true);
                }
            }

            if (!TextUtils.isEmpty(entity.getPayBuyerLiquidatedDamages())) { //如果是买家支付给卖家的违约金不要空的，且不是0的就展示
                if (Double.parseDouble(entity.getPayBuyerLiquidatedDamages()) > 0) {
                    // If the status is anything other than 0, 1 or 2, no seller flag is set even
                    // though the amount is positive.
                    if (entity.getPayBuyerLiquidatedDamagesPayStatus() == 1) { //支付状态 1已付款 0未付款 2支付超时
                        sellerCancelHavePay.set(true);
                    } else if (entity.getPayBuyerLiquidatedDamagesPayStatus() == 0) {
                        sellerCancelNoPay.set(true);
                    } else if (entity.getPayBuyerLiquidatedDamagesPayStatus() == 2) {
                        sellerCancelPaymentTimeout.set(true);
                    }

                }
            }
        } else if (entity.getOrderStatus().equals("PAY_SUCCESS") || entity.getOrderStatus().equals("COMPLETE")) {
            // orderCcBack 根据sellerId 判断为本人则展示出来，否则不展示
            if (isMyself(entity)) {
                // The badge shows only when the order's seller is the logged-in user, as decided
                // by isMyself.
                orderCcBackVisibility.set(View.VISIBLE);
            } else {
                orderCcBackVisibility.set(View.GONE);
            }
        }

        // The bottom bar appears if any listed button or flag is on. For example, a cancelled
        // order with only sellerCancelHavePay true gets no bottom bar, because that flag and the
        // timeout flag are not in this condition.
        if (partialRefundVisibility.get() == View.VISIBLE || orderVoucherVisibility.get() == View.VISIBLE ||
                buyerCancel.get() || sellerCancelNoPay.get() || orderCcBackVisibility.get() == View.VISIBLE) {//任一按钮或状态需要展示时才显示底部
            bottomVisibility.set(View.VISIBLE);
        } else {
            bottomVisibility.set(View.GONE);
        }
    }

    /**
     * Compares the order's sellerId with the logged-in user id. The result is false if the entity
     * or sellerId is null, if the user id is null, or if the user id is not a number. For example
     * uid "123" with sellerId 123L gives true, because Long.equals compares values.
     */
    private boolean isMyself(SellerOrderListEntity entity) {
        Long userId = entity != null ? entity.getSellerId() : null;
        if (userId == null)
            return false;
        Long login = null;
        String uid = PanZhiUtils.getUserId();
        try {
            if (uid != null)
                login = Long.valueOf(uid);
        } catch (NumberFormatException ignored) {
        }
        if (login == null)
            return false;
        return userId.equals(login);
    }

    /**
     * Sets the count label from the entity's goodsNum, for example 3 becomes "共3件 " with a
     * trailing space. For catalogue 6 orders it sets an empty string. It returns the value it just
     * stored.
     */
    private String goodsNumStr() {

        if (!isGoodsCatalogueId6.get()) {
            goodsNum.set("共" + entity.get().getGoodsNum() + "件 ");
        } else {
            goodsNum.set("");
        }

        return goodsNum.get();
    }

    public BindingCommand copy = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Copies the goods number as plain text with a null label, then shows a short
            // confirmation toast.
            ClipboardManager cm = (ClipboardManager) viewModel.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText(null, entity.get().getGoodsNo()));
            Toaster.showShort("已复制");
        }
    });

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only templateVersion "3.5" opens the V2 seller detail page. A null, empty or other
            // version opens the original page. Both routes pass the same orderNo, orderId, groupId
            // and list/seller markers.
            if (StringUtils.isNotEmpty(entity.get().getTemplateVersion())) {

                // 如果是3.5需要展示详情2.0
                if (entity.get().getTemplateVersion().equals("3.5")) {
                    ARouter.getInstance().build("/order/OrderDetailsSellerV2")
                            .withString("orderNo", entity.get().getOrderNo())
                            .withString("orderId", entity.get().getOrderId())
                            .withString("groupId", entity.get().getGroupId())
                            .withString("from", "list")
                            .withString("fromSeller", "true")
                            .navigation();
                } else {
                    ARouter.getInstance().build("/order/OrderDetailsSeller")
                            .withString("orderNo", entity.get().getOrderNo())
                            .withString("orderId", entity.get().getOrderId())
                            .withString("groupId", entity.get().getGroupId())
                            .withString("from", "list")
                            .withString("fromSeller", "true")
                            .navigation();
                }

            } else {
                ARouter.getInstance().build("/order/OrderDetailsSeller")
                        .withString("orderNo", entity.get().getOrderNo())
                        .withString("orderId", entity.get().getOrderId())
                        .withString("groupId", entity.get().getGroupId())
                        .withString("from", "list")
                        .withString("fromSeller", "true")
                        .navigation();

            }
        }
    });

    public BindingCommand csClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            String buyerImServiceUserId = entity.get().getImCustomerService();
            String groupId = entity.get().getGroupId();

            // A group chat is opened directly by groupId and returns early, so the customer
            // service id is ignored whenever a group exists.
            if (StringUtils.isNotEmpty(groupId)) {
                // 跳转到群聊
                RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.GROUP, groupId, null);
                return;
            }


            // A private chat needs the service account's profile first, so findUserInfo fetches
            // and caches it before routing. With no service id, only a toast is shown.
            if (StringUtils.isNotEmpty(buyerImServiceUserId)) {
                // 请求接口获取客服昵称头像 然后跳转到私聊
                findUserInfo(buyerImServiceUserId);
            } else {
                Toaster.show("暂无值班客服");
            }
        }
    });

    public BindingCommand lookIndemnityClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //跳转到卖方钱包页面
            RoutingUni.getInstance().openWallet(viewModel.getContext());
        }
    });

    /**
     * 对接支付
     */
    public BindingCommand payClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // Uses the order number from the entity. The actual payment happens later in
            // paymentPay, after the user picks a channel in the dialog.
            showCashierDeskDialog(entity.get().getOrderNo());
        }
    });


    /**
     * Opens the voucher dialog for this order, marked as coming from the seller side.
     */
    public void orderVoucher(View v) {
        OrderVoucherDialog orderVoucherDialog = new OrderVoucherDialog(viewModel.getContext());
        orderVoucherDialog.setOrderNo(entity.get().getOrderNo());
        orderVoucherDialog.setFromSeller(true); //是否是卖家这边点的过来的
        orderVoucherDialog.show();
    }

    /**
     * The dialog receives the whole list entity rather than just the order number.
     */
    public void partialRefund(View v) {
        PartialRefundDialog partialRefundDialog = new PartialRefundDialog(viewModel.getContext());
        partialRefundDialog.setSellerOrderListEntity(entity.get());
        partialRefundDialog.show();
    }

    /**
     * 根据userId查询客服信息并缓存，然后调起私聊
     */
    public void findUserInfo(String buyerImServiceUserId) {
        // The loading indicator is shown before the request and stopped in onResult.
        Loading.showLoading(viewModel.getContext());
        List<Integer> list = new ArrayList<>();
        // The id string is converted to an int, with 0 when conversion fails, and the list then
        // passes through CollectionUtil.deleteZero before being sent as userIds.
        list.add(StringUtils.convertToIntOrZero(buyerImServiceUserId));
        List<Integer> userIds = CollectionUtil.deleteZero(list);
        Map<String, Object> map = new HashMap<>();
        map.put("userIds", userIds);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        // The request is tied to the parent's lifecycle, then the scheduler transformer runs, then
        // the exception transformer, before ApiDisposableObserver receives the result.
        RetrofitClient.getInstance().create(OrderApiService.class)
                .findUsers(request)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> response) {
                        Loading.stopLoading();
                        // A null or empty response gives a toast and no chat is opened.
                        if (response != null && response.size() != 0) {
                            for (UserEntity userEntity : response) {
                                // Each returned user is written into the Rong user info cache, so
                                // the conversation screen can show the nickname and avatar. A null
                                // head image becomes a null Uri instead of being parsed.
                                UserInfo userInfo = new UserInfo("" + userEntity.getId(), userEntity.getNickname(), userEntity.getHeadImage() == null ? null : Uri.parse(userEntity.getHeadImage()));
                                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                            }

                            // The consult text has two lines: the consultation type, then the
                            // goods number. It is passed to the conversation through the
                            // consultContent bundle key.
                            StringBuffer sb = new StringBuffer("咨询类型：我的订单\n");
                            sb.append("商品编号：").append(entity.get().getGoodsNo());
                            //设置聊天参数
                            Bundle mBundle = new Bundle();
                            mBundle.putString("consultContent", sb.toString());
                            // The private chat target is the original service id string, not the
                            // id returned by the server.
                            RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.PRIVATE, buyerImServiceUserId, mBundle);
                        } else {
                            Toaster.show("暂未查询到客服信息");
                        }
                    }
                });
    }

    /**
     * 展示收银台页面
     */
    private void showCashierDeskDialog(String orderNo) {
        // The -1 argument is passed as given. This listener is the only link between the dialog
        // and the payment flow.
        cashierDeskDialog = new CashierDeskDialog(viewModel.getContext(), -1, new CashierDeskDialog.OnCashierDeskDialogListener() {
            @Override
            public void clickClose() {
                // In this confirmation prompt, the cancel-side button dismisses the cashier
                // dialog, while the sure-side button has no listener here and leaves it open.
                new DoubleButtonDialogBuilder(viewModel.getContext())
                        .title("确定要取消支付吗？")
                        .message("退出可能导致支付失败，确认退出吗？")
                        .cancelText("确定退出")
                        .setCancelOnClickListener(view -> cashierDeskDialog.dismiss())
                        .sureText("容我想想").build().show();
            }

            @Override
            public void clickPay(String payChannel) {
                // The chosen channel and the captured order number go to paymentPay.
                paymentPay(payChannel, orderNo);
            }

            @Override
            public void timeOut() {
                // On timeout the cashier dialog is closed and the user is told to start again. No
                // request is sent.
                cashierDeskDialog.dismiss();
                Toaster.showShort("支付超时，请重新发起订单！");
            }
        });
        cashierDeskDialog.show();
    }

    /**
     * 订单支付
     */
    private void paymentPay(String payChannel, String orderNo) {
        Loading.showLoading(viewModel.getContext());
        Map<String, Object> map = new HashMap<>();
        // The scene marks this as paying the seller's penalty, not the goods price. The order
        // number, channel, client type and return URL are sent with it.
        map.put("businessScene", "SELLER_LIQUIDATED_DAMAGES");
        map.put("orderNo", orderNo);
        map.put("payChannel", payChannel);
        map.put("payClient", "APP");
        map.put("returnUrl", "https://m7.shop.example/linkType");
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        // This uses the same lifecycle, scheduler and exception chain as findUserInfo, but goes
        // through BaseApiService.
        RetrofitClient.getInstance().create(BaseApiService.class)
                .paymentPay(request)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity response) {
                        Loading.stopLoading();
                        // The payUrl from the server is handed straight to the Alipay wrapper
                        // together with the order number.
                        doAliPay(response.getPayUrl(), orderNo);
                    }
                });
    }

    /**
     * 支付宝支付
     */
    private void doAliPay(String payUrl, String orderNo) {
        // Each callback except onCancel dismisses the cashier dialog. The null checks guard the
        // field in case no dialog was created.
        Alipay alipay = new Alipay(viewModel.getContext(), payUrl, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                Toaster.show("支付成功");
                // After a successful payment, the parent's refresh event fires so the list reloads
                // and the row is rebuilt with its new penalty status.
                viewModel.uc.refresh.call();
            }

            @Override
            public void onDealing() {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                // A payment still being processed only closes the dialog and asks the user to
                // check the order later. Nothing is refreshed.
                Toaster.showShort("支付处理中,请稍后再订单中查看结果!");
            }

            @Override
            public void onError(int error_code) {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                // Codes 1, 2 and 3 each map to their own failure message. Any other code falls
                // through to a generic error toast.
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
                }
            }

            @Override
            public void onCancel() {
                // On cancel the cashier dialog stays open, so the user can choose a channel and
                // try again.
                Toaster.show("支付取消");
            }
        });
        alipay.doPay();
    }

}
