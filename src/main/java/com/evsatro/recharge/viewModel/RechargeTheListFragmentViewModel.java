/*
 * Backs a paged list of recharge orders filtered by one order status. A refresh resets the page
 * counter to 1 and load-more advances it. Both send the same PageRequest, built from page, sort
 * and order, to the order-list endpoint. Results merge into one list held by
 * rechargeOrderListBean: page 1 replaces the rows and later pages append to that same list.
 * showError is posted true on a null response or a request error, and false on an empty page. A
 * separate lookup posts user details for one id to userInfo.
 */
package com.evsatro.recharge.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.recharge.base.RechargeApiService;
import com.evsatro.recharge.entity.RechargeOrderListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:充值订单列表
 */

public class RechargeTheListFragmentViewModel extends BaseViewModel {

    /**
     * 订单列表
     */
    public MutableLiveData<List<RechargeOrderListBean>> rechargeOrderListBean = new MutableLiveData<>();
    /**
     * 加载页  默认第一页
     */
    private int page = 1;
    /**
     * 排序 默认为空
     */
    private String sort = null;
    /**
     * 排序 默认为ASC
     */
    private String order = "ASC";

    /**
     * 异常页
     */
    public MutableLiveData<Boolean> showError = new MutableLiveData<Boolean>();
    /**
     * 用户详情
     */
    public MutableLiveData<List<UserEntity>> userInfo = new MutableLiveData<>();


    public RechargeTheListFragmentViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Starts over from the first page, but the held rows are only replaced once the page 1
     * response arrives, so the old rows stay until then.
     */
    public void getRefreshOrderList(String status) {

        page = 1;
        getRechargeOrderList(status);
    }

    /**
     * Reports the page most recently requested, which after a load-more may not have arrived yet.
     */
    public int getPage() {
        return page;
    }


    /**
     * 获取列表
     */
    private void getRechargeOrderList(String status) {

        Map<String, Object> action = new HashMap<>();
        action.put("orderStatus", status);

        // A copy of page taken when the request is built; the callback reads this copy because
        // page itself may be changed by another call while the request is in flight.
        final int requestPage = page;
        PageRequest request = new PageRequest();
        request.setPage(requestPage);
        request.setOrder(order);
        request.setSort(sort);
        request.setAction(action);

        RetrofitClient.getInstance().create(RechargeApiService.class)
                .getRechargeOrderList(request)
                .compose(RxUtils.<PageResponse<RechargeOrderListBean>>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<PageResponse<RechargeOrderListBean>>schedulersTransformer())
                .compose(RxUtils.<PageResponse<RechargeOrderListBean>>exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<RechargeOrderListBean>>() {

                    @Override
                    public void onResult(PageResponse<RechargeOrderListBean> response) {
                        // A null response only raises showError and leaves the held list
                        // untouched.
                        if (response != null) {
                            // An empty page posts showError false and returns; on the first page
                            // the shown list is cleared first.
                            if (CollectionUtil.isEmpty(response.getRecords())) {
                                List<RechargeOrderListBean> current = rechargeOrderListBean.getValue();
                                if (requestPage == 1 && CollectionUtil.isNotEmpty(current)) {
                                    // Clearing changes the held list in place; the re-post is what
                                    // notifies observers of the change.
                                    current.clear();
                                    rechargeOrderListBean.postValue(current);
                                }
                                showError.postValue(false);
                                return;
                            }

                            List<RechargeOrderListBean> value = rechargeOrderListBean.getValue();
                            // On page 1 the old rows are cleared before adding; later pages
                            // append. The page sent with the request decides this, not the page at
                            // the time the response arrives.
                            if (requestPage == 1 && CollectionUtil.isNotEmpty(value)) {
                                value.clear();
                            }

                            // With nothing held yet, the response's own list becomes the held
                            // value, and later pages append into it. For example, page 1 with 10
                            // rows posts those 10, and page 2 with 10 more grows the same list to
                            // 20.
                            if (value == null) {
                                rechargeOrderListBean.postValue(response.getRecords());
                            } else {
                                value.addAll(response.getRecords());
                                rechargeOrderListBean.postValue(value);
                            }
                        } else {
                            showError.postValue(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's handling runs first; the list keeps its rows and
                        // only showError changes.
                        super.onError(e);
                        showError.postValue(true);
                    }
                });
    }

    /**
     * 加载更多
     *
     * @param status
     */
    public void getLoadMoreOrderList(String status) {
        // The counter moves before the request, so the call asks for page + 1. For example, after
        // a refresh (page 1), one load-more requests page 2.
        page++;
        getRechargeOrderList(status);
    }

    /**
     * 获取用户信息
     *
     * @param userId
     */
    public void findUserInfo(String userId) {
        // The single string id passes through convertToIntOrZero and then deleteZero before it is
        // sent under userIds.
        List<Integer> userIds = new ArrayList<>();
        userIds.add(StringUtils.convertToIntOrZero(userId));
        userIds = CollectionUtil.deleteZero(userIds);
        Map<String, Object> map = new HashMap<>();
        map.put("userIds", userIds);

        CommonRequest<Object> request = new CommonRequest<>();
        request.setAction(map);

        RetrofitClient.getInstance().create(BaseApiService.class)
                .findUsers(request)
                .compose(RxUtils.<List<UserEntity>>bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.<List<UserEntity>>schedulersTransformer())
                .compose(RxUtils.<List<UserEntity>>exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> userList) {
                        // The server's list is posted unchanged; onError is not overridden, so
                        // failures get only the base observer's handling.
                        userInfo.postValue(userList);
                    }
                });
    }
}
