/*
 * Backs one quote row in the order detail list. The constructor fills the row's price text and
 * sets the agree button's label and visibility from the order status. Tapping the button while the
 * order has status "1" fetches the latest price and shows a confirmation dialog. On confirm it
 * agrees to the quote, and the parent OrderDetailViewModel then reloads the whole order. Two ids
 * are involved: id is the order's id, used for reloads and checkOffer, while entity's id names the
 * quote sent to the price and agree calls.
 */
package com.evsatro.order.ui.activity.recyclingCenterDetail;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.entity.RecycleCostEntity;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.RecycDetailEntity;
import com.evsatro.res.dialog.ReclyCenterDialogBuilder;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public class OrderDetailItemViewModel extends ItemViewModel<OrderDetailViewModel> {
    public ObservableField<RecycDetailEntity.RecycleQuoteVOEnity> entity = new ObservableField<>();
    public ObservableField<String> latestQuotedPrice = new ObservableField<>();
    public ObservableField<String> agreeBtnStatus = new ObservableField<>();
    /**
     * Stays hidden unless the constructor sees status "1", "3" or "5".
     */
    public ObservableField<Integer> agreeBtnStatusShow = new ObservableField<>(View.GONE);
    private String id;

    /**
     * Status "1" shows the actionable label. "3" and "5" show a second, non-actionable label. Any
     * other non-empty status hides the button, and an empty status leaves the label null and the
     * button hidden.
     */
    public OrderDetailItemViewModel(@NonNull OrderDetailViewModel viewModel, RecycDetailEntity.RecycleQuoteVOEnity cost,String status,String id) {
        super(viewModel);
        entity.set(cost);
        latestQuotedPrice.set("报价￥" + AmountUtils.getAmount(cost.getLatestQuotedPrice()));
        this.id = id;
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("1")) {
                agreeBtnStatus.set("同意报价");
                agreeBtnStatusShow.set(View.VISIBLE);
            } else if (status.equals("3") || status.equals("5")) {
                agreeBtnStatus.set("已同意");
                agreeBtnStatusShow.set(View.VISIBLE);
            } else {
                agreeBtnStatusShow.set(View.GONE);
            }
        }
    }


    public BindingCommand contactClick = new BindingCommand<>(() -> {
        // Opens a group chat keyed by the quote's IM group id.
        RouteUtils.routeToConversationActivity(viewModel.getContext(), Conversation.ConversationType.GROUP, entity.get().getImGroupId(), null);
    });

    public BindingCommand clickOffer = new BindingCommand<>(() -> {
        // Only the status-"1" label starts the flow, so taps on the status "3" or "5" label do
        // nothing.
        if (agreeBtnStatus.get().equals("同意报价")) {
            latestPrice();
        }
    });


    public void checkOffer() {
        // Sends the order id to the check-offer call; only a true result goes on to
        // agreeRecycleQuote, and errors fall through to the base observer's handling.
        RetrofitClient.getInstance().create(OrderApiService.class).checkOffer(id).compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                if (aBoolean) {
                    agreeRecycleQuote();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void agreeRecycleQuote() {
        RetrofitClient.getInstance().create(OrderApiService.class).agreeOffer(entity.get().getId()).compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                if (aBoolean) {
                    Toaster.showShort("已同意");
                    // Reloading clears and rebuilds the parent's row list, so this row is replaced
                    // by a fresh one.
                    viewModel.recyeCenterDetail(id);
                }
            }
        });
    }

    public void latestPrice() {
        RetrofitClient.getInstance().create(OrderApiService.class).latestPrice(entity.get().getId()).compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider())).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new ApiDisposableObserver<RecycleCostEntity>() {
            @Override
            public void onResult(RecycleCostEntity costEntity) {
                // A null cost shows no dialog, so nothing is agreed.
                if (costEntity != null) {
                    ReclyCenterDialogBuilder reclyCenterDialogBuilder = new ReclyCenterDialogBuilder(viewModel.getContext(), costEntity);
                    reclyCenterDialogBuilder.title("确定进行交易？")
                            .cancelText("考虑一下")
                            .sureText("确认回收")
                            .setSureOnClickListener(view -> {
                                agreeRecycleQuote();
                            }).build().show();
                }
            }
        });
    }
}
