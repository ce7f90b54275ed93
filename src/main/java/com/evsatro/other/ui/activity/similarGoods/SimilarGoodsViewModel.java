/*
 * Fetches browse records through the other-module API service and hands the list to observers
 * through singleLiveEventList. The request is bound to the lifecycle provider and passed through
 * the RxUtils transformers before subscribing. A successful result is posted as is, while an error
 * posts null so observers can tell failure from data.
 */
package com.evsatro.other.ui.activity.similarGoods;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.BrowseRecordsGameDetailEntity;

import java.util.HashMap;
import java.util.List;

public class SimilarGoodsViewModel extends BaseViewModel {
    public int page = 1;
    public int totalPages = 0;


    public SingleLiveEvent<List<BrowseRecordsGameDetailEntity>> singleLiveEventList = new SingleLiveEvent<>();
    public SingleLiveEvent<String> contentType = new SingleLiveEvent<>();
    public SingleLiveEvent<Object> deleteResult = new SingleLiveEvent<>();


    public SimilarGoodsViewModel(@NonNull Application application) {
        super(application);
    }


    public void getbrowseRecords() {
        CommonRequest<HashMap> hashMapCommonRequest = new CommonRequest<>();
        HashMap<String, Object> map = new HashMap<>();
        hashMapCommonRequest.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class)
                .getbrowseRecords()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<BrowseRecordsGameDetailEntity>>() {
                    @Override
                    public void onResult(List<BrowseRecordsGameDetailEntity> browseRecordsGoodsDetailEntity) {
                        // The received list is published without further checks.
                        singleLiveEventList.setValue(browseRecordsGoodsDetailEntity);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // null marks a failed request; observers must check for it before using
                        // the list.
                        singleLiveEventList.setValue(null);
                    }
                });
    }


}
