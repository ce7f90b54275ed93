/*
 * Drives the bargain page: it loads goods details and a templateId for a goods number, uses that
 * templateId to pick the rule text, tip title and notice text, and reports loads and the go-ahead
 * to bargain through the SingleLiveEvent fields in uc. A bargain first passes a server limit
 * check; createBargain then sends the price with the goods number, and the returned order opens a
 * cashier dialog. Paying asks bargainPay for an Alipay order string, runs Alipay, and on success
 * routes to the success screen with a v2Orv3 flag from the same templateId test.
 */
package com.evsatro.goods.ui.activity.bargain;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BargainStateEntity;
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
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.dialog.BargainingNoticeDialog;
import com.evsatro.res.dialog.CashierDeskDialog;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.SingleButtonDialogBuilder;
import com.evsatro.sign.base.SignApiService;

import java.util.HashMap;
import java.util.Map;

public class BargainViewModel extends BaseViewModel {

    /**
     * Set only by getTemplateId; bargainNotice and doAliPay read it later, and every check treats
     * null, empty or "0" as no template.
     */
    private  String templateId;
    /**
     * Bound to the price input and sent as the raw string in the bargainPrice field by
     * createBargain.
     */
    public ObservableField<String> inputPrice = new ObservableField<>(""); //砍价金额

    /**
     * Not changed in this class; readClick only signals the view through uc.readAgreement.
     */
    public ObservableField<Boolean> read = new ObservableField<>(false); //是否阅读了协议

    public UIChangeObservable uc = new UIChangeObservable();
    //砍价规则
    public ObservableField<RichTextEntity> richTextEntity = new ObservableField<>();
    //砍价规则内容
    public ObservableField<String> richTextContent = new ObservableField<>();
    /**
     * Heading set together with the rule load: deposit wording when templateId is valid,
     * intention-money wording otherwise.
     */
    public ObservableField<String> tipText = new ObservableField<>();

    //商品详情实体
    public ObservableField<GoodsDetailsEntity> goodsDetailsEntity = new ObservableField<>();

    //游戏区服
    public ObservableField<String> gameServer = new ObservableField<>();

    /**
     * Replaced by each showNoticeDialog call, so it holds only the latest notice dialog.
     */
    private BargainingNoticeDialog noticeDialog;

    public BargainViewModel(Application application) {
        super(application);
    }

    /**
     * Events the view observes. bargainRuleLoading and readAgreement are raised with call();
     * detailsLoading carries an empty string on success or an error message on failure, so one
     * observer handles both outcomes.
     */
    public class UIChangeObservable {
        //砍价细则加载完成
        public  SingleLiveEvent bargainRuleLoading = new SingleLiveEvent<>();
        //商品详情加载完成
        public  SingleLiveEvent detailsLoading = new SingleLiveEvent<>();
        //跳转砍价页面
        public  SingleLiveEvent bargain = new SingleLiveEvent<>();
        //同意协议
        public  SingleLiveEvent readAgreement = new SingleLiveEvent<>();
    }

    /**
     * Clicking bargain does not open the bargain step directly; it first runs limitCheck, which
     * raises uc.bargain only when allowed.
     */
    public BindingCommand bargainClick = new BindingCommand(() -> {
        limitCheck();
    });

    public BindingCommand readClick = new BindingCommand(() -> {
        uc.readAgreement.call();
    });

    /**
     * Loading stays shown until richTextDetails returns; the current templateId decides which
     * notice text is fetched.
     */
    public BindingCommand bargainNotice = new BindingCommand(() -> {
        Loading.showLoading(getContext());
        richTextDetails(templateId);
    });

    public void limitCheck(){
        Map<String, Object> map = new HashMap<>();
        // The action asks the server whether the user may use the GOODS_BARGAIN business.
        map.put("userBizLimited","GOODS_BARGAIN");
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .limitCheck(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer()) //请求与View周期同步
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean bool) {
                        // Only a true result raises uc.bargain; false leaves the page unchanged
                        // with no message from here.
                        if(bool) uc.bargain.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the base observer handling only, so uc.bargain is not
                        // raised.
                        super.onError(e);
                    }

                });
    }

    public void getTemplateId(String goodsNo){
        RetrofitClient.getInstance().create(GoodsApiService.class).getTemplateId(goodsNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer()) //请求与View周期同步
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String id) {
                        templateId = id;
                        // Example: an id of "0" or "" counts as no template, so rule 37 and the
                        // intention-money tip are used; any other id, such as "15", loads rule 40
                        // with the deposit tip. doAliPay and richTextDetails repeat this same
                        // test.
                        if(!StringUtils.isEmpty(templateId) && !"0".equals(templateId)) {
                            loadBargainRule(40);
                            tipText.set("砍价定金注意事项");
                        } else {
                            loadBargainRule(37);
                            tipText.set("意向金注意事项");
                        }
                    }

                    // Errors go to the base handler: templateId keeps its previous value and no
                    // rule text is loaded.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    //砍价规则
    public void loadBargainRule(int id) {
        Map<String, Object> map = new HashMap<>();
        // The rule id is the only action field sent.
        map.put("id",id);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).bargainRule(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer()) //请求与View周期同步
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity richTextEntity) {
                        // Qualified with BargainViewModel.this because the callback parameter has
                        // the same name as the field.
                        BargainViewModel.this.richTextEntity.set(richTextEntity);
                        // Raised after the field is set, so the observer can read richTextEntity
                        // at once.
                        uc.bargainRuleLoading.call();
                    }

                });
    }

    //商品详情
    public void goodsDetails(String goodsNo) {
        CommonRequest<Map> commonRequest = new CommonRequest<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsNo", goodsNo);
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).goodsDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer()) //请求与View周期同步
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity goodsDetailsEntity) {
                        if (goodsDetailsEntity != null) {
                            BargainViewModel.this.goodsDetailsEntity.set(goodsDetailsEntity);
                            // An empty string marks success on detailsLoading.
                            uc.detailsLoading.setValue("");
                        } else {
                            // Routes a null body through onError below; being a plain Throwable
                            // rather than a ResponseThrowable, it is reported there with the
                            // generic network message.
                            onError(new Throwable("数据异常，请联系管理员。"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No super call, so base error handling is skipped and the view gets the
                        // message itself: a ResponseThrowable gives its server message, any other
                        // error the network-check message.
                        String msg = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            msg = ((ResponseThrowable)e).message;
                        }
                        uc.detailsLoading.setValue(msg);
                    }

                });
    }

    //创建砍价
    public void createBargain(String goodsNo, String imUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo);
        map.put("bargainPrice", inputPrice.get());
        // imUserId is sent only when non-empty, so for null or empty the key is absent from the
        // request.
        if(!StringUtils.isEmpty(imUserId))  map.put("imUserId", imUserId);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).createBargainV3(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer()) //请求与View周期同步
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<BargainStateEntity>() {
                    @Override
                    public void onResult(BargainStateEntity data) {
                        Loading.stopLoading();
                        // The returned entity supplies the timeout for the cashier dialog and the
                        // id that bargainPay later pays for.
                        showCashierDeskDialog(data);
                    }
                });
    }

    /**
     * Kept in a field so the cashier listener and the Alipay callbacks can dismiss the dialog
     * shown last.
     */
    private CashierDeskDialog cashierDeskDialog;

    private void showCashierDeskDialog(BargainStateEntity entity) {
        cashierDeskDialog = new CashierDeskDialog(getContext(), entity.getTimeout(),new CashierDeskDialog.OnCashierDeskDialogListener() {
            @Override
            public void clickClose() {
                //关闭
                new DoubleButtonDialogBuilder(getContext())
                        .title("确定要取消支付吗？")
                        .message("退出可能导致支付失败，确认退出吗？")
                        .cancelText("确定退出").sureText("容我想想")
                        .setCancelOnClickListener(v -> {
                            // The exit label is set as cancelText, so this cancel listener is the
                            // exit path: it closes the cashier dialog and then the page.
                            cashierDeskDialog.dismiss();
                            finish();
                        }).build().show();
            }

            @Override
            public void clickPay(String payType) {
                //点击支付
                bargainPay(payType,entity);
            }

            @Override
            public void timeOut() {
                //订单过期
                cashierDeskDialog.dismiss();
                // The expiry dialog is posted to the UI thread through the activity; its button
                // closes the page so the user starts a new bargain.
                getActivity().runOnUiThread(() -> {
                    new SingleButtonDialogBuilder(getContext())
                            .message("支付超时，请重新砍价！").sureText("我知道了")
                            .setSureOnClickListener(v -> finish()).build().show();
                });
            }
        });
        cashierDeskDialog.show();
    }

    //砍价支付
    private void bargainPay(String payType, BargainStateEntity entity){
        Loading.showLoading(getContext());
        Map<String, Object> map = new HashMap<>();
        // Pays for the bargain order returned by createBargain, keyed by its id, with the chosen
        // pay type, the APP scene and a fixed returnUrl.
        map.put("id", entity.getId());
        map.put("payScene","APP");
        map.put("payType", payType);
        map.put("returnUrl", "https://m7.shop.example/linkType");
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).bargainPay(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer()) //请求与View周期同步
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<BargainStateEntity>() {
                    @Override
                    public void onResult(BargainStateEntity data) {
                        Loading.stopLoading();
                        // The pay string goes to Alipay; the recharge order number is passed on as
                        // the success screen's orderNo.
                        doAliPay(data.getPayString(),data.getRechargeOrderNo());
                    }
                });
    }

    //调用支付宝支付
    private void doAliPay(String payInfo, String rechargeOrderNo) {
        Alipay alipay = new Alipay(getContext(), payInfo, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                if(cashierDeskDialog != null) cashierDeskDialog.dismiss();
                // Repeats the templateId test so the success screen's v2Orv3 matches the rule set
                // chosen in getTemplateId.
                boolean v2Orv3 = !StringUtils.isEmpty(templateId) && !"0".equals(templateId);
                ARouter.getInstance().build("/goods/BargainPaySuccess")
                        .withString("orderNo", rechargeOrderNo).withBoolean("v2Orv3", v2Orv3)
                        .navigation();
                // The bargain page is closed after routing, so it is no longer behind the success
                // screen.
                finish();
            }
            @Override
            public void onDealing() {
                if(cashierDeskDialog != null) cashierDeskDialog.dismiss();
                // Result still pending: the user is told to check the order later, and confirming
                // closes the page.
                new SingleButtonDialogBuilder(getContext())
                        .title("提示").message("支付处理中,请稍后再订单中查看结果！")
                        .sureText("我知道了").setSureOnClickListener(v -> finish()).build().show();
            }
            @Override
            public void onError(int error) {
                if(cashierDeskDialog != null) cashierDeskDialog.dismiss();
                // Codes 1 to 3 get specific messages and any other code gets the generic payment
                // error; unlike cancel, the page stays open.
                switch (error) {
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
                // Cancel dismisses the cashier dialog, shows a toast and, unlike onError, also
                // closes the page.
                if(cashierDeskDialog != null) cashierDeskDialog.dismiss();
                Toaster.showShort("支付取消");
                finish();
            }
        });
        alipay.doPay();
    }

    /**
     * 获取砍价须知文本，templateId 有效时使用定金版本
     */
    public void richTextDetails(String templateId) {
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> paramMap = new HashMap();
        // Same test as getTemplateId on the argument: a valid id requests text 42, otherwise text
        // 33; bargainNotice passes the current field.
        if(!StringUtils.isEmpty(templateId) && !"0".equals(templateId)) paramMap.put("id", 42);
        else paramMap.put("id", 33);
        commonRequest.setAction(paramMap);
        RetrofitClient.getInstance().create(SignApiService.class).richTextDetails(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()) //异常处理
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity richTextEntity) {
                        Loading.stopLoading();
                        showNoticeDialog(richTextEntity);
                    }
                });

    }

    private void showNoticeDialog(RichTextEntity richTextEntity) {
        // A new dialog is built for each call, filled with the fetched content under the bargain
        // notice title.
        noticeDialog = new BargainingNoticeDialog(getContext());
        noticeDialog.initData("砍价须知",richTextEntity.getContent());
        noticeDialog.show();
    }

}
