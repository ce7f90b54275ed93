/*
 * Fetches the recycle-center list one page at a time and keeps a bindable list of
 * RecycAllItemViewModel rows. The caller sets page and then calls recyeCenterList. Results either
 * replace the list (page 1) or append to it, and each non-empty response updates totalPages. Every
 * outcome except a null response is reported through contentType as a string: empty for success,
 * "暂无相关数据" for no records, or an error message.
 */
package com.evsatro.order.ui.fragment.recycleCenter;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.RecycListEntity;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class RecycAllViewModel extends BaseViewModel {
    public RecycAllViewModel(Application application) {
        super(application);
    }

    //回收列表
    public ObservableList<RecycAllItemViewModel> recycAllItemViewModels = new ObservableArrayList<>();
    //回收列表item布局
    public ItemBinding<RecycAllItemViewModel> recycAllItemViewModelItemBinding =
            ItemBinding.of(BR.viewModel, R.layout.item_recly_center);


    /**
     * Carries the screen-state text described above; its observer casts the value to String.
     */
    public SingleLiveEvent contentType = new SingleLiveEvent();


    /**
     * 页码
     */
    public int page = 1;

    /**
     * Updated only by responses that contain records, so an empty page leaves the previous value.
     */
    public int totalPages = 0;

    /**
     * 排序方式 如果只想用默认排序规则，其赋值为 null;
     */
    private String sort = null;

    /**
     * 排序规则
     */
    private String order = "ASC";

    /**
     * status must not be null, because equals is called on it. "" is sent as an explicit null
     * status, and any other value is sent as is, with the fixed order and sort.
     */
    public void recyeCenterList(String status) {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);
        pageRequest.setOrder(order);
        pageRequest.setSort(sort);

        Map<String, Object> params = new HashMap<>();
        if (status.equals("")) {
            params.put("status", null);
        } else {
            params.put("status", status);
        }
        pageRequest.setAction(params);

        RetrofitClient.getInstance().create(OrderApiService.class).recyeCenterList(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<RecycListEntity>>() {
                    @Override
                    public void onResult(PageResponse<RecycListEntity> outerResData) {
                        // A null response emits nothing on contentType.
                        if (outerResData == null) {
                            return;
                        }
                        // Returning here leaves both the list and totalPages untouched, so rows
                        // from earlier pages stay in place.
                        if (outerResData.getRecords() == null || outerResData.getRecords().size() <= 0) {
                            contentType.setValue("暂无相关数据");
                            return;
                        }

                        totalPages = outerResData.getTotalPages();
                        // Emitted before the rows are added; the observer only switches the view
                        // state and paging, not the list.
                        contentType.setValue("");
                        if (page == 1) {
                            recycAllItemViewModels.clear();
                        }
                        for (int i = 0; i < outerResData.getRecords().size(); i++) {
                            RecycAllItemViewModel itemViewModel = new RecycAllItemViewModel(RecycAllViewModel.this, outerResData.getRecords().get(i));
                            recycAllItemViewModels.add(itemViewModel);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first. contentType then gets either the
                        // ResponseThrowable's own message or the default network text.
                        super.onError(e);
                        String errorMessage = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            errorMessage = ((ResponseThrowable) e).message;
                        }
                        contentType.setValue(errorMessage);
                    }
                });
    }


}
