/*
 * Loads pages of consultations for MyConsultationFragment and sends unfollow requests.
 * getMyConsultation reads the page number the fragment sets, then posts status to contentType and
 * records to singleLiveEventList. cancelFollow posts true to cancelFollowResult on success, which
 * the fragment turns into a full reload. Unlike the page fetch, cancelFollow shows no loading
 * indicator and posts to cancelFollowResult only from onResult.
 */
package com.evsatro.other.ui.fragment.myConsultation;

import android.app.Application;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.MyConsultationEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyConsultationViewModel extends BaseViewModel {
    /**
     * Status: an empty string for a non-empty page, the empty-result message for an empty one, or
     * an error message.
     */
    public SingleLiveEvent contentType = new SingleLiveEvent();
    /**
     * One-based page number, set by the fragment before each call.
     */
    public int page = 1;
    /**
     * Overwritten by every non-null response.
     */
    public int totalPages = 0;

    public SingleLiveEvent singleLiveEventList = new SingleLiveEvent<>();
    /**
     * Carries true after a successful unfollow; nothing here posts false.
     */
    public SingleLiveEvent cancelFollowResult= new SingleLiveEvent<>();
    private String sort=null;
    private String order ="ASC";

    public MyConsultationViewModel(Application application) {
        super(application);
    }

    public void getMyConsultation() {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);
        pageRequest.setOrder(order);
        pageRequest.setSort(sort);
        // An empty action map goes with every request.
        pageRequest.setAction(new HashMap());

        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(OtherApiService.class)
                .getMyConsultation(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<MyConsultationEntity>>() {
                    @Override
                    public void onResult(PageResponse<MyConsultationEntity> response) {
                        Loading.stopLoading();
                        if (response != null) {
                            List<MyConsultationEntity> records = response.getRecords();
                            // Stored before contentType fires, so the fragment's
                            // page-versus-totalPages check sees the fresh value.
                            totalPages = response.getTotalPages();
                            if (records != null && records.size() > 0) {
                                // Status is posted before the records, so load more is set before
                                // rows are appended.
                                contentType.setValue("");
                                singleLiveEventList.setValue(records);
                            } else {
                                contentType.setValue("暂无相关数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        Loading.stopLoading();
                        // Default message for errors that are not ResponseThrowable.
                        String err = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            err = ((ResponseThrowable) e).message;
                        }
                        contentType.setValue(err);
                    }
                });
    }

    public void cancelFollow(int id) {
        Map params = new HashMap<>();
        // The request body is a single "id" entry holding the row's id.
        params.put("id", id);
        RetrofitClient.getInstance().create(OtherApiService.class)
                .cancelFollow(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object response) {
                        // The response body is ignored, and any successful result counts.
                        cancelFollowResult.setValue(true);
                    }
                });
    }
}
