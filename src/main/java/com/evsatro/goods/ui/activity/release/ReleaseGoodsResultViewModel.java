/*
 * Backs the screen shown after goods are released. It loads contact entries into item view models
 * for a list binding, and exposes commands that return home, open the goods detail, open
 * consultation replies or fetch a binding ticket. A paid service flow runs createdServiceOrder,
 * then showCashierDeskDialog, then paymentPay, then doAliPay. The order result sets up a countdown
 * cashier dialog, the chosen channel is sent to the payment endpoint, and the returned pay URL
 * goes to Alipay, whose callbacks update or dismiss that same dialog. initParam must run before
 * the commands or releaseGoodsCs use the ids.
 */
package com.evsatro.goods.ui.activity.release;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BindQrCodeUrlEntity;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.goods.entity.CreateServiceOrderEntity;
import com.evsatro.goods.ui.activity.manage.modify.ModifyGoodsActivity;
import com.evsatro.goods.ui.activity.picker.GamePickerActivity;
import com.evsatro.goods.ui.activity.picker.serverregion.ServerRegionPickerActivity;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.ServicePayDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 发布结果页ViewModel
 */
public class ReleaseGoodsResultViewModel extends BaseViewModel {
    /**
     * These three are set only by initParam and stay 0 or null until then; releaseGoodsCs and the
     * status and consultation commands read them.
     */
    private long gameId;
    private long goodsCatalogueId;
    private String goodsNo;
    /**
     * Read when a service order is created and passed on to the cashier dialog; a null value is
     * sent in the order request as an empty string.
     */
    public ObservableField<String> serviceType = new ObservableField<>();
    /**
     * Holds the dialog built by the latest showCashierDeskDialog so the dialog listeners and the
     * payment callbacks can change its state or dismiss it; it stays null until the first order
     * result arrives.
     */
    private ServicePayDialog servicePayDialog;

    public ReleaseGoodsResultViewModel(Application application) {
        super(application);
    }

    /**
     * Must be called before releaseGoodsCs or any command, since they send these values as they
     * are at call time.
     */
    public void initParam(long gameId, long goodsCatalogueId, String goodsNo) {
        this.gameId = gameId;
        this.goodsCatalogueId = goodsCatalogueId;
        this.goodsNo = goodsNo;
    }

    //客服列表项的ViewModel处理
    public ObservableList<ReleaseGoodsResultItemViewModel> releaseGoodsResultItemViewModels = new ObservableArrayList<>();
    /**
     * Binds each item view model to the viewModel variable of the contact item layout.
     */
    public ItemBinding<ReleaseGoodsResultItemViewModel> releaseGoodsResultItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_release_goods_result_cs);

    //继续上架
    public BindingCommand release = new BindingCommand(() -> {
        // After going back to the home activity, sends 2 on the
        // main_home_fragment_switch_messenger token; the home command sends 0 on the same token,
        // so the number is what tells the receiver which page to show.
        AppManager.getAppManager().backHome();
        Messenger.getDefault().send(Integer.valueOf(2), "main_home_fragment_switch_messenger");
    });

    //        查看商品
    public BindingCommand status = new BindingCommand(() -> {
        // Closes this screen and the release-flow screens first, so the detail page opens on top
        // of what remains of the stack.
        backSellTypeActivity();//关闭本页面及发布流程页面
        ARouter.getInstance().build("/goods/SellerGoodsDetails")
                .withString("goodsNo",goodsNo)
                .withLong("gameId",gameId)
                .withLong("goodsCatalogueId", goodsCatalogueId).navigation();
    });

    //        返回首页
    public BindingCommand home = new BindingCommand(() -> {
        AppManager.getAppManager().backHome();
        Messenger.getDefault().send(Integer.valueOf(0), "main_home_fragment_switch_messenger");
    });

    //        绑定微信跳转
    public BindingCommand JumpWeChatBind = new BindingCommand(() -> {
        // Only starts the ticket request; the jump happens in the getBindingQrCodeUrl response.
        getBindingQrCodeUrl();
    });

    //        咨询回复
    public BindingCommand JumpConsulation = new BindingCommand(() -> {
        // Records the click event before routing to the consultation page for this goodsNo.
        MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.GOODS_LISTING_CONSULT_REPLY,"");
        ARouter.getInstance().build("/other/consultation_me_detail")
                .withString("goodsNo",goodsNo)
                .navigation();
    });

    /**
     * Sends gameId, goodsCatalogueId and a fixed CUSTOMER_QQ link type, then appends one item view
     * model per returned entry; the list is never cleared here, so a second call adds the entries
     * again.
     */
    public void releaseGoodsCs(){
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("gameId",gameId);
        map.put("goodsCatalogueId",goodsCatalogueId);
        map.put("linkType","CUSTOMER_QQ");
        request.setAction(map);
        // The chain binds the request to the view model's lifecycle, applies the shared scheduler
        // setup and maps errors before ApiDisposableObserver delivers only successful results to
        // onResult.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .releaseGoodsCs(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<CommonEntity>>() {
                    @Override
                    public void onResult(List<CommonEntity> commonEntityList) {
                        // A null or empty response leaves the list unchanged.
                        if (null !=commonEntityList && commonEntityList.size() >0){
                            for (CommonEntity commonEntity : commonEntityList){
                                releaseGoodsResultItemViewModels.add(new ReleaseGoodsResultItemViewModel(ReleaseGoodsResultViewModel.this
                                        ,commonEntity));
                            }
                        }
                    }
                });

    }

    /**
     * The goodsNo parameter, not the field, is sent and later passed to the cashier dialog, so
     * callers may create orders for other goods.
     */
    public void createdServiceOrder(String goodsNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo);
        map.put("serviceType", serviceType.get() == null ? "" : serviceType.get());
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .createServiceOrder(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CreateServiceOrderEntity>() {
                    @Override
                    public void onResult(CreateServiceOrderEntity result) {
                        // Stops any loading indicator before the cashier dialog opens; nothing is
                        // shown on failure because onResult is not reached.
                        Loading.stopLoading();
                        showCashierDeskDialog(goodsNo,result);
                    }
                });
    }


    /**
     * 展示收银台
     */
    private void showCashierDeskDialog(String goodsNo,CreateServiceOrderEntity e) {
        // Computes the dialog countdown as the gap between payEndTime and nowTime, divided by
        // 1000; for example, a stamp gap of 900000 becomes 900 passed to the dialog.
        long dateTime = DateUtils.dateToStamp(e.getNowTime());
        long longTime;
        if (!StringUtils.isEmpty(e.getPayEndTime())) {
            long payEndTime = DateUtils.dateToStamp(e.getPayEndTime());
            // When the server time is already past the deadline, a toast is shown and no dialog is
            // created, so servicePayDialog keeps its previous value.
            if (dateTime > payEndTime) {
                Toaster.showShort("订单支付超时，请重新下单");
                return;
            } else {
                longTime = (int) (payEndTime - dateTime);
                longTime = longTime / 1000;
            }
        } else {
            // No deadline gives -1, which is passed to the dialog unchanged.
            longTime = -1;
        }

        // The dialog receives the countdown, goodsNo, the service order number, a false flag and
        // the current serviceType; the listener below routes its buttons.
        servicePayDialog = new ServicePayDialog(getContext(), (int) longTime, goodsNo, e.getServiceOrderNo(), false, serviceType.get(),new ServicePayDialog.OnCashierDeskDialogListener() {
            @Override
            public void clickClose() {
                // Closing asks for confirmation: the button labelled to exit dismisses the payment
                // dialog, while the other button has no listener set here.
                new DoubleButtonDialogBuilder(getContext())
                        .title("确定要取消支付吗？")
                        .message("退出可能导致支付失败，确认退出吗？")
                        .cancelText("确定退出")
                        .setCancelOnClickListener(v -> {
                            servicePayDialog.dismiss();
                        })
                        .sureText("容我想想")
                        .build()
                        .show();
            }

            @Override
            public void clickPay(String payChannel) {
                // Pays against the service order number from the order result, not the goodsNo.
                paymentPay(payChannel, e.getServiceOrderNo());
            }

            @Override
            public void timeOut() {
                // Dismissed without a null check, because this listener only exists after the
                // field has been assigned above.
                servicePayDialog.dismiss();
                Toaster.showShort("支付超时，请发起订单！");

            }

            @Override
            public void payFinsh() {
                if(servicePayDialog!=null) {
                    servicePayDialog.dismiss();
                }
            }

            @Override
            public void toDetail() {
                // Opens the service order detail by the entity id, then dismisses the dialog so it
                // does not stay over the new page.
                ARouter.getInstance().build("/order/ServiceOrderDetail")
                        .withString("id", e.getId())
                        .navigation();
                if (servicePayDialog != null) {
                    servicePayDialog.dismiss();
                }
            }

            @Override
            public void toConsultionProblem() {
                // Records a separate click event from the page-level consultation command before
                // routing with the same goodsNo.
                MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.CONFIDENCE_BUY_CONSULT_REPLY, "");
                ARouter.getInstance().build("/other/consultation_me_detail")
                        .withString("goodsNo", goodsNo)
                        .navigation();
                if (servicePayDialog != null) {
                    servicePayDialog.dismiss();
                }
            }


        });
        servicePayDialog.show();
    }


    /**
     * 订单支付接口
     *
     * @param payChannel 支付渠道
     */
    private void paymentPay(String payChannel, String orderNo) {
        // The loading indicator is stopped only in onResult, just before the Alipay call.
        Loading.showLoading(getContext());

        Map<String, Object> map = new HashMap<>();
        // Business scene and client type are fixed, so only the order number and the chosen
        // channel vary between calls.
        map.put("businessScene", "CONFIDENCE_BUY");
        map.put("orderNo", orderNo);
        map.put("payChannel", payChannel);
        map.put("payClient", "APP");
        map.put("returnUrl", "https://m7.store.example/linkType");
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .paymentPay(commonRequest)
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity result) {
                        // Hands the pay URL from the response straight to doAliPay.
                        Loading.stopLoading();
                        //发起支付
                        doAliPay(result.getPayUrl());
                    }
                });
    }

    private void doAliPay(String payUrl) {
        // Each callback updates the cashier dialog if it exists: success sets state 2, pending
        // sets state 1, and an error dismisses it, while a cancel only shows a toast and leaves
        // the dialog open for another try.
        Alipay alipay = new Alipay(getContext(), payUrl, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                if (null != servicePayDialog) {
                    servicePayDialog.setState(2);
                }
                Toaster.show("支付成功");
            }

            @Override
            public void onDealing() {
                if (null != servicePayDialog) {
                    servicePayDialog.setState(1);
                }
                Toaster.showShort("支付处理中,请稍后再订单中查看结果!");
            }

            @Override
            public void onError(int error_code) {
                if (null != servicePayDialog) {
                    servicePayDialog.dismiss();
                }
                // Codes 1, 2 and 3 each show their own failure message, and any other code shows
                // the generic one.
                switch (error_code) {
                    case 1:
                        Toaster.showShort("支付失败:支付结果解析错误");
                        break;
                    case 3:
                        Toaster.showShort("支付失败:网络连接错误");
                        break;
                    case 2:
                        Toaster.showShort("支付失败:支付码支付失败");
                        break;
                    default:
                        Toaster.showShort("支付错误");
                }
            }

            @Override
            public void onCancel() {
                Toaster.show("支付取消");
            }
        });
        // Starts the payment; results arrive only through the callback above.
        alipay.doPay();
    }
    /**
     * Requests a ticket and, when the result is non-null, passes it with the current activity to
     * PanZhiUtils.JumpWeChatProgram.
     */
    public void getBindingQrCodeUrl() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .getBindingQrCodeUrl()
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BindQrCodeUrlEntity>() {
                    @Override
                    public void onResult(BindQrCodeUrlEntity result) {
                        if (result != null) {
                            PanZhiUtils.JumpWeChatProgram(getActivity(), result.getTicket());
                        }
                    }
                });
    }

    /**
     * Finishes the current activity first, then every open instance of each release-flow activity
     * class, so none of them stays behind the next screen.
     */
    public void backSellTypeActivity() {
        AppManager.getAppManager().finishActivity();
        AppManager.getAppManager().finishActivity(ReleaseGoodsActivity.class);
        AppManager.getAppManager().finishActivity(ModifyGoodsActivity.class);
        AppManager.getAppManager().finishActivity(ServerRegionPickerActivity.class);
        AppManager.getAppManager().finishActivity(GamePickerActivity.class);
    }

}
