/*
 * Runs the network calls behind the conjoined-goods screen and hands their results to the activity
 * through LiveData and one-shot events. The list query splits its reply by isBind: true posts to
 * liveData for the main list, and false posts to liveDataDialog for the candidate sheet unless
 * siameseSuccess is set. unionBind sets siameseSuccess and fires uc.commit on success, and
 * unionUnBind fires uc.unbind. querySupportUnionStr fills supportUnionStr, which the activity
 * reads when the candidate list is empty.
 */
package com.evsatro.goods.ui.activity.siameseNumber;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.SiameseNumEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigSiameseNumberViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    public MutableLiveData<List<SiameseNumEntity>> liveData = new MutableLiveData<>();

    public MutableLiveData<List<SiameseNumEntity>> liveDataDialog = new MutableLiveData<>();

    public MutableLiveData<String> supportUnionStr = new MutableLiveData<>();

    /**
     * Shared with the activity. It is set by a successful bind and cleared by a failed bind or by
     * the activity's add button. While it is true, candidate replies are discarded.
     */
    public boolean siameseSuccess = false;

    /**
     * Each SingleLiveEvent delivers a call() to observers once, so the activity reloads once per
     * commit or unbind.
     */
    public class UIChangeObservable {
        public SingleLiveEvent loading = new SingleLiveEvent();
        public SingleLiveEvent commit = new SingleLiveEvent();
        public SingleLiveEvent unbind = new SingleLiveEvent();
    }

    public ConfigSiameseNumberViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 查询连体商品列表数据
     */
    public void getListOfConjoinedNumbers(String goodsNo, String goodsUnionNo, boolean isBind) {
        // Each request is tied to the view's lifecycle, switched across threads and has its
        // network errors converted before the observer sees them. The other three calls repeat
        // this chain.
        RetrofitClient.getInstance().create(GoodsApiService.class).getListOfConjoinedNumbers(goodsNo, goodsUnionNo, isBind)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<SiameseNumEntity>>() {
                    @Override
                    public void onResult(List<SiameseNumEntity> siameseNumEntities) {
                        if (isBind) {
                            // postValue can be called from any thread and hands the list to the
                            // observer on the main thread.
                            liveData.postValue(siameseNumEntities);
                        } else {
                            // After a successful bind, candidate replies are not posted, so the
                            // reload that follows does not open the sheet.
                            if (!siameseSuccess){
                                liveDataDialog.postValue(siameseNumEntities);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /***
     * 保存组合商品
     */
    public void unionBind(String changePrice,String changeBasePrice, List<String> goodsNoList ,String goodsUnionNo){
        // The loading indicator shown here is closed in onResult.
        Loading.showLoading(getContext());

        // The request body carries both price strings, the goods numbers to bind and the target
        // union number under these keys.
        Map<String, Object> params = new HashMap<>();
        params.put("changePrice",changePrice);
        params.put("goodsNoList",goodsNoList);
        params.put("goodsUnionNo",goodsUnionNo);
        params.put("changeBasePrice",changeBasePrice);

        RetrofitClient.getInstance().create(GoodsApiService.class).unionBind(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        Toaster.showShort("连体成功");
                        // The flag is set before uc.commit fires, so the reload started by the
                        // activity already sees it.
                        siameseSuccess = true;
                        uc.commit.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed bind clears the flag, so later candidate fetches reach the
                        // sheet again.
                        siameseSuccess = false;
                    }
                });
    }

    /***
     * 解除连体
     */
    public void unionUnBind(String goodsNo,String goodsUnionNo){
        Loading.showLoading(getContext());

        Map<String, Object> params = new HashMap<>();
        params.put("goodsNo",goodsNo);
        params.put("goodsUnionNo",goodsUnionNo);

        RetrofitClient.getInstance().create(GoodsApiService.class).unionUnBind(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        // Tells the activity to mark the unbind and reload the bound list.
                        uc.unbind.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 查询支持连体的游戏
     */
    public void querySupportUnionStr(String gameId){
        RetrofitClient.getInstance().create(GoodsApiService.class).querySupportUnionStr(gameId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        // An empty reply keeps the previous value. Errors are ignored because
                        // onError has an empty body.
                        if (StringUtils.isNotEmpty(s)){
                            supportUnionStr.setValue(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
