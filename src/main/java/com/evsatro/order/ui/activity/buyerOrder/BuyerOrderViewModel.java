/*
 * Issues three requests through BaseApiService for the buyer order screen and hands results to the
 * activity: the category list, the to-do counts and a binding QR code ticket. Categories are
 * copied into the shared categoriesList and announced by a single event, counts are posted to
 * buyerOrderTodo, and the ticket is passed straight to PanZhiUtils.JumpWeChatProgram. The activity
 * sets the context and activity in initUi, and the count and ticket requests use them for
 * lifecycle binding and the jump.
 */
package com.evsatro.order.ui.activity.buyerOrder;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BindQrCodeUrlEntity;
import com.evsatro.base.common.BuyerOrderTodoEntity;
import com.evsatro.base.common.GoodsClassEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyerOrderViewModel extends BaseViewModel {

    /**
     * Shared with the activity, which inserts an id 0 entry at the front after each load. Each
     * non-empty load replaces the whole contents.
     */
    public List<GoodsClassEntity>categoriesList = new ArrayList<>();

    public SingleLiveEvent categoriesListLoadingComplete = new SingleLiveEvent();

    /**
     * Package-private so the activity can observe it. A null response reaches the observer, which
     * then clears all badges.
     */
    MutableLiveData<BuyerOrderTodoEntity> buyerOrderTodo = new MutableLiveData<>();

    /**
     * Starts getBindingQrCodeUrl when the command is executed.
     */
    public BindingCommand JumpWeChatBind = new BindingCommand(()->{
        getBindingQrCodeUrl();
    });

    public BuyerOrderViewModel(Application application) {
        super(application);
    }

    public void getBindingQrCodeUrl() {
        RetrofitClient.getInstance().create(BaseApiService.class).getBindingQrCodeUrl()
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BindQrCodeUrlEntity>() {
                    @Override
                    public void onResult(BindQrCodeUrlEntity bindQrCodeUrlEntity) {
                        // A null result does nothing, so the jump needs a returned entity.
                        if(null!=bindQrCodeUrlEntity) {
                            PanZhiUtils.JumpWeChatProgram(getActivity(), bindQrCodeUrlEntity.getTicket());//跳转微信
                        }
                    }
                });
    }

    public void getBadgeNum() {
        RetrofitClient.getInstance().create(BaseApiService.class).getBuyerOrderTodo()
                .compose(RxUtils.bindToLifecycle(getContext()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<BuyerOrderTodoEntity>() {
                    @Override
                    public void onResult(BuyerOrderTodoEntity buyerOrderTodoEntity) {
                        // postValue delivers the counts to the activity's observer on the main
                        // thread, whichever thread the callback runs on.
                        buyerOrderTodo.postValue(buyerOrderTodoEntity);
                    }
                });
    }

    public void goodsCategories() {
        RetrofitClient.getInstance().create(BaseApiService.class).goodsClassify()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GoodsClassEntity>>() {
                    @Override
                    public void onResult(List<GoodsClassEntity> list) {
                        // A null or empty list keeps the previous categories and fires no event,
                        // so the strip is left unchanged.
                        if (CollectionUtil.isNotEmpty(list)){
                            categoriesList.clear();
                            categoriesList.addAll(list);

                            categoriesListLoadingComplete.call();
                        }
                    }
                });
    }
}
