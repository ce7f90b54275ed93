/*
 * Fetches settled withdrawal records one page at a time for AlreadySettledFragment. It follows
 * AllViewModel's flow but sends a status filter. Each request carries page, a page size of 15,
 * order and sort. A non-empty result advances count and page to the next page number, then posts
 * an empty state string and the records; an empty result or an error posts only a state text.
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

public class AlreadySettledViewModel extends BaseViewModel {
    /**
     * 当前的页面
     */
    public int count=1;
    private String sort = null;
    /**
     * order stays ASC and sort stays null; nothing in this class changes them.
     */
    private String order = "ASC";
    //当前页
    public ObservableField<Integer> page = new ObservableField<>(1);
    //总页
    public ObservableField<Integer> totalPages = new ObservableField<>(0);
    /**
     * Carries one page's records as an untyped value that the fragment casts to a list.
     */
    public SingleLiveEvent singleLiveEventList=new SingleLiveEvent();
    //当前页面状态
    public SingleLiveEvent contentType=new SingleLiveEvent();
    public AlreadySettledViewModel(Application application) {
        super(application);
    }
    public void withdrawalRecord(){
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page.get());//当前页
        pageRequest.setPageSize(15);
        pageRequest.setOrder(order);
        pageRequest.setSort(sort);
        HashMap<String, Object> action = new HashMap<>();
        // The status entry "SUCC" is the only difference from AllViewModel's request.
        action.put("status",  "SUCC");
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
                            // Set on every response, so the fragment's page check uses the latest
                            // total from the server.
                            totalPages.set(response.getTotalPages());
                            if (tecords!=null&&tecords.size()>0){
                                // Paging moves only on a non-empty page: after page 1 returns
                                // records, count and page both become 2.
                                count++;
                                page.set(count);
                                // Posted before the records, so the fragment stops its spinners
                                // and updates load-more first.
                                contentType.setValue("");
                                singleLiveEventList.setValue(tecords);
                            }else {
                                // The fragment compares against this exact text to choose the
                                // empty view.
                                contentType.setValue("暂无相关数据");
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        super.onError(e);
                        // The default text (network error, check the connection and retry) applies
                        // unless the error is a ResponseThrowable carrying its own message.
                        String error="网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable){
                            ResponseThrowable responsethrowable=(ResponseThrowable) e;
                            error=responsethrowable.message;
                        }
                        // The fragment shows any text other than the empty-state text as an error
                        // with a retry action.
                        contentType.setValue(error);
                    }
                });
    }
}
