/*
 * Runs the order-creation screen: it loads the deposit amount, the compensation options, the
 * game's compensation rules and the purchase-notice rich text, and exposes them through observable
 * fields and one-shot UI events. createdOrder then checks the user's compensation choices against
 * the game's rules before it submits the order. A successful submit opens a cashier dialog. The
 * chosen pay type routes either to a web payment page or to the Alipay wrapper, and the screen
 * then navigates on and finishes. The async responses fill earnestFee, gameEntity and the two
 * compensation lists, and createdOrder reads them. It therefore depends on getGameInfo and
 * compensationList having returned, and while gameEntity is null it submits with no rule checks at
 * all.
 */
package com.evsatro.goods.ui.activity.online;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.BargainStateEntity;
import com.evsatro.base.common.CompensationEntity;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.NewCompensationEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.dialog.BuyNoticeDialog;
import com.evsatro.goods.entity.TradeFlowEntity;
import com.evsatro.res.R;
import com.evsatro.res.dialog.CashierDeskDialog;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.SingleButtonDialogBuilder;
import com.evsatro.sign.base.SignApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 创建订单
 */

public class CreateOrderViewModel2 extends BaseViewModel {
    public ObservableField<GoodsDetailsEntity> goodsDetailsEntity = new ObservableField<>();
    public ObservableField<String> gameServer = new ObservableField<>();
    /**
     * Holds the raw string from earnestFee() and is copied unchanged into the order map, so it is
     * still null if the order is placed before that request returns.
     */
    public ObservableField<String> earnestFee = new ObservableField<>();
    /**
     * Holds the first game returned by getGameInfo. Its isCompensationBasicNeed and
     * isCompensationAddNeed flags select the validation branch in createdOrder.
     */
    public ObservableField<GameEntity> gameEntity = new ObservableField<>();
    //包赔相关
    public List<CompensationEntity> compensationEntities;
    /**
     * compensationList replaces both lists. createdOrder reads the basic list's isSelect flags,
     * but checks the add-value list only for emptiness, because the chosen add-value ids arrive as
     * a parameter instead.
     */
    public List<CompensationEntity> addValueEntities;
    //弹窗
    private CashierDeskDialog cashierDeskDialog;
    private BuyNoticeDialog noticeDialog;



    public CreateOrderViewModel2(@NonNull Application application) {
        super(application);
    }

    //UI事件
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * One-shot events the view observes. Most fire through call() with no value. earnestFee
     * carries an error message on failure, and addValueLayoutShow carries a boolean.
     */
    public class UIChangeObservable {
        //包赔数据
        public SingleLiveEvent compensationList = new SingleLiveEvent<>();
        public SingleLiveEvent addValueList = new SingleLiveEvent<>();
        //保证金数据
        public SingleLiveEvent earnestFee = new SingleLiveEvent<>();
        //已阅读购买须知协议
        public SingleLiveEvent readAgreement = new SingleLiveEvent<>();
        //立即支付
        public SingleLiveEvent pay = new SingleLiveEvent<>();
        //是否显示增值包赔item
        public SingleLiveEvent addValueLayoutShow = new SingleLiveEvent<>();

    }

    /**
     * Caches the notice text after its first successful load, so buyNotice fetches it once and
     * shows the cached copy afterwards.
     */
    public ObservableField<RichTextEntity> richTextEntity = new ObservableField<>();

    public BindingCommand readClick = new BindingCommand<>(() -> {
        uc.readAgreement.call();
    });
    public BindingCommand buyNotice = new BindingCommand<>(() -> {
        // A null cache means the text has not been fetched yet. The spinner started here is
        // stopped in richTextDetails's onResult, which also opens the dialog because isShow is
        // true.
        if (richTextEntity.get() == null) {
            Loading.showLoading(getContext());
            richTextDetails(true);
        } else {
            showNoticeDialog();
        }
    });
    public BindingCommand payClick = new BindingCommand<>(() -> {
        uc.pay.call();
    });

    //获取保证金
    public void earnestFee(String goodsNo) {
        // On success the field is set first and the event fires with no value, so the observer
        // reads the amount from earnestFee. On failure the event itself carries the message, so
        // the observer can tell the two cases apart by the event's value.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .earnestFee(goodsNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(@NonNull String data) {
                        earnestFee.set(data);
                        uc.earnestFee.call();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // This default text covers any error that is not a ResponseThrowable. For
                        // a ResponseThrowable, its message field replaces the default.
                        String errMsg = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            errMsg = ((ResponseThrowable) e).message;
                        }
                        uc.earnestFee.setValue(errMsg);
                    }
                });
    }

    /**
     * 获取包赔数据
     */
    public void compensationList(String goodsNo,long gameId) {
        CommonRequest<Map<String,Object>> request = new CommonRequest<>();
        Map<String,Object> map = new HashMap<>();
        map.put("goodsNo",goodsNo);
        map.put("gameId",gameId);
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .compensationList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<NewCompensationEntity>>() {
                    @Override
                    public void onResult(@NonNull List<NewCompensationEntity> data) {
                        // Each group typed BASIC_COMPENSATION fills compensationEntities and each
                        // VALUE_ADD_COMPENSATION group fills addValueEntities. Other types are
                        // ignored, and if a type repeats, the later group wins. A null or empty
                        // response leaves both lists at their earlier values and does not set
                        // addValueLayoutShow.
                        if (data != null&&data.size()>0){
                            for (int i=0;i<data.size();i++){
                                if (data.get(i).getType().equals("BASIC_COMPENSATION")){
                                    compensationEntities= data.get(i).getCompensationServiceApiVOList();
                                }else if (data.get(i).getType().equals("VALUE_ADD_COMPENSATION")){
                                    addValueEntities= data.get(i).getCompensationServiceApiVOList();
                                }
                            }
                            // The add-value row is shown only when both lists are non-empty. For
                            // example, 3 basic options and 0 add-value options give false.
                            if (compensationEntities!=null&&compensationEntities.size()>0&&addValueEntities!=null&&addValueEntities.size()>0){
                                uc.addValueLayoutShow.setValue(true);
                            }else {
                                uc.addValueLayoutShow.setValue(false);
                            }
                        }
                        // Both list events fire even for an empty response, so the view refreshes
                        // either way.
                        uc.compensationList.call();
                        uc.addValueList.call();
                    }
                });
    }
    /**
     * 获取详情(富文本)
     */
    public void richTextDetails(boolean isShow) {
        CommonRequest<Map<String,Object>> request = new CommonRequest<>();
        Map<String,Object> map = new HashMap<>();
        // The fixed id chooses which rich-text entry the sign service returns.
        map.put("id", 34);
        request.setAction(map);
        RetrofitClient.getInstance().create(SignApiService.class)
                .richTextDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(@NonNull RichTextEntity entity) {
                        Loading.stopLoading();
                        if (entity!=null){
                            richTextEntity.set(entity);
                        }
                        // isShow is true only from buyNotice, and false lets the text be preloaded
                        // silently. The check reads the field rather than the response, so a null
                        // response still shows an earlier cached entry.
                        if (isShow && richTextEntity.get() != null){
                            showNoticeDialog();
                        }
                    }
                });
    }
    /**
     * 弹出购买须知
     */
    public void showNoticeDialog(){
       // A new dialog is built on every call. It dereferences richTextEntity directly, and both
       // callers confirm it is non-null first.
       noticeDialog = new BuyNoticeDialog(getContext());
        noticeDialog.initData("购买须知",richTextEntity.get().getContent());
        noticeDialog.show();
    }
    /**
     * 创建订单（全款）
     */
    public void createdOrder(String goodsNo, List<Long> addValueCompensationIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("earnestFee", earnestFee.get());
        map.put("goodsNo", goodsNo);
        // isHasAddValue means the caller passed at least one add-value id. isSingate means at
        // least one basic option has isSelect set.
        boolean isHasAddValue = false;
        boolean isSingate = false;
        if (addValueCompensationIds!=null&&addValueCompensationIds.size()>0){
            isHasAddValue = true;
            map.put("valueAddCompensationIds", addValueCompensationIds);
        }
        if (compensationEntities!=null&&compensationEntities.size()>0){
            // The loop does not stop at the first selected entry, so when several are selected the
            // last one's id and fee overwrite the earlier ones. For example, with entries 0 and 2
            // selected, entry 2 is sent.
            for (int x=0;x<compensationEntities.size();x++){
                CompensationEntity entity = compensationEntities.get(x);
                if (entity.isSelect()){
                    isSingate = true;
                    map.put("compensationId", entity.getId());
                    map.put("compensationFee", entity.getCompensationFee());
                    map.put("goodsCompensation", true);
                }
            }
        }
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        // Each branch that does not submit stops the loading indicator itself. The submitting
        // branches leave that to fullPayMentcreatedOrder's onResult.
        if (gameEntity.get()!=null){
            if (gameEntity.get().isCompensationBasicNeed()){
                // A game that requires basic compensation but has no basic options loaded cannot
                // be satisfied, so the order is refused outright.
                if (compensationEntities==null||compensationEntities.size()==0){
                    Loading.stopLoading();
                    Toaster.show("包赔服务错误,请联系客服");
                    return;
                }
                if (gameEntity.get().isCompensationAddNeed()){
                    if (addValueEntities==null||addValueEntities.size()==0){
                        Loading.stopLoading();
                        Toaster.show("包赔服务错误,请联系客服");
                        return;
                    }
                }
                // Example: with basic and add-value both required, a selected basic option and an
                // empty id list, this branch shows the add-value toast and does not submit.
                if (isSingate){
                    if (gameEntity.get().isCompensationAddNeed()){
                        if (isHasAddValue){
                            fullPayMentcreatedOrder(request);
                        } else {
                            Loading.stopLoading();
                            Toaster.show("该商品需要至少加购一个【增值包赔】服务");
                        }

                    } else {
                        fullPayMentcreatedOrder(request);
                    }
                } else {
                    // The toast names what is missing. Basic is always missing here, and add-value
                    // is also missing when it is required and no ids were passed.
                    Loading.stopLoading();
                    if (gameEntity.get().isCompensationAddNeed()){
                        if (!isHasAddValue){
                            Toaster.show("该商品需要至少加购一个【增值包赔+基础包赔】服务");
                        }else {
                            Toaster.show("该商品需要至少加购一个【基础包赔】服务");
                        }
                    }else {
                        Toaster.show("该商品需要至少加购一个【基础包赔】服务");
                    }
                }
            } else {
                // When basic compensation is optional but offered and nothing is selected, a risk
                // dialog is shown. Its cancel button, "我已知晓", submits the order, and its sure
                // button, "返回加购", only stops loading so the user can go back and pick an option.
                if (compensationEntities!=null&&compensationEntities.size()>0){
                    if (isSingate){
                        fullPayMentcreatedOrder(request);
                    } else {
                        new DoubleButtonDialogBuilder(getContext())
                                .title("风险提示")
                                .message("账号交易有发生找回的风险，若发生找回，平台将全力助您追回账号，若无法追回，平台将赔付30%号款。")
                                .cancelText("我已知晓")
                                .sureText("返回加购")
                                .setCancelTextColor(R.color.color333333)
                                .setcancelTextDrawable(R.drawable.style_ffffff_ebebeb_round8)
                                .setSureOnClickListener(v -> {
                                    Loading.stopLoading();
                                })
                                .setCancelOnClickListener(v -> {
                                    fullPayMentcreatedOrder(request);
                                })
                                .build()
                                .show();
                    }
                } else {
                    // With no basic options offered and none required, the order is submitted
                    // directly.
                    fullPayMentcreatedOrder(request);
                }

            }
        }else {
            fullPayMentcreatedOrder(request);
        }

    }
    /**
     * 游戏信息
     */
    public void getGameInfo(long appId) {
        // The appId argument is sent under the key "gameId".
        Map<String,Object> map = new HashMap<>();
        map.put("gameId", appId);
        CommonRequest<Map<String,Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .allGame(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<GameEntity>>() {
                    @Override
                    public void onResult(@NonNull List<GameEntity> data) {
                        // Only the first game in the list is used. An empty or null list shows a
                        // toast and leaves gameEntity at its previous value, so a later
                        // createdOrder skips the rule checks if it was never set.
                        if (data!=null&&data.size()>0){
                            gameEntity.set(data.get(0));
                        }else {
                            Toaster.show("获取游戏信息失败,请稍后再试");
                        }

                    }
                });
    }
    //创建订单
    private void fullPayMentcreatedOrder(CommonRequest<Map<String, Object>> request) {
        // A successful create stops the spinner and hands the returned trade flow to the cashier.
        // Its order number is used by every later payment and navigation step.
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .createdOrder(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new ApiDisposableObserver<TradeFlowEntity>() {
                    @Override
                    public void onResult(@NonNull TradeFlowEntity data) {
                        Loading.stopLoading();
                        showCashierDeskDialog(data);
                    }
                });
    }
    //展示付款弹窗
    private void showCashierDeskDialog(TradeFlowEntity resultsEntity) {
        // The remaining payment time is multiplied by 60 before it reaches the dialog's countdown,
        // so 15 becomes 900. The listener reads the cashierDeskDialog field, which is assigned
        // before show() can trigger any callback.
        cashierDeskDialog = new CashierDeskDialog(getContext(), resultsEntity.getResiduePaymentTime() * 60, new CashierDeskDialog.OnCashierDeskDialogListener() {
            @Override
            public void clickClose() {
                // A confirmation guards closing the cashier. Its cancel button, "确定退出", dismisses
                // the cashier, opens the buyer order details and finishes the screen. Its sure
                // button, "容我想想", has no listener set here.
                new DoubleButtonDialogBuilder(getContext())
                        .title("确定要取消支付吗？")
                        .message("退出可能导致支付失败，确认退出吗？")
                        .cancelText("确定退出")
                        .setCancelOnClickListener(v -> {
                            cashierDeskDialog.dismiss();
                            ARouter.getInstance()
                                    .build("/order/OrderDetailsBuyer")
                                    .withString("orderNo",resultsEntity.getOrderNo())
                                    .navigation();
                            finish();
                        })
                        .sureText("容我想想")
                        .build()
                        .show();
            }

            // The cashier's chosen type string is sent unchanged as epayTypeEnum.
            @Override
            public void clickPay(String type) {
                //开始支付
                earnestPay(type, resultsEntity);
            }

            @Override
            public void timeOut() {
                // A timeout only dismisses the cashier and shows a toast. No navigation happens,
                // so the user stays on this screen.
                cashierDeskDialog.dismiss();
                Toaster.showShort("支付超时，请重新发起订单！");
            }
        });
        cashierDeskDialog.show();
    }
    //发起支付
    private void earnestPay(String type, TradeFlowEntity resultsEntity) {
        // This spinner is stopped in onResult before the payment route is chosen.
        Loading.showLoading(getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("epayTypeEnum", type);
        map.put("orderNo", resultsEntity.getOrderNo());
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .earnestPay(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new ApiDisposableObserver<BargainStateEntity>() {
                    @Override
                    public void onResult(@NonNull BargainStateEntity entity) {
                        Loading.stopLoading();
                        // For the LIANLIANPAY type the cashier is dismissed and the web page
                        // opens. Every other value falls to the Alipay wrapper with the cashier
                        // still open, and each Alipay callback dismisses it.
                        switch (entity.getPayType()) {
                            case "LIANLIANPAY":
                                cashierDeskDialog.dismiss();
                                lianLianPay(entity.getPayString(), entity.getRechargeOrderNo(), resultsEntity.getOrderNo());
                                break;
                            default:
                                doAliPay(entity.getPayString(), resultsEntity.getOrderNo());
                                break;
                        }
                    }
                });
    }
    //跳转连连支付
    private void lianLianPay(String payString, String payOrderNo, String orderNo) {
        // The pay string travels as the page url, together with the recharge and trade order
        // numbers. The screen is then finished so returning does not land back on the order form.
        ARouter.getInstance()
                .build("/other/WebPay")
                .withString("url", payString)
                .withString("payOrderNo", payOrderNo)
                .withString("orderNo", orderNo)
                .withInt("type", 2)
                .withBoolean("isJumpDetails", true)
                .navigation();
        finish();
    }

    //调用支付宝
    private void doAliPay(String aliString, String orderNo) {
        // Every callback first dismisses the cashier if one exists. Success then opens the
        // pay-success page with type 1, while the dealing, error and cancel callbacks lead to the
        // buyer order details.
        new Alipay(getContext(), aliString, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                ARouter.getInstance()
                        .build("/goods/OrderPaySuccess")
                        .withString("orderNo", orderNo)
                        .withInt("type", 1)
                        .navigation();
                finish();

            }

            @Override
            public void onDealing() {
                // Unlike the other callbacks, this one does not finish at once. It waits for the
                // user to tap "查看订单" before navigating and finishing.
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                new SingleButtonDialogBuilder(getContext())
                        .title("提示")
                        .message("支付处理中,请稍后再订单中查看结果！")
                        .sureText("查看订单")
                        .setSureOnClickListener(v -> {
                            ARouter.getInstance()
                                    .build("/order/OrderDetailsBuyer")
                                    .withString("orderNo", orderNo)
                                    .navigation();
                            finish();
                        })
                        .build()
                        .show();
            }

            @Override
            public void onError(int error_code) {
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                // Codes 1, 2 and 3 each get a specific failure toast, and any other code gets a
                // generic one. Every code then goes on to the order details.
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
                ARouter.getInstance()
                        .build("/order/OrderDetailsBuyer")
                        .withString("orderNo", orderNo)
                        .navigation();
                finish();
            }

            @Override
            public void onCancel() {
                // Cancel follows the same route as an error, but without a toast.
                if (cashierDeskDialog != null) {
                    cashierDeskDialog.dismiss();
                }
                ARouter.getInstance()
                        .build("/order/OrderDetailsBuyer")
                        .withString("orderNo", orderNo)
                        .navigation();
                finish();
            }
        }).doPay();
    }


}
