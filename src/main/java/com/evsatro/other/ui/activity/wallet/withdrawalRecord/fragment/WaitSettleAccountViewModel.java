/*
 * Requests one page of withdrawal records filtered to status "IN" per call and reports back
 * through two events. contentType carries an empty string when rows arrive, a fixed no-data text
 * for an empty page, or an error message. singleLiveEventList carries the rows themselves. count
 * and page track the next page to request, and totalPages holds the page total from the last
 * reply. The fragment reads these to gate load-more and resets count and page on refresh.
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
 * DESCRIPTION：提现-待审核
 */
public class WaitSettleAccountViewModel extends BaseViewModel {


    /**
     * Starts at 1 and rises by one after each non-empty page, so it matches the next page number.
     */
    public int count = 1;//记录加载次数
    private String sort = null;
    private String order = "ASC";
    /**
     * Next page to request, read when the request is built.
     */
    public ObservableField<Integer> page = new ObservableField<>(1);
    /**
     * Zero until a reply arrives, so a check of page 1 against it before then reads as past the
     * end.
     */
    public ObservableField<Integer> totalPages = new ObservableField<>(0);
    public SingleLiveEvent singleLiveEventList = new SingleLiveEvent();
    public SingleLiveEvent contentType = new SingleLiveEvent();

    public WaitSettleAccountViewModel(@NonNull Application application) {
        super(application);
    }


    //提现记录
    public void withdrawalRecord() {
        // Pages of 15 rows, ascending, with no sort field; the status filter is set in the action
        // map.
        PageRequest PageRequest = new PageRequest();
        PageRequest.setPage(page.get());
        PageRequest.setPageSize(15);  //页面条数
        PageRequest.setOrder(order);
        PageRequest.setSort(sort);
        Map<String, Object> action = new HashMap<String, Object>();
        action.put("status", "IN");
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
                            // Stored even when the page comes back empty.
                            totalPages.set(response.getTotalPages());
                            if (listWithdrawalRecord != null && listWithdrawalRecord.size() > 0) {
                                // Only a non-empty page advances, so after an empty reply the same
                                // page is asked for again. Example: a reply to page 1 with rows
                                // sets count and page to 2.
                                count++;
                                page.set(count);
                                // Fires before the rows, so the fragment's state check already
                                // sees the advanced page.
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
                        super.onError(e);
                        // Used when the failure is not a ResponseThrowable; otherwise that
                        // throwable's message is shown.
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
