/*
 * Holds the state of the recycling order detail screen. recyeCenterDetail fetches one order by id,
 * rebuilds the list of quote rows, derives the goods image URL and stores the order in entity. It
 * then calls initStatus, which maps the status code to visibility flags and title texts, and for
 * status "3" sends a countdown span through waitTime. Row view models, cancel and delete all read
 * entity, so they need a loaded order first. Refreshes go back through recyeCenterDetail, while a
 * successful delete closes the screen.
 */
package com.evsatro.order.ui.activity.recyclingCenterDetail;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.base.BaseViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.bus.event.SingleLiveEvent;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.RecycDetailEntity;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class OrderDetailViewModel extends BaseViewModel {
    public ObservableField<RecycDetailEntity> entity = new ObservableField<>();
    public ObservableField<Integer> noDataText = new ObservableField<>(View.GONE);
    public ObservableField<Integer> bottomLayout = new ObservableField<>(View.GONE);
    public ObservableField<Integer> lookOrder = new ObservableField<>(View.GONE);
    public ObservableField<Integer> deleteReclyOrder = new ObservableField<>(View.GONE);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> titleStatus = new ObservableField<>();
    public ObservableField<Integer> waitTimeShow = new ObservableField<>(View.GONE);
    /**
     * Carries a Long millisecond span that the activity turns into a countdown timer.
     */
    public SingleLiveEvent waitTime = new SingleLiveEvent();
    public ItemBinding<OrderDetailItemViewModel> orderDetailItemViewModelItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_recyc_detail_item);
    public ObservableList<OrderDetailItemViewModel> orderDetailItemViewModels = new ObservableArrayList<>();

    /**
     * Carries the title text to the activity's title bar after each status mapping.
     */
    public SingleLiveEvent titleUpdate = new SingleLiveEvent();
    public ObservableField<String> goodsImage = new ObservableField<>();

    public OrderDetailViewModel(@NonNull Application application) {
        super(application);
        deleteReclyOrderClick = new BindingCommand<>(() -> {
            // Deletion is wired to the cancel-side button, which carries the confirm-delete label.
            new DoubleButtonDialogBuilder(getContext()).title("确定删除回收？").message("删除后回收单会消失，您需要重新发布才可以创建新的回收单").cancelText("确定删除").sureText("暂不删除").setCancelOnClickListener(v -> {
                deleteReclyOrder();
            }).build().show();
        });

        lookOrderClick = new BindingCommand<>(() -> {
            // Navigates only when the loaded order has an order number, passing it as "orderNo".
            if (!TextUtils.isEmpty(entity.get().getOrderNo())) {
                ARouter.getInstance().build("/order/OrderDetailsSeller").withString("orderNo", entity.get().getOrderNo()).navigation();
            }
        });
    }


    public BindingCommand deleteReclyOrderClick;

    public BindingCommand lookOrderClick;

    public void recyeCenterDetail(String oid) {
        // Rows are cleared before the request, so a failed or null response leaves the list empty
        // while the other fields keep their last values.
        orderDetailItemViewModels.clear();
        RetrofitClient.getInstance().create(OrderApiService.class).recyeCenterDetail(oid).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<RecycDetailEntity>() {
            @Override
            public void onResult(RecycDetailEntity detailEntity) {
                if (detailEntity != null) {
                    String imgUrl = detailEntity.getGoodsImg();
                    if (!StringUtils.isEmpty(imgUrl)) {
                        // Strips any query string, so "a.jpg?w=1" becomes "a.jpg"; a "?" at
                        // position 0 is kept because index must be above 0.
                        int index = imgUrl.indexOf("?");
                        if (index > 0) {
                            imgUrl = imgUrl.substring(0, index);
                        }
                    }
                    // For URLs that PanZhiUtils.isPZOssUrl accepts, a fixed square-style query is
                    // appended to the stripped URL.
                    if (PanZhiUtils.isPZOssUrl(imgUrl)) {
                        imgUrl = imgUrl + "?x-oss-process=style/square";
                    }
                    goodsImage.set(imgUrl);
                    if (detailEntity.getRecycleQuoteVOList() != null && detailEntity.getRecycleQuoteVOList().size() > 0) {
                        for (int i = 0; i < detailEntity.getRecycleQuoteVOList().size(); i++) {
                            // Each row gets the order-level status and id besides its own quote,
                            // since its button and its reloads depend on them.
                            OrderDetailItemViewModel detailItemViewModel = new OrderDetailItemViewModel(OrderDetailViewModel.this, detailEntity.getRecycleQuoteVOList().get(i), detailEntity.getStatus(), detailEntity.getId());
                            orderDetailItemViewModels.add(detailItemViewModel);
                        }
                        noDataText.set(View.GONE);
                    } else {
                        noDataText.set(View.VISIBLE);
                    }
                    // entity is set before initStatus because initStatus reads the status and
                    // times from it.
                    entity.set(detailEntity);
                    initStatus();
                }
            }


        });
    }

    /**
     * Fields a branch does not set keep their earlier values. For example, status "3" leaves
     * lookOrder and deleteReclyOrder as they were, and an unknown status changes nothing but still
     * republishes the current title.
     */
    public void initStatus() {
        if (!TextUtils.isEmpty(entity.get().getStatus())) {
            String status = entity.get().getStatus();
            if (status.equals("1")) {//报价中
                bottomLayout.set(View.VISIBLE);
                lookOrder.set(View.GONE);
                deleteReclyOrder.set(View.VISIBLE);
                title.set("报价中");
            } else if (status.equals("3")) {//待交易
                bottomLayout.set(View.GONE);
                title.set("待交易");
                titleStatus.set("已同意报价,等待回收商下单");
                // The span comes from two server-supplied times, not the device clock. A deadline
                // thirty minutes after the current time sends a thirty-minute span, and a deadline
                // not after the current time hides the countdown.
                if (!TextUtils.isEmpty(entity.get().getPlaceorderEndTime()) && !TextUtils.isEmpty(entity.get().getCurrentTime())) {
                    long deadTime = DateUtils.dateTostamp(entity.get().getPlaceorderEndTime());
                    long currentTime = DateUtils.dateTostamp(entity.get().getCurrentTime());
                    if (deadTime > currentTime) {
                        waitTimeShow.set(View.VISIBLE);
                        waitTime.setValue(deadTime - currentTime);
                    } else {
                        waitTimeShow.set(View.GONE);
                    }
                } else {
                    waitTimeShow.set(View.GONE);
                }
            } else if (status.equals("5")) {//已回收
                bottomLayout.set(View.VISIBLE);
                lookOrder.set(View.VISIBLE);
                title.set("已回收");
                titleStatus.set("已回收");
            } else if (status.equals("7")) {//取消
                bottomLayout.set(View.GONE);
                title.set("已取消");
                titleStatus.set("已取消");
            } else if (status.equals("9")) {
                bottomLayout.set(View.GONE);
                title.set("已删除");
                titleStatus.set("已删除");
            }
        }
        // Runs even when the status is empty, re-sending whatever title was last set.
        titleUpdate.setValue(title.get());
    }


    public void cancelRecycleGoods() {
        // Cancels by the order's goods number, then reloads the order by its id on a true result.
        RetrofitClient.getInstance().create(OrderApiService.class).cancelRecycleGoods(entity.get().getGoodsNo()).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                if (aBoolean) {
                    Toaster.showShort("取消成功");
                    //返回刷新数据
                    recyeCenterDetail(entity.get().getId());
                }
            }
        });
    }

    public void deleteReclyOrder() {
        RetrofitClient.getInstance().create(OrderApiService.class).deleteReclyOrder(entity.get().getId()).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                if (aBoolean) {
                    Toaster.showShort("删除成功");
                    // Closes the detail screen through AppManager, which looks it up by activity
                    // class.
                    AppManager.getAppManager().finishActivity(OrderDetailActivity.class);
                }
            }
        });
    }

}
