/*
 * Supplies the top-up screen with its data and runs its checkout. Category lookups fill the
 * first-tier or second-tier list, and a first-tier lookup also posts a tip. A category id loads
 * its services, and the payment channels for the THIRD_RECHARGE_ORDER scene fill payTypeList; each
 * result goes through its own LiveData. Checkout is a fixed chain: createOrder requests an order,
 * onLinePay requests payment details for the returned order number, and the chosen channel plus
 * the returned payUrlType decide whether a page, a QR screen, an outer browser or the Alipay
 * helper through doAliPay is opened.
 */
package com.evsatro.recharge.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.WXAuthorizationUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.entity.PayTypeEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.recharge.base.RechargeApiService;
import com.evsatro.recharge.entity.ClassificationBean;
import com.evsatro.recharge.entity.ListOfServicesBean;
import com.evsatro.recharge.entity.OrderMessageBean;
import com.evsatro.recharge.entity.RechargeCategoryBean;
import com.evsatro.res.dialog.SingleButtonDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopUpCenterViewModel extends BaseViewModel {

    /* 一级分类列表*/
    public MutableLiveData<List<ClassificationBean>> tierOneCategory = new MutableLiveData<>();
    /* 二级分类列表*/
    public MutableLiveData<List<ClassificationBean>> tierTwoCategory = new MutableLiveData<>();
    /* 提示*/
    public MutableLiveData<RechargeCategoryBean.GameRechargeQAManageConfigVOBean> tip = new MutableLiveData<>();
    /* 服务列表*/
    public MutableLiveData<List<ListOfServicesBean>> serviceList = new MutableLiveData<>();
    /* 支付方式列表*/
    public MutableLiveData<List<PayTypeEntity>> payTypeList = new MutableLiveData<>();
    /*用户详情*/
    public MutableLiveData<List<UserEntity>> userInfo = new MutableLiveData<>();

    public TopUpCenterViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 获取分类
     *
     * @param type         类型 1 一级分类      2 二级分类
     * @param listCategory 分类id
     */
    public void getCategoryList(int type, String listCategory) {
        // Type 1 sends isOnlyQueryTopCategoryNode true and type 2 sends false. Any other type also
        // sends false, but the callback posts nothing for it. For example, getCategoryList(2, "5")
        // sends id "5" with the flag false and posts the returned categories to tierTwoCategory.
        Map<String, Object> map = new HashMap<>();
        map.put("id", listCategory);
        map.put("isOnlyQueryTopCategoryNode", type == 1);
        RetrofitClient.getInstance().create(RechargeApiService.class)
                .categoryList(map).compose(RxUtils.<RechargeCategoryBean>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<RechargeCategoryBean>schedulersTransformer())
                .compose(RxUtils.<RechargeCategoryBean>exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RechargeCategoryBean>() {
                    @Override
                    public void onResult(RechargeCategoryBean rechargeCategoryBean) {

                        // The switch reads the type captured from this call, so each response
                        // lands only in the tier it asked for, even when both tiers load at the
                        // same time.
                        switch (type) {
                            case 1:
                                // Only a type 1 lookup updates tip, so a second-tier lookup leaves
                                // in place the tip from the first-tier load.
                                tierOneCategory.postValue(rechargeCategoryBean.getGameRechargeCategoryVOs());
                                tip.postValue(rechargeCategoryBean.getGameRechargeCommonConfigVO());
                                break;
                            case 2:
                                tierTwoCategory.postValue(rechargeCategoryBean.getGameRechargeCategoryVOs());
                                break;
                            default:
                                break;
                        }


                    }
                });
    }


    /**
     * 获取服务列表
     *
     * @param id 分类id
     */
    public void getServiceList(String id) {
        Map<String, Object> map = new HashMap<>();
        // The category id is sent as categoryId, and the returned services are posted exactly as
        // received.
        map.put("categoryId", id);
        RetrofitClient.getInstance().create(RechargeApiService.class)
                .serviceList(map).compose(RxUtils.<List<ListOfServicesBean>>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<List<ListOfServicesBean>>schedulersTransformer())
                .compose(RxUtils.<List<ListOfServicesBean>>exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<ListOfServicesBean>>() {
                    @Override
                    public void onResult(List<ListOfServicesBean> listOfServicesBeans) {
                        serviceList.postValue(listOfServicesBeans);
                    }
                });
    }

    /**
     * 获取支付方式列表
     */
    public void getPayType() {
        // The business scene is the same THIRD_RECHARGE_ORDER string that onLinePay later sends
        // with the payment request.
        RetrofitClient.getInstance().create(RechargeApiService.class)
                .getPayType("THIRD_RECHARGE_ORDER").compose(RxUtils.<List<PayTypeEntity>>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<List<PayTypeEntity>>schedulersTransformer())
                .compose(RxUtils.<List<PayTypeEntity>>exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<PayTypeEntity>>() {
                    @Override
                    public void onResult(List<PayTypeEntity> payTypeEntities) {

                        // A null or empty channel list leaves payTypeList at its previous value
                        // and only shows a toast.
                        if (CollectionUtil.isNotEmpty(payTypeEntities)) {
                            payTypeList.postValue(payTypeEntities);
                        } else {
                            Toaster.show("未获取到支付方式");
                        }
                    }
                });
    }


    /**
     * 创建订单
     *
     * @param payType
     * @param account
     * @param service
     */
    public void createOrder(String payType, String account, String service) {
        Map<String, Object> action = new HashMap<>();
        // The quantity is always 1, and account and service are sent as given. payType is not sent
        // here; it is kept for the payment step.
        action.put("buyNum", 1);
        action.put("rechargeAccount", account);
        action.put("serviceId", service);
        RetrofitClient.getInstance().create(RechargeApiService.class)
                .createOrder(action)
                .compose(RxUtils.<OrderMessageBean>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<OrderMessageBean>schedulersTransformer())
                .compose(RxUtils.<OrderMessageBean>exceptionTransformer())
                .subscribe(new ApiDisposableObserver<OrderMessageBean>() {
                    @Override
                    public void onResult(OrderMessageBean orderMessageBean) {

                        // A null order result ends the flow: no payment request is made and no
                        // message is shown.
                        if (orderMessageBean != null) {
                            onLinePay(payType, orderMessageBean.getOrderNo());
                        }
                    }
                });
    }

    private void onLinePay(final String payType, final String orderNo) {

        // The loading indicator appears before the payment request and is stopped at the start of
        // onResult, before any routing.
        Loading.showLoading(getContext());

        // payChannel carries the same payType string that the dispatch below compares against
        // ALIPAY and WECHAT; payClient is fixed to APP.
        Map<String, Object> action = new HashMap<>();
        action.put("businessScene", "THIRD_RECHARGE_ORDER");
        action.put("orderNo", orderNo);
        action.put("payChannel", payType);
        action.put("payClient", "APP");

        CommonRequest<Object> request = new CommonRequest<>();
        request.setAction(action);

        RetrofitClient.getInstance().create(BaseApiService.class)
                .paymentPay(request).compose(RxUtils.<PayEntity>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<PayEntity>schedulersTransformer())
                .compose(RxUtils.<PayEntity>exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity payEntity) {

                        Loading.stopLoading();

                        // With no payUrlType the method stops right after hiding the loading
                        // indicator. A payType other than ALIPAY or WECHAT also ends with nothing
                        // opened.
                        if (StringUtils.isEmpty(payEntity.getPayUrlType())) {
                            return;
                        }
                        if ("ALIPAY".equals(payType)) {//支付宝
                            // For ALIPAY, payUrlType picks the route. H5_WEBSITE opens the detail
                            // page with payUrl, APP_STR hands payUrl to doAliPay as the order
                            // string, QRCODE opens the QR page with the whole entity, ALI_APPLET
                            // opens payUrl in an outer browser, and any other type only shows a
                            // toast.
                            if ("H5_WEBSITE".equals(payEntity.getPayUrlType())) {
                                //支付宝H5
                                ARouter.getInstance().build("/Recharge/RechargeDetail")
                                        .withString("orderNo", orderNo)
                                        .withString("payUrl", payEntity.getPayUrl())
                                        .navigation();
                            } else if ("APP_STR".equals(payEntity.getPayUrlType())) {
                                doAliPay(payEntity.getPayUrl(), orderNo);
                            } else if ("QRCODE".equals(payEntity.getPayUrlType())) {
                                // The QR page receives the full PayEntity as a Serializable extra
                                // plus payType and orderNo, with orderPage true; the WECHAT branch
                                // opens it with the same extras.
                                ARouter.getInstance().build("/order/QrCodePay")
                                        .withSerializable("payEntity", payEntity)
                                        .withString("payType", payType)
                                        .withString("orderNo", orderNo)
                                        .withBoolean("orderPage", true)
                                        .navigation();
                            } else if ("ALI_APPLET".equals(payEntity.getPayUrlType())) {
                                OutLinkUtils.jumpToOuterBrowser(getContext(), payEntity.getPayUrl());
                            } else {
                                Toaster.showShort("App支付异常，请联系客服");
                            }

                        } else if ("WECHAT".equals(payType)) {//微信
                            if ("QRCODE".equals(payEntity.getPayUrlType())) {
                                ARouter.getInstance().build("/order/QrCodePay")
                                        .withSerializable("payEntity", payEntity)
                                        .withString("payType", payType)
                                        .withString("orderNo", orderNo)
                                        .withBoolean("orderPage", true)
                                        .navigation();
                            } else {
                                // A non-QR WECHAT payment opens the detail page with payUrl only
                                // when haveWx reports true; otherwise nothing opens and no message
                                // is shown.
                                if (WXAuthorizationUtils.getInstance(getActivity()).haveWx()) {
                                    ARouter.getInstance().build("/Recharge/RechargeDetail")
                                            .withString("orderNo", orderNo)
                                            .withString("payUrl", payEntity.getPayUrl())
                                            .navigation();
                                }
                            }

                        }

                    }
                });
    }

    /**
     * 支付宝支付
     *
     * @param orderInfo
     * @param orderNo
     */
    private void doAliPay(String orderInfo, final String orderNo) {
        // Every outcome routes by orderNo. Success opens the succeed page, and cancel and every
        // error open the detail page. A pending result shows a dialog whose button opens the
        // detail page.
        Alipay alipay = new Alipay(getContext(), orderInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                ARouter.getInstance().build("/Recharge/RechargeSucceed")
                        .withString("orderNo", orderNo)
                        .navigation();
            }

            @Override
            public void onDealing() {
                new SingleButtonDialogBuilder(getContext())
                        .title("提示")
                        .message("支付处理中,请稍后再订单中查看结果！")
                        .sureText("查看订单")
                        .setSureOnClickListener(view -> {
                            ARouter.getInstance().build("/Recharge/RechargeDetail")
                                    .withString("orderNo", orderNo)
                                    .navigation();
                            // finish is reached only from this dialog button, after the detail
                            // page has been requested.
                            finish();
                        })
                        .build()
                        .show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 get specific messages and any other code gets a generic one;
                // whatever the code, the detail page opens afterwards.
                switch (error_code) {
                    // 支付结果解析错误
                    case 1:
                        Toaster.showShort("支付失败:支付结果解析错误");
                        break;
                    // 支付失败
                    case 2:
                        Toaster.showShort("支付失败:支付码支付失败");
                        break;
                    // 网络连接错误
                    case 3:
                        Toaster.showShort("支付失败:网络连接错误");
                        break;
                    // 支付错误
                    default:
                        Toaster.showShort("支付错误");
                        break;
                }
                ARouter.getInstance().build("/Recharge/RechargeDetail")
                        .withString("orderNo", orderNo)
                        .navigation();
            }

            @Override
            public void onCancel() {
                ARouter.getInstance().build("/Recharge/RechargeDetail")
                        .withString("orderNo", orderNo)
                        .navigation();

            }
        });
        // The callbacks are fixed at construction, so doPay starts the payment with the routing
        // for orderNo already in place.
        alipay.doPay();

    }

    /**
     * 获取用户信息
     *
     * @param uid
     */
    public void findUserInfo(String uid) {
        // This is the same lookup as in the order-list model: the uid passes through
        // convertToIntOrZero and deleteZero before being sent as userIds, and the returned list is
        // posted unchanged to userInfo.
        List<Integer> userIds = new ArrayList<>();
        userIds.add(StringUtils.convertToIntOrZero(uid));
        userIds = CollectionUtil.deleteZero(userIds);
        Map<String, Object> map = new HashMap<>();
        map.put("userIds", userIds);

        CommonRequest<Object> request = new CommonRequest<>();
        request.setAction(map);

        RetrofitClient.getInstance().create(BaseApiService.class)
                .findUsers(request)
                .compose(RxUtils.<List<UserEntity>>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<List<UserEntity>>schedulersTransformer())
                .compose(RxUtils.<List<UserEntity>>exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> userList) {
                        userInfo.postValue(userList);
                    }
                });
    }
}
