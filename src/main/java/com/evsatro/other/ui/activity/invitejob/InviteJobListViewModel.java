/*
 * Fetches the job list one page at a time for InviteJobListActivity. getJobList sends the current
 * page with ascending order and no sort field. On a reply it stores totalPages; for a non-empty
 * batch it advances the page counter, signals success with an empty contentType and emits the
 * records on singleLiveEventList. An empty batch sends the no-data text and errors send a message,
 * both through contentType. clear resets paging so the next call starts from page 1.
 */
package com.evsatro.other.ui.activity.invitejob;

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
import com.evsatro.other.enity.JobListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteJobListViewModel extends BaseViewModel {
    /**
     * 职位列表
     */
    public ObservableField<Integer> page = new ObservableField<>(1);
    /**
     * Starts at 0 and is overwritten by each non-null reply's total page count.
     */
    public ObservableField<Integer> totalPages = new ObservableField<>(0);
    /**
     * count mirrors page as a plain int: after each non-empty batch, both become the next page to
     * request. Example: starting at 1, the first batch makes them 2 and the second makes them 3.
     */
    public int count = 1;
    private String sort = null;
    private String order = "ASC";
    public SingleLiveEvent singleLiveEventList = new SingleLiveEvent();

    public SingleLiveEvent contentType = new SingleLiveEvent();

    public InviteJobListViewModel(Application application) {
        super(application);
    }

    public void getJobList() {
        PageRequest request = new PageRequest();
        request.setPage(page.get());
        request.setOrder(order);
        request.setSort(sort);
        Map<String, Object> map = new HashMap<>();
        map.put("name", "");
        request.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class)
                .getJobList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<JobListEntity>>() {
                    @Override
                    public void onResult(PageResponse<JobListEntity> tPageResponse) {
                        if (tPageResponse != null) {
                            List<JobListEntity> records = tPageResponse.getRecords();
                            // totalPages is updated even when the batch is empty.
                            totalPages.set(tPageResponse.getTotalPages());
                            // Only a non-empty batch advances the page, so an empty reply leaves
                            // page where it was.
                            if (records != null && records.size() > 0) {
                                count += 1;
                                page.set(count);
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
                        super.onError(e);
                        String msg;
                        if (e instanceof ResponseThrowable) {
                            msg = ((ResponseThrowable) e).message;
                        } else {
                            msg = "网络异常，请检查网络连接后重试！";
                        }
                        contentType.setValue(msg);
                    }
                });
    }

    /**
     * Call this before fetching again from the top; without it, getJobList keeps requesting the
     * page after the last one loaded.
     */
    public void clear() {
        page.set(1);
        totalPages.set(0);
        count = 1;
    }
}
