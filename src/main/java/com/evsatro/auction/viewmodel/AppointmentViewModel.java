/*
 * Loads a paged list of appointment items for the auction module and looks up the customer service
 * on duty for one item, publishing each result through LiveData for the screen to observe. Both
 * list entry points go through getList, which reads the shared page counter. loadGoodsNewList sets
 * it to 1 and loadGoodsMoreList advances it before asking the server. If a request fails, it
 * reports null and steps the counter back.
 */
package com.evsatro.auction.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.evsatro.auction.base.AuctionApiService;
import com.evsatro.auction.bean.AppointmentBean;
import com.evsatro.base.common.CommonEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.base.base.BaseApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointmentViewModel extends BaseViewModel {
    /**
     * Next page number to request, starting at 1; loadGoodsMoreList advances it before the request
     * and a failed request may move it back.
     */
    private int page = 1;
    private int pageSize = 10;
    private String order = "ASC";
    /**
     * Receives only the records of the page just loaded, not a merged list, and null when a
     * request fails; getPage shows which page produced the value.
     */
    public MutableLiveData<List<AppointmentBean>> goodsListMutable = new MutableLiveData<>();
    public MutableLiveData<CommonEntity> commonEntityMutable = new MutableLiveData<>();

    public AppointmentViewModel(Application application) {
        super(application);
    }

    public void getCS(AppointmentBean bean){
        // the customer service on duty for auction goods (catalogue 6); the screen opens the chat with it
        CommonRequest<Object> request = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", bean.getGoodsNo());
        map.put("gameId", bean.getGameId());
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
                            Toaster.showShort("暂无值班客服");
                            return;
                        }
                        // A null result stops at the toast above, so commonEntityMutable keeps its
                        // previous value.
                        commonEntityMutable.postValue(commonEntity);
                    }
                });
    }

    public void loadGoodsMoreList() {
        // The counter moves first so the request carries the new value: with page at 2 this asks
        // the server for page 3.
        page++;
        getList();
    }

    public void loadGoodsNewList() {
        page = 1;
        getList();
    }

    private void getList() {
        // The page this request was sent for, kept so the error handler can tell whether another
        // load has moved the counter since.
        final int requestPage = page;
        Map<String, Object> action = new HashMap<>();
        action.put("page",page);
        action.put("order",order);
        action.put("pageSize",pageSize);
        CommonRequest mCommonRequest = new CommonRequest();
        mCommonRequest.setAction(action);
        RetrofitClient.getInstance().create(AuctionApiService.class).auctionCollectionList(mCommonRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<AppointmentBean>>() {
                    @Override
                    public void onResult(PageResponse<AppointmentBean> entityList) {
                        // The records are passed on as the server returned them, without checks.
                        goodsListMutable.postValue(entityList.getRecords());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Null, rather than an empty list, tells observers the request failed.
                        // It is delivered at once, so observers read the failed page before the
                        // counter steps back.
                        goodsListMutable.setValue(null);
                        // Only steps back when no other load moved the counter and the page is
                        // past the first: a failed request for page 3 with page still 3 sets it to
                        // 2, so the next load-more asks for 3 again; a failed page 1 stays 1.
                        if (page == requestPage && requestPage > 1) {
                            page = requestPage - 1;
                        }
                    }
                });
    }

    /**
     * Lets observers tell a fresh first page (1) from a later page to be appended.
     */
    public int getPage() {
        return page;
    }
}
