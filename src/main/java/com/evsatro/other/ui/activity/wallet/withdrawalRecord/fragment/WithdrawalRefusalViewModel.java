/*
 * Requests one page of withdrawal records filtered to status "FAIL" per call. The outcome goes out
 * as contentType (an empty string, a fixed no-data text or an error message) and
 * singleLiveEventList (the rows). page and count hold the next page to request; totalPages stores
 * the page total from the latest reply. The fragment compares page with totalPages to allow
 * load-more and resets both counters on refresh.
 */
package com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.WithdrawalRecordEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DESCRIPTION：提现-拒绝打款
 */
public class WithdrawalRefusalViewModel extends BaseViewModel {


    /**
     * Begins at 1 and is incremented after each page that has rows, matching the next page number.
     */
    public int count = 1;//记录加载次数
    private String sort = null;
    private String order = "ASC";
    /**
     * Next page to request, copied from count after each non-empty reply.
     */
    public ObservableField<Integer> page = new ObservableField<>(1);
    /**
     * Zero before any reply has been received.
     */
    public ObservableField<Integer> totalPages = new ObservableField<>(0);
    public SingleLiveEvent singleLiveEventList = new SingleLiveEvent();
    public SingleLiveEvent contentType = new SingleLiveEvent();

    public WithdrawalRefusalViewModel(@NonNull Application application) {
        super(application);
    }


    //提现记录
    public void withdrawalRecord() {
        // 15 rows per page, ascending order, no sort field, with the status filter put in the
        // action map.
        PageRequest PageRequest = new PageRequest();
        PageRequest.setPage(page.get());
        PageRequest.setPageSize(15);  //页面条数
        PageRequest.setOrder(order);
        PageRequest.setSort(sort);
        Map<String, Object> action = new HashMap<String, Object>();
        action.put("status", "FAIL");
        PageRequest.setAction(action);
        final RetrofitClient retrofitClient = RetrofitClient.getInstance();
        retrofitClient.create(OtherApiService.class)
                .withdrawalRecord(PageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                .subscribe(new ApiDisposableObserver<PageResponse<WithdrawalRecordEntity>>() {
                    @Override
                    public void onResult(PageResponse<WithdrawalRecordEntity> response) {
                        if (response != null) {
                            List<WithdrawalRecordEntity> listWithdrawalRecord = response.getRecords();
                            // Updated even when the reply holds no rows.
                            totalPages.set(response.getTotalPages());
                            if (listWithdrawalRecord != null && listWithdrawalRecord.size() > 0) {
                                // An empty page does not advance, so the same page is requested
                                // again next time. Example: rows for page 2 set count and page to
                                // 3.
                                count++;
                                page.set(count);
                                // Sent ahead of the rows so the fragment sees the advanced page
                                // when it checks whether more pages remain.
                                contentType.setValue("");
                                singleLiveEventList.setValue(listWithdrawalRecord);
                            } else {
                                contentType.setValue("暂无相关数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Default text used unless the failure is a ResponseThrowable, whose
                        // message replaces it.
                        String data = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable responseThrowable = (ResponseThrowable) e;
                            data = responseThrowable.message;
                        }
                        contentType.setValue(data);
                    }
                });
    }


}
