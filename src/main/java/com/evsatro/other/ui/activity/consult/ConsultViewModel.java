/*
 * Loads pages of the user's consultation records, deletes a record, and opens customer service for
 * one record. pageUserConsultGoods() requests the page held in the public page field. It reports
 * totalPages, the records and a status string through fields that ConsultActivity observes.
 * deleteUserConsultGoods() sets deleteResult on success. getCs() builds a consult message from the
 * record's goods number and passes it, with the record's ids, to IMCustomerServiceUtils.
 */
package com.evsatro.other.ui.activity.consult;

import android.app.Application;
import android.os.Bundle;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.http.PageRequest;
import com.evsatro.base.http.PageResponse;
import com.evsatro.base.im.IMCustomerServiceUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.GameDetailEntity;

import java.util.HashMap;
import java.util.List;

public class ConsultViewModel extends BaseViewModel {


    // 第1页开始
    public int page = 1;

    /**
     * Set from each successful response before any event is emitted, so the activity's last-page
     * check sees the current count.
     */
    public int totalPages = 0;

    public SingleLiveEvent singleLiveEventList = new SingleLiveEvent();

    /**
     * Empty when records arrived, a fixed no-data text for an empty page, or the error message on
     * failure. The activity tells these apart by their exact values.
     */
    public SingleLiveEvent contentType = new SingleLiveEvent();

    public SingleLiveEvent deleteResult = new SingleLiveEvent();

    private String sort = null;
    private String order = "ASC";

    public ConsultViewModel(Application application) {
        super(application);
    }

    /**
     * Requests the page stored in page, with a null sort and ascending order. A null response body
     * emits nothing.
     */
    public void pageUserConsultGoods() {
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPage(page);

        pageRequest.setOrder(order);
        pageRequest.setSort(sort);

        HashMap action = new HashMap();
        pageRequest.setAction(action);

        RetrofitClient.getInstance().create(OtherApiService.class)
                .pageUserConsultGoods(pageRequest)

                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PageResponse<GameDetailEntity>>() {

                    @Override
                    public void onResult(PageResponse<GameDetailEntity> pageBean) {

                        if (pageBean != null) {

                            List<GameDetailEntity> entityList = pageBean.getRecords();

                            totalPages = pageBean.getTotalPages();

                            // Records present: the empty status is set first, then the list. A
                            // null or empty list emits only the no-data status.
                            if (entityList != null && entityList.size() > 0) {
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
                        // Failures converted to ResponseThrowable keep their own message. Any
                        // other throwable shows the fixed network-error text in the activity's
                        // error view.
                        if (e instanceof ResponseThrowable) {
                            msg = ((ResponseThrowable) e).message;
                        } else {
                            msg = "网络异常，请检查网络连接后重试！";
                        }
                        contentType.setValue(msg);
                    }

                });

    }

    /**
     * Deletes one record by id. Any response body counts as success and sets deleteResult to true.
     * Only onResult is overridden, so failures take the observer's default handling.
     */
    public void deleteUserConsultGoods(int id) {

        CommonRequest request = new CommonRequest();

        HashMap param = new HashMap();
        param.put("id", id);
        request.setAction(param);

        RetrofitClient.getInstance().create(OtherApiService.class)
                .deleteUserConsultGoods(request)

                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver() {

                    @Override
                    public void onResult(Object pageBean) {

                        deleteResult.setValue(true);
                    }

                });

    }
    /**
     * 客服
     */
    public void getCs(GameDetailEntity data) {
        // Message text prefilled for the chat, with the record's goods number appended after the
        // fixed labels.
        String consultContent = "咨询类型：我的咨询\n商品编号：" + data.getGoodsNo();

        Bundle bundle = new Bundle();
        bundle.putString("consultContent", consultContent);

        // The goods number, catalogue id and game id identify the item for the chat. The false
        // flag and the bundle are passed through as given.
        IMCustomerServiceUtils.create(data.getGoodsNo(), Long.valueOf(data.getGoodsCatalogueId()),
                Long.valueOf(data.getGameId()), false, bundle);
    }
}
