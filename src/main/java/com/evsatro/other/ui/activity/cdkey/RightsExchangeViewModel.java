/*
 * Redeems a CDKey in two network steps. The confirm command checks the bound input text, and
 * exchangeRights posts the code to the exchange endpoint. Only when that succeeds does
 * getExchangeDetail fetch the coupons granted for the same code. That response is wrapped in an
 * ExchangeResultEntity and posted to exchangeResult for the activity to show. One loading
 * indicator covers both calls, and it is stopped when the detail result arrives or when either
 * call fails.
 */
package com.evsatro.other.ui.activity.cdkey;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseModel;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.ExchangeResultEntity;
import com.evsatro.other.enity.RightsExchangeEntity;
import com.evsatro.other.enity.RightsExchangeEntityDetail;

import io.rong.common.RLog;

import java.util.HashMap;

/**
 * 权益兑换ViewModel
 */
public class RightsExchangeViewModel extends BaseViewModel<BaseModel> {
    // 输入框文本
    public ObservableField<String> cdkeyText = new ObservableField<>("");
    
    // 兑换结果事件
    public SingleLiveEvent<ExchangeResultEntity> exchangeResult = new SingleLiveEvent<>();

    public RightsExchangeViewModel(Application application) {
        super(application);
    }

    // 确认兑换点击事件
    public BindingCommand onConfirmExchangeClick = new BindingCommand<>(() -> {
        // cdkeyText starts as an empty string and is cleared after each successful detail call.
        String code = cdkeyText.get();
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows a toast and
        // sends no request, while a code made only of spaces passes and is sent as typed.
        if (TextUtils.isEmpty(code)) {
            Toaster.show("请输入CDKey");
            return;
        }
        exchangeRights(code);
    });

    /**
     * 执行兑换操作
     */
    private void exchangeRights(String code) {
        // The indicator shown here is not stopped in the success path below; it stays visible
        // until getExchangeDetail finishes or this request fails.
        Loading.showLoading(getContext());
        
        // The request body holds a single "code" entry, and the detail call sends the same shape.
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        
        RetrofitClient.getInstance().create(OtherApiService.class)
                .exchangeCdkey(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RightsExchangeEntity>() {
                    // The exchange response body is not read; the same code is used again to look
                    // up what was granted.
                    @Override
                    public void onResult(RightsExchangeEntity result) {
                        // 兑换成功，调用detail接口获取数据
                        getExchangeDetail(code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the indicator is
                        // stopped so the screen is not left blocked.
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * 获取兑换结果详情
     */
    private void getExchangeDetail(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        
        RetrofitClient.getInstance().create(OtherApiService.class)
                .exchangeCdkeyDetail(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<java.util.List<RightsExchangeEntityDetail>>() {
                    @Override
                    public void onResult(java.util.List<RightsExchangeEntityDetail> result) {
                        // This stops the indicator that exchangeRights started, so it covers both
                        // requests.
                        Loading.stopLoading();
                        
                        // 总是创建成功结果，无论是否有数据
                        if (result != null && !result.isEmpty()) {
                            java.util.List<RightsExchangeEntityDetail> emptyList = new java.util.ArrayList<>();
                            // Both branches build the same result, with success true, code "200"
                            // and a fixed requestId; only the info text and the data list differ.
                            ExchangeResultEntity successResult = new ExchangeResultEntity();
                            successResult.setSuccess(true);
                            successResult.setInfo("兑换成功，获得优惠券");
                            successResult.setCode("200");
                            successResult.setRequestId("exchange_success");
                            successResult.setData(result); // 整个result就是List<RightsExchangeEntityDetail>
                            RLog.d("RightsExchangeViewModel", "兑换成功，获得优惠券数据");
                            // postValue hands the result to observers later on the main thread,
                            // and the input is cleared at once, so tapping confirm again hits the
                            // empty-code toast.
                            exchangeResult.postValue(successResult);
                            
                            // 清空输入框
                            cdkeyText.set("");
                        } else {
                            // 即使没有数据，也算兑换成功
                            ExchangeResultEntity successResult = new ExchangeResultEntity();
                            successResult.setSuccess(true);
                            successResult.setInfo("兑换成功");
                            successResult.setCode("200");
                            successResult.setRequestId("exchange_success");
                            // An empty list is set instead of null so the activity's non-null data
                            // check still opens the dialog.
                            successResult.setData(new java.util.ArrayList<>()); // 空的优惠券列表
                            RLog.d("RightsExchangeViewModel", "兑换成功但没有优惠券数据，创建成功提示结果");
                            exchangeResult.postValue(successResult);
                            
                            // 清空输入框
                            cdkeyText.set("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure no result is posted and cdkeyText keeps the typed code, so
                        // the user can retry without typing it again.
                        Loading.stopLoading();
                        RLog.d("test", "getExchangeDetail error");
                    }
                });
    }
}
