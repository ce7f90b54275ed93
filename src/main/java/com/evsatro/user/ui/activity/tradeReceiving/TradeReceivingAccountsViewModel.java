/*
 * A view model for the receiving-accounts screen that runs its server calls and hands the results
 * to the UI. Each public method builds its parameters and gets a BaseApiService or UserApiService
 * proxy from RetrofitClient. It pipes the call through three transformers (lifecycle binding,
 * scheduler switching, exception mapping) and subscribes with an ApiDisposableObserver. Results
 * reach the UI either by posting to one of the public LiveData fields or through a callback the
 * caller passes in. Both unbind calls run openedList on success, so observers of the
 * opened-account list get a fresh copy. Calls that touch the Loading indicator stop it on both
 * success and error.
 */
package com.evsatro.user.ui.activity.tradeReceiving;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.ApplyC2cBean;
import com.evsatro.base.common.ApplyC2cOpenedListBean;
import com.evsatro.base.common.ApplyC2cResultBean;
import com.evsatro.base.common.ComplianceCheckEntity;
import com.evsatro.base.common.MerchantC2cIsOpenV2Bean;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.ClickEventTracker;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.user.base.UserApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeReceivingAccountsViewModel extends BaseViewModel {

    /**
     * Filled only by applyC2c; postValue is safe from any thread and delivers the value to
     * observers on the main thread.
     */
    public MutableLiveData<ApplyC2cBean> applyC2cBeanMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<ApplyC2cResultBean> applyC2cStatusMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ApplyC2cOpenedListBean>> applyC2cOpenedListMutableLiveData = new MutableLiveData<>();
    /**
     * Posts true only when theNumberMerchantInputV2 returns a non-null bean whose getC2cOpen is
     * Boolean.TRUE; a null bean, a null flag or false all post false.
     */
    public MutableLiveData<Boolean> isProxyMutableLiveData = new MutableLiveData<>();
    //合规校验通过对象
    public MutableLiveData<ComplianceCheckEntity> complianceCheckData = new MutableLiveData<>();


    public TradeReceivingAccountsViewModel(Application application) {
        super(application);
    }

    public void applyC2c() {
        // The request takes no caller input: the action map always carries the same fixed
        // backUrlType and backUrl pair inside a CommonRequest.
        Map<String, String> valueMap = new HashMap<String, String>();
        valueMap.put("backUrlType", "MERCHANT_URL");
        valueMap.put("backUrl", "pzapp://");
        CommonRequest commonRequest = new CommonRequest<>();
        commonRequest.setAction(valueMap);
        // The chain ties the stream to the view model's lifecycle provider, switches schedulers,
        // and maps errors before ApiDisposableObserver sees them; every other request in this
        // class uses the same three steps.
        RetrofitClient.getInstance().create(BaseApiService.class)
                .applyC2c(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<ApplyC2cBean>() {
            @Override
            public void onResult(ApplyC2cBean applyC2cBean) {
                applyC2cBeanMutableLiveData.postValue(applyC2cBean);
            }
        });
    }


    public void applyC2cOpened() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .theNumberMerchantInputV2()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<MerchantC2cIsOpenV2Bean>() {
            @Override
            public void onResult(MerchantC2cIsOpenV2Bean applyC2cOpenedListBean) {
                // Boolean.TRUE.equals avoids unboxing a null flag, which would throw a
                // NullPointerException.
                if (applyC2cOpenedListBean != null && Boolean.TRUE.equals(applyC2cOpenedListBean.getC2cOpen())) {
                    isProxyMutableLiveData.postValue(true);
                } else {
                    isProxyMutableLiveData.postValue(false);
                }

            }
        });
    }

    /**
     * Stops a Loading indicator it does not start itself, so any loader shown before this call
     * ends on both success and error.
     */
    public void applyC2cResult(String applyId) {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .applyC2cResult(applyId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<ApplyC2cResultBean>() {
            @Override
            public void onResult(ApplyC2cResultBean applyC2cResultBean) {
                Loading.stopLoading();
                applyC2cStatusMutableLiveData.postValue(applyC2cResultBean);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, then the loader is hidden.
                super.onError(e);
                Loading.stopLoading();
            }
        });
    }


    public void openedList() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .openedList()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<List<ApplyC2cOpenedListBean>>() {
            @Override
            public void onResult(List<ApplyC2cOpenedListBean> applyC2cOpenedListMutableLiveData) {
                // The parameter has the same name as the field, so the field is reached through
                // TradeReceivingAccountsViewModel.this; the unqualified name refers to the list
                // just received.
                TradeReceivingAccountsViewModel.this.applyC2cOpenedListMutableLiveData.postValue(applyC2cOpenedListMutableLiveData);
            }
        });
    }


    public void unbind() {
        RetrofitClient.getInstance().create(BaseApiService.class)
                .unbindApply().compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object applyC2cOpenedListBean) {
                        Toaster.show("支付宝收款账号已解绑");
                        // The success and failure paths each send a tracking event with a map
                        // holding scene 1, and only the event label differs.
                        Map<String, Object> map = new HashMap<>();
                        map.put("scene", 1);
                        ClickEventTracker.trackClickEventNew("支付宝进件-个人中心-支付宝收款账户解绑成功", "Button", "TradeReceivingAccountsActivity", map);
                        // Re-fetching the list means observers of
                        // applyC2cOpenedListMutableLiveData see the account gone without a
                        // separate reload.
                        openedList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Map<String, Object> map = new HashMap<>();
                        map.put("scene", 1);
                        ClickEventTracker.trackClickEventNew("支付宝进件-个人中心-支付宝收款账户解绑失败", "Button", "TradeReceivingAccountsActivity", map);
                    }
                });
    }

    /**
     * Reports through the listener instead of LiveData; with a null listener both outcomes are
     * dropped.
     */
    public void updateAliAccount(String aliAccount, OnUpdateAccountListener listener) {
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put("aliAccount", aliAccount);
        CommonRequest commonRequest = new CommonRequest<>();
        commonRequest.setAction(valueMap);
        RetrofitClient.getInstance().create(BaseApiService.class)
                .updateAliAccount(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object response) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            // A ResponseThrowable passes its own message through; any other
                            // throwable, such as a timeout, becomes the fixed network-error text.
                            String msg = e instanceof ResponseThrowable ? ((ResponseThrowable) e).message : "网络异常，请检查网络连接后重试！";
                            listener.onError(msg);
                        }
                    }
                });
    }

    /**
     * 商品重新上架
     */
    public void updateStatus(String goodsNo, Runnable callback) {
        // Sends goodsNo with status ON_STAND wrapped in a CommonRequest action; updateStatusSku
        // sends the same two keys as a bare map.
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("goodsNo", goodsNo);
        params.put("status", "ON_STAND");
        commonRequest.setAction(params);

        RetrofitClient.getInstance().create(UserApiService.class).updateStatus(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                        // The callback runs on success and on error alike, so it signals that the
                        // request finished, not that it succeeded.
                        if (callback != null) {
                            callback.run();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.run();
                        }
                    }
                });
    }


    /**
     * SKU 重新上架
     */
    public void updateStatusSku(String goodsNo, Runnable callback) {
        // The map is passed straight to updateStatusSku without a CommonRequest wrapper, which is
        // the only difference in request shape from updateStatus.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("goodsNo", goodsNo);
        params.put("status", "ON_STAND");

        // As in updateStatus, the callback below runs whether the call succeeds or fails.
        RetrofitClient.getInstance().create(UserApiService.class).updateStatusSku(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                        if (callback != null) {
                            callback.run();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.run();
                        }
                    }
                });
    }

    /**
     * 合规校验
     * @param goodsCatalogueId goodsCatalogueId
     */
    public void complianceCheck(long goodsCatalogueId) {
        // The map mixes value types: goodPrice is an empty string and goodsCatalogueId stays a
        // long, hence the Object value type.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("goodPrice", "");
        params.put("goodsCatalogueId", goodsCatalogueId);
        RetrofitClient.getInstance().create(BaseApiService.class).complianceCheck(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                        // The observer is typed Object, so this runtime check decides whether
                        // anything is posted.
                        if (o instanceof ComplianceCheckEntity) {
                            complianceCheckData.postValue((ComplianceCheckEntity) o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void huifuUnbind() {
        // The loader is shown only when a context is available, while stopLoading is still called
        // on both outcomes.
        if (getContext() != null) {
            Loading.showLoading(getContext());
        }
        
        RetrofitClient.getInstance().create(BaseApiService.class)
                .huifuWxUnbind()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object result) {
                        Loading.stopLoading();
                        Toaster.show("银行卡已解绑");
                        // Refreshes the opened-account list after a successful unbind, the same as
                        // the unbind method does.
                        openedList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Callback contract for updateAliAccount: onSuccess on a successful response, otherwise
     * onError with a message ready to show.
     */
    public interface OnUpdateAccountListener {
        void onSuccess();

        void onError(String msg);

    }


}
