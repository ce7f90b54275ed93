/*
 * Fetches one page of consultation entries for ConsultationMeFragment and reports the outcome
 * through two SingleLiveEvents. A successful non-empty page posts an empty string to contentType
 * and then the records to singleLiveEventList. An empty page posts the empty-result message, and a
 * failure posts an error message. The fragment sets page before each call and reads totalPages
 * after each response.
 */
package com.evsatro.other.ui.fragment.consultationMe;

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

public class ConsultationMeViewModel extends BaseViewModel {
    /**
     * Status channel carrying an empty string for success, the empty-result message, or an error
     * message.
     */
    public SingleLiveEvent contentType = new SingleLiveEvent();
    /**
     * One-based page number written by the fragment: reset to 1 on reload and incremented on load
     * more.
     */
    public int page = 1;
    /**
     * Updated from every non-null response, including empty pages.
     */
    public int totalPages = 0;

    public SingleLiveEvent singleLiveEventList = new SingleLiveEvent<>();
    private String sort=null;
    private String order ="ASC";

    public ConsultationMeViewModel(Application application) {
        super(application);
    }

    public void consultationMe() {
        PageRequest pageReques = new PageRequest();
        pageReques.setPage(page);
        pageReques.setOrder(order);
        pageReques.setSort(sort);
        // An empty action map is sent with every request.
        pageReques.setAction(new HashMap());

        // The indicator is stopped in both onResult and onError.
        Loading.showLoading(getContext());
        RetrofitClient.getInstance().create(OtherApiService.class)
                .consultationMe(pageReques)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<MyConsultationEntity>>() {
                    @Override
                    public void onResult(PageResponse<MyConsultationEntity> response) {
                        Loading.stopLoading();
                        // A null response stops the loading indicator but posts no event.
                        if (response != null) {
                            List<MyConsultationEntity> records = response.getRecords();
                            // Stored before contentType is set, so the observer compares page
                            // against the new value.
                            totalPages = response.getTotalPages();
                            if (records != null && records.size() > 0) {
                                // contentType is posted before the records, so the fragment
                                // updates load more and hides the empty image before appending
                                // rows.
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
                        // Default message for failures that are not ResponseThrowable; those carry
                        // their own message.
                        String err = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            err = ((ResponseThrowable) e).message;
                        }
                        contentType.setValue(err);
                    }
                });
    }


}
