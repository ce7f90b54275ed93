/*
 * Backs the bargain popup with network calls. Every request passes through the same
 * lifecycle-binding, scheduler and exception transformers, and each handles its data in an
 * ApiDisposableObserver's onResult. findUser looks up one IM user and posts the first match to
 * userBean, which the activity uses to open a chat. onlinePayment checks the goods status. An
 * empty reply leads to getTheStoreDetails and the bargain order creation page. A non-empty reply
 * is treated as an existing order number and opens the buyer order details page. Both navigation
 * paths then set close to true so the activity finishes.
 */
package com.evsatro.main.ui.activity.bargain;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.UserEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.track.TDHelper;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.bean.BargainPopUpBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TheBargainWasSuccessfulViewModel extends BaseViewModel {

    /**
     * Receives only the first user returned by findUser.
     */
    public MutableLiveData<UserEntity> userBean = new MutableLiveData<>();
    /**
     * Set to true after navigating away, telling the activity to finish.
     */
    public MutableLiveData<Boolean> close = new MutableLiveData<>();

    public TheBargainWasSuccessfulViewModel(Application application) {
        super(application);
    }

    /**
     * Sends a request whose action is {"userIds": [imUserId]}, so the lookup covers a single id.
     */
    public void findUser(BargainPopUpBean bargainPopUpBean) {
        List<Object> userIds = new ArrayList<>();
        userIds.add(bargainPopUpBean.getImUserId());
        Map<String, Object> map = new HashMap<>();
        map.put("userIds", userIds);
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .findUsers(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<UserEntity>>() {
                    @Override
                    public void onResult(List<UserEntity> list) {
                        // A null or empty result posts nothing, so the activity opens no chat and
                        // stays open.
                        if (list == null || list.size() == 0) {
                            return;
                        } else {
                            UserEntity userEntity = list.get(0);
                            userBean.setValue(userEntity);
                        }
                    }
                });
    }

    /**
     * Only the bean's goods number is sent to the status check.
     */
    public void onlinePayment(BargainPopUpBean bargainPopUpBean) {
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .checkGoodsStatus(bargainPopUpBean.getGoodsNo())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        // Stops the loading indicator as soon as a result arrives, before either
                        // branch runs.
                        Loading.stopLoading();
                        // An empty reply leads to creating a new bargain order. Otherwise the
                        // reply is used as the order number to show.
                        if (StringUtils.isEmpty(s)) {
                            getTheStoreDetails(bargainPopUpBean);
                            pointType("创建砍价单页面");
                        } else {
                            pointType("订单详情");
                            ARouter.getInstance()
                                    .build("/order/OrderDetailsBuyer")
                                    .withString("orderNo", s)
                                    .navigation();
                            // Set only after navigation starts, so the popup finishes behind the
                            // order page.
                            close.setValue(true);
                        }
                    }
                });
    }

    /**
     * Loads the goods details by goods number, then opens the bargain order creation page with a
     * trimmed copy of them.
     */
    private void getTheStoreDetails(BargainPopUpBean bargainPopUpBean) {
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", bargainPopUpBean.getGoodsNo());
        request.setAction(map);
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .goodsDetails(request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<GoodsDetailsEntity>() {
                    @Override
                    public void onResult(GoodsDetailsEntity goodsDetailsEntity) {
                        // A new entity carries only the fields the order page needs, copied from
                        // the response.
                        GoodsDetailsEntity entity = new GoodsDetailsEntity();
                        entity.setTitle(goodsDetailsEntity.getTitle());
                        entity.setGoodsNo(goodsDetailsEntity.getGoodsNo());
                        entity.setSimpleMessage(goodsDetailsEntity.getSimpleMessage());
                        entity.setGoodsImg(goodsDetailsEntity.getGoodsImg());
                        entity.setOrderType("BARGAIN");
                        entity.setGameId(goodsDetailsEntity.getGameId());
                        entity.setCompensation(goodsDetailsEntity.isCompensation());
                        // The bargain price from the popup becomes the order price, and the listed
                        // goods price is kept as the original price.
                        entity.setPrice(bargainPopUpBean.getBargainPrice());
                        entity.setOriginalPrice(goodsDetailsEntity.getPrice());
                        ARouter.getInstance().build("/goods/CreateOrderBargain")
                                .withBoolean("isFromBargainIM", true)
                                .withString("goodsNo", bargainPopUpBean.getGoodsNo())
                                .withString("bargainOrderNo", bargainPopUpBean.getBargainOrderNo())
                                .withSerializable("goodsInfo", entity)
                                .withString("click_location", "砍价页面")
                                .navigation();
                        // Closing follows the navigation call, as in onlinePayment.
                        close.setValue(true);
                    }
                });
    }

    /**
     * Same click event as the activity's pointType, used here to log which page the payment check
     * leads to.
     */
    private void pointType(String page_name) {
        JSONObject property = new JSONObject();
        try {
            property.put("location", "首页");
            property.put("page_url", "MainActivity");
            property.put("page_name", page_name);
            property.put("pop_name", "砍价");
            property.put("pop_type", "业务弹窗");
            TDHelper.onPopClickEvent(property);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
