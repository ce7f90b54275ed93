/*
 * Builds a filter map from the bound fields, posts one paged seller-order request, and turns each
 * returned record into a row view model in a bound list that the RecyclerView renders through the
 * item binding. The caller sets page before calling orderList: 1 for a refresh, a higher number
 * for load more. Page 1 clears the list first, and any other page appends to it. Each response
 * fires finishLoadingData, with no value on success or with an error message on failure. total
 * keeps the server's record count so the view can decide whether more pages exist.
 */
package com.evsatro.order.ui.fragment.sellerOrder;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.SellerOrderListEntity;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SellerOrderViewModel extends BaseViewModel {

    /**
     * Becomes true after the first response, whether it succeeds or fails. Nothing in this class
     * reads it.
     */
    public boolean autoRefresh = false;

    public ObservableField<String> status = new ObservableField<>();

    /**
     * Null or 0 means no type filter, and the queryType key is then left out of the request.
     */
    public ObservableField<Integer> queryType = new ObservableField<>();

    public ObservableField<String> searchTextCount = new ObservableField<>("");

    public ObservableField<String> goodsCatalogueId = new ObservableField<>("");

    public boolean onlyMe = false;

    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * One-shot events the view observes. finishLoadingData carries a message only when a request
     * failed.
     */
    public class UIChangeObservable{
        //刷新或加载完成
        public SingleLiveEvent finishLoadingData = new SingleLiveEvent<String>();
        public SingleLiveEvent refresh = new SingleLiveEvent();
    }

    public ObservableList<SellerOrderItemViewModel> goodsManageFragmentItemViewModels = new ObservableArrayList<>();
    /**
     * Each row inflates item_seller_order with its SellerOrderItemViewModel bound to the viewModel
     * variable.
     */
    public ItemBinding<SellerOrderItemViewModel> goodsManageFragmentItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_seller_order);


    /**
     * A 1-based page index. The value 1 marks a refresh in onResult.
     */
    public Integer page  = 1;
    public Integer total  = 0;


    public SellerOrderViewModel(Application application) {
        super(application);
    }

    /**
     * Rebuilds the whole filter map on every call, so it always reflects the current field values.
     */
    public void orderList(){
        Map<String,Object> action= new HashMap<>();
        if (!StringUtils.isEmpty(status.get())){
            action.put("orderStatus",status.get());
        }else{
            // orderStatus is always present in the map. It holds null when no status is set.
            action.put("orderStatus",null);
        }
        if (!TextUtils.isEmpty(searchTextCount.get())) {
            action.put("keyWork", searchTextCount.get());
        }
        if (queryType.get() == null || queryType.get() == 0) {
            // 未选择类型筛选
        }else {
            action.put("queryType", queryType.get());
        }
        if (goodsCatalogueId != null && StringUtils.isNotEmpty(goodsCatalogueId.get())) {
            action.put("goodsCatalogueId", goodsCatalogueId.get());
        }else {
            // goodsCatalogueId is always sent, as an empty string when no catalogue is chosen.
            action.put("goodsCatalogueId", "");
        }

        action.put("onlyMe",onlyMe);

        PageRequest params = new PageRequest();
        params.setPage(page);
        params.setOrder("ASC");
        params.setSort(null);
        params.setAction(action);

        RetrofitClient.getInstance().create(OrderApiService.class).sellerOrderPage(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<SellerOrderListEntity>>() {
                    @Override
                    public void onResult(PageResponse<SellerOrderListEntity> result) {
                        autoRefresh = true;
                        total = result.getTotal();
                        // Clearing only on page 1 lets load more append. For example, page 2 with
                        // 10 records on top of 10 shown rows gives 20 rows.
                        if (page==1) {//是否是刷新
                            goodsManageFragmentItemViewModels.clear();
                        }
                        for (SellerOrderListEntity model : result.getRecords()) {
                            SellerOrderItemViewModel itemViewModel = new SellerOrderItemViewModel(SellerOrderViewModel.this, model);
                            goodsManageFragmentItemViewModels.add(itemViewModel);
                        }

                        // call() emits a null value, which observers treat as success.
                        uc.finishLoadingData.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        autoRefresh = true;
                        // This fallback message is used for any error that is not a
                        // ResponseThrowable. A ResponseThrowable supplies its own message instead.
                        String msg = "网络异常，请检查网络连接后重试！";
                        if(e instanceof ResponseThrowable){
                            msg = ((ResponseThrowable) e).message;
                        }
                        uc.finishLoadingData.setValue(msg);
                    }
                });
    }

}
