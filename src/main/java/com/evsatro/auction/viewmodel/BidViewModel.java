/*
 * Pages through the current user's auction listings and looks up the customer service contact for
 * one of them. loadGoodsNewList, loadCurrentGoodsList and loadGoodsMoreList set the shared page
 * counter and then call loadGoodsList. That request sends the given type and the user id from
 * PanZhiUtils. Records land in goodsListMutable; a failure posts null there plus a value to
 * showErrorView. getCS posts the contact to commonEntityMutable when the server returns one.
 */
package com.evsatro.auction.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evsatro.auction.base.AuctionApiService;
import com.evsatro.auction.bean.AuctionBiddingEntity;
import com.evsatro.base.common.CommonEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.base.BaseApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidViewModel extends BaseViewModel {
    private int page = 1;
    /**
     * No method here changes order or sort, so every request sends ASC and a null sort.
     */
    private String order = "ASC";
    private String sort = null;
    //竞拍列表
    public MutableLiveData<List<AuctionBiddingEntity>> goodsListMutable = new MutableLiveData<>();
    //网络异常时显示网络异常界面
    public MutableLiveData<Integer> showErrorView = new MutableLiveData<>();
    /**
     * Set only when getCS receives a non-null reply.
     */
    public MutableLiveData<CommonEntity> commonEntityMutable = new MutableLiveData<>();

    public BidViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取商品当前页码
     */
    public int getPage() {
        return page;
    }

    /**
     * 获取商品列表 - 新数据
     */
    public void loadGoodsNewList(int type) {
        page = 1;
        loadGoodsList(type);
    }

    /**
     * 获取商品列表 - 当前数据
     */
    public void loadCurrentGoodsList(int type) {
        loadGoodsList(type);
    }

    /**
     * 获取商品列表 - 加载更多
     */
    public void loadGoodsMoreList(int type) {
        // Raised before the request and kept even if it fails, so loadCurrentGoodsList would fetch
        // that same page.
        page++;
        loadGoodsList(type);
    }

    private void loadGoodsList(int type) {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);
        pageRequest.setOrder(order);
        pageRequest.setSort(sort);
        Map<String, Object> map = new HashMap<>();
        // type is passed through unchanged, but the page counter is shared by every type, so
        // switching type without loadGoodsNewList continues from the previous type's page.
        map.put("type", type);
        map.put("userId", PanZhiUtils.getUserId());
        pageRequest.setAction(map);

        RetrofitClient.getInstance().create(AuctionApiService.class)
                .myAuctionListings(pageRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<AuctionBiddingEntity>>() {
                    @Override
                    public void onResult(PageResponse<AuctionBiddingEntity> goodsListPageResponse) {
                        goodsListMutable.postValue(goodsListPageResponse.getRecords());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        goodsListMutable.postValue(null);
                        showErrorView.postValue(3);
                    }
                });
    }

    /**
     * Needs a non-null entity, since its goods number and game id are read straight away.
     */
    public void getCS(AuctionBiddingEntity auctionBiddingEntity) {
        // the customer service on duty for auction goods (catalogue 6); the screen opens the chat with it
        CommonRequest<Object> request = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", auctionBiddingEntity.getGoodsNo());
        map.put("gameId", auctionBiddingEntity.getGameId());
        map.put("goodsCatalogueId", 6);
        request.setAction(map);
        RetrofitClient.getInstance().create(BaseApiService.class).getConsultProductCs(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        if (commonEntity == null) {
                            // A null reply only shows a short toast and posts nothing, so
                            // observers keep their previous value.
                            Toaster.showShort("暂无值班客服");
                            return;
                        }
                        commonEntityMutable.postValue(commonEntity);
                    }
                });
    }
}
