/*
 * Loads the seats for a game and category and rebuilds the list of row view models that the screen
 * binds to. The result is reported through itemRecycleUc.loading: an empty string means success
 * and a non-empty text is the error. Each row is built from the inherited fields entity,
 * goodsDetailsEntity, pageAccessSource and pageSourceName. These are read when the result arrives,
 * so the fragment sets them before the first request.
 */
package com.evsatro.msg.ui.activity.cs;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.MerchantGameRecycleSeatEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * @Description: 非成品号列表
 */
public class GameItemMerchantViewModel extends BaseMerchantViewModel {

    /**
     * The fragment observes this to finish refreshing and to choose between the list, empty and
     * error views.
     */
    public UIChangeObservable itemRecycleUc = new UIChangeObservable();

    public ObservableList<GameItemMerchantItemViewModel> itemRecycleListItemViewModels = new ObservableArrayList<>();
    /**
     * Each row is bound to the viewModel variable of the row layout.
     */
    public ItemBinding<GameItemMerchantItemViewModel> itemRecycleListItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_game_item_merchant_view);

    public GameItemMerchantViewModel(Application application) {
        super(application);
    }

    public class UIChangeObservable {
        public SingleLiveEvent<String> loading = new SingleLiveEvent<>();
    }

    /**
     * Both ids are sent in the request map; the fragment always passes the categoryId from its
     * arguments.
     */
    public void merchantList(long gameId, long categoryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        params.put("categoryId", categoryId);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .merchantRecycleSeatList(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<MerchantGameRecycleSeatEntity>>() {
                    @Override
                    public void onResult(List<MerchantGameRecycleSeatEntity> list) {
                        // A null result is treated as an empty list, so the old rows are still
                        // cleared and the screen shows its empty state.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // The list is cleared before adding, so each refresh replaces the rows and
                        // never appends to them.
                        itemRecycleListItemViewModels.clear();
                        for (int i = 0; i < list.size(); i++) {
                            // Each row keeps the values the shared fields hold at this moment;
                            // later changes to those fields do not reach rows already built.
                            GameItemMerchantItemViewModel viewModel = new GameItemMerchantItemViewModel(GameItemMerchantViewModel.this,
                                    list.get(i), goodsDetailsEntity.get(), getContext(), entity.get(),pageAccessSource.get(),pageSourceName.get());
                            itemRecycleListItemViewModels.add(viewModel);
                        }
                        // Sent only after the list is filled, because the fragment checks the list
                        // size when this event arrives.
                        itemRecycleUc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable t) {
                        String errorMessage = "";
                        if (t instanceof ResponseThrowable) {
                            errorMessage = ((ResponseThrowable) t).message;
                        } else {
                            errorMessage = "网络异常，请检查网络连接后重试！";
                        }
                        // If a ResponseThrowable carries an empty message, the fragment reads it
                        // as success and shows the old rows or the empty state.
                        itemRecycleUc.loading.setValue(errorMessage);
                    }
                });
    }

}
