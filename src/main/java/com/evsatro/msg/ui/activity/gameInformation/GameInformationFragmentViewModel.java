/*
 * Requests one page of game information for the current typeId and merges the records into
 * gameInformationListItemViewModels. Page 1 replaces the list and later pages append to it. total
 * keeps the count the server reports, which the fragment compares with the list size to allow or
 * block load-more. The fragment sets page before each orderList call. Completion goes out through
 * uc.finishLoadingData: call() on success, or the error message on failure.
 */
package com.evsatro.msg.ui.activity.gameInformation;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.msg.BR;
import com.evsatro.msg.R;
import com.evsatro.msg.base.MsgApiService;
import com.evsatro.msg.entity.GameInformationListEntity;
import com.evsatro.msg.entity.GameInformationRequest;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class GameInformationFragmentViewModel extends BaseViewModel {
    /**
     * Becomes true once any reply or error has arrived.
     */
    public boolean autoRefresh = false;
    public ObservableField<String> typeId = new ObservableField<>();
    //完成刷新
    public UIChangeObservable uc = new UIChangeObservable();
    //当前资讯列表集合
    public ObservableList<GameInformationListItemViewModel> gameInformationListItemViewModels = new ObservableArrayList<>();
    //资讯列表
    public ItemBinding<GameInformationListItemViewModel> gameInformationListItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_game_information_list);
    //页数
    public Integer page = 1;
    /**
     * Total record count from the last successful reply; 0 until then.
     */
    public Integer total = 0;

    public GameInformationFragmentViewModel(Application application) {
        super(application);
    }


    public void orderList() {
        GameInformationRequest gameInformationRequest = new GameInformationRequest();
        // Sends whatever page holds now; the caller must set it before calling.
        gameInformationRequest.setPage(page);
        // Results are requested in ascending order with no sort field.
        gameInformationRequest.setOrder("ASC");
        gameInformationRequest.setSort(null);
        if(!StringUtils.isEmpty(typeId.get())){
            gameInformationRequest.setTypeId(typeId.get());
        }else{
            gameInformationRequest.setTypeId(typeId.get());
        }
        RetrofitClient.getInstance().create(MsgApiService.class).gameInformationList(gameInformationRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<GameInformationListEntity>>() {
                    @Override
                    public void onResult(PageResponse<GameInformationListEntity> returnValueEntity) {
                        autoRefresh = true;
                        // Taken from each reply, so it follows changes on the server side.
                        total = returnValueEntity.getTotal();
                        // On page 1 the old rows are removed, so a refresh does not leave stale
                        // entries.
                        if (page == 1) {
                            gameInformationListItemViewModels.clear();
                        }
                        // Each record becomes a row that keeps a reference to this view model.
                        for (GameInformationListEntity r : returnValueEntity.getRecords()) {
                            GameInformationListItemViewModel serviceOrderItemViewModel = new GameInformationListItemViewModel(GameInformationFragmentViewModel.this, r);
                            gameInformationListItemViewModels.add(serviceOrderItemViewModel);
                        }
                        // Signals success with no message; the fragment reads an empty message as
                        // success.
                        uc.finishLoadingData.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Set on failure as well, so the flag means that an answer came back, not
                        // that it succeeded.
                        autoRefresh = true;
                        // Default text for failures that are not ResponseThrowable; server errors
                        // replace it with their own message.
                        String s = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            s = ((ResponseThrowable) e).message;
                        }
                        // Carries the message to the fragment, which shows an error or rolls back
                        // the page.
                        uc.finishLoadingData.setValue(s);  //隐藏加载弹窗
                    }
                });
    }


    /**
     * Holds the single event that the fragment observes after each request.
     */
    public class UIChangeObservable {
        //加载
        public SingleLiveEvent finishLoadingData = new SingleLiveEvent();
    }

}
