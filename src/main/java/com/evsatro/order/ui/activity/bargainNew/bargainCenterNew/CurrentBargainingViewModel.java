package com.evsatro.order.ui.activity.bargainNew.bargainCenterNew;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.CleanDotEntity;
import com.evsatro.order.entity.SellerBargainingDetailsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The current bargains on one goods, seen by its seller (卖家讨价还价, first tab). The seller's
 * actions on an offer are those of the details screen; each success reloads the list.
 */
public class CurrentBargainingViewModel extends SellerBargainingDetailsViewModel {
    public ObservableField<String> goodsNo = new ObservableField<>();
    public ObservableField<String> bargainOrderNo = new ObservableField<>();
    /**
     * "" all, IN_PROGRESS or SUCCESS.
     */
    public ObservableField<String> status = new ObservableField<>("");
    /**
     * PAID or NOT_PAID, used with SUCCESS.
     */
    public ObservableField<String> bargainOrderPayStatus = new ObservableField<>("PAID");
    /**
     * The sort label picked in the filter popup.
     */
    public ObservableField<String> filtersText = new ObservableField<>("综合排序");

    public int totalPages = 0;
    public final List<SellerBargainingDetailsEntity> listBeans = new ArrayList<>();

    /**
     * "" when a page arrived, "暂无相关数据" when it was empty, else the error message.
     */
    public SingleLiveEvent<String> contentType = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> refreshPage = isRefresh;

    public CurrentBargainingViewModel(Application application) {
        super(application);
    }

    public void bargainSelleCurrentList() {
        load(false);
    }

    /**
     * The bargains on this goods that have ended (second tab, HisBargainingFragment).
     */
    public void bargainSelleHistList() {
        load(true);
    }

    private void load(boolean history) {
        PageRequest<Map<String, Object>> pageRequest = new PageRequest<>();
        pageRequest.setPage(page);
        sortOf(pageRequest, filtersText.get());
        Map<String, Object> action = new HashMap<>();
        action.put("goodsNo", goodsNo.get());
        action.put("bargainOrderNo", bargainOrderNo.get());
        if (!history && !TextUtils.isEmpty(status.get())) {
            action.put("status", status.get());
            if ("SUCCESS".equals(status.get())) {
                action.put("bargainOrderPayStatus", bargainOrderPayStatus.get());
            }
        }
        pageRequest.setAction(action);
        OrderApiService api = RetrofitClient.getInstance().create(OrderApiService.class);
        (history ? api.bargainSelleHistList(pageRequest) : api.bargainSelleCurrentList(pageRequest))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<SellerBargainingDetailsEntity>>() {
                    @Override
                    public void onResult(PageResponse<SellerBargainingDetailsEntity> response) {
                        if (response != null && response.getRecords() != null && !response.getRecords().isEmpty()) {
                            totalPages = response.getTotalPages();
                            // The adapters hold this list: page 1 replaces its rows, later pages add to them.
                            if (page <= 1) {
                                listBeans.clear();
                            }
                            listBeans.addAll(response.getRecords());
                            contentType.setValue("");
                        } else {
                            contentType.setValue("暂无相关数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        contentType.setValue(e instanceof ResponseThrowable ? ((ResponseThrowable) e).message : "网络异常，请检查网络连接后重试！");
                    }
                });
    }

    /**
     * Sort labels of the filter popup (SellerBargainOrderPop): 综合排序 is the server's own order.
     */
    private static void sortOf(PageRequest<?> pageRequest, String label) {
        if ("报价时间最近".equals(label)) {
            pageRequest.setSort("create_time");
            pageRequest.setOrder("DESC");
        } else if ("报价金额最高".equals(label)) {
            pageRequest.setSort("buyer_price");
            pageRequest.setOrder("DESC");
        }
    }

    /**
     * Clears the seller's dots of one scene on this goods, then asks the screen for fresh counts.
     */
    public void bargainDotClean(boolean buyer, String scene) {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> params = new HashMap<>();
        params.put("buyer", buyer);
        params.put("scene", scene);
        params.put("goodsNo", goodsNo.get());
        request.setAction(params);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .bargainDotClean(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CleanDotEntity>() {
                    @Override
                    public void onResult(CleanDotEntity cleanDotEntity) {
                        Messenger.getDefault().send(true, "main_bargain_seller_tot_dot_new");
                    }
                });
    }
}
