/*
 * Holds one paged list of buyer offers as row models for the list view. buyerList sends the
 * current page and scene; page 1 replaces the rows and later pages append to them. contentType
 * reports the outcome once for each reply. Row models fire refreshPage after a successful action
 * so that the screen can reload.
 */
package com.evsatro.order.ui.fragment.bargainCenter.buyerOffer;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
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
import com.evsatro.order.entity.BuyerOrderDetailsEntity;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * One paged list of the offers buyers made on the seller's goods (我的买价), by scene. Fragments set
 * page before calling buyerList, and read page and totalPages when contentType fires.
 */
public class BuyerAllViewModel extends BaseViewModel {
    /**
     * Binds each row model to item_buyer_all through its viewModel variable.
     */
    public ItemBinding<BuyerAllItemViewModel> buyerAllItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_buyer_all);

    public ObservableList<BuyerAllItemViewModel> buyerAllItemViewModels = new ObservableArrayList<>();

    /**
     * "" when records arrived, "暂无相关数据" when a page came back empty, else the error message.
     */
    public SingleLiveEvent<String> contentType = new SingleLiveEvent<>();

    /**
     * Fired by BuyerAllItemViewModel after an agree, refuse, counter-offer or cancel succeeds.
     */
    public SingleLiveEvent<Object> refreshPage = new SingleLiveEvent<>();

    /**
     * Counts from 1; only page 1 clears the rows before records are added.
     */
    public int page = 1;

    /**
     * Updated only by a reply that has records, so an empty page keeps the last count.
     */
    public int totalPages = 0;

    public BuyerAllViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * An empty scene lists every offer.
     */
    public void buyerList(String scene) {
        PageRequest<Map<String, Object>> pageRequest = new PageRequest<>();
        pageRequest.setPage(page);
        Map<String, Object> params = new HashMap<>();
        // An empty scene is sent as a null value, and the "scene" key is still put in the map.
        params.put("scene", TextUtils.isEmpty(scene) ? null : scene);
        pageRequest.setAction(params);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .buyerList(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<BuyerOrderDetailsEntity>>() {
                    @Override
                    public void onResult(PageResponse<BuyerOrderDetailsEntity> response) {
                        if (response != null && response.getRecords() != null && response.getRecords().size() > 0) {
                            totalPages = response.getTotalPages();
                            // Example: a refresh on page 1 swaps out all rows, while a page 2
                            // reply with 10 records adds 10 rows after the ones already there.
                            if (page == 1) {
                                buyerAllItemViewModels.clear();
                            }
                            for (BuyerOrderDetailsEntity entity : response.getRecords()) {
                                buyerAllItemViewModels.add(new BuyerAllItemViewModel(BuyerAllViewModel.this, entity));
                            }
                            contentType.setValue("");
                        } else {
                            // An empty later page keeps the rows already loaded but still reports
                            // "暂无相关数据", so the page number is what tells an empty list apart from
                            // the end of the list.
                            if (page == 1) {
                                buyerAllItemViewModels.clear();
                            }
                            contentType.setValue("暂无相关数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A server-side error passes on its message and anything else gets the
                        // generic network text. The rows are left untouched.
                        contentType.setValue(e instanceof ResponseThrowable ? ((ResponseThrowable) e).message : "网络异常，请检查网络连接后重试！");
                    }
                });
    }
}
