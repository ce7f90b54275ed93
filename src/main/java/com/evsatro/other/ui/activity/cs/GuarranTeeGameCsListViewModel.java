/*
 * Loads a game's customer service contacts and exposes them as row view models bound to the item
 * layout. gameCs replaces the whole list on each successful response, then posts an empty string
 * on uc.loading. A failure posts a message instead and leaves the previous rows in place. The
 * activity reads the row count and that string to choose its content, empty or error view.
 */
package com.evsatro.other.ui.activity.cs;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evsatro.base.common.GameEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.GameCsEntity;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class GuarranTeeGameCsListViewModel extends BaseViewModel {

    /**
     * Its loading event carries a String: empty on success, error text otherwise.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableField<GameEntity> entity = new ObservableField<>();

    public ObservableList<GuarranTeeGameCsListItemViewModel> guarranTeeGameCsListItemViewModels = new ObservableArrayList<>();

    /**
     * Binds each row to item_guarran_game_cs_list through the viewModel variable.
     */
    public ItemBinding<GuarranTeeGameCsListItemViewModel> guarranTeeGameCsListItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_guarran_game_cs_list);

    public GuarranTeeGameCsListViewModel(Application application) {
        super(application);
    }

    public void gameCs(long gameId) {
        RetrofitClient.getInstance()
                .create(OtherApiService.class)
                .gameCs(gameId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GameCsEntity>>() {
                    @Override
                    public void onResult(List<GameCsEntity> o) {
                        // A null body is treated as an empty list, so the screen shows its empty
                        // state.
                        if (o == null)
                            o = new ArrayList<>();
                        // Rows are rebuilt from scratch on each success, so a refresh never
                        // duplicates entries.
                        guarranTeeGameCsListItemViewModels.clear();
                        for(int i = 0; i < o.size(); i++) {
                            GuarranTeeGameCsListItemViewModel guarranTeeGameCsListItemViewModel = new GuarranTeeGameCsListItemViewModel(GuarranTeeGameCsListViewModel.this, o.get(i));
                            guarranTeeGameCsListItemViewModels.add(guarranTeeGameCsListItemViewModel);
                        }
                        uc.loading.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A ResponseThrowable supplies its own message; any other error falls back
                        // to a fixed default text.
                        String msg = e instanceof ResponseThrowable ? ((ResponseThrowable) e).message : "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u540e\u91cd\u8bd5\uff01";
                        uc.loading.setValue(msg);
                    }
                });
    }

    public class UIChangeObservable {
        public SingleLiveEvent loading = new SingleLiveEvent();
    }
}
