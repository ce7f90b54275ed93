/*
 * Fetches the merchant recycle seats for one game and turns each into a row view model for the
 * list. It also decides whether the item category may be shown. Results reach the view through uc:
 * loading gets an empty string on success or an error message on failure, and itemCategories gets
 * a list with zero or one category. The category check is a two-request chain. It first fetches
 * all goods categories and looks for the one named "道具", then asks for merchant seats of that game
 * and category. Every request is bound to the lifecycle provider, and row data is read from
 * inherited observable fields when a response arrives.
 */
package com.evsatro.msg.ui.activity.cs;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.GameEntity;
import com.evsatro.base.common.GoodsCategoriesBean;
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
 * Inherits the game entity, goods details, page source and source name fields that the requests
 * and rows read.
 */
public class MerchantListViewModel extends BaseMerchantViewModel {
    /**
     * Holds the one-shot events the view observes for loading state and category visibility.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Backs the merchant list; replaced in full on each successful seat request.
     */
    public ObservableList<MerchantListItemViewModel> merchantListItemViewModels = new ObservableArrayList<>();
    /**
     * Binds each row to item_merchant_list_view through its viewModel variable.
     */
    public ItemBinding<MerchantListItemViewModel> merchantListItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_merchant_list_view);

    public MerchantListViewModel(Application application) {
        super(application);
    }

    /**
     * Public entry point; each call sends a new request, and the last reply to arrive decides the
     * list contents.
     */
    public void merchantList(long gameId) {
        getSeatList(gameId);
    }

    private void getSeatList(long gameId) {
        // Binds to the lifecycle first so the request is disposed with the view, then applies
        // thread switching and error mapping before subscribing.
        RetrofitClient.getInstance().create(MsgApiService.class).seatListByGameId(gameId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<MerchantGameRecycleSeatEntity>>() {
                    @Override
                    public void onResult(List<MerchantGameRecycleSeatEntity> returnValueEntity) {
                        // A null reply is treated as an empty list, so the old rows are still
                        // cleared.
                        if (returnValueEntity == null) {
                            returnValueEntity = new ArrayList<>();
                        }
                        // Clearing before adding makes a repeated call replace the rows instead of
                        // appending to them.
                        merchantListItemViewModels.clear();
                        for (int i = 0; i < returnValueEntity.size(); i++) {
                            // Reads the inherited fields at reply time, so a value set after the
                            // request but before the reply is the one each row receives.
                            MerchantListItemViewModel itemViewModel = new MerchantListItemViewModel(MerchantListViewModel.this, returnValueEntity.get(i), goodsDetailsEntity.get(), getContext(), entity.get(), pageAccessSource.get(), pageSourceName.get());
                            merchantListItemViewModels.add(itemViewModel);
                        }
                        // An empty string tells the observer that loading finished without error.
                        uc.loading.setValue("");  //隐藏加载弹窗
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Used when the failure is not a ResponseThrowable, for example a
                        // connection error; server errors supply their own message.
                        String s = "网络异常，请检查网络连接后重试！";
                        if (e instanceof ResponseThrowable) {
                            s = ((ResponseThrowable) e).message;
                        }
                        uc.loading.setValue(s);  //隐藏加载弹窗并传递错误信息
                    }

                });

    }

    /**
     * Inner class so it shares the enclosing view model instance.
     */
    public class UIChangeObservable {
        //加载
        public SingleLiveEvent loading = new SingleLiveEvent<String>();
        /**
         * Receives an empty list when the item category should be hidden, or a one-element list
         * when it should be shown.
         */
        public SingleLiveEvent<List<GoodsCategoriesBean>> itemCategories = new SingleLiveEvent<>();
    }

    /**
     * 加载道具分类；由于游戏不一定所有分类都有商家带商品，所以要看游戏具体有哪些道具分类才显示
     */
    public void loadItemCategories() {
        // First step of the category check; the second step runs only after this reply is
        // inspected.
        RetrofitClient.getInstance().create(BaseApiService.class).goodsCategories()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GoodsCategoriesBean>>() {
                    @Override
                    public void onResult(List<GoodsCategoriesBean> returnValueEntity) {
                        // Takes the first category whose name equals "道具" exactly; stays null if
                        // the list is null or has no such name.
                        GoodsCategoriesBean itemCategory = null;
                        if (returnValueEntity != null) {
                            for (GoodsCategoriesBean item : returnValueEntity) {
                                if ("道具".equals(item.getCatalogueName())) {
                                    itemCategory = item;
                                    break;
                                }
                            }
                        }
                        // The game is read when the reply arrives, so it must be set before this
                        // point for the check to go further.
                        GameEntity gameEntity = entity.get();
                        // A missing category, a missing game or a game id of zero or less hides
                        // the category without a second request.
                        if (itemCategory == null || gameEntity == null || gameEntity.getId() <= 0) {
                            uc.itemCategories.setValue(new ArrayList<>());
                        } else {
                            checkItemCategoryHasMerchants(gameEntity.getId(), itemCategory);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures also post an empty list, so the observer always receives an
                        // answer.
                        uc.itemCategories.setValue(new ArrayList<>());
                    }
                });
    }

    /**
     * Second step: the category is kept only if at least one merchant seat exists for this game
     * and category.
     */
    private void checkItemCategoryHasMerchants(long gameId, GoodsCategoriesBean itemCategory) {
        // The request is sent as a map with the keys gameId and categoryId.
        Map<String, Object> request = new HashMap<>();
        request.put("gameId", gameId);
        request.put("categoryId", itemCategory.getCatalogueId());
        RetrofitClient.getInstance().create(MsgApiService.class).merchantRecycleSeatList(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<MerchantGameRecycleSeatEntity>>() {
                    @Override
                    public void onResult(List<MerchantGameRecycleSeatEntity> returnValueEntity) {
                        List<GoodsCategoriesBean> categoryList = new ArrayList<>();
                        //如果道具分类有请求回来的商家，说明可以显示这个分类
                        if (returnValueEntity != null && !returnValueEntity.isEmpty()) {
                            // For example, a reply with three seats gives a list holding only the
                            // item category, and an empty or null reply gives an empty list.
                            categoryList.add(itemCategory);
                        }
                        uc.itemCategories.setValue(categoryList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check hides the category, just as an empty reply does.
                        uc.itemCategories.setValue(new ArrayList<>());
                    }
                });
    }
}
