/*
 * Fetches the check records ten at a time and publishes each outcome as events for CheckActivity.
 * count and page together track the next page to request and advance only when a page returns
 * records. totalPages is updated from each non-null response. The activity reads page and
 * totalPages to decide whether load-more is still possible.
 */
package com.evsatro.other.ui.activity.wallet.check;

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
import com.evsatro.other.enity.CheckEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckViewModel extends BaseViewModel {

    /**
     * Next page number; onResult increments it and copies it into page, and the activity resets it
     * to 1 on refresh.
     */
    public int count = 1;//页数
    private String sort = null;//顺序字段
    private String order = "ASC";//顺序方式（升序/倒序）
    public ObservableField<Integer> page = new ObservableField<>(1);//页数
    /**
     * Stays null until the first non-null response arrives.
     */
    public ObservableField<Integer> totalPages = new ObservableField<>();//总页数

    // UC事件实体类
    public SingleLiveEvent singleLiveEventList = new SingleLiveEvent<>();
    /**
     * Carries an empty string on success, the no-data text for an empty page, or an error message.
     */
    public SingleLiveEvent contentType = new SingleLiveEvent<>();

    public CheckViewModel(@NonNull Application application) {
        super(application);
    }

    //加载网络数据后，通过事件通知页面
    public void check() {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page.get());
        // Fixed page size of ten records.
        pageRequest.setPageSize(10);
        pageRequest.setOrder(order);
        pageRequest.setSort(sort);
        Map<String, Object> map = new HashMap<>();
        // No filters are sent; the action map is empty.
        pageRequest.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class)
                .check(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<CheckEntity>>() {

                    @Override
                    public void onResult(PageResponse<CheckEntity> entities) {
                        if (null != entities) {
                            List<CheckEntity> list = entities.getRecords();
                            totalPages.set(entities.getTotalPages());//获取总页数
                            if (list != null && list.size() > 0) {
                                // A non-empty page 1 moves count and page to 2. An empty page
                                // leaves both unchanged.
                                count++;//页数
                                page.set(count);//页数
                                // Published before the list, so the activity finishes its spinners
                                // and updates load-more before the new rows are appended.
                                contentType.setValue("");
                                singleLiveEventList.setValue(list);
                            } else {
                                // Sent for an empty records list on any page, including later
                                // load-more pages.
                                contentType.setValue("暂无相关数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String errorMsg = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            // The default network message is used unless the error is a
                            // ResponseThrowable, whose own message replaces it.
                            errorMsg = ((ResponseThrowable) e).message;
                        }
                        contentType.setValue(errorMsg);
                    }
                });
    }

}
