/*
 * Backs a seller's order detail screen. orderDetails fetches the order, derives the goods image
 * URL and the support button label, then starts follow-up requests: one for the FAQ card and, when
 * the order has an IM group, one for its progress nodes. Views observe the ObservableFields, the
 * LiveData and the events in uc, and most commands read sellerEntity, so they expect a details
 * load to have succeeded first. Support contact opens the group chat when one exists, otherwise a
 * private chat with the service user. The liquidated-damages payment runs the cashier dialog, then
 * a server payment order, then Alipay, and reloads the details on success.
 */
package com.evsatro.order.ui.activity.sellerOrder;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.OrderCardDetailEntity;
import com.evsatro.order.entity.OrderFlowVosEntity;
import com.evsatro.order.entity.SellerOrderDetailNodeEntity;
import com.evsatro.order.entity.SellerOrderDetailNodeItemInfo;
import com.evsatro.order.entity.SellerOrderDetailsEntity;
import com.evsatro.order.ui.activity.sellerOrder.flows.OrderDetailsRootFlowsItemViewModel;
import com.evsatro.res.dialog.CashierDeskDialog;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

@SuppressWarnings("unchecked")
public class SellerOrderDetailsViewModel extends BaseViewModel {
    public ObservableField<String> orderTypeName = new ObservableField<>();
    /**
     * One-shot events for the view; each fires once per call and is not replayed.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    //FAQ
    public ObservableField<Boolean> faqIsShow = new ObservableField<>(false);

    /**
     * Merged progress nodes from getSellOrderDetailNodes; only set when the order has an IM group
     * id.
     */
    public MutableLiveData<List<SellerOrderDetailNodeItemInfo>> _mSellOrderDetailNodesLiveData = new MutableLiveData<>();

    /**
     * Holds the dialog from the latest showCashierDeskDialog call so its listener and the Alipay
     * callbacks can dismiss it; null until the first call.
     */
    private CashierDeskDialog cashierDeskDialog;

    public SellerOrderDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    public class UIChangeObservable {
        /**
         * Fired when orderDetails gets a response, whether or not the entity is null, and also by
         * workOrderV3Flow, so the view can end its loading state.
         */
        public SingleLiveEvent sellerOrderDetailsLoading = new SingleLiveEvent();
        /**
         * Carries the flow-record list from workOrderV3Flow as its value.
         */
        public SingleLiveEvent flowRecordVOSList = new SingleLiveEvent();
    }

    /**
     * Last loaded order; a null response does not clear it, so commands keep reading the previous
     * order.
     */
    public ObservableField<SellerOrderDetailsEntity> sellerEntity = new ObservableField<>();
    public ObservableField<String> goodsImage = new ObservableField<>();

    public ObservableList<OrderDetailsRootFlowsItemViewModel> orderDetailsRootFlowsItemViewModels = new ObservableArrayList<>();
    /**
     * Each flow item view model is bound to the viewModel variable of the item_order_flows_root
     * layout.
     */
    public ItemBinding<OrderDetailsRootFlowsItemViewModel> orderDetailsRootFlowsItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_order_flows_root);

    /**
     * Starts as the customer-service label; orderDetails switches it to the group-chat label when
     * the order has a group id.
     */
    public ObservableField<String> imServiceBtnName = new ObservableField<>("联系客服");

    /**
     * Fetches details for orderNo and fans out into getConfigCards and, with a group id,
     * getSellOrderDetailNodes; doAliPay calls it again after a successful payment to refresh the
     * screen.
     */
    public void orderDetails(String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);

        RetrofitClient.getInstance().create(OrderApiService.class).sellerOrderDetails(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<SellerOrderDetailsEntity>() {

                    @Override
                    public void onResult(SellerOrderDetailsEntity entity) {
                        if (entity != null) {
                            //获取订单详情
                            sellerEntity.set(entity);

                            // A group id wins over a customer-service id; when neither is set the
                            // label keeps its current value.
                            if (StringUtils.isNotEmpty(sellerEntity.get().getImGroupId())) {
                                imServiceBtnName.set("进入群聊");
                            } else if (StringUtils.isNotEmpty(sellerEntity.get().getImCustomerService())) {
                                imServiceBtnName.set("联系客服");
                            }

                            // Example: "a.jpg?w=200" has '?' at index 5 and is cut to "a.jpg", and
                            // for a recognised OSS address the square style query is appended,
                            // giving "a.jpg?x-oss-process=style/square"; a '?' at index 0 leaves
                            // the string as it is.
                            String goodsImageUrl = entity.getGoodsImage();
                            if (!StringUtils.isEmpty(goodsImageUrl)) {
                                //有可能返回整体是用作缩略图
                                int count = goodsImageUrl.indexOf("?");
                                if (count > 0) {
                                    goodsImageUrl = goodsImageUrl.substring(0, count);
                                }
                            }
                            if (PanZhiUtils.isPZOssUrl(goodsImageUrl)) {
                                goodsImageUrl += "?x-oss-process=style/square";
                            }
                            goodsImage.set(goodsImageUrl);

                            // Started before the loading event fires and finishes later, so FAQ
                            // visibility updates apart from the main load.
                            getConfigCards(orderNo);

                            if (StringUtils.isNotEmpty(sellerEntity.get().getImGroupId())) {
                                // Node data is looked up by the IM group id, not by the order
                                // number.
                                getSellOrderDetailNodes(sellerEntity.get().getImGroupId());
                            }

                            // Fired in both branches so the view's loading state ends even when
                            // the server returns no entity.
                            uc.sellerOrderDetailsLoading.call();
                        } else {
                            uc.sellerOrderDetailsLoading.call();
                        }
                    }
                });
    }

    /**
     * Routing order is group conversation first, then a private chat with the customer-service
     * user via findUserInfo, otherwise a toast saying no service staff is on duty; it reads
     * sellerEntity, so details must be loaded.
     */
    public BindingCommand csClick = new BindingCommand(() -> {
        String userId = sellerEntity.get().getImCustomerService();
        String groupId = sellerEntity.get().getImGroupId();
        if (StringUtils.isNotEmpty(groupId)) {
            RouteUtils.routeToConversationActivity(SellerOrderDetailsViewModel.this.getContext(), Conversation.ConversationType.GROUP, groupId, null);
        } else if (StringUtils.isNotEmpty(userId)) {
            findUserInfo(userId);
        } else {
            Toaster.show("暂无值班客服");
        }
    });


    /**
     * Same three-way routing as csClick, exposed as a plain method.
     */
    public void joinGroup() {
        String userId = sellerEntity.get().getImCustomerService();
        String groupId = sellerEntity.get().getImGroupId();
        if (StringUtils.isNotEmpty(groupId)) {
            RouteUtils.routeToConversationActivity(SellerOrderDetailsViewModel.this.getContext(), Conversation.ConversationType.GROUP, groupId, null);
        } else if (StringUtils.isNotEmpty(userId)) {
            findUserInfo(userId);
        } else {
            Toaster.show("暂无值班客服");
        }
    }

    /**
     * Looks up the user, caches their nickname and avatar in the IM kit's user cache, then opens a
     * private conversation prefilled with the order's goods number; the loading indicator shown
     * here is closed in onResult.
     */
    public void findUserInfo(String userId) {
        Loading.showLoading(getContext());
        List<Integer> userIds = new ArrayList<>();
        // The server takes a list of integer ids wrapped in a CommonRequest action, even for one
        // user, so the string id is converted and filtered through CollectionUtil.deleteZero
        // first.
        userIds.add(StringUtils.convertToIntOrZero(userId));
        List<Integer> list = CollectionUtil.deleteZero(userIds);
        Map<String, Object> map = new HashMap<>();
        map.put("userIds", list);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(OrderApiService.class).findUsers(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {

                    @Override
                    public void onResult(List<UserEntity> list) {
                        Loading.stopLoading();
                        if (list != null && list.size() != 0) {
                            for (UserEntity userEntity : list) {
                                // Refreshing the cache before routing lets the conversation screen
                                // show the name and head image; a null head image gives a null
                                // portrait Uri instead of parsing null.
                                UserInfo userInfo = new UserInfo(userEntity.getId() + "", userEntity.getNickname(), userEntity.getHeadImage() == null ? null : Uri.parse(userEntity.getHeadImage()));
                                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                            }

                            // Becomes the consultContent extra: a consultation-type line followed
                            // by the current order's goods number; the chat itself is opened with
                            // the original userId string, not the converted int.
                            StringBuffer sb = new StringBuffer();
                            sb.append("咨询类型：我的订单\n商品编号：");
                            sb.append(sellerEntity.get().getGoodsNo());

                            Bundle bundle = new Bundle();
                            bundle.putString("consultContent", sb.toString());
                            RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, userId, bundle);

                        } else {
                            // A null or empty user list shows a not-found toast instead of opening
                            // the chat.
                            Toaster.show("暂未查询到客服信息");
                        }
                    }
                });
    }

    /**
     * Set only by getConfigCards on a non-null response, and lookFaq reads it, so the FAQ action
     * depends on that call having succeeded.
     */
    public ObservableField<OrderCardDetailEntity> orderCardDetailEntity = new ObservableField<>();

    /**
     * Opens the /other/Web route with the FAQ title, passing faq_id as the url extra; an empty
     * faq_id does nothing.
     */
    public BindingCommand lookFaq = new BindingCommand(() -> {
        if (!TextUtils.isEmpty(orderCardDetailEntity.get().getFaq_id())) {
            ARouter.getInstance().build("/other/Web")
                    .withString("title", "查看FAQ")
                    .withString("url", orderCardDetailEntity.get().getFaq_id()).navigation();
        }
    });

    /**
     * Starts payment for the order number of the loaded order.
     */
    public BindingCommand payLiquidated = new BindingCommand(() -> {
        showCashierDeskDialog(sellerEntity.get().getOrderNo());
    });

    /**
     * 支付弹框
     */
    public void showCashierDeskDialog(String orderNo) {
        // A new dialog is built on each call and overwrites the field, so the callbacks below act
        // on the latest dialog.
        cashierDeskDialog = new CashierDeskDialog(getContext(), -1, new CashierDeskDialog.OnCashierDeskDialogListener() {
            @Override
            public void clickClose() {
                // Closing asks for confirmation first: only the cancel button, labelled as
                // confirming exit, dismisses the cashier dialog; the other button leaves it open.
                new DoubleButtonDialogBuilder(getContext())
                        .title("确定要取消支付吗？")
                        .message("退出可能导致支付失败，确认退出吗？")
                        .cancelText("确定退出")
                        .setCancelOnClickListener(v -> {
                            cashierDeskDialog.dismiss();
                        })
                        .sureText("容我想想")
                        .build()
                        .show();
            }

            @Override
            public void clickPay(String payType) {
                // The chosen channel goes straight to paymentPay with the orderNo captured from
                // this method's argument.
                paymentPay(payType, orderNo);
            }

            @Override
            public void timeOut() {
                // When the dialog's countdown expires it is closed and the user is told to start
                // the order again.
                cashierDeskDialog.dismiss();
                Toaster.showShort("支付超时，请重新发起订单！");
            }
        });
        cashierDeskDialog.show();
    }

    /**
     * 支付
     *
     * @param payType 支付类型
     * @param orderNo 订单号
     */
    private void paymentPay(String payType, String orderNo) {
        // Creates a server payment order for the seller liquidated-damages scene and hands the
        // returned pay URL to doAliPay; payType is sent unchanged as payChannel.
        Loading.showLoading(getContext());
        Map<String, String> action = new HashMap<>();
        action.put("businessScene", "SELLER_LIQUIDATED_DAMAGES");
        action.put("orderNo", orderNo);
        action.put("payChannel", payType);
        action.put("payClient", "APP");
        action.put("returnUrl", "https://m7.shop.example/linkType");
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(BaseApiService.class).paymentPay(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity payEntity) {
                        Loading.stopLoading();
                        // The loading indicator closes before Alipay opens.
                        doAliPay(payEntity.getPayUrl(), orderNo);
                    }
                });
    }

    /**
     * 支付宝支付
     *
     * @param payUrl
     */
    private void doAliPay(String payUrl, String orderNo) {
        // Runs Alipay on the server-issued payUrl; success, in-progress and error all dismiss the
        // cashier dialog, while cancel only shows a toast and leaves it open.
        Alipay alipay = new Alipay(getContext(), payUrl, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {

                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                Toaster.show("支付成功");
                // Sends true under the main_seller_order_list_switch token for any subscribers,
                // then reloads this order's details so the screen shows its new state.
                Messenger.getDefault().send(true, "main_seller_order_list_switch");
                orderDetails(orderNo);
            }

            @Override
            public void onDealing() {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                Toaster.showShort("支付处理中,请稍后再订单中查看结果!");
            }

            @Override
            public void onError(int error_code) {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                // Codes 1, 2 and 3 map to parse, payment-code and network failure messages; any
                // other code gets a generic error toast.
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
                Toaster.show("支付取消");
            }
        });
        alipay.doPay();
    }

    /**
     * Fetches the FAQ card config for the order: a non-null card shows the FAQ entry and is
     * stored, a null card hides it.
     */
    private void getConfigCards(String orderNo) {
        RetrofitClient.getInstance().create(OrderApiService.class).getConfigCards(orderNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<OrderCardDetailEntity>() {

                    @Override
                    public void onResult(OrderCardDetailEntity entity) {
                        if (entity != null) {
                            faqIsShow.set(true);
                            orderCardDetailEntity.set(entity);
                        } else {
                            faqIsShow.set(false);
                        }
                    }

                    // The empty override means a failed request leaves faqIsShow and
                    // orderCardDetailEntity as they were.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Loads work-order flow records by order id, fires the loading event, then hands the list to
     * the view through uc.flowRecordVOSList.
     */
    private void workOrderV3Flow(String orderId) {
        RetrofitClient.getInstance().create(OrderApiService.class).workOrderV3Flow(orderId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<List<OrderFlowVosEntity>>() {

                    @Override
                    public void onResult(List<OrderFlowVosEntity> flowRecordVOSList) {
                        uc.sellerOrderDetailsLoading.call();
                        uc.flowRecordVOSList.setValue(flowRecordVOSList);
                    }
                });
    }

    /**
     * 获取订单详情节点信息
     *
     * @param groupId 群聊ID
     */
    private void getSellOrderDetailNodes(String groupId) {
        RetrofitClient.getInstance().create(OrderApiService.class).getSellOrderDetailNodes(groupId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new ApiDisposableObserver<SellerOrderDetailNodeEntity>() {

                    // Failures are swallowed, so _mSellOrderDetailNodesLiveData keeps its previous
                    // value.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onResult(SellerOrderDetailNodeEntity entity) {
                        // Merges two lists: all of nodeInfo in order, then each entry of nodes
                        // whose name is not among nodeInfo's names. Example: nodeInfo A,B and
                        // nodes B,C give A,B,C, with B taken from nodeInfo. Repeats within nodes
                        // are kept, and a null entity or null list counts as empty.
                        List<SellerOrderDetailNodeItemInfo> nodeInfo = entity != null && entity.getNodeInfo() != null ?
                                entity.getNodeInfo() : Collections.emptyList();
                        Set<String> nodeInfoNames = new HashSet<>();
                        for (SellerOrderDetailNodeItemInfo itemInfo : nodeInfo) {
                            nodeInfoNames.add(itemInfo.getName());
                        }

                        List<SellerOrderDetailNodeItemInfo> result = new ArrayList<>();

                        result.addAll(nodeInfo);

                        List<SellerOrderDetailNodeItemInfo> nodes = entity != null && entity.getNodes() != null ?
                                entity.getNodes() : Collections.emptyList();
                        List<SellerOrderDetailNodeItemInfo> others = new ArrayList<>();
                        for (SellerOrderDetailNodeItemInfo node : nodes) {
                            if (!nodeInfoNames.contains(node.getName())) {
                                others.add(node);
                            }
                        }

                        result.addAll(others);

                        _mSellOrderDetailNodesLiveData.setValue(result);
                    }
                });
    }
}
