/*
 * Handles the buyer's side of a single bargain: loading its details, paging through the buyer's
 * bargain history, and sending cancel, re-offer, refuse and agree actions. Each call builds a
 * CommonRequest or PageRequest whose action map carries the ids. It runs the request through
 * RetrofitClient with lifecycle binding and the shared transformers, then publishes the outcome
 * through LiveData. The action calls end by posting true to isRefresh so the view reloads.
 * Agreeing also re-reads the details through getBargainingListNew, which, for a successful but
 * unpaid bargain, opens a private IM chat or routes to the bargain order creation screen. Paging
 * state lives in the public page and isLoading fields, which the history request reads and sets.
 */
package com.evsatro.order.ui.activity.bargainNew.bargainCenterNew;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.AgreeEntity;
import com.evsatro.order.entity.BuyerBargainingDetailsEntity;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.entity.CustomerEntity;
import com.evsatro.order.entity.HistoryBargainBuyerEntity;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyerBargainingDetailsViewModel extends BaseViewModel {

    /**
     * Filled by getBargainingList with setValue rather than postValue. A null reply leaves the
     * previous value in place.
     */
    public  MutableLiveData<BuyerBargainingDetailsEntity> detailsEntity = new MutableLiveData<>();

    /**
     * Holds only the most recent page of history records, because each page is posted on its own
     * rather than appended.
     */
    public  MutableLiveData<List<HistoryBargainBuyerEntity>> historyBargainEntity = new MutableLiveData<>();
    /**
     * Posted true after any successful cancel, re-offer, refuse or agree to tell the view to
     * reload. It is never posted false here.
     */
    MutableLiveData<Boolean> isRefresh = new MutableLiveData<>();
    //暂无历史讲价提示
    MutableLiveData <Boolean> showNoHistoryBargainPriceView=new MutableLiveData <>();
    //已经到底提示
    MutableLiveData <Boolean>showNoMoreHistoryBargainPriceView=new MutableLiveData <>(false);

    //历史商品列表请求
    public int page=1;
    /**
     * The history order is fixed: newest create_time first.
     */
    private String sort="create_time";
    private String order="DESC";
    /**
     * Set true as soon as a history request is built, and cleared when its reply or error arrives.
     */
    public boolean isLoading=false;

    public BuyerBargainingDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Fetches the details for one bargain order number. Unlike getBargainingListNew, it applies no
     * status checks and takes no follow-up action.
     */
    public void getBargainingList(String bargainOrderNo) {

        Map<String, Object> params = new HashMap<>();
        params.put("bargainOrderNo", bargainOrderNo);
        CommonRequest request = new CommonRequest();
        //请求参数
        request.setAction(params);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .buyerDetail(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BuyerBargainingDetailsEntity>() {
                    @Override
                    public void onResult(BuyerBargainingDetailsEntity entity) {
                        if (entity != null) {
                            detailsEntity.setValue(entity);
                        }
                    }
                });
    }

    /**
     * Requests the page held in page, sorted by create_time DESC, and filtered by goodsNo only
     * when that is non-empty. The method never changes page, so the next page number must be set
     * on the field before calling again.
     */
    @SuppressLint("CheckResult")
    public void getHistoryBargainPriceList( String goodsNo) {

        isLoading=true;
        PageRequest request = new PageRequest();
        request.setPage(page);
        request.setOrder(order);
        request.setSort(sort);
        //请求参数
        HashMap<String, Object> pramsters = new HashMap<>();
        if (!TextUtils.isEmpty(goodsNo)) {
            pramsters.put("goodsNo", goodsNo);
        }
        request.setAction(pramsters);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .historyBargainBuyer(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<HistoryBargainBuyerEntity>>() {
                    @Override
                    public void onResult(PageResponse <HistoryBargainBuyerEntity> response) {
                        isLoading=false;
                        if (null!=response) {
                            // Compares against page as it stands when the reply arrives. The "no
                            // more" flag is raised once the last page is reached, except for an
                            // empty history on page 1. With totalPages 3 and page 3 it is posted,
                            // but with page 1 and total 0 the empty-history view is shown instead.
                            if (response.getTotalPages() <= page) {
                                if (!(page == 1 && response.getTotal() == 0)) {
                                    showNoMoreHistoryBargainPriceView.postValue(true);
                                }
                            }
                            // Records are posted only when present. An empty page other than page
                            // 1 posts nothing at all.
                            if (response.getRecords() !=null&&!response.getRecords().isEmpty()) {
                                historyBargainEntity.postValue(response.getRecords());
                            } else {
                                if (page == 1) {
                                    showNoHistoryBargainPriceView.postValue(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Cleared after the base error handling so that another load can start
                        // after a failure.
                        isLoading=false;
                    }
                });
    }


    /**
     * Cancels the bargain with the given id. Success stops the loading indicator and posts
     * isRefresh; on failure only the base observer's handling runs.
     */
    public void cancelV3(String id) {

        CommonRequest request = new CommonRequest();
        //请求参数
        HashMap<String, Object> pramsters = new HashMap<>();
        pramsters.put("id", id);
        request.setAction(pramsters);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .buyerCancelV3(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object response) {
                        Loading.stopLoading();
                        isRefresh.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 再次出价
     */
    public void buyerAgainV3(String id, String buyerPrice) {

        // Sends a new buyer offer, with buyerPrice passed as the caller's string without parsing.
        // Success stops the loading indicator and posts isRefresh.
        CommonRequest request = new CommonRequest();
        //请求参数
        HashMap<String, Object> pramsters = new HashMap<>();
        pramsters.put("id", id);
        pramsters.put("buyerPrice", buyerPrice);
        request.setAction(pramsters);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .buyerAgainV3(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object response) {
                        Loading.stopLoading();
                        isRefresh.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 拒绝
     */
    public void refuseV3(String id) {

        // Sends a refusal for the given id, with the same success and failure handling as
        // cancelV3.
        CommonRequest request = new CommonRequest();
        //请求参数
        HashMap<String, Object> pramsters = new HashMap<>();
        pramsters.put("id", id);
        request.setAction(pramsters);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .buyerRefuseV3(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {
                    @Override
                    public void onResult(Object response) {
                        Loading.stopLoading();
                        isRefresh.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 同意
     */
    public void agreeV3(String id, BuyerOrderDetailsEntity bean) {
        // Only the id is sent. bean is read after success, where its bargain order number drives
        // getBargainingListNew, so bean must be non-null by then. The refresh event is posted
        // right after that second request starts, not after it returns.
        CommonRequest request = new CommonRequest();
        //请求参数
        HashMap<String, Object> pramsters = new HashMap<>();
        pramsters.put("id", id);
        request.setAction(pramsters);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .buyerAgreeV3(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<AgreeEntity>() {
                    @Override
                    public void onResult(AgreeEntity agreeResult) {
                        Loading.stopLoading();
                        getBargainingListNew(bean.getBargainOrderNo());
                        isRefresh.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 联系客服
     *
     * @param bargainId 讲价id
     */
    @SuppressLint("CheckResult")
    public void linkCustomer(String bargainId){
        // Shows its own loading indicator and stops it on both success and error.
        Loading.showLoading(getContext());
        CommonRequest request = new CommonRequest();
        //请求参数
        HashMap<String, Object> pramsters = new HashMap<>();
        pramsters.put("bargainId", bargainId);
        request.setAction(pramsters);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .linkCustomer(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CustomerEntity>() {
                    @Override
                    public void onResult(CustomerEntity response) {
                        Loading.stopLoading();
                        // Opens a Rong group conversation on the returned linkGroup. A null reply
                        // or an empty group id ends without any message.
                        if (null != response &&
                                !TextUtils.isEmpty(response.getLinkGroup())) {
                            String linkGroup=response.getLinkGroup();
                            RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.GROUP, linkGroup, null);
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
     * 通过用户id批量获取用户信息 联系客服
     *
     * @param targetId 客服用户id
     */
    @SuppressLint("CheckResult")
    public void findUserInfo(long targetId, String gameNoT) {
        // Same lookup as in BargainCenterViewModel but through OrderApiService. The id is
        // converted and filtered, the returned users are cached in Rong, and a private chat opens
        // on the original targetId; an empty result shows a toast instead.
        List<Integer> listuserId = new ArrayList<>();
        listuserId.add(StringUtils.convertToIntOrZero(targetId));
        listuserId = CollectionUtil.deleteZero(listuserId);

        Map<String, Object> userParams = new HashMap<>();
        userParams.put("userIds", listuserId);
        CommonRequest request = new CommonRequest();
        request.setAction(userParams);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .findUsers(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> entities) {
                        Loading.stopLoading();
                        if (entities == null || entities.size() == 0) {
                            Toaster.show("暂未查询到客服信息");
                            return;
                        }
                        for (UserEntity item : entities) {
                            UserInfo userInfo = new UserInfo(item.getId() + "", item.getNickname(), item.getHeadImage() == null ? null : Uri.parse(item.getHeadImage()));
                            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                        }
                        RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, "" + targetId, null);
                    }
                });
    }
    /**
     * Re-reads the bargain details to decide the next step after an agree, without touching
     * detailsEntity.
     */
    public void getBargainingListNew(String bargainOrderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("bargainOrderNo", bargainOrderNo);
        CommonRequest request = new CommonRequest();
        request.setAction(params);
        RetrofitClient.getInstance().create(OrderApiService.class)
                .buyerDetail(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BuyerBargainingDetailsEntity>() {
                    @Override
                    public void onResult(BuyerBargainingDetailsEntity entity) {
                        // A missing reply or an empty status stops here.
                        if (null==entity||StringUtils.isEmpty(entity.getStatus())) {
                            return;
                        }

                        // Only status SUCCESS with a bargain order pay status of NOT_PAID goes
                        // further; any other combination does nothing. Any exception thrown inside
                        // the block below is caught and ignored, leaving the user where they are.
                        if (entity.getStatus().equals("SUCCESS")&& !StringUtils.isEmpty(entity.getBargainOrderPayStatus())&& "NOT_PAID".equals(entity.getBargainOrderPayStatus())) {
                            try {
                                // Type 1 opens a private chat with the IM user id from the reply.
                                if (entity.getBargainOrderType() == 1) {
                                    findUserInfo(entity.getImUserId(), entity.getGoodsNo());
                                    return;
                                }
                                // Type 2 copies the goods fields into a GoodsDetailsEntity marked
                                // "BARGAIN", priced at the transaction price with the goods price
                                // kept as the original. It then routes to
                                // /goods/CreateOrderBargain with goodsNo, bargainOrderNo and that
                                // entity. Any other type does nothing.
                                if (entity.getBargainOrderType() == 2) {
                                    GoodsDetailsEntity data = new GoodsDetailsEntity();
                                    data.setTitle(entity.getTitle());
                                    data.setSimpleMessage(entity.getSimpleMessage());
                                    data.setGoodsImg(entity.getGoodsImg());
                                    data.setOrderType("BARGAIN");
                                    data.setGameId(entity.getGameId());
                                    data.setCompensation(entity.isCompensation());
                                    data.setPrice(entity.getTransactionPrice());
                                    data.setOriginalPrice(entity.getGoodsPrice());
                                    ARouter.getInstance()
                                            .build("/goods/CreateOrderBargain")
                                            .withString("goodsNo", entity.getGoodsNo())
                                            .withString("bargainOrderNo", entity.getBargainOrderNo())
                                            .withSerializable("goodsInfo", data)
                                            .navigation();
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                });
    }

}
