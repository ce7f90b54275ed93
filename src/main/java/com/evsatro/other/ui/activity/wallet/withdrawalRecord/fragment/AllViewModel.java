/*
 * Fetches withdrawal records one page at a time for AllFragment, with no status filter. Each call
 * sends the current page. On a non-empty result it advances count and page to the next page
 * number, then posts an empty state string followed by the record list. On an empty result or an
 * error it posts only a state text.
 */
package com.evsatro.other.ui.activity.wallet.withdrawalRecord.fragment;

import android.app.Application;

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

public class AllViewModel extends BaseViewModel {
    /**
     * 当前的页面
     */
    public int count=1;
    /**
     * sort stays null and order stays ASC; nothing in this class changes them.
     */
    private String sort = null;
    private String order = "ASC";
    //当前页
    public ObservableField<Integer> page = new ObservableField<>(1);
    //总页
    public ObservableField<Integer> totalPages = new ObservableField<>(0);
    /**
     * Untyped event carrying one page's List of WithdrawalRecordEntity; the fragment casts it
     * back.
     */
    public SingleLiveEvent singleLiveEventList=new SingleLiveEvent();
    //当前页面状态
    public SingleLiveEvent contentType=new SingleLiveEvent();
    public AllViewModel(Application application) {
        super(application);
    }
    public void withdrawalRecord(){
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page.get());//当前页
        // Fixed page size of 15 records for every request.
        pageRequest.setPageSize(15);
        pageRequest.setOrder(order);
        pageRequest.setSort(sort);
        // The action map is left empty, so no filter is sent; AlreadySettledViewModel adds a
        // status entry here.
        HashMap<String, Object> action = new HashMap<>();
        pageRequest.setAction(action);
        RetrofitClient.getInstance().create(OtherApiService.class)
                .withdrawalRecord(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<WithdrawalRecordEntity>>() {
                    @Override
                    public void onResult(PageResponse<WithdrawalRecordEntity> response) {
                        if (response!=null){
                            List<WithdrawalRecordEntity> tecords=response.getRecords();
                            // Updated from every response, even an empty one, so the fragment's
                            // page check uses the latest total.
                            totalPages.set(response.getTotalPages());
                            if (tecords!=null&&tecords.size()>0){
                                // Only a non-empty page advances paging. Starting from count 1,
                                // the first page makes count and page 2, so the next load-more
                                // asks for page 2.
                                count++;
                                page.set(count);
                                // The state is posted before the list, so the fragment stops its
                                // spinners and sets load-more before appending.
                                contentType.setValue("");
                                singleLiveEventList.setValue(tecords);
                            }else {
                                // This text is also the value the fragment compares against to
                                // show the empty view.
                                contentType.setValue("暂无相关数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The default text (network error, check the connection and retry) is kept
                        // unless the error is a ResponseThrowable, whose own message replaces it.
                        String error="网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable){
                            ResponseThrowable responsethrowable=(ResponseThrowable) e;
                            error=responsethrowable.message;
                        }
                        contentType.setValue(error);
                    }
                });
    }
}
