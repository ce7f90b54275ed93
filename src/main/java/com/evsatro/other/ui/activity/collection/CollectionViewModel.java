/*
 * Runs the collection screen's server calls and exposes each result through a live event or live
 * data field that a view can observe. Each public method builds a request and sends it through
 * OtherApiService from RetrofitClient. It applies the shared lifecycle-binding, scheduler and
 * exception transformers, then hands the outcome to one observable field. collection() requests
 * whichever page the caller stored in page, records totalPages from each response, and reports
 * status through contentType, where an empty string means records arrived. The other methods fetch
 * similar or recommended goods, remove collected goods, and query or clear lapsed goods.
 */
package com.evsatro.other.ui.activity.collection;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.GameDetailEntity;
import com.evsatro.other.enity.GoodsListEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class CollectionViewModel extends BaseViewModel {

    // 第1页开始
    public int page = 1;

    /**
     * Total page count from the most recent collection() response. It stays 0 until a response
     * arrives, and a caller can compare it with page to decide whether another page exists.
     */
    public int totalPages = 0;

    /**
     * Receives each non-empty list of records from collection(), set on the main thread with
     * setValue.
     */
    public SingleLiveEvent singleLiveEventList = new SingleLiveEvent();

    /**
     * Holds the last non-empty list from similarGoodsList(). similarGoodsClick reads its current
     * value, so the click forwards nothing useful until one request has succeeded with items.
     */
    public SingleLiveEvent similarGoodsList = new SingleLiveEvent();

    public SingleLiveEvent recommendGoodsList = new SingleLiveEvent();

    /**
     * Filled with postValue from queryLapseGoods(), so observers may receive the value after the
     * current main-thread task ends.
     */
    public MutableLiveData<Boolean> isLapse = new MutableLiveData<>();

    public MutableLiveData<Boolean> clearGoods = new MutableLiveData<>();

    /**
     * Status text for collection(). It is empty when records arrived, a fixed no-data text when
     * the page was empty, and an error message on failure.
     */
    public SingleLiveEvent contentType = new SingleLiveEvent();

    /**
     * Set to true after uncollect() succeeds, whatever Boolean the server returned.
     */
    public SingleLiveEvent deleteResult = new SingleLiveEvent();

    /**
     * No method here changes sort or order, so every page goes out with a null sort field and
     * ascending order.
     */
    private String sort = null;
    private String order = "ASC";

    public CollectionViewModel(Application application) {
        super(application);
    }

    /**
     * Requests the page number stored in page, so a caller must set page before calling: 1 for the
     * first page, then one higher for each next page. On success it stores totalPages, then emits
     * the records with an empty status. If the records are null or empty, it emits only the
     * no-data status. A null response emits nothing.
     */
    public void collection() {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);

        pageRequest.setOrder(order);
        pageRequest.setSort(sort);

        // The action map stays empty, so only the paging and sort values carry information.
        HashMap action = new HashMap();
        pageRequest.setAction(action);

        RetrofitClient.getInstance().create(OtherApiService.class)
                .collection(pageRequest)

                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<GameDetailEntity>>() {

                    @Override
                    public void onResult(PageResponse<GameDetailEntity> pageBean) {

                        if (pageBean != null) {

                            List<GameDetailEntity> entityList = pageBean.getRecords();

                            totalPages = pageBean.getTotalPages();

                            if (entityList != null && entityList.size() > 0) {
                                // The status is set before the list, and totalPages was already
                                // updated above. An observer that checks page against totalPages
                                // on this status therefore uses the new count.
                                contentType.setValue("");
                                singleLiveEventList.setValue(entityList);
                            } else {
                                contentType.setValue("暂无相关数据");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String msg;
                        if (e instanceof ResponseThrowable) {
                            // Failures converted to ResponseThrowable carry their own message. Any
                            // other throwable gets the fixed network-error text.
                            msg = ((ResponseThrowable) e).message;
                        } else {
                            msg = "网络异常，请检查网络连接后重试！";
                        }
                        contentType.setValue(msg);
                    }

                });
    }

    /**
     * Fetches goods similar to one item, keyed by gameId and goodsNo in the action map. Only a
     * non-empty result is published. An empty list or any error leaves similarGoodsList unchanged,
     * because onError is overridden with an empty body.
     */
    public void similarGoodsList(long gameId, String goodsNo) {

        CommonRequest request = new CommonRequest();

        HashMap param = new HashMap();
        param.put("gameId", gameId);
        param.put("goodsNo", goodsNo);

        request.setAction(param);

        RetrofitClient.getInstance().create(OtherApiService.class)
                .similarGoodsList(request)

                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GoodsListEntity>>() {

                    @Override
                    public void onResult(List<GoodsListEntity> pageBean) {

                        if (CollectionUtil.isNotEmpty(pageBean)) {
                            similarGoodsList.setValue(pageBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                });

    }

    /**
     * Requests recommended goods with an empty action map. The result and the error path both stop
     * the loading indicator, and only a non-empty list is published.
     */
    public void recommendGoods() {

        CommonRequest request = new CommonRequest();

        HashMap param = new HashMap();

        request.setAction(param);

        // Without a context the request still runs, but no indicator is shown.
        if (getContext() != null) {
            Loading.showLoading(getContext());
        }

        RetrofitClient.getInstance().create(OtherApiService.class)
                .recommendGoods(request)

                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GoodsListEntity>>() {

                    @Override
                    public void onResult(List<GoodsListEntity> pageBean) {

                        Loading.stopLoading();
                        if (CollectionUtil.isNotEmpty(pageBean)) {
                            recommendGoodsList.setValue(pageBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.stopLoading();
                    }

                });

    }

    /**
     * Removes every goods number in the given list with one request, sent as-is under goodsNoList.
     * deleteResult is set on success.
     */
    public void uncollect(List goodsNoList) {

        CommonRequest request = new CommonRequest();

        HashMap param = new HashMap();
        param.put("goodsNoList", goodsNoList);
        request.setAction(param);

        RetrofitClient.getInstance().create(OtherApiService.class)
                .uncollect(request)

                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {

                    @Override
                    public void onResult(Boolean pageBean) {

                        deleteResult.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });

    }

    /**
     * Posts the server's Boolean to isLapse unchanged. Errors go to the base observer's handling.
     */
    public void queryLapseGoods() {

        RetrofitClient.getInstance().create(OtherApiService.class)
                .queryLapseGoods()

                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {

                    @Override
                    public void onResult(Boolean pageBean) {

                        isLapse.postValue(pageBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });

    }

    /**
     * Posts the server's Boolean to clearGoods. Only onResult is overridden here, so failures take
     * ApiDisposableObserver's default path.
     */
    public void clearLapseGoods() {

        RetrofitClient.getInstance().create(OtherApiService.class)
                .clearLapseGoods()

                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {

                    @Override
                    public void onResult(Boolean pageBean) {

                        clearGoods.postValue(pageBean);
                    }

                });

    }

    /**
     * Routes to the /other/SimilarGoods screen and passes whatever similarGoodsList currently
     * holds under the similarGoodsListData key.
     */
    public BindingCommand similarGoodsClick = new BindingCommand(() -> {
        List<GoodsListEntity> list = (List<GoodsListEntity>) similarGoodsList.getValue();
        ARouter.getInstance().build("/other/SimilarGoods")
                .withSerializable("similarGoodsListData", (Serializable) list)
                .navigation();
    });
}
