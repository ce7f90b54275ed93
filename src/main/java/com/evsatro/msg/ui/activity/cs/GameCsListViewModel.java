/*
 * Loads the customer-service list for a game and exposes it as bindable row view models. gameCs
 * sends the game and catalogue ids and rebuilds gameCsListItemViewModels from the reply. It then
 * signals through uc.loading, with an empty string on success and error text on failure, which the
 * activity maps to its progress states.
 */
package com.evsatro.msg.ui.activity.cs;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evsatro.base.common.GameEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.GameCsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 游戏客服列表页
 */
public class GameCsListViewModel extends BaseViewModel {
    public ObservableField<GameEntity> entity = new ObservableField<>();
    public UIChangeObservable uc = new UIChangeObservable();
    //用于存放GameCsListItemViewModel
    public ObservableList<GameCsListItemViewModel> gameCsListItemViewModels = new ObservableArrayList<>();
    //给RecyclerView添加ObservableList
    public ItemBinding<GameCsListItemViewModel> gameCsListItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_game_cs_list);

    public GameCsListViewModel(Application application) {
        super(application);
    }

    /**
     * 请求游戏客服列表
     */
    public void gameCs(long gameId, long goodsCatalogueId) {
        CommonRequest request = new CommonRequest();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("gameId", gameId);
        paramMap.put("goodsCatalogueId", goodsCatalogueId);
        request.setAction(paramMap);
        RetrofitClient.getInstance().create(MsgApiService.class)
                .gameCs(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameCsEntity>>() {
                    @Override
                    public void onResult(List<GameCsEntity> gameCsEntities) {
                        // A null reply is treated as an empty list, so the page shows its empty
                        // notice.
                        if (gameCsEntities == null) {
                            gameCsEntities = new ArrayList<>();
                        }
                        // Cleared before refilling so a refresh replaces the rows instead of
                        // appending to them.
                        gameCsListItemViewModels.clear();
                        for (int i = 0; i < gameCsEntities.size(); i++) {
                            GameCsListItemViewModel itemViewModel = new GameCsListItemViewModel(GameCsListViewModel.this, gameCsEntities.get(i));
                            gameCsListItemViewModels.add(itemViewModel);
                        }
                        // Signalled only after the list is rebuilt, because the activity reads the
                        // item count when the event arrives.
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMessage = "网络异常，请检查网络连接后重试！";
                        // Server errors carry their own message; any other throwable gets the
                        // generic network text.
                        if (e instanceof ResponseThrowable) {
                            errorMessage = ((ResponseThrowable) e).message;
                        }
                        uc.loading.setValue(errorMessage);
                    }
                });
    }

    /**
     * Holds the loading event, whose String is empty after success and the error text after
     * failure.
     */
    public class UIChangeObservable {
        //界面加载
        public SingleLiveEvent loading = new SingleLiveEvent<String>();
    }
}
