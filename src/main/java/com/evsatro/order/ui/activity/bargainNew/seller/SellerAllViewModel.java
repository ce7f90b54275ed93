/*
 * Loads the seller's bargains for one status tab a page at a time and sends the seller's answers
 * to offers. bargainList builds a page request from page, orderStatus, bargainOrderPayStatus and
 * searchTextCount, fills the shared listBeans and reports the outcome through contentType. The
 * four answer methods wrap an id map with request() and pass the call to answer(), whose success
 * fires refreshPage, as a successful sellerAutoAgree does. bargainDot fetches the seller's counts,
 * posts them to bargainDotEntityMutableLiveData and sends them on the Messenger topic that
 * SellerCenterFragment listens on; bargainDotClean asks for them again after a clean.
 */
package com.evsatro.order.ui.activity.bargainNew.seller;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.BargainDotEntity;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.entity.CleanDotEntity;
import com.evsatro.order.entity.CustomerEntity;

import io.reactivex.Observable;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One status tab of the seller bargain center: the seller's goods with their bargains, one row
 * per goods, and the seller's answers to an offer. Every answer reloads the tab.
 */
public class SellerAllViewModel extends BaseViewModel {
    /**
     * "" all, IN_PROGRESS, SUCCESS or FAILED.
     */
    public ObservableField<String> orderStatus = new ObservableField<>("");
    /**
     * PAID, NOT_PAID or CANCELLED, used with SUCCESS.
     */
    public ObservableField<String> bargainOrderPayStatus = new ObservableField<>("PAID");
    /**
     * Search text; bargainList sends it as searchText only when it is not empty, so an empty value
     * lists without a text filter.
     */
    public ObservableField<String> searchTextCount = new ObservableField<>("");

    /**
     * Page number that bargainList sends; bargainList never changes it, so callers set it before
     * each load, and 1 or below makes the response replace listBeans.
     */
    public int page = 1;
    /**
     * Set only from a non-empty response; an empty page or an error leaves the previous value.
     */
    public int totalPages = 0;
    /**
     * Held by the adapter: page 1 replaces its rows, later pages add to them.
     */
    public final List<BuyerOrderDetailsEntity> listBeans = new ArrayList<>();
    /**
     * "" when a page arrived, "暂无相关数据" when it was empty, else the error message.
     */
    public SingleLiveEvent<String> contentType = new SingleLiveEvent<>();
    /**
     * Fired with no value after an offer answer or an auto-answer setting succeeds.
     */
    public SingleLiveEvent<Object> refreshPage = new SingleLiveEvent<>();
    /**
     * Latest seller counts from bargainDot; set with postValue, so it can be updated from any
     * thread.
     */
    public MutableLiveData<BargainDotEntity> bargainDotEntityMutableLiveData = new MutableLiveData<>();

    public SellerAllViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests the current page with the current filters. Example: orderStatus "SUCCESS", pay
     * status "PAID" and search "abc" send status, bargainOrderPayStatus and searchText.
     * orderStatus "" sends neither status nor pay status, so bargainOrderPayStatus matters only on
     * the SUCCESS tab.
     */
    public void bargainList() {
        PageRequest<Map<String, Object>> pageRequest = new PageRequest<>();
        pageRequest.setPage(page);
        Map<String, Object> action = new HashMap<>();
        if (!TextUtils.isEmpty(orderStatus.get())) {
            action.put("status", orderStatus.get());
            if ("SUCCESS".equals(orderStatus.get())) {
                action.put("bargainOrderPayStatus", bargainOrderPayStatus.get());
            }
        }
        if (!TextUtils.isEmpty(searchTextCount.get())) {
            action.put("searchText", searchTextCount.get());
        }
        pageRequest.setAction(action);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .bargainSellerCoexistenceList(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<BuyerOrderDetailsEntity>>() {
                    @Override
                    public void onResult(PageResponse<BuyerOrderDetailsEntity> response) {
                        // A null response, null records and an empty list are all treated as no
                        // data.
                        if (response != null && response.getRecords() != null && !response.getRecords().isEmpty()) {
                            totalPages = response.getTotalPages();
                            // Only the first page clears the rows; later pages append. Example:
                            // page 1 with 10 rows leaves 10, then page 2 with 10 rows leaves 20.
                            if (page <= 1) {
                                listBeans.clear();
                            }
                            listBeans.addAll(response.getRecords());
                            contentType.setValue("");
                        } else {
                            // An empty first page also clears the old rows; an empty later page
                            // keeps the rows already loaded and only reports no data.
                            if (page <= 1) {
                                listBeans.clear();
                            }
                            contentType.setValue("暂无相关数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A ResponseThrowable shows its own message; any other error gets a fixed
                        // network message. listBeans is left as it was.
                        contentType.setValue(e instanceof ResponseThrowable ? ((ResponseThrowable) e).message : "网络异常，请检查网络连接后重试！");
                    }
                });
    }

    /**
     * The seller's counts; they also go to the bargain center's tabs.
     */
    public void bargainDot() {
        // buyer false asks for the seller-side counts.
        Map<String, Object> map = new HashMap<>();
        map.put("buyer", false);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .bargainDot(request(map))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainDotEntity>() {
                    @Override
                    public void onResult(BargainDotEntity entity) {
                        if (entity != null) {
                            // postValue reaches this view model's observers; the Messenger send
                            // reaches SellerCenterFragment.dealDot, which sets the tab badges.
                            bargainDotEntityMutableLiveData.postValue(entity);
                            Messenger.getDefault().send(entity, "main_bargain_seller_tot_dot");
                        }
                    }
                });
    }

    /**
     * Clears the counts of one scene on the buyer or seller side, then reloads the counts through
     * bargainDot so the badges follow; the reload runs only from onResult.
     */
    public void bargainDotClean(boolean buyer, String scene) {
        Map<String, Object> map = new HashMap<>();
        map.put("buyer", buyer);
        map.put("scene", scene);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .bargainDotClean(request(map))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CleanDotEntity>() {
                    @Override
                    public void onResult(CleanDotEntity cleanDotEntity) {
                        bargainDot();
                    }
                });
    }

    /**
     * Accepts the offer with this id; updatePrice is sent as given.
     */
    public void sellerAgreeV3(String id, boolean updatePrice) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("updatePrice", updatePrice);
        answer(RetrofitClient.getInstance().create(OrderApiService.class).sellerAgreeV3(request(map)));
    }

    /**
     * Counters the offer; sellerPrice is sent as the string it arrives as, without parsing.
     */
    public void sellerCounterlV3(String id, String sellerPrice, boolean updatePrice) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("sellerPrice", sellerPrice);
        map.put("updatePrice", updatePrice);
        answer(RetrofitClient.getInstance().create(OrderApiService.class).sellerCounterlV3(request(map)));
    }

    /**
     * Refuses the offer with this id; as with the other answers, success fires refreshPage through
     * answer().
     */
    public void sellerRefuselV3(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        answer(RetrofitClient.getInstance().create(OrderApiService.class).sellerRefuselV3(request(map)));
    }

    /**
     * Sends a cancel for this id through the same answer() path.
     */
    public void sellerCancelV3(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        answer(RetrofitClient.getInstance().create(OrderApiService.class).sellerCancelV3(request(map)));
    }

    /**
     * Saves the goods' automatic answers; each price is sent only with its switch on.
     */
    public void sellerAutoAgree(String agreePrice, String goodsNo, boolean autoAgree, String refusePrice, boolean autoRefuse) {
        // Example: autoAgree true and autoRefuse false send agreePrice, autoAgree, goodsNo and
        // autoRefuse, but no refusePrice.
        Map<String, Object> map = new HashMap<>();
        if (autoAgree) {
            map.put("agreePrice", agreePrice);
        }
        map.put("autoAgree", autoAgree);
        map.put("goodsNo", goodsNo);
        if (autoRefuse) {
            map.put("refusePrice", refusePrice);
        }
        map.put("autoRefuse", autoRefuse);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .sellerAutoAgree(request(map))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                        Toaster.show("设置成功");
                        refreshPage.call();
                    }
                });
    }

    /**
     * Opens the group chat of the bargain with its customer service.
     */
    public void linkCustomer(String bargainId) {
        // Loading is stopped on both the result path and the error path below, so the spinner
        // closes either way.
        Loading.showLoading(getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("bargainId", bargainId);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .linkCustomer(request(map))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CustomerEntity>() {
                    @Override
                    public void onResult(CustomerEntity model) {
                        Loading.stopLoading();
                        // With no model or an empty group id, the loading closes and no chat
                        // opens.
                        if (model != null && !TextUtils.isEmpty(model.getLinkGroup())) {
                            RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.GROUP, model.getLinkGroup(), null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    /**
     * Shared tail of the four answer calls. It applies the same three RxUtils transformers as the
     * other requests, then on success stops the loading and fires refreshPage. Errors get only the
     * observer's own handling.
     */
    private void answer(Observable<?> call) {
        call.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        refreshPage.call();
                    }
                });
    }

    /**
     * Puts a parameter map into a CommonRequest as its action; every non-paged call here sends its
     * body this way.
     */
    private static CommonRequest<Map<String, Object>> request(Map<String, Object> action) {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(action);
        return request;
    }
}
