/*
 * Holds the bargain screen's input and display state and runs its server requests, each through
 * the same lifecycle, scheduler and exception transformers with an ApiDisposableObserver. Results
 * reach the activity through the uc events, through bound fields, or through dialogs and finish()
 * called from here. limitCheck fires uc.bargain when the server allows bargaining; the activity
 * then validates the offer, and createBargain submits it and opens a success dialog whose actions
 * close the screen. getTemplateId picks which rule text loadBargainRule fetches, and bargainNotice
 * fetches notice text for a dialog.
 */
package com.evsatro.goods.ui.activity.bargain;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BindQrCodeUrlEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.dialog.BargainSuccessfullyDialog;
import com.evsatro.goods.dialog.BargainingNoticeDialog;
import com.evsatro.goods.entity.NewBargainEntity;
import com.evsatro.res.dialog.CashierDeskDialog;
import com.evsatro.sign.base.SignApiService;

import java.util.HashMap;
import java.util.Map;

public class NewBargainViewModel extends BaseViewModel {
    /**
     * Starts empty, so the activity's bargain() ignores taps until this holds a value;
     * createBargain sends the string as typed.
     */
    public ObservableField<String> inputPrice = new ObservableField<>("");
    public ObservableField<Boolean> read = new ObservableField<>(false);//选中同意模块 默认不同意模块
    public UIChangeObservable uc = new UIChangeObservable();
    public ObservableField<RichTextEntity> richTextEntity = new ObservableField<>();
    public  ObservableField<String> richTextContent = new ObservableField<>();
    public ObservableField<String> tipText = new ObservableField<>();
    public ObservableField<GoodsDetailsEntity> goodsDetailsEntity = new ObservableField<>();
    public ObservableField<String> gameServer = new ObservableField<>();

    /**
     * Set from getTemplateId's response; an empty value or "0" selects rule 37, and anything else
     * selects rule 45.
     */
    private String templateId;

    private CashierDeskDialog cashierDeskDialog;
    private BargainingNoticeDialog noticeDialog;


    /**
     * Events the activity observes. bargain and readAgreement carry no payload, while
     * detailsLoading carries an empty string on success or an error message.
     */
    public class UIChangeObservable {
        //富文本获取更新
        public SingleLiveEvent bargainRuleLoading = new SingleLiveEvent();
        //商品详情 界面加载
        public SingleLiveEvent detailsLoading = new SingleLiveEvent();
        //砍价
        public SingleLiveEvent bargain = new SingleLiveEvent();
        //同意
        public SingleLiveEvent readAgreement = new SingleLiveEvent();
    }

    /**
     * Only fires the event; the activity flips its own flag and the checkbox image and leaves read
     * untouched.
     */
    public BindingCommand readClick = new BindingCommand(() -> {
        uc.readAgreement.call();
    });

    /**
     * The loading shown here is stopped in the result callback of richTextDetails.
     */
    public BindingCommand bargainNotice = new BindingCommand(() -> {
        Loading.showLoading(getContext());
        richTextDetails(templateId);
    });

    public NewBargainViewModel(Application application) {
        super(application);
    }

    /**
     * Asks the server whether the GOODS_BARGAIN limit allows this user; only a true result fires
     * uc.bargain, and false does nothing.
     */
    public void limitCheck() {
        Map<String, Object> map = new HashMap<>();
        map.put("userBizLimited", "GOODS_BARGAIN");
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class).limitCheck(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean) {
                            uc.bargain.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getTemplateId(String keyType) {
        RetrofitClient.getInstance().create(GoodsApiService.class).getTemplateId(keyType)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        // Stored before branching so that a later bargainNotice tap can pass it
                        // on.
                        templateId = s;
                        // An empty or "0" id loads rule text 37 and any other id loads 45, each
                        // with its own tip title.
                        if (StringUtils.isEmpty(templateId)||"0".equals(templateId)) {
                            loadBargainRule(37);
                            tipText.set("意向金注意事项");
                        }else{
                            loadBargainRule(45);
                            tipText.set("砍价定金注意事项");
                        }
                    }

                    // Failures are dropped, which leaves tipText and the rule text unset.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    public void loadBargainRule(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        CommonRequest request = new CommonRequest();
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).bargainRule(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity richTextEntity) {
                        // Qualified because the parameter shadows the field; the event then tells
                        // observers that the rule text is ready.
                        NewBargainViewModel.this.richTextEntity.set(richTextEntity);
                        uc.bargainRuleLoading.call();
                    }
                });
    }

    public void goodsDetails(String goodsNo) {
        CommonRequest request = new CommonRequest();
        HashMap map = new HashMap();
        map.put("goodsNo", goodsNo);
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).goodsDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity goodsDetailsEntity) {
                        // A null body goes to onError instead of posting success.
                        if (goodsDetailsEntity != null) {
                            NewBargainViewModel.this.goodsDetailsEntity.set(goodsDetailsEntity);
                            // An empty string marks success; onError sends a message through the
                            // same event.
                            uc.detailsLoading.setValue("");
                        } else {
                            onError(new Throwable("数据异常，请联系管理员。"));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a ResponseThrowable supplies its own message; any other throwable
                        // maps to the fixed network-error text.
                        String errorMsg = t instanceof ResponseThrowable ? ((ResponseThrowable) t).message : "网络异常，请检查网络连接后重试！";
                        uc.detailsLoading.setValue(errorMsg);
                    }
                });
    }

    //创建砍价
    public void createBargain(String goodsNo,String imUserId) {
        CommonRequest request = new CommonRequest();
        HashMap map = new HashMap();
        map.put("goodsNo", goodsNo);
        // The raw input string is sent as the price, and imUserId is added only when it is
        // non-empty.
        map.put("bargainPrice", inputPrice.get());
        if(!StringUtils.isEmpty(imUserId))
        map.put("imUserId", imUserId);
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).v3createBargain(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<NewBargainEntity>() {
                    @Override
                    public void onResult(NewBargainEntity entity) {
                        // Ends the loading that the activity showed before calling here.
                        Loading.stopLoading();
                        // An id of 0 shows nothing and leaves the screen open.
                        if(entity.getId()!=0){
                            BargainSuccessfullyDialog bargainSuccessfullyDialog = new BargainSuccessfullyDialog(getContext());
                            bargainSuccessfullyDialog.setOnClickListener(new BargainSuccessfullyDialog.OnBtnClickListener() {
                                @Override
                                public void onViewDetails() {
                                    // Every dialog action except onGoFollow closes the screen at
                                    // once; onGoFollow closes it after the QR-code request
                                    // finishes.
                                    finish();
                                    ARouter.getInstance().build("/order/BargainCenternNew").navigation();
                                }
                                @Override
                                public void onBrowseOtherProducts() {
                                    finish();
                                    // Broadcasts true under the "main_close_details" token to any
                                    // screen that subscribes to it.
                                    Messenger.getDefault().send(true, "main_close_details");
                                }
                                @Override
                                public void onDismiss() {
                                    finish();
                                }

                                @Override
                                public void onGoFollow() {
                                    getBindingQrCodeUrl();
                                }
                            });
                            bargainSuccessfullyDialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is stopped before the base handler runs, so it also ends on
                        // failure.
                        Loading.stopLoading();
                        super.onError(e);
                    }
                });

    }

    public void getBindingQrCodeUrl() {
        // Uses getContext() for the lifecycle binding, where the other requests use
        // getLifecycleProvider().
        RetrofitClient.getInstance().create(BaseApiService.class).getBindingQrCodeUrl()
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BindQrCodeUrlEntity>() {
                    @Override
                    public void onResult(BindQrCodeUrlEntity bindQrCodeUrlEntity) {
                        // A null result skips the jump, but the screen is finished either way, as
                        // it is on error.
                        if (bindQrCodeUrlEntity != null) {
                            PanZhiUtils.JumpWeChatProgram(NewBargainViewModel.this.getActivity(), bindQrCodeUrlEntity.getTicket());
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });
    }

    //获取富文本
    public void richTextDetails(String keyType) {
        CommonRequest request = new CommonRequest();
        HashMap map = new HashMap();
        // Requests rich text id 42 from the sign service; the result stops the loading and opens
        // the notice dialog.
        map.put("id", 42);
        request.setAction(map);
        RetrofitClient.getInstance().create(SignApiService.class).richTextDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity richTextEntity) {
                        //展示对话框
                        Loading.stopLoading();
                        showNoticeDialog(richTextEntity);
                    }
                });
    }

    private void showNoticeDialog(RichTextEntity richTextEntity) {
        // Each call builds a new dialog and stores it in noticeDialog instead of reusing the
        // previous one.
        noticeDialog = new BargainingNoticeDialog(getContext());
        noticeDialog.initData("砍价须知",richTextEntity.getContent());
        noticeDialog.show();
    }
}
