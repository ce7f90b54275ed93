package com.evsatro.order.ui.activity.bargainNew.bargainCenterNew;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.CustomerEntity;
import com.evsatro.order.entity.HistoryBargainSellerEntity;
import com.evsatro.order.entity.SellerBargainingDetailsEntity;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellerBargainingDetailsViewModel extends BaseViewModel {
    /**
     * Set with setValue in its callback, while the other LiveData here are updated with postValue.
     */
    MutableLiveData<SellerBargainingDetailsEntity> detailsEntity = new MutableLiveData<>();
    MutableLiveData<List<HistoryBargainSellerEntity>> historyBargainEntity = new MutableLiveData<>();
    //刷新接口
    MutableLiveData<Boolean> isRefresh = new MutableLiveData<>();
    //分页index
    public int page = 1;
    //排序参数
    private String sort = "create_time";
    //排序参数
    private String order = "DESC";
    // 没有数据，社么都没有推荐显示
    MutableLiveData<Boolean> showNoHistoryBargainPriceView = new MutableLiveData<>();
    // 是否没有更多的历史数据
    MutableLiveData<Boolean> showNoMoreHistoryBargainPriceView = new MutableLiveData<>(false);
    // 是否正在加载数据中
    public boolean isLoading = false;

    public SellerBargainingDetailsViewModel(Application application) {
        super(application);
    }

    public void getBargainPriceList(String bargainOrderNo) {
        Map<String, Object> action = new HashMap<>();
        action.put("bargainOrderNo", bargainOrderNo);
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .sellerDetail(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<SellerBargainingDetailsEntity>() {
                    @Override
                    public void onResult(SellerBargainingDetailsEntity model) {
                        // A null body leaves the previous details in place.
                        if (model != null) {
                            detailsEntity.setValue(model);
                        }
                    }
                });
    }

    /**
     * Loads the page held in the page field and never changes page itself, so the caller sets page
     * before each call. isLoading is true from here until onResult or onError clears it, so it can
     * be checked to skip overlapping loads.
     */
    public void getHistoryBargainPriceList(String goodsNo) {
        isLoading = true;
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);
        // Fixed sort: create_time descending, so the newest records come first.
        pageRequest.setOrder(order);
        pageRequest.setSort(sort);
        HashMap<String, Object> action = new HashMap<>();
        // When goodsNo is empty, no goodsNo key is sent at all, not an empty value.
        if (!StringUtils.isEmpty(goodsNo)) {
            action.put("goodsNo", goodsNo);
        }
        pageRequest.setAction(action);

        RetrofitClient.getInstance().create(OrderApiService.class)
                .historyBargainSeller(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<HistoryBargainSellerEntity>>() {
                    @Override
                    public void onResult(PageResponse<HistoryBargainSellerEntity> model) {
                        // Cleared before the null check, so a null body still ends the loading
                        // state.
                        isLoading = false;
                        // The "no more" view is shown when page has reached totalPages, except on
                        // page 1 with total 0, which is the empty case. For example, totalPages 3
                        // and page 3 shows it, while page 1 with total 0 leaves it for the empty
                        // view below. This flag is only ever set to true here, never back to
                        // false.
                        if (model != null) {
                            // 已到最后一页，且不是第一页就没有数据的情况
                            if (model.getTotalPages() <= page && (page != 1 || model.getTotal() != 0)) {
                                // 显示没有更多的历史数据（诸如：没有更多的了哦...）
                                showNoMoreHistoryBargainPriceView.postValue(true);
                            }
                            // 如果有数据，显示数据
                            if (model.getRecords() != null && !model.getRecords().isEmpty()) {
                                // 发布数据，让View层处理
                                historyBargainEntity.postValue(model.getRecords());
                                // 隐藏没有数据推荐的页面
                                showNoHistoryBargainPriceView.postValue(false);
                            } else {
                                // 显示完全没有数据的页面（什么都没有显示）
                                if (page == 1) {
                                    // 刷新页面，显示没有推荐的数据
                                    showNoHistoryBargainPriceView.postValue(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Cleared here too, so a failed request does not leave later loads
                        // blocked.
                        isLoading = false;
                    }
                });
    }

    public void sellerRefuselV3(String id) {
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, String> action = new HashMap<>();
        action.put("id", id);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .sellerRefuselV3(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object model) {
                        Loading.stopLoading();
                        // Posts true after any successful refuse. The sibling actions post the
                        // same flag, so an observer cannot tell which action finished.
                        isRefresh.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void sellerCounterlV3(String id, String sellerPrice, boolean updatePrice) {
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> action = new HashMap<>();
        action.put("id", id);
        // The price goes out exactly as given, as a string, with no parsing or formatting here.
        action.put("sellerPrice", sellerPrice);
        // Sent next to the new price. This is the same updatePrice key that sellerAgreeV3 sends.
        action.put("updatePrice", updatePrice);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .sellerCounterlV3(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object model) {
                        Loading.stopLoading();
                        isRefresh.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void sellerCancelV3(String id) {
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, String> action = new HashMap<>();
        action.put("id", id);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .sellerCancelV3(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object model) {
                        Loading.stopLoading();
                        isRefresh.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    public void linkCustomer(String bargainId) {
        // Shown before the request and stopped on both success and error, so the overlay never
        // outlives the call.
        Loading.showLoading(getContext());
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, String> action = new HashMap<>();
        action.put("bargainId", bargainId);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .linkCustomer(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CustomerEntity>() {
                    @Override
                    public void onResult(CustomerEntity model) {
                        Loading.stopLoading();
                        // A null body or an empty linkGroup only hides the loading and opens no
                        // conversation.
                        if (model != null) {
                            // 跳转群聊
                            if(!TextUtils.isEmpty(model.getLinkGroup())){
                                // Opens a group conversation whose target id is the returned
                                // linkGroup.
                                RouteUtils.routeToConversationActivity(SellerBargainingDetailsViewModel.this.getContext(), Conversation.ConversationType.GROUP, model.getLinkGroup(), null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }


    // 是否更改价格
    public void sellerAgreeV3(String id, boolean isChangePrice) {
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> action = new HashMap<>();
        action.put("id", id);
        // The boolean is sent under the key updatePrice, not under the parameter's own name.
        action.put("updatePrice", isChangePrice);
        commonRequest.setAction(action);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .sellerAgreeV3(commonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object model) {
                        Loading.stopLoading();
                        // On success this stops the loading and posts a refresh. onError only
                        // calls super.
                        isRefresh.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
