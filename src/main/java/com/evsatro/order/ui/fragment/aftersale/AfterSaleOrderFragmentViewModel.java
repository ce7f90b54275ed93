/*
 * Holds list state for the completed-order list and fetches it page by page from buyerOrderPage.
 * Every request filters on orderStatus COMPLETE and onlyMe, plus goodsNo when searchText is
 * non-empty. On success total is stored, page 1 clears the list, each BuyerOrderListEntity is
 * wrapped in an AfterSaleOrderItemViewModel and appended, and finishLoadingData fires through
 * call(). On failure the event carries a message, which tells the fragment that the fetch failed.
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
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.BuyerOrderListEntity;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AfterSaleOrderFragmentViewModel extends BaseViewModel {

    /**
     * Bound to the search box; any non-empty value goes out as goodsNo.
     */
    public ObservableField<String> searchText = new ObservableField("");
    public boolean onlyMe = false;

    public class UIChangeObservable{
        //刷新完成
        public SingleLiveEvent finishLoadingData = new SingleLiveEvent();
        public SingleLiveEvent clickSearch = new SingleLiveEvent();
    }
    /**
     * Events the fragment observes: finishLoadingData ends each fetch, and clickSearch is raised
     * by both search commands.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    //订单列表数据
    public ObservableList<AfterSaleOrderItemViewModel> afterSaleOrderItemViewModels = new ObservableArrayList<>();
    /**
     * Binds each row to item_after_sale_order through its viewModel variable.
     */
    public ItemBinding<AfterSaleOrderItemViewModel> afterSaleOrderItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_after_sale_order);

    //当前页
    public int page = 1;
    //Table总行数
    public int total = 0;

    public AfterSaleOrderFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Empties the search before raising clickSearch, so the next orderList omits goodsNo.
     */
    public BindingCommand clearInputBox = new BindingCommand<>(() -> {
        searchText.set("");
        uc.clickSearch.call();
    });

    public BindingCommand searchClick = new BindingCommand<>(() -> {
        uc.clickSearch.call();
    });

    public void orderList() {
        Map<String, Object> map = new HashMap<>();
        // Fixed filter: only orders with status COMPLETE are requested.
        map.put("orderStatus", "COMPLETE");
        // goodsNo is sent only for non-empty text, so a cleared search lists every completed order
        // the other filters allow.
        if(!StringUtils.isEmpty(searchText.get())){
            map.put("goodsNo",searchText.get());
        }
        map.put("onlyMe",onlyMe);
        PageRequest request = new PageRequest();
        // The page comes from the field the fragment sets: 1 for a refresh, and one more for each
        // load-more.
        request.setPage(page);
        request.setOrder("ASC");
        request.setSort(null);
        request.setAction(map);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .buyerOrderPage(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<BuyerOrderListEntity>>() {
                    @Override
                    public void onResult(PageResponse<BuyerOrderListEntity> serviceOrderPageEntityList) {

                        //总行数
                        total = serviceOrderPageEntityList.getTotal();
                        // Page 1 replaces the rows and later pages append to them. Example: after
                        // a search, page 1 drops the rows of the previous query.
                        if (page == 1) {
                            afterSaleOrderItemViewModels.clear();
                        }
                        //获取数据
                        for (BuyerOrderListEntity entity : serviceOrderPageEntityList.getRecords()) {
                            //将实体类绑定ViewModel
                            AfterSaleOrderItemViewModel itemViewModel = new AfterSaleOrderItemViewModel(AfterSaleOrderFragmentViewModel.this, entity);
                            //添加到集合中
                            afterSaleOrderItemViewModels.add(itemViewModel);
                        }
                        // No message means success to the fragment.
                        uc.finishLoadingData.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Starts from a fixed network-error text and swaps in the server's message
                        // when the error is a ResponseThrowable. Errors of any other type keep the
                        // fixed text, so the fragment still reads them as a failure.
                        String message = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            message = ((ResponseThrowable) e).message;
                        }
                        uc.finishLoadingData.setValue(message);
                    }
                });
    }
}
