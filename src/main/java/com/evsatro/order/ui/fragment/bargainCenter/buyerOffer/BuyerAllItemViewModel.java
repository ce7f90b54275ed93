/*
 * Wraps one buyer offer for a row in the bargain list. The constructor works out the image URL,
 * the status label and which buttons show. The click commands open confirm dialogs or the
 * counter-offer dialog. Each confirm builds a request with request and passes the service call to
 * answer, which shows a loading view and, on success, shows a toast and fires the parent's
 * refreshPage so the list reloads.
 */
package com.evsatro.order.ui.fragment.bargainCenter.buyerOffer;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.base.ItemViewModel;
import com.evsatro.core.binding.command.BindingCommand;
import com.evsatro.core.http.BaseResponse;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.order.base.OrderApiService;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.ui.dialog.SellerCounterOfferDialog;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * One buyer's offer on the seller's goods. While the buyer waits (BUYER_QUOTATION, or
 * BUYER_QUOTATION_AGAIN after a counter-offer) the seller may agree, refuse or, the first time,
 * counter; an agreed or countered bargain may still be cancelled by the seller.
 */
public class BuyerAllItemViewModel extends ItemViewModel<BuyerAllViewModel> {

    /**
     * Set once in the constructor; every command reads the offer back from here.
     */
    public ObservableField<BuyerOrderDetailsEntity> enity = new ObservableField<>();
    public ObservableField<String> goodsImage = new ObservableField<>();
    public ObservableField<String> orderStatus = new ObservableField<>();
    public ObservableField<String> btnContent = new ObservableField<>("");
    public ObservableField<Boolean> btnShow = new ObservableField<>(false);
    /**
     * The seller's counter-offer is shown once there is one.
     */
    public ObservableField<Boolean> btnCounterofferShow = new ObservableField<>(false);
    public ObservableField<Boolean> btnCancelBargainShow = new ObservableField<>(false);

    public BuyerAllItemViewModel(BuyerAllViewModel viewModel, BuyerOrderDetailsEntity entity) {
        super(viewModel);
        enity.set(entity);
        String imgUrl = entity.getGoodsImg();
        // Drops any query string, so "a.jpg?x=1" becomes "a.jpg". A URL that starts with "?" has
        // index 0 and is kept as it is.
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.indexOf("?") > 0) {
            imgUrl = imgUrl.substring(0, imgUrl.indexOf("?"));
        }
        if (PanZhiUtils.isPZOssUrl(imgUrl)) {
            // Because the old query string was removed above, the URL never ends up with two "?"
            // parts.
            imgUrl += "?x-oss-process=style/square";
        }
        goodsImage.set(imgUrl);
        // A null status becomes "", because the equals calls and the switch in statusName cannot
        // take null.
        String status = entity.getStatus() == null ? "" : entity.getStatus();
        boolean waiting = status.equals("BUYER_QUOTATION") || status.equals("BUYER_QUOTATION_AGAIN");
        btnShow.set(waiting);
        // clickBtn checks for this exact text, so the agree command does nothing outside the two
        // waiting states.
        btnContent.set(waiting ? "同意" : "");
        // Depends only on whether a seller price is present, not on the status.
        btnCounterofferShow.set(!TextUtils.isEmpty(entity.getSellerPrice()));
        // Cancel is offered once the seller has countered or either side has agreed.
        btnCancelBargainShow.set(status.equals("SELLER_COUNTER_OFFER") || status.equals("SELLER_AGREE") || status.equals("BUYER_AGREE"));
        orderStatus.set(statusName(status));
    }

    /**
     * Unknown statuses, including the empty one, map to "", which leaves the label blank.
     */
    static String statusName(String status) {
        switch (status) {
            case "BUYER_QUOTATION":
                return "待处理";
            case "BUYER_QUOTATION_AGAIN":
                return "买家二次报价";
            case "SELLER_COUNTER_OFFER":
                return "已还价";
            case "BUYER_AGREE":
                return "买家已同意";
            case "SELLER_AGREE":
                return "已同意";
            case "SELLER_REFUSE":
                return "已拒绝";
            case "BUYER_CANCEL":
                return "买家取消";
            case "SELLER_CANCEL":
                return "已取消";
            case "HAVING_DEAL":
                return "砍价成功";
            default:
                return "";
        }
    }

    /**
     * Opens the seller's goods detail page with this offer's goodsNo, gameId and goodsCatalogueId.
     */
    public BindingCommand clickDetail = new BindingCommand(() -> ARouter.getInstance().build("/goods/SellerGoodsDetails")
            .withString("goodsNo", enity.get().getGoodsNo())
            .withLong("gameId", enity.get().getGameId())
            .withLong("goodsCatalogueId", enity.get().getGoodsCatalogueId())
            .navigation());

    /**
     * 同意: the seller takes the buyer's price.
     */
    public BindingCommand clickBtn = new BindingCommand(() -> {
        if (!"同意".equals(btnContent.get())) {
            return;
        }
        new DoubleButtonDialogBuilder(viewModel.getContext())
                .title("同意报价")
                .message("买家出价￥" + AmountUtils.getAmount(enity.get().getBargainPrice()) + "，是否以该价格出售？")
                .cancelText("取消")
                .sureText("同意")
                .setSureOnClickListener(v -> answer(RetrofitClient.getInstance().create(OrderApiService.class).agree(request(null)), "已同意"))
                .build().show();
    });

    /**
     * 拒绝
     */
    public BindingCommand turnDown = new BindingCommand(() -> new DoubleButtonDialogBuilder(viewModel.getContext())
            .title("拒绝报价")
            .message("确定拒绝买家的报价吗？")
            .cancelText("再考虑一下")
            .sureText("拒绝")
            .setSureOnClickListener(v -> answer(RetrofitClient.getInstance().create(OrderApiService.class).refuse(request(null)), "已拒绝"))
            .build().show());

    /**
     * 还价: the counter-offer lies above the buyer's price and at most the goods price.
     */
    public BindingCommand dicker = new BindingCommand(() -> new SellerCounterOfferDialog(viewModel.getContext(), enity.get(), "")
            .setListener(price -> answer(RetrofitClient.getInstance().create(OrderApiService.class).dicker(request(price)), "还价成功"))
            .show());

    /**
     * 取消砍价
     */
    public BindingCommand cancelBargaining = new BindingCommand(() -> new DoubleButtonDialogBuilder(viewModel.getContext())
            .title("取消砍价")
            .message("取消后本次砍价将结束，确定取消吗？")
            .cancelText("再考虑一下")
            .sureText("确定")
            .setSureOnClickListener(v -> answer(RetrofitClient.getInstance().create(OrderApiService.class).sellerCancelBargain(request(null)), "已取消"))
            .build().show());

    /**
     * The bargain's id, with the seller's price for a counter-offer.
     */
    private CommonRequest<Map<String, Object>> request(String sellerPrice) {
        Map<String, Object> action = new HashMap<>();
        action.put("id", enity.get().getId());
        // A null price leaves the sellerPrice key out of the request.
        if (sellerPrice != null) {
            action.put("sellerPrice", sellerPrice);
        }
        CommonRequest<Map<String, Object>> request = new CommonRequest<>();
        request.setAction(action);
        return request;
    }

    private void answer(Observable<BaseResponse> call, String done) {
        // The loading view is stopped in both onResult and onError, so it does not stay on screen
        // after the call ends either way.
        Loading.showLoading(viewModel.getContext());
        call.compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                        Loading.stopLoading();
                        Toaster.showShort(done);
                        // The page reloads only on success; a failed call leaves the list as it
                        // was.
                        viewModel.refreshPage.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError is given the error before the loading view closes.
                        super.onError(e);
                        Loading.stopLoading();
                    }
                });
    }
}
