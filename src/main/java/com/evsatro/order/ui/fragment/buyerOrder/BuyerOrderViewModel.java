/*
 * Loads the buyer's order list page by page and exposes it as a bindable list of order item view
 * models, optionally followed by a single "no more data" footer row. orderList builds a
 * PageRequest from the filter fields (status, search text, catalogue id, onlyMe) and the current
 * page. On success it either replaces the list (page 1) or appends to it, and the footer always
 * stays last. Callers read uc.finishLoadingData to end their loading state, call setShowNoMore to
 * toggle the footer, and drive paging through the public page field. On destroy, each order item
 * view model gets cleanup.
 */
package com.evsatro.order.ui.fragment.buyerOrder;

import android.app.Application;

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
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.BR;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.BuyerOrderListEntity;
import com.evsatro.res.R;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BuyerOrderViewModel extends BaseViewModel {
    /**
     * Set to true when either a response or an error arrives; nothing in this class sets it back
     * to false.
     */
    public boolean autoRefresh = false;

    public ObservableField<String> status = new ObservableField<>();

    public ObservableField<String> goodsCatalogueId = new ObservableField<>("");
    public ObservableField<String> searchTextCount = new ObservableField<>("");//搜索商品id或游戏账号


    //是否只看我的
    public boolean onlyMe = false;

    //创建页面管理者
    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableList<Object> goodsManageFragmentItemViewModels = new ObservableArrayList<>();

    /**
     * Chooses the row layout per item: the footer view model gets list_no_data bound with variable
     * id 0, and every other item gets item_buyer_order with BR.viewModel.
     */
    public ItemBinding<Object> goodsManageFragmentItemViewModelItemBinding = ItemBinding.of((itemBinding, position, item) -> {
        if (item instanceof BuyerOrderNoMoreItemViewModel) {
            itemBinding.set(0, R.layout.list_no_data);
        } else {
            itemBinding.set(BR.viewModel, com.evsatro.order.R.layout.item_buyer_order);
        }
    });
    /**
     * One shared footer instance; hasNoMoreItem finds it with contains, so this same object is the
     * one added and removed.
     */
    private final BuyerOrderNoMoreItemViewModel noMoreItemViewModel = new BuyerOrderNoMoreItemViewModel(this);

    public BuyerOrderViewModel(Application application) {
        super(application);
    }

    /**
     * 页码
     */
    public Integer page = 1;

    /**
     * Overwritten from the response total on each successful load; nothing else in this class
     * reads it.
     */
    public Integer total = 0;

    /**
     * An empty status is sent as an explicit null orderStatus and an empty catalogue id as "",
     * while an empty search text is left out of the map entirely. Order is fixed to ASC and no
     * sort field is sent.
     */
    public void orderList() {

        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(status.get())) {
            map.put("orderStatus", status.get());
        } else {
            map.put("orderStatus", null);
        }

        if (!StringUtils.isEmpty(searchTextCount.get())) {
            map.put("productIDGameAccount", searchTextCount.get());
        }

        if (goodsCatalogueId != null && StringUtils.isNotEmpty(goodsCatalogueId.get())) {
            map.put("goodsCatalogueId", goodsCatalogueId.get());
        } else {
            map.put("goodsCatalogueId", "");
        }
        map.put("onlyMe", onlyMe);
        PageRequest entity = new PageRequest();
        entity.setPage(page);
        entity.setOrder("ASC");
        entity.setSort(null);
        entity.setAction(map);

        RetrofitClient.getInstance().create(OrderApiService.class)
                .buyerOrderPage(entity)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<BuyerOrderListEntity>>() {
                    @Override
                    public void onResult(PageResponse<BuyerOrderListEntity> outerResData) {

                        autoRefresh = true;
                        total = outerResData.getTotal();
                        // Page 1 means a fresh load, so the old rows and the footer are dropped
                        // before the new records are added; later pages append.
                        if (page == 1) {
                            goodsManageFragmentItemViewModels.clear();
                        }
                        //转换ViewModel
                        for (BuyerOrderListEntity listEntity : outerResData.getRecords()) {
                            BuyerOrderItemViewModel viewModel = new BuyerOrderItemViewModel(BuyerOrderViewModel.this, listEntity);
                            // When the footer is present, the new row goes just before it: [A, B,
                            // footer] has size 3, so C is inserted at index 2, giving [A, B, C,
                            // footer].
                            if (hasNoMoreItem()) {
                                goodsManageFragmentItemViewModels.add(goodsManageFragmentItemViewModels.size() - 1, viewModel);
                            } else {
                                goodsManageFragmentItemViewModels.add(viewModel);
                            }
                        }

                        // Success is signalled with call(), while the error path below sets the
                        // message text as the value.
                        uc.finishLoadingData.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        autoRefresh = true;
                        // Default text for failures other than ResponseThrowable; a
                        // ResponseThrowable supplies its own message.
                        String errorMessage = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            errorMessage = ((ResponseThrowable) e).message;
                        }
                        uc.finishLoadingData.setValue(errorMessage);
                    }
                });

    }

    /**
     * Counts only order rows: for [A, B, footer] this returns 2.
     */
    public int getOrderItemCount() {
        if (hasNoMoreItem()) {
            return goodsManageFragmentItemViewModels.size() - 1;
        } else {
            return goodsManageFragmentItemViewModels.size();
        }
    }

    /**
     * Adds the footer only when asked, when it is not already present and when at least one order
     * row exists, so an empty list never shows it. Removes it only when it is present. Any other
     * call changes nothing, so repeated calls leave a single footer.
     */
    public void setShowNoMore(boolean bl) {
        boolean hasNoMoreItem = hasNoMoreItem();
        if (bl && !hasNoMoreItem && getOrderItemCount() > 0) {
            goodsManageFragmentItemViewModels.add(noMoreItemViewModel);
        } else if (!bl && hasNoMoreItem) {
            goodsManageFragmentItemViewModels.remove(noMoreItemViewModel);
        }
    }

    private boolean hasNoMoreItem() {
        return goodsManageFragmentItemViewModels.contains(noMoreItemViewModel);
    }

    public class UIChangeObservable {

        public SingleLiveEvent finishLoadingData = new SingleLiveEvent();
        public SingleLiveEvent refreshPage = new SingleLiveEvent();


    }
    /**
     * Lets each order row release its resources through cleanup before the base teardown; the
     * footer and other item types are skipped.
     */
    @Override
    public void onDestroy() {
        //ViewModel销毁时会执行
        if (CollectionUtil.isNotEmpty(goodsManageFragmentItemViewModels)) {
            for (Object object : goodsManageFragmentItemViewModels) {
                if (object instanceof BuyerOrderItemViewModel) {
                    ((BuyerOrderItemViewModel) object).cleanup();
                }
            }
        }
        super.onDestroy();
    }
}
