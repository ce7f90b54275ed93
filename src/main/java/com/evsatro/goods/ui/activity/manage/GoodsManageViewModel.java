/*
 * Backs the goods management screen by sending one request per public method. Each request goes
 * through the same scheduler and exception transformers, and every request except goodsCategories
 * is also bound to the lifecycle from getContext(). Each method hands its result on in a different
 * way: a LiveData post for seller order to-do counts and for the compliance guide, a one-shot
 * event after the category list is refilled, a shared MemoryManagerUtils flag for the exposure
 * entry, or a jump through PanZhiUtils with the binding ticket. Nothing here orders the calls, and
 * each one can be made on its own.
 */
package com.evsatro.goods.ui.activity.manage;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.BindQrCodeUrlEntity;
import com.evsatro.base.common.ComplianceGuideEntity;
import com.evsatro.base.common.CouponCountEntity;
import com.evsatro.base.common.GoodTodoEntity;
import com.evsatro.base.common.GoodsCategoriesBean;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.CollectionUtil;
import com.evsatro.core.utils.MemoryManagerUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.goods.base.GoodsApiService;

import java.util.ArrayList;
import java.util.List;

public class GoodsManageViewModel extends BaseViewModel {

    // 商品标签列表
    public List<GoodsCategoriesBean> categoriesList = new ArrayList<>();
    // 商品标签数据加载完成
    public SingleLiveEvent categoriesListLoadingComplete = new SingleLiveEvent();

    // 绑定微信 点击事件
    public BindingCommand JumpWeChatBind = new BindingCommand(() -> {
        // Tapping the bind action only starts the ticket request; the jump happens later, once the
        // response arrives.
        getBindingQrCodeUrl();
    });

    /**
     * Holds the latest to-do counts from getBadgeNum; it is package-private, so only classes in
     * this package can observe it.
     */
    MutableLiveData<GoodTodoEntity> sellerOrderTodo = new MutableLiveData<>();
    /**
     * Holds the compliance guide from getComplianceGuide and, like sellerOrderTodo, is visible
     * only inside this package.
     */
    MutableLiveData<ComplianceGuideEntity> complianceGuideLiveData = new MutableLiveData<>();

    public GoodsManageViewModel(Application application) {
        super(application);
    }


    /**
     * 绑定微信小程序
     */
    public void getBindingQrCodeUrl(){
        RetrofitClient.getInstance().create(BaseApiService.class).getBindingQrCodeUrl()
                .compose(RxUtils.bindToLifecycle(getContext()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new ApiDisposableObserver<BindQrCodeUrlEntity>() {
                    @Override
                    public void onResult(BindQrCodeUrlEntity bindQrCodeUrlEntity) {
                        // A null body skips the jump; otherwise the ticket is passed as-is to
                        // PanZhiUtils together with the current activity.
                        if(bindQrCodeUrlEntity != null){
                            PanZhiUtils.JumpWeChatProgram(getActivity(),bindQrCodeUrlEntity.getTicket());
                        }
                    }
                });
    }


    /**
     * 获取卖家订单显示数字
     */
    public void getBadgeNum(){
        RetrofitClient.getInstance().create(BaseApiService.class).getGoodTodo()
                .compose(RxUtils.bindToLifecycle(getContext()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new ApiDisposableObserver<GoodTodoEntity>() {
                    @Override
                    public void onResult(GoodTodoEntity goodTodoEntity) {
                        // The entity is posted without a null check, so observers should tolerate
                        // a null value; postValue allows publishing from the callback thread, and
                        // observers see only the latest value.
                        sellerOrderTodo.postValue(goodTodoEntity);
                    }
                });
    }

    public void exposureCount() {
        RetrofitClient.getInstance().create(BaseApiService.class).exposureCount()
                .compose(RxUtils.bindToLifecycle(getContext()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new ApiDisposableObserver<CouponCountEntity>() {
                    @Override
                    public void onResult(CouponCountEntity couponCountEntity) {
                        if (couponCountEntity != null) {
                            // Sets the shared exposure-entry flag from the coupon count:
                            // availableCount 3 gives true and 0 gives false; a null response
                            // leaves the flag as it was.
                            MemoryManagerUtils.getInstance().setOpenExposureEntry(couponCountEntity.getAvailableCount() > 0);
                        }
                    }
                });
    }


    public void getComplianceGuide() {
        RetrofitClient.getInstance().create(BaseApiService.class).getComplianceGuide()
                .compose(RxUtils.bindToLifecycle(getContext()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的异常转换
                .subscribe(new ApiDisposableObserver<ComplianceGuideEntity>() {
                    @Override
                    public void onResult(ComplianceGuideEntity complianceGuideEntity) {
                        // Posted without a null check, so observers of complianceGuideLiveData
                        // should allow for null.
                        complianceGuideLiveData.postValue(complianceGuideEntity);
                    }
                });
    }


    public void goodsCategories(){
        // This request has no bindToLifecycle step, so it is not tied to the view's lifecycle the
        // way the other requests are.
        RetrofitClient.getInstance().create(GoodsApiService.class).goodsCategories()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<List<GoodsCategoriesBean>>() {
                    @Override
                    public void onResult(List<GoodsCategoriesBean> list) {
                        // A null or empty response keeps the previous categories and fires no
                        // event, so observers only hear about non-empty refreshes.
                        if(CollectionUtil.isNotEmpty(list)){
                            // The list is cleared and refilled in place rather than reassigned, so
                            // any code holding the categoriesList reference sees the new contents.
                            categoriesList.clear();
                            categoriesList.addAll(list);
                            // The event fires only after addAll, so observers read the complete
                            // list.
                            categoriesListLoadingComplete.call();
                        }
                    }

                    // A failed request ends here with no UI change, and categoriesList keeps
                    // whatever it held before.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
