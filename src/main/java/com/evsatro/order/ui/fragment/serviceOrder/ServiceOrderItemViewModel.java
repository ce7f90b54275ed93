/*
 * Row model for one service order. The constructor stores the entity and maps its status and
 * service type to display text, colour and tag image, along with whether the refund button shows.
 * Click commands open the detail route, confirm and then cancel or refund through the order API,
 * or start payment through ServiceOrderPaySheetHelper. After a successful cancel, refund or
 * payment, it fires the parent's refreshPage so the fragment scrolls to the top and refreshes. The
 * parent view model supplies the context, application and lifecycle used for dialogs, resources
 * and request disposal.
 */
package com.evsatro.order.ui.fragment.serviceOrder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.R;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.ServiceOrderListEntity;
import com.evsatro.order.util.ServiceOrderPaySheetHelper;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

import java.util.HashMap;

/**
 * describe : 服务订单列表ItemViewModel
 */
public class ServiceOrderItemViewModel extends ItemViewModel<ServiceOrderViewModel> {

    /**
     * Set from the constructor and used only by the pay commands. The dialogs use the parent's
     * context instead.
     */
    public Context context;
    public ObservableField<ServiceOrderListEntity> entity = new ObservableField<>();

    public ObservableField<String> orderStatus = new ObservableField<>();

    public ObservableField<String> goodsImage = new ObservableField<>();


    public ObservableField<Drawable> statusBackground = new ObservableField<>();
    public ObservableField<Integer> statusTextColor = new ObservableField<>();

    public ObservableField<String> statusContent = new ObservableField<>();
    public ObservableField<String> explainContent = new ObservableField<>();
    /**
     * Starts as GONE. Only an IN_SERVICE order whose canRefund is true makes it visible.
     */
    public ObservableField<Integer> refundVisibility = new ObservableField<>(View.GONE);

    public ObservableField<Drawable> serviceTypeBackground = new ObservableField<>();

    /**
     * Opens the detail screen, passing the order id as the id extra.
     */
    public BindingCommand detailClick = new BindingCommand(() -> {
        ARouter.getInstance().build("/order/ServiceOrderDetail").withString("id",entity.get().getId())
                .navigation();
    });    public BindingCommand cancelClick = new BindingCommand(() -> {
        // In this dialog the sure button keeps the order and does nothing. The cancel-labelled
        // button performs the cancellation. The message text depends on whether the service type
        // is CONFIDENCE_BUY.
        new DoubleButtonDialogBuilder(viewModel.getContext())
                .title("确定要取消订单吗")
                .message(entity.get().getServiceType().equals("CONFIDENCE_BUY") ? "取消后将无法享受无货赔付权益" : "取消后将无法享受极速卖卖家权益")
                .sureText("暂不取消")
                .cancelText("确定取消")
                .setSureOnClickListener(v1 -> {
                })
                .setCancelOnClickListener(v1 -> {
                    // 左边取消按钮 点击按钮
                    cancelServiceOrder(entity.get().getServiceOrderNo());
                })
                .build()
                .show();
    });    public BindingCommand refundClick = new BindingCommand(() -> {
        // Uses the same button layout as the cancel dialog: sure closes it with no effect, and the
        // cancel-labelled button sends the refund.
        new DoubleButtonDialogBuilder(viewModel.getContext())
                .title("确定要退款吗")
                .message(entity.get().getServiceType().equals("CONFIDENCE_BUY") ? "退款后将无法享受无货赔付权益" : "取消后将无法享受极速卖卖家权益")
                .cancelText("确定退款")
                .sureText("暂不退款")
                .setSureOnClickListener(v1 -> {
                })
                .setCancelOnClickListener(v1 -> {
                    // 左边取消按钮 点击按钮
                    refundServiceOrder(entity.get().getServiceOrderNo());
                })
                .build()
                .show();
    });

    /**
     * CONFIDENCE_BUY opens a pay sheet with the amount and payment deadline. Any other type pays
     * directly, passing its service type. Both paths refresh the list through their completion
     * callback.
     */
    public BindingCommand payClick = new BindingCommand(() -> {
        ServiceOrderListEntity o = entity.get();
        if ("CONFIDENCE_BUY".equals(o.getServiceType())) {
            ServiceOrderPaySheetHelper.show(context, o.getServiceOrderNo(), o.getServiceAmount(),
                    o.getPayEndTime(), () -> viewModel.refreshPage.call());
        } else {
            ServiceOrderPaySheetHelper.directPay(context, o.getServiceOrderNo(), o.getServiceType(),
                    () -> viewModel.refreshPage.call());
        }
    });


    /**
     * The entity is stored before init runs, so the click commands can read it later. init works
     * only on the passed model.
     */
    public ServiceOrderItemViewModel(ServiceOrderViewModel viewModel, ServiceOrderListEntity entity, Context context) {
        super(viewModel);
        this.entity.set(entity);
        this.context = context;
        init(entity);
    }

    private void init(ServiceOrderListEntity model){

        // A null or empty status leaves the colour and text unset. An unknown status gets the grey
        // colour but no status text.
        if (!TextUtils.isEmpty(model.getStatus())){
            switch (model.getStatus()){
                case "WAIT_PAY"://待支付
                    statusTextColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.colorFF943D));
                    statusContent.set("待支付");
                    break;
                case "IN_SERVICE"://服务中
                    statusTextColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.colorFF943D));
                    statusContent.set("服务中");
                    // A null canRefund leaves refundVisibility at its GONE default.
                    if (model.getCanRefund() != null){
                        if (model.getCanRefund()){
                            refundVisibility.set(View.VISIBLE);
                        }else {
                            refundVisibility.set(View.GONE);
                        }
                    }
                    break;
                case "CANCEL"://已取消
                    statusTextColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.color808080));
                    statusContent.set("已取消");
                    explainContent.set(model.getCancelReason());
                    break;
                case "REFUND"://已退款
                    statusTextColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.color808080));
                    statusContent.set("已退款");
                    explainContent.set(model.getRefundReason());
                    break;
                default:
                    statusTextColor.set(ContextCompat.getColor(viewModel.getApplication(), R.color.color808080));
                    break;
            }
        }

        // Any service type other than these two leaves serviceTypeBackground unset.
        if (!TextUtils.isEmpty(model.getServiceType())){
            if ("CONFIDENCE_BUY".equals(model.getServiceType())){//无货赔付
                serviceTypeBackground.set(ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.pic_tag_fx));
            }else if ("FAST_SELL".equals(model.getServiceType())){
                serviceTypeBackground.set(ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.pic_tag_js));
            }
        }

        Drawable drawable = ContextCompat.getDrawable(viewModel.getApplication(), R.drawable.recly_center_gradient);
    }

    /**
     * 取消订单
     */
    public void cancelServiceOrder(String serviceOrderNo){
        // Shows a loading overlay, sends only the order number in the action map, and on success
        // closes the overlay, refreshes the list and shows a toast.
        Loading.showLoading(viewModel.getContext());

        CommonRequest request = new CommonRequest<>();
        HashMap<String,String> action = new HashMap<>();
        action.put("serviceOrderNo",serviceOrderNo);
        request.setAction(action);

        RetrofitClient.getInstance().create(OrderApiService.class).cancelServiceOrder(request)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object model) {
                        Loading.stopLoading();
                        viewModel.refreshPage.call();

                        Toaster.showShort("已取消");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the base observer's default handling.
                        super.onError(e);
                    }
                });

    }

    /**
     * 退款
     */
    public void refundServiceOrder(String serviceOrderNo){
        // Follows the same flow as cancelServiceOrder, but calls the refund endpoint.
        Loading.showLoading(viewModel.getContext());

        CommonRequest request = new CommonRequest<>();
        HashMap<String,String> action = new HashMap<>();
        action.put("serviceOrderNo",serviceOrderNo);
        request.setAction(action);

        RetrofitClient.getInstance().create(OrderApiService.class).refundServiceOrder(request)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object model) {
                        Loading.stopLoading();
                        viewModel.refreshPage.call();

                        Toaster.showShort("已退款");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }


}
