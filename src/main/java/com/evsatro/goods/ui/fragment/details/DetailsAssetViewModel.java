/*
 * Loads an asset description as JSON from a given URL and exposes the parsed AssetEntity through
 * assetEntityMutableLiveData. getAsset builds the request from OssApiService, applies the shared
 * thread and error transformers, and posts each result. Observers receive null when the request
 * fails.
 */
package com.evsatro.goods.ui.fragment.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.AssetEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.goods.base.OssApiService;
import com.evsatro.goods.entity.SiameseNumEntity;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class DetailsAssetViewModel extends BaseViewModel {
    SingleLiveEvent loadFinish = new SingleLiveEvent();
    ObservableField<List<SiameseNumEntity>> siameseNumEntityList = new ObservableField<>();
    public MutableLiveData<AssetEntity> assetEntityMutableLiveData = new MutableLiveData<>();

    public DetailsAssetViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call starts a new, independent request. Results go out through postValue, so they may
     * arrive from any thread. A failure posts null, so observers must treat null as a failed load
     * rather than an empty asset.
     */
    public void getAsset(String url) {

        RetrofitClient.getInstance().create(OssApiService.class)
                .getOssJSON(url)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new DisposableObserver<AssetEntity>() {
                    @Override
                    public void onNext(AssetEntity assetEntity) {
                        assetEntityMutableLiveData.postValue(assetEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        assetEntityMutableLiveData.postValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
