/*
 * Pages service orders for the current seller into a bindable list for a RecyclerView. orderList
 * builds a page request from page, status and the user id. Each response either rebuilds
 * serviceOrderItemViewModels (page 1) or extends it, adding one ServiceOrderItemViewModel per
 * record, and then fires uc.finishLoadingData. A single shared "no more" footer object can sit at
 * the end of the same list. setShowNoMore adds or removes it, items loaded later are inserted in
 * front of it, and getOrderItemCount leaves it out of the count.
 */
package com.evsatro.order.ui.fragment.serviceOrder;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.BR;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.ServiceOrderListEntity;
import com.evsatro.res.R;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ServiceOrderViewModel extends BaseViewModel {


    //是否刷新订单状态
    public boolean autoRefresh = false;

    /**
     * Status filter for the request; when it is empty or null, the "status" key is still sent, but
     * with a null value.
     */
    public ObservableField<String> status = new ObservableField<>();

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    public SingleLiveEvent refreshPage = new SingleLiveEvent<>();

    /**
     * Holds order item view models, optionally followed by noMoreItemViewModel as the last
     * element.
     */
    public ObservableList<Object> serviceOrderItemViewModels = new ObservableArrayList<>();

    /**
     * Picks the layout per item: the footer gets the shared no-data layout with variable id 0, and
     * every other item is bound as BR.viewModel to the order item layout.
     */
    public ItemBinding<Object> serviceOrderItemViewModelItemBinding = ItemBinding.of((itemBinding, position, item) -> {
        if (item instanceof ServiceOrderNoMoreItemViewModel) {
            itemBinding.set(0, R.layout.list_no_data);
        } else {
            itemBinding.set(BR.viewModel, com.evsatro.order.R.layout.item_service_order);
        }
    });

    /**
     * One instance is reused for the list's whole lifetime, so hasNoMoreItem and setShowNoMore
     * always look for the same object.
     */
    private final ServiceOrderNoMoreItemViewModel noMoreItemViewModel =
            new ServiceOrderNoMoreItemViewModel(this);


    /**
     * 1-based page number sent with the next request; page 1 also makes the result replace the
     * list.
     */
    public Integer page = 1;

    /**
     * Total count reported by the last successful response.
     */
    public Integer total = 0;

    public ServiceOrderViewModel(Application application) {
        super(application);
    }

    public void orderList() {
        //使用 map 封装请求参数
        Map<String, Object> params = new HashMap<>();

        params.put("sellerId", PanZhiUtils.getUserId());
        if (!StringUtils.isEmpty(status.get())) {
            params.put("status", status.get());
        } else {
            params.put("status", null);
        }
        PageRequest request = new PageRequest();
        request.setPage(page);
        request.setOrder("ASC");
        request.setSort(null);
        request.setAction(params);
        RetrofitClient.getInstance()
                .create(OrderApiService.class)
                .serviceOrderPage(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<ServiceOrderListEntity>>() {
                    @Override
                    public void onResult(PageResponse<ServiceOrderListEntity> response) {
                        // 自动刷新
                        autoRefresh = true;
                        total = response.getTotal();
                        // A first-page result clears everything, the footer included; later pages
                        // append to what is there.
                        if (page == 1) {
                            serviceOrderItemViewModels.clear();
                        }
                        for (ServiceOrderListEntity entity : response.getRecords()) {
                            ServiceOrderItemViewModel itemViewModel = new ServiceOrderItemViewModel(ServiceOrderViewModel.this, entity, ServiceOrderViewModel.this.getContext());
                            // When the footer is present, new items go at size-1 so the footer
                            // stays last. For example, with 10 orders plus the footer (size 11),
                            // the next item lands at index 10 and the footer moves to 11.
                            if (hasNoMoreItem()) {
                                serviceOrderItemViewModels.add(serviceOrderItemViewModels.size() - 1, itemViewModel);
                            } else {
                                serviceOrderItemViewModels.add(itemViewModel);
                            }
                        }
                        // Success fires the event with no value, while onError passes the message
                        // text, so the observer can tell the two apart.
                        uc.finishLoadingData.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 自动刷新
                        autoRefresh = true;
                        //请求网络失败的回调
                        String errorMessage = e instanceof ResponseThrowable ? ((ResponseThrowable) e).message : "网络异常，请检查网络连接后重试！";
                        uc.finishLoadingData.setValue(errorMessage);
                    }
                });
    }



    public int getOrderItemCount() {
        // Counts real orders only: with the footer present, 6 elements give 5.
        return hasNoMoreItem() ? serviceOrderItemViewModels.size() - 1 : serviceOrderItemViewModels.size();
    }

    public void setShowNoMore(boolean showNoMore) {
        boolean hasNoMoreItem = hasNoMoreItem();

        // The footer is added at most once and only when at least one order exists, so an empty
        // list stays empty. It is removed only if present, so repeated calls with the same flag
        // change nothing.
        if (showNoMore && !hasNoMoreItem && getOrderItemCount() > 0) {
            //到最后一页，展示空视图
            serviceOrderItemViewModels.add(noMoreItemViewModel);
        } else if (!showNoMore && hasNoMoreItem) {
            serviceOrderItemViewModels.remove(noMoreItemViewModel);
        }
    }


    /**
     * Linear scan of the whole list on every call.
     */
    private boolean hasNoMoreItem() {
        return serviceOrderItemViewModels.contains(noMoreItemViewModel);
    }

    /**
     * Events the view observes; refresh is declared here but never fired by this class.
     */
    public class UIChangeObservable {
        //加载数据完成，隐藏状态视图
        public SingleLiveEvent finishLoadingData = new SingleLiveEvent<>();
        public SingleLiveEvent refresh = new SingleLiveEvent<>();
    }


}
