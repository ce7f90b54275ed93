/*
 * Loads and holds the data behind the consultation detail screen: one observable field with the
 * goods details and two observable lists that feed item layouts, replies on top and consultation
 * prompts below. goodsDetails and myConsultationDetail each run one request through the shared
 * RetrofitClient, bound to the lifecycle provider, and each acts only on a non-null result. Bottom
 * items are handed the same goodsDetailsEntity field, so details that arrive after the list still
 * reach them. consultClick opens a customer-service chat for the loaded goods and carries the
 * details as JSON.
 */
package com.evsatro.other.ui.activity.consultationResponse;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.fastjson.JSON;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.im.IMCustomerServiceUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.other.BR;
import com.evsatro.other.R;
import com.evsatro.other.base.OtherApiService;
import com.evsatro.other.enity.MyConsultationDetailEntity;

import java.util.HashMap;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MyConsultationDetailViewModel extends BaseViewModel {

    //上半部回复
    public ItemBinding<MyConsultionTopItemViewModel> myConsultionTopItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_consultion_top);
    /**
     * Rebuilt by myConsultationDetail; each entry wraps one reply from the response.
     */
    public ObservableList<MyConsultionTopItemViewModel> myConsultionTopItemViewModels = new ObservableArrayList<>();

    //下半部点击链接发送咨询
    public ItemBinding<MyConsultionBottomItemViewModel> myConsultionBottomItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_consultion_bottom);
    /**
     * Each entry wraps one consultation string together with its index and the list size, so only
     * the last entry is flagged.
     */
    public ObservableList<MyConsultionBottomItemViewModel> myConsultionBottomItemViewModels = new ObservableArrayList<>();

    //商品详情的数据
    public ObservableField<GoodsDetailsEntity> goodsDetailsEntity = new ObservableField<>();

    //视图刷新
    public SingleLiveEvent singleLiveEventConsulList = new SingleLiveEvent();

    public MyConsultationDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 商品详情
     */
    public void goodsDetails(String goodsNo) {
        CommonRequest httpRequest = new CommonRequest();
        HashMap<String, String> map = new HashMap<>();
        // The goods number is sent only as the "goodsNo" entry of the request's action map.
        map.put("goodsNo", goodsNo);
        httpRequest.setAction(map);
        RetrofitClient.getInstance().create(OtherApiService.class)
                .goodsDetails(httpRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity entity) {
                        if (entity != null) {
                            goodsDetailsEntity.set(entity);
                        } else {
                            // A null result goes to this observer's onError with a fixed message,
                            // so it is handled like a failed request and the field keeps its
                            // previous value.
                            onError(new Throwable("数据异常，请联系管理员。"));
                        }
                    }
                });
    }

    /**
     * 我的咨询详情
     */
    public void myConsultationDetail(String goodsNo) {

        // Both lists are emptied before the request, so repeated calls don't duplicate rows; if
        // the request fails, the lists stay empty.
        myConsultionTopItemViewModels.clear();
        myConsultionBottomItemViewModels.clear();

        RetrofitClient.getInstance().create(OtherApiService.class)
                .MyConsultationDetail(goodsNo)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<MyConsultationDetailEntity>() {
                    @Override
                    public void onResult(MyConsultationDetailEntity entity) {
                        if (entity != null) {

                            //回复
                            if (null != entity.getReplyList() && entity.getReplyList().size() > 0) {
                                for (int i = 0; i < entity.getReplyList().size(); i++) {
                                    MyConsultionTopItemViewModel myConsultionTopItemViewModel
                                            = new MyConsultionTopItemViewModel(MyConsultationDetailViewModel.this, entity.getReplyList().get(i));

                                    myConsultionTopItemViewModels.add(myConsultionTopItemViewModel);
                                }
                            }

                            //咨询
                            if (null != entity.getConsulList() && entity.getConsulList().size() > 0) {

                                // Fires once per non-empty list, before any bottom item is added,
                                // and not at all for an empty or null list.
                                singleLiveEventConsulList.call();

                                for (int i = 0; i < entity.getConsulList().size(); i++) {
                                    // Passing i and the size lets each item flag itself: for a
                                    // list of 3, only i = 2 is marked.
                                    MyConsultionBottomItemViewModel myConsultionBottomItemViewModel = new MyConsultionBottomItemViewModel(MyConsultationDetailViewModel.this, getContext(), entity.getConsulList().get(i), goodsDetailsEntity, i, entity.getConsulList().size());
                                    myConsultionBottomItemViewModels.add(myConsultionBottomItemViewModel);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 跳转聊天
     */
    public BindingCommand consultClick = new BindingCommand(() -> {
        GoodsDetailsEntity model = goodsDetailsEntity.get();
        // Does nothing until goodsDetails has delivered a result, so taps before then are dropped.
        if (model == null) {
            return;
        }
        Bundle bundleData = new Bundle();
        // The whole entity is serialised with fastjson under "goodsInfo" and handed to the chat;
        // the bottom items' command sends no such bundle.
        bundleData.putString("goodsInfo", JSON.toJSONString(model));
        //立即咨询
        IMCustomerServiceUtils.create(model.getGoodsNo(),
                Long.valueOf(model.getGoodsCatalogueId()),
                Long.valueOf(model.getGameId()),
                false,
                bundleData);

    });
}
