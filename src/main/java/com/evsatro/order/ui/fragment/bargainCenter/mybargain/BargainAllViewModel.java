/*
 * Fetches one page of bargain records through OrderApiService and turns each record into an item
 * view model in an observable list bound to the item layout. Fragments set the public page field
 * and call barGainList. The callback stores totalPages, fills or extends the list, and reports the
 * outcome through contentType: an empty string for rows, a no-data text, or an error message. The
 * fragments read page and totalPages back to decide whether load-more stays enabled. refreshPage
 * is a separate signal that those fragments answer by reloading page 1.
 */
package com.evsatro.order.ui.fragment.bargainCenter.mybargain;

import android.app.Application;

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

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BargainAllViewModel extends BaseViewModel {
    /**
     * Each row is bound through the viewModel variable to the item_my_bargain_center layout.
     */
    public ItemBinding<BargainAllItemViewModel> bargainAllItemViewModelItemBinding=ItemBinding.of(BR.viewModel, R.layout.item_my_bargain_center);

    public ObservableList<BargainAllItemViewModel> bargainAllItemViewModels = new ObservableArrayList<>();

    /**
     * Carries the result type for the fragment, not the data itself: "" for rows added, the
     * no-data text, or an error message.
     */
    public SingleLiveEvent contentType = new SingleLiveEvent();

    /**
     * BargainAllFragment and BargainingFragment answer this signal by calling load().
     */
    public SingleLiveEvent refreshPage =new SingleLiveEvent();

    /**
     * One-based page number, written by the fragments before every barGainList call.
     */
    public int page = 1;

    /**
     * Updated only when a page brings records, so it keeps its old value after an empty or failed
     * response.
     */
    public int totalPages=0;

    private String sort = null;

    private String order = "ASC";

    public BargainAllViewModel(@NonNull Application application) {
        super(application);
    }



    /**
     * The status becomes the "scene" entry of the action map; an empty string is sent as a null
     * scene. The request also carries page, a null sort and "ASC" order.
     */
    public void barGainList(String status) {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);
        pageRequest.setOrder(order);
        pageRequest.setSort(sort);

        HashMap<String, Object> params = new HashMap<>();
        if (status.equals("")) {
            params.put("scene", null);
        } else {
            params.put("scene", status);
        }
        pageRequest.setAction(params);
        OrderApiService apiService = RetrofitClient.getInstance().create(OrderApiService.class);
        apiService.barGainList(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<BuyerOrderDetailsEntity>>() {
                    @Override
                    public void onResult(PageResponse<BuyerOrderDetailsEntity> response) {

                        // A null response changes nothing, so contentType is not set and the
                        // fragment's spinners keep running.
                        if (null != response) {
                            if (null != response.getRecords() && response.getRecords().size() > 0) {
                                totalPages=response.getTotalPages();
                                // contentType is set before the list changes. Observers therefore
                                // see the new totalPages but the old rows.
                                contentType.setValue("");
                                // Page 1 replaces the list, so a refresh does not duplicate rows.
                                // Later pages append to it.
                                if (page == 1) {
                                    bargainAllItemViewModels.clear();
                                }
                                for (int i = 0; i < response.getRecords().size(); i++) {
                                    // Each item keeps a reference to this view model along with
                                    // its own record.
                                    BargainAllItemViewModel bargainAllItemViewModel = new BargainAllItemViewModel(BargainAllViewModel.this, response.getRecords().get(i));
                                    bargainAllItemViewModels.add(bargainAllItemViewModel);
                                }
                            } else {
                                contentType.setValue("暂无相关数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first. After that, the fragment always gets a
                        // message: the server's text from a ResponseThrowable, or else the generic
                        // network message.
                        super.onError(e);
                        String errorMsg = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            errorMsg = ((ResponseThrowable) e).message;
                        }
                        contentType.setValue(errorMsg);
                    }
                });
    }


}
