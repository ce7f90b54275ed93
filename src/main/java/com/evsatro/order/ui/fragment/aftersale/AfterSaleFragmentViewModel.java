/*
 * Holds list state for the after-sale list screen and fetches it a page at a time from
 * afterSaleOrderListNew. A caller sets page, onlyMe and searchText, then calls orderList. On
 * success the response's total is stored, the list is cleared when page is 1, each record is
 * wrapped in an AfterSaleItemViewModel and appended, and finishLoadingData fires through call().
 * On error the same event carries the exception message, which the fragment treats as the failure
 * signal.
 */
package com.evsatro.order.ui.fragment.aftersale;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.AfterSaleListNewEntity;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AfterSaleFragmentViewModel extends BaseViewModel {

    /**
     * Bound to the search input, and sent as goodsNo only when orderList gets a non-empty
     * orderType.
     */
    public ObservableField<String> searchText = new ObservableField("");
    /**
     * Sent with every request; the fragment copies its own flag in here.
     */
    public boolean onlyMe = false;

    /**
     * Events the fragment observes: finishLoadingData ends each fetch, and clickSearch is raised
     * by both search commands.
     */
    public class UIChangeObservable{
        //刷新完成
        public SingleLiveEvent finishLoadingData = new SingleLiveEvent();
        public SingleLiveEvent clickSearch = new SingleLiveEvent();
    }
    public UIChangeObservable uc = new UIChangeObservable();
    //订单列表数据
    public ObservableList<AfterSaleItemViewModel> afterSaleItemViewModels = new ObservableArrayList<>();
    /**
     * Binds each row view model to the viewModel variable of item_after_sale.
     */
    public ItemBinding<AfterSaleItemViewModel> afterSaleItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_after_sale);

    //当前页
    public int page = 1;
    //Table总行数
    public int total = 0;

    public AfterSaleFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Empties the search text before raising clickSearch, so any search that follows runs with no
     * goodsNo text.
     */
    public BindingCommand clearInputBox = new BindingCommand<>(() -> {
        searchText.set("");
        uc.clickSearch.call();
    });

    public BindingCommand searchClick = new BindingCommand<>(() -> {
        uc.clickSearch.call();
    });

    public void orderList(String orderType){
        PageRequest request = new PageRequest();
        request.setPage(page);
        // Requests ascending order with no sort field, at the current page value.
        request.setOrder("ASC");
        request.setSort(null);
        Map<String,Object> map = new HashMap<>();
        // stateType and goodsNo are added together, and only for a non-empty orderType. With a
        // null or empty type, the request filters on onlyMe alone.
        if (!StringUtils.isEmpty(orderType)) {
            map.put("stateType",orderType);
            map.put("goodsNo",searchText.get());
        }
        map.put("onlyMe",onlyMe);
        request.setAction(map);
        // The response passes through the RxUtils transformers, bound to this view model's
        // lifecycle provider, before reaching onResult or onError below.
        RetrofitClient.getInstance().create(OrderApiService.class)
                .afterSaleOrderListNew(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<AfterSaleListNewEntity>>() {
                    @Override
                    public void onResult(PageResponse<AfterSaleListNewEntity> serviceOrderPageEntityList) {

                        //总行数
                        total = serviceOrderPageEntityList.getTotal();
                        // Page 1 replaces the list and later pages append to it. Example: a
                        // refresh at page 1 drops the old rows before adding the new ones.
                        if (page == 1) {
                            afterSaleItemViewModels.clear();
                        }
                        //获取数据
                        for (AfterSaleListNewEntity entity : serviceOrderPageEntityList.getRecords()) {
                            //将实体类绑定ViewModel
                            AfterSaleItemViewModel itemViewModel = new AfterSaleItemViewModel(AfterSaleFragmentViewModel.this, entity);
                            //添加到集合中
                            afterSaleItemViewModels.add(itemViewModel);
                        }
                        // Fires with no message, which the fragment reads as success.
                        uc.finishLoadingData.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Passes the exception message as the failure signal; the fragment then
                        // shows an error view or steps page back.
                        uc.finishLoadingData.setValue(e.getMessage());
                    }
                });
    }
}
