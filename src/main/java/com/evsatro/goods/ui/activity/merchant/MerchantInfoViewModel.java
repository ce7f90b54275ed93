/*
 * Loads the merchant list for the merchant screen and reports the outcome through the single
 * uc.loading event. merchantList sends gameId, goodsCatalogueId and linkType RECOVERY. On success
 * it replaces every row in merchantInfoItemViewModels and then fires uc.loading with no value. On
 * failure it sets uc.loading to an error text. merchantInfoItemViewModelItemBinding binds each row
 * to item_merchant_list under BR.viewModel.
 */
package com.evsatro.goods.ui.activity.merchant;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.MerchantEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MerchantInfoViewModel extends BaseViewModel {
    // UI变化的可观察对象
    public UIChangeObservable uc = new UIChangeObservable();
    // 号商信息列表
    public ObservableList<MerchantInfoItemViewModel> merchantInfoItemViewModels = new ObservableArrayList<>();
    // 布局
    public ItemBinding<MerchantInfoItemViewModel> merchantInfoItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_merchant_list);

    public MerchantInfoViewModel(Application application) {
        super(application);
    }

    public void merchantList(long gameId,long goodsCatalogueId){

        Map<String, Object> action = new HashMap<>();
        action.put("gameId",gameId);
        action.put("goodsCatalogueId",goodsCatalogueId);
        action.put("linkType","RECOVERY");
        CommonRequest<Map> commonRequest = new CommonRequest();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(GoodsApiService.class).merchantList(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new ApiDisposableObserver<List<MerchantEntity>>() {
                    @Override
                    public void onResult(List<MerchantEntity> list) {
                        // A null body is treated as an empty list, so the rows are still cleared
                        // and the event still fires, which leads the activity to show its empty
                        // page.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // The list is cleared before refilling, so a refresh replaces the rows
                        // rather than appending to them.
                        merchantInfoItemViewModels.clear();
                        for (MerchantEntity merchantEntity : list) {
                            // Each row gets this view model as its parent, which is where it later
                            // reads context and activity.
                            MerchantInfoItemViewModel merchantInfoItemViewModel = new MerchantInfoItemViewModel(MerchantInfoViewModel.this, merchantEntity);
                            merchantInfoItemViewModels.add(merchantInfoItemViewModel);
                        }
                        // The event fires only after the list is rebuilt, and with no value, which
                        // the activity reads as success.
                        uc.loading.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 加载失败，错误信息
                        String errorMessage = "";
                        // A ResponseThrowable supplies its own message; any other Throwable gets
                        // the fixed network-error text.
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable responseThrowable = (ResponseThrowable) e;
                            errorMessage = responseThrowable.message;
                        } else {
                            errorMessage = "网络异常，请检查网络连接后重试！";
                        }
                        // The message chooses the page: text containing 未分配 shows the empty page,
                        // and any other text shows the error page with retry.
                        uc.loading.setValue(errorMessage);
                    }
                });
    }

    //封装一个界面发生改变的观察者
    public class UIChangeObservable {
        // 加载
        public SingleLiveEvent loading = new SingleLiveEvent<String>();
    }
}
