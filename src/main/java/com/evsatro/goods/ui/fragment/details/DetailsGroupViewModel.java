/*
 * Fetches the trading groups for a game and catalogue and exposes them as bindable rows.
 * loadTradingGroup sends the ids and link type, and on a result replaces groupItemViewModels with
 * one DetailsGroupItemViewModel per group, each holding this view model so rows can reach its
 * context. isShow is then set from whether any rows exist, which lets the layout switch to an
 * empty state.
 */
package com.evsatro.goods.ui.fragment.details;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.TradingGroupEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DetailsGroupViewModel extends BaseViewModel {

    public ObservableList<DetailsGroupItemViewModel> groupItemViewModels = new ObservableArrayList<>();
    public ItemBinding<DetailsGroupItemViewModel> groupItemViewModelItemBinding =
            ItemBinding.of(BR.viewModel, R.layout.item_trading_group);

    /**
     * True only after a response that produced no rows; it starts false so the empty state is
     * hidden before any response.
     */
    public ObservableBoolean isShow = new ObservableBoolean(false);

    public DetailsGroupViewModel(Application application) {
        super(application);
    }

    /**
     * 获取群聊信息
     */
    public void loadTradingGroup(long gameId,long goodsCatalogueId,String linkType) {
        // The request body carries gameId, goodsCatalogueId and linkType as action parameters.
        CommonRequest request = new CommonRequest<>();
        Map<String,Object> map = new HashMap<>();
        map.put("gameId",gameId);
        map.put("goodsCatalogueId",goodsCatalogueId);
        map.put("linkType",linkType);
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class).tradingGroup(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<TradingGroupEntity>>() {
                    @Override
                    public void onResult(List<TradingGroupEntity> result) {
                        // Cleared first so each response replaces the rows rather than adding to
                        // them.
                        groupItemViewModels.clear();
                        // A null or empty result leaves the list empty, which sets isShow to true
                        // below.
                        if(result != null && result.size() > 0){
                            for (TradingGroupEntity entity : result){
                                final DetailsGroupItemViewModel itemViewModel = new DetailsGroupItemViewModel(DetailsGroupViewModel.this,entity);
                                groupItemViewModels.add(itemViewModel);
                            }
                        }
                        // Example: two groups returned gives two rows and isShow false; zero
                        // groups gives no rows and isShow true.
                        if(CollectionUtil.isNotEmpty(groupItemViewModels)){
                            isShow.set(false);
                        }else {
                            isShow.set(true);
                        }
                    }
                });
    }
}
