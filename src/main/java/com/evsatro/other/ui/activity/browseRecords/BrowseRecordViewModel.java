/*
 * Loads the browse-record list and deletes single records through the other-module API service,
 * publishing results to single-fire live events that the activity observes. Both requests are
 * bound to the lifecycle provider and pass through the RxUtils scheduler and exception
 * transformers. The list event carries the entity list on success and null on error. The delete
 * event carries true on success.
 */
package com.evsatro.other.ui.activity.browseRecords;

import android.app.Application;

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

public class BrowseRecordViewModel extends BaseViewModel {

    public int page=1;//初始位置
    public int totalPages=0;//总页数
    public SingleLiveEvent singleLiveEventList = new SingleLiveEvent<>();
    public SingleLiveEvent contentType = new SingleLiveEvent<>();
    public SingleLiveEvent deleteResult = new SingleLiveEvent<>();///删除浏览记录结果


    public BrowseRecordViewModel(Application application) {
        super(application);

    }


    public void getbrowseRecords(){
        HashMap<String, String> gymBean =new HashMap<>();
        new CommonRequest<HashMap<String, String>>().setAction(gymBean);
        RetrofitClient.getInstance().create(OtherApiService.class).getbrowseRecords()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<BrowseRecordsGameDetailEntity>>() {

                    @Override
                    public void onResult(List<BrowseRecordsGameDetailEntity> browseRecordsGameListEntity) {

                        // The whole list is delivered at once; the activity treats null or empty
                        // as the no-data case.
                        singleLiveEventList.setValue(browseRecordsGameListEntity);

                    }



                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Null is posted after the base error handling so the observer still ends
                        // the refresh and shows the empty state.
                        singleLiveEventList.setValue(null);
                    }
                });

    }

    /**
     * 删除浏览记录
     * @param goodsNo 游戏编号
     */
    public void deleteBroRecords(String goodsNo){
        CommonRequest<HashMap<String, String>> commonRequest = new CommonRequest<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsNo", goodsNo);
        // The record number travels as "goodsNo" inside the request wrapper's action map.
        commonRequest.setAction(params);
        RetrofitClient.getInstance().create(OtherApiService.class).deleteBroRecords(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object result) {
                        // Only success reaches deleteResult. With no onError override here, a
                        // failed delete posts nothing.
                        deleteResult.setValue(true);
                    }

                });
    }

}
