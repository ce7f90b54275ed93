/*
 * Holds the bill detail screen's list state and a request for one withdrawal's detail. The list
 * rows are bound through billDetailItemViewModelItemBinding, which pairs each
 * BillDetailItemViewModel with the item layout. The list is filled only by init(), which adds
 * placeholder rows. withdrawalDetail is a separate path that nothing on this screen calls.
 */
package com.evsatro.other.ui.activity.wallet.billDetail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.WithdrawalDetailEntity;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BillDetailViewModel extends BaseViewModel {

    public BillDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Wraps the given id in the request's action map. The response stream is tied to the view
     * model's lifecycle, switched across schedulers and mapped for errors before subscribing.
     */
    public void withdrawalDetail(int id) {
        CommonRequest request = new CommonRequest();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        request.setAction(map);
        RetrofitClient.getInstance()
                .create(OtherApiService.class)
                .withdrawalDetail(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<WithdrawalDetailEntity>() {

                    // A successful WithdrawalDetailEntity arrives here, but nothing is stored or
                    // published from it.
                    @Override
                    public void onResult(WithdrawalDetailEntity entity) {
                    }
                });
    }

    //RecyclerView的ViewModel封装
    public ItemBinding<BillDetailItemViewModel> billDetailItemViewModelItemBinding
            = ItemBinding.of(BR.viewModel, R.layout.item_bill_detail_list);
    /**
     * Each added item appears as a row through the ItemBinding above.
     */
    public ObservableList<BillDetailItemViewModel> billDetailItemViewModels = new ObservableArrayList<>();

    public void init() {
        // Appends rather than replaces. A second call leaves 16 rows, all with null text.
        for (int i = 0; i < 8; i++) {
            BillDetailItemViewModel model = new BillDetailItemViewModel(BillDetailViewModel.this);
            billDetailItemViewModels.add(model);
        }
    }
}
