/*
 * Serves one status tab of the buyer's bargain list. bargainList pages the buyer's bargains,
 * filtered by status, pay status and search text, into listBeans and reports each outcome through
 * contentType. The four answers (agree, again, refuse, cancel) share answer, which stops loading
 * and fires refreshPage on success. bargainDot fetches the buyer's counts, then posts them locally
 * and broadcasts them; bargainDotClean clears one scene and refetches the counts. linkCustomer and
 * findUserInfo open a group chat or a private chat.
 */
package com.evsatro.order.ui.activity.bargainNew.buyer;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.common.UserEntity;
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
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.BargainDotEntity;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.entity.CleanDotEntity;
import com.evsatro.order.entity.CustomerEntity;

import io.reactivex.Observable;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One status tab of the buyer bargain center (砍价采购订单): the buyer's bargains and the buyer's
 * answers to the seller's counter-offers. Every answer reloads the tab.
 */
public class BuyerAllNewViewModel extends BaseViewModel {
    /**
     * "" all, IN_PROGRESS, SUCCESS or FAILED.
     */
    public ObservableField<String> orderStatus = new ObservableField<>("");
    /**
     * NOT_PAID, PAID or CANCELLED, used with SUCCESS.
     */
    public ObservableField<String> bargainOrderPayStatus = new ObservableField<>("NOT_PAID");
    /**
     * Search text; when empty, no searchText key is sent.
     */
    public ObservableField<String> searchTextCount = new ObservableField<>("");

    /**
     * Set by the screen before bargainList; page 1 or lower makes the next non-empty reply replace
     * the rows.
     */
    public int page = 1;
    /**
     * Updated only by a non-empty reply, so an empty page keeps the previous total.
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
     * Fired after each successful answer so the screen reloads.
     */
    public SingleLiveEvent<Object> refreshPage = new SingleLiveEvent<>();
    public MutableLiveData<BargainDotEntity> bargainDotEntityMutableLiveData = new MutableLiveData<>();

    public BuyerAllNewViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Status is sent only when set, and pay status only together with SUCCESS: SUCCESS with
     * NOT_PAID sends both keys, while IN_PROGRESS sends only status.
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
                .bargainBuyerList(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<BuyerOrderDetailsEntity>>() {
                    @Override
                    public void onResult(PageResponse<BuyerOrderDetailsEntity> response) {
                        // A null reply, null records and an empty page all count as empty, so
                        // listBeans keeps its old rows.
                        if (response != null && response.getRecords() != null && !response.getRecords().isEmpty()) {
                            totalPages = response.getTotalPages();
                            // Clearing waits until a non-empty page arrives, so the old rows stay
                            // until their replacements exist.
                            if (page <= 1) {
                                listBeans.clear();
                            }
                            listBeans.addAll(response.getRecords());
                            contentType.setValue("");
                        } else {
                            contentType.setValue("暂无相关数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A ResponseThrowable shows its own message; any other error shows a
                        // generic network message.
                        contentType.setValue(e instanceof ResponseThrowable ? ((ResponseThrowable) e).message : "网络异常，请检查网络连接后重试！");
                    }
                });
    }

    /**
     * The buyer's counts; they also go to the bargain center's tabs.
     */
    public void bargainDot() {
        Map<String, Object> map = new HashMap<>();
        // Asks only for the buyer side's counts.
        map.put("buyer", true);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .bargainDot(request(map))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BargainDotEntity>() {
                    @Override
                    public void onResult(BargainDotEntity entity) {
                        // postValue delivers on the main thread from any calling thread; the
                        // Messenger tag carries the same counts to other screens.
                        if (entity != null) {
                            bargainDotEntityMutableLiveData.postValue(entity);
                            Messenger.getDefault().send(entity, "main_bargain_buyer_tot_dot");
                        }
                    }
                });
    }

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
                        // Counts are fetched again only after the clean succeeds; a failed clean
                        // leaves them unchanged.
                        bargainDot();
                    }
                });
    }

    /**
     * 同意还价: the buyer takes the seller's price.
     */
    public void agreeV3(String id, BuyerOrderDetailsEntity bean) {
        // Only the id is sent; on success answer fires refreshPage.
        answer(RetrofitClient.getInstance().create(OrderApiService.class).buyerAgreeV3(request(idOf(id))));
    }

    /**
     * 再次报价
     */
    public void buyerAgainV3(String id, String buyerPrice) {
        // The new price is sent as text next to the id.
        Map<String, Object> map = idOf(id);
        map.put("buyerPrice", buyerPrice);
        answer(RetrofitClient.getInstance().create(OrderApiService.class).buyerAgainV3(request(map)));
    }

    /**
     * 拒绝还价
     */
    public void refuseV3(String id) {
        answer(RetrofitClient.getInstance().create(OrderApiService.class).buyerRefuseV3(request(idOf(id))));
    }

    /**
     * 放弃砍价
     */
    public void cancelV3(String id) {
        answer(RetrofitClient.getInstance().create(OrderApiService.class).buyerCancelV3(request(idOf(id))));
    }

    /**
     * Opens the group chat of the bargain with its customer service.
     */
    public void linkCustomer(String bargainId) {
        // Loading shows at once and is stopped on success and on error alike.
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
                        // Without a group id no chat opens, and no message is shown.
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
     * Opens the private chat with the customer service user who takes the payment; with a goods
     * number the chat starts with a bargain consult about that goods.
     */
    public void findUserInfo(long targetId, String goodsNo) {
        List<Integer> userIds = new ArrayList<>();
        userIds.add(StringUtils.convertToIntOrZero(targetId));
        Map<String, Object> map = new HashMap<>();
        map.put("userIds", CollectionUtil.deleteZero(userIds));
        RetrofitClient.getInstance().create(OrderApiService.class)
                .findUsers(request(map))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> entities) {
                        // An empty reply shows a toast and opens no chat.
                        if (entities == null || entities.isEmpty()) {
                            Toaster.show("暂未查询到客服信息");
                            return;
                        }
                        // Each returned user is cached with RongCloud so the chat can show a name
                        // and avatar; a null head image gives a null avatar Uri.
                        for (UserEntity item : entities) {
                            RongUserInfoManager.getInstance().refreshUserInfoCache(new UserInfo(item.getId() + "", item.getNickname(), item.getHeadImage() == null ? null : Uri.parse(item.getHeadImage())));
                        }
                        Bundle bundle = null;
                        // The consult text is attached only when a goods number is given;
                        // otherwise the chat opens with no bundle.
                        if (!TextUtils.isEmpty(goodsNo)) {
                            bundle = new Bundle();
                            bundle.putString("consultContent", "咨询类型：砍价咨询\n商品编号：" + goodsNo);
                        }
                        // The chat opens with targetId itself, not with an id taken from the
                        // reply.
                        RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, "" + targetId, bundle);
                    }
                });
    }

    /**
     * Shared by the four answers: loading stops on either outcome, and only success fires
     * refreshPage.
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

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }

    private static Map<String, Object> idOf(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return map;
    }

    /**
     * Wraps a parameter map as the action of a CommonRequest, the body every call in this class
     * sends.
     */
    private static CommonRequest<Map<String, Object>> request(Map<String, Object> action) {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(action);
        return request;
    }
}
