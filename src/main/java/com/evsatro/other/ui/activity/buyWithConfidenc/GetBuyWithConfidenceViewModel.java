/*
 * Holds the state and network calls behind the screen: a paged goods list, recently joined users,
 * and a share action. getGoodList fetches the page held in goodsPage, accumulates records in
 * goodsList and fires result. The activity advances goodsPage and sets isLoading, and the reply
 * clears isLoading while more pages remain. sellerShare asks the server for a share code for a
 * goods number and opens a WeChat web share built from it. joinUser appends users to JoinUserList
 * and fires joinUserResult.
 */
package com.evsatro.other.ui.activity.buyWithConfidenc;

import android.app.Application;
import android.text.TextUtils;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.http.UrlConstantConfig;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.JoinUserEntity;
import com.evsatro.other.enity.SellerShareEntity;
import com.evsatro.sign.base.SignApiService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetBuyWithConfidenceViewModel extends BaseViewModel {
    /**
     * Fired with no payload after each successful goods page; observers read goodsList directly.
     */
    public SingleLiveEvent result = new SingleLiveEvent<>();
    public SingleLiveEvent joinUserResult = new SingleLiveEvent<>();
    /**
     * Appended to by joinUser and read by the activity to build its notice lines.
     */
    public List<JoinUserEntity.Users> JoinUserList = new ArrayList<>();
    /**
     * 1-based page index shared with the activity, which increments it to load more while
     * scrolling.
     */
    public int goodsPage = 1;
    /**
     * Guards the scroll listener against repeated page requests. It is cleared for page 1, while
     * goodsPage is below the total page count, or when a page request fails (which steps goodsPage
     * back).
     */
    boolean isLoading = false;
    /**
     * Accumulates records across pages and is cleared only when a page-1 reply arrives.
     */
    public List<GoodsDetailsEntity> goodsList = new ArrayList<>();

    public GetBuyWithConfidenceViewModel(Application application) {
        super(application);
    }

    /**
     * Requests goodsPage sorted by create_time in descending order, with an empty action map. The
     * loading overlay opens here and closes in either callback.
     */
    public void getGoodList() {
        Loading.showLoading(getContext());
        HashMap<String, Object> map = new HashMap<>();
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(goodsPage);
        pageRequest.setOrder("DESC");
        pageRequest.setSort("create_time");
        pageRequest.setAction(map);

        RetrofitClient.getInstance().create(SignApiService.class).
                getConfidenceGoods(pageRequest).compose(RxUtils.bindToLifecycle(getContext())).
                compose(RxUtils.schedulersTransformer()).
                compose(RxUtils.exceptionTransformer()).
                subscribe(new ApiDisposableObserver<PageResponse<GoodsDetailsEntity>>() {
                    @Override
                    public void onResult(PageResponse<GoodsDetailsEntity> entity) {
                        Loading.stopLoading();
                        // Page 1 replaces the list instead of appending to it.
                        if (goodsPage == 1) {
                            isLoading = false;
                            goodsList.clear();
                        }
                        // After page 1, isLoading stays true once the last page arrives, so
                        // scrolling stops requesting. For example, with totalPages 3 and goodsPage
                        // 3 the test is false.
                        if(goodsPage < entity.getTotalPages()){
                            isLoading = false;
                        }
                        goodsList.addAll(entity.getRecords());
                        result.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                        // The failed page is asked for again on the next scroll.
                        if (goodsPage > 1) {
                            goodsPage--;
                        }
                        isLoading = false;
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends the goods number with shareType SHARE_NEW_USER. Only a reply with a non-empty share
     * code leads to a share; otherwise only the overlay closes.
     */
    public void sellerShare(String goodsNo) {
        Loading.showLoading(getContext());
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsNo", goodsNo);
        map.put("shareType", "SHARE_NEW_USER");
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class).
                sellerShare(commonRequest).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).
                compose(RxUtils.schedulersTransformer()).
                compose(RxUtils.exceptionTransformer()).
                subscribe(new ApiDisposableObserver<SellerShareEntity>() {
                    @Override
                    public void onResult(SellerShareEntity entity) {
                        Loading.stopLoading();
                        if (entity != null && !TextUtils.isEmpty(entity.getShareCode())) {
                            // The share code is added as a query inside the URL fragment of the
                            // base address from UrlConstantConfig.getFkUrl().
                            String shareUrl = UrlConstantConfig.getFkUrl() + "#/purchaseOffset?&shareCode=" + entity.getShareCode();
                            onShare(shareUrl);
                        }
                    }
                });
    }

    /**
     * Sends an empty action map. joinUserResult fires only when the reply carries a users list,
     * which may be empty.
     */
    public void joinUser() {
        Loading.showLoading(getContext());
        CommonRequest commonRequest = new CommonRequest();
        HashMap<String, Object> map = new HashMap<>();
        commonRequest.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class).
                joinUser(commonRequest).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).
                compose(RxUtils.schedulersTransformer()).
                compose(RxUtils.exceptionTransformer()).
                subscribe(new ApiDisposableObserver<JoinUserEntity>() {
                    @Override
                    public void onResult(JoinUserEntity entity) {
                        Loading.stopLoading();
                        if (entity != null && entity.getUsers() != null) {
                            JoinUserList.addAll(entity.getUsers());
                            joinUserResult.call();
                        }
                    }
                });
    }

    /**
     * Shares the URL to WeChat as a web card with a fixed title and description, using the
     * activity stored on the view model. Of the share callbacks, only the error callback acts,
     * showing the exception message as a toast.
     */
    public void onShare(String url) {

        UMWeb web = new UMWeb(url);
        web.setTitle("好友邀请您帮他助力,助力可得购号优惠券");
        web.setDescription("点击助力好友!");
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toaster.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }
}
