/*
 * Shows one buyer bargain: the goods header, the current offers, and a paged list of the goods'
 * earlier bargains, with the buyer's action buttons in a bottom bar. initParam injects the route
 * extras, and initData calls load, which asks the view model for the bargain and for page 1 of the
 * history. The view model's live data then drive show and the history adapter. show hides every
 * action button, reopens those that fit the status, sub-status and pay status, and rebinds their
 * clicks to dialogs that call the view model. Every refresh signal from the view model runs load
 * again.
 */
package com.evsatro.order.ui.activity.bargainNew.bargainCenterNew;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityBuyerBargainingDetailsBinding;
import com.evsatro.order.entity.BuyerBargainingDetailsEntity;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.ui.adapter.BuyerCurrentBargainingAdapter;
import com.evsatro.order.ui.adapter.HistoryBargainAdapter;
import com.evsatro.order.ui.dialog.BargainBuyerDialogBuilder;
import com.evsatro.order.ui.dialog.BuyerReQuoteDialog;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;

/**
 * 买家砍价详情: one bargain of the buyer with its offers, the goods' earlier bargains, and the
 * buyer's answers of its state (the same as the buyer's list rows give).
 */
public class BuyerBargainingDetailsActivity extends BaseActivity<ActivityBuyerBargainingDetailsBinding, BuyerBargainingDetailsViewModel> {
    /**
     * Set from the intent extra of the same name by the injector run in initParam; it stays null
     * when the extra is absent.
     */
    @Autowired
    public String bargainOrderNo;
    @Autowired
    public String goodsNo;

    /**
     * Both adapters live as long as the activity, so each load only replaces or appends their data
     * and never swaps the adapter.
     */
    private final BuyerCurrentBargainingAdapter currentAdapter = new BuyerCurrentBargainingAdapter();
    private final HistoryBargainAdapter historyAdapter = new HistoryBargainAdapter();

    @Override
    public void initParam() {
        // Must run before load, because load reads bargainOrderNo and goodsNo and skips each one
        // that is still empty.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buyer_bargaining_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        super.initUi();
        viewModel.setContext(mContext);
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.rvBargainPriceList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBargainPriceList.setAdapter(currentAdapter);
        binding.rvHistoryBargainPrice.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHistoryBargainPrice.setAdapter(historyAdapter);
        // Scrolls the whole outer scroll view back to its top, not just one of the lists.
        binding.ivToTop.setOnClickListener(v -> binding.scrollView.smoothScrollTo(0, 0));
    }

    @Override
    public void initData() {
        super.initData();
        load();
    }

    /**
     * Each section is requested only when its key is non-empty, so a missing extra leaves that
     * section blank instead of sending a request with an empty key.
     */
    private void load() {
        if (!StringUtils.isEmpty(bargainOrderNo)) {
            viewModel.getBargainingList(bargainOrderNo);
        }
        if (!StringUtils.isEmpty(goodsNo)) {
            // Resets paging before the history request, so the observer below replaces the history
            // rows instead of appending to them.
            viewModel.page = 1;
            viewModel.getHistoryBargainPriceList(goodsNo);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any refresh signal, such as the one after an answer succeeds, reloads the bargain and
        // page 1 of its history.
        viewModel.isRefresh.observe(this, refresh -> load());
        viewModel.detailsEntity.observe(this, this::show);
        // Page 1 replaces the rows and any later page appends them. The choice reads
        // viewModel.page when the reply arrives, so page must not change between the request and
        // the reply.
        viewModel.historyBargainEntity.observe(this, records -> {
            if (viewModel.page == 1) {
                historyAdapter.setData(records);
            } else {
                historyAdapter.addData(records);
            }
        });
        // Boolean.TRUE.equals treats null as false, so a null value hides the empty-history view
        // instead of throwing while unboxing.
        viewModel.showNoHistoryBargainPriceView.observe(this, empty ->
                binding.clEmptyHistoryBargainPrice.setVisibility(Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE));
        viewModel.showNoMoreHistoryBargainPriceView.observe(this, noMore ->
                binding.tvNoHistoryBargainPrice.setVisibility(Boolean.TRUE.equals(noMore) ? View.VISIBLE : View.GONE));
    }

    private void show(BuyerBargainingDetailsEntity details) {
        // Null or empty texts show as blank labels, never as the word null.
        binding.tvGoodTitle.setText(StringUtils.isEmpty(details.getTitle()) ? "" : details.getTitle());
        binding.tvGoodSimple.setText(StringUtils.isEmpty(details.getSimpleMessage()) ? "" : details.getSimpleMessage());
        // An empty price leaves the label blank instead of showing a lone ¥; otherwise ¥ comes
        // before the amount formatted by AmountUtils.
        binding.tvGoodPrice.setText(StringUtils.isEmpty(details.getGoodsPrice()) ? "" : "¥" + AmountUtils.getAmount(details.getGoodsPrice()));
        // Builds the status line as name, or name-subname: status X with sub-status Y shows X-Y,
        // and an empty sub-status shows only X.
        binding.tvBargainPricePeople.setText((details.getStatusName() == null ? "" : details.getStatusName())
                + (StringUtils.isEmpty(details.getSubStatusName()) ? "" : "-" + details.getSubStatusName()));
        binding.tvTime.setText(StringUtils.isEmpty(details.getCauseChangeTime()) ? "" : details.getCauseChangeTime());
        // A null offer list leaves the adapter's previous rows on screen.
        if (details.getCurrentBargainList() != null) {
            currentAdapter.setData(details.getCurrentBargainList(), details.getStatus());
        }
        // Built again on each show call; the click handlers bound below capture this copy, so they
        // always act on the latest details.
        BuyerOrderDetailsEntity entity = entity(details);
        // Every action button is hidden first, so a status change after a reload cannot leave a
        // button from the earlier state visible.
        for (View button : new View[]{binding.tvRefuse, binding.tvAgreeBargaining, binding.tvRenegotiateThePrice, binding.tvGiveUpBargaining,
                binding.tvBuyNow, binding.tvContactService, binding.tvViewOrders, binding.tvPaidAlready, binding.tvBrowseOtherGoods, binding.tvAgainBargaining}) {
            button.setVisibility(View.GONE);
        }
        // Exactly one panel shows for IN_PROGRESS, SUCCESS, FAILED or CANCEL; any other status
        // shows none of the three.
        binding.llInProgress.setVisibility("IN_PROGRESS".equals(details.getStatus()) ? View.VISIBLE : View.GONE);
        binding.llSuccess.setVisibility("SUCCESS".equals(details.getStatus()) ? View.VISIBLE : View.GONE);
        binding.llCancel.setVisibility("FAILED".equals(details.getStatus()) || "CANCEL".equals(details.getStatus()) ? View.VISIBLE : View.GONE);
        if ("IN_PROGRESS".equals(details.getStatus())) {
            // The buyer's turn to answer the seller, so refuse and agree appear.
            if ("WAITING_FOR_BUYER_RESPONSE".equals(details.getSubstatus())) {
                binding.tvRefuse.setVisibility(View.VISIBLE);
                binding.tvAgreeBargaining.setVisibility(View.VISIBLE);
                // as the list: an offer again after the seller's first counter-offer
                if (details.getPriceCount() == 2) {
                    // Shown only when priceCount is exactly 2; a count of 1 or 3 leaves re-quoting
                    // hidden.
                    binding.tvRenegotiateThePrice.setVisibility(View.VISIBLE);
                }
            } else if ("WAITING_FOR_SELLER_RESPONSE".equals(details.getSubstatus())) {
                binding.tvGiveUpBargaining.setVisibility(View.VISIBLE);
            }
        } else if ("SUCCESS".equals(details.getStatus())) {
            // NOT_PAID shows buy now; PAID shows the paid label, contact service and view order;
            // any other pay status leaves all three hidden.
            if ("NOT_PAID".equals(details.getBargainOrderPayStatus())) {
                binding.tvBuyNow.setVisibility(View.VISIBLE);
            } else if ("PAID".equals(details.getBargainOrderPayStatus())) {
                binding.tvPaidAlready.setVisibility(View.VISIBLE);
                binding.tvContactService.setVisibility(View.VISIBLE);
                binding.tvViewOrders.setVisibility(View.VISIBLE);
            }
        } else if (binding.llCancel.getVisibility() == View.VISIBLE) {
            binding.tvBrowseOtherGoods.setVisibility(View.VISIBLE);
            binding.tvReasonForCancellation.setText(StringUtils.isEmpty(details.getSubStatusName()) ? "" : details.getSubStatusName());
        }

        // In the refuse and give-up dialogs the cancel button carries the action and the sure
        // button only closes; in the agree dialog it is the other way round. Refusing also shows
        // loading before its request.
        binding.tvRefuse.setOnClickListener(v -> new BargainBuyerDialogBuilder(this, entity).title("拒绝还价").cancelText("拒绝还价").sureText("再考虑一下")
                .setSureOnClickListener(view -> {
                }).setCancelOnClickListener(view -> {
                    Loading.showLoading(mContext);
                    // Appending "" turns the int id into the string the view model takes.
                    viewModel.refuseV3(entity.getId() + "");
                }).build().show());
        binding.tvAgreeBargaining.setOnClickListener(v -> new BargainBuyerDialogBuilder(this, entity).title("同意还价").cancelText("再考虑一下")
                .setCancelOnClickListener(view -> {
                }).sureText("同意还价").setSureOnClickListener(view -> viewModel.agreeV3(entity.getId() + "", entity)).build().show());
        // Opens the re-quote dialog with no preset price.
        binding.tvRenegotiateThePrice.setOnClickListener(v -> showReQuoteDialog("", entity));
        binding.tvGiveUpBargaining.setOnClickListener(v -> new BargainBuyerDialogBuilder(this, entity).title("放弃砍价").cancelText("确认放弃").sureText("再考虑一下")
                .setSureOnClickListener(view -> {
                }).setCancelOnClickListener(view -> viewModel.cancelV3(entity.getId() + "")).build().show());
        // the succeeded bargain goes on to its payment, as agreeing does
        binding.tvBuyNow.setOnClickListener(v -> viewModel.getBargainingListNew(details.getBargainOrderNo()));
        // Contact service is keyed by the bargain id, not by the order number.
        binding.tvContactService.setOnClickListener(v -> viewModel.linkCustomer(entity.getId() + ""));
        binding.tvViewOrders.setOnClickListener(v -> {
            // Without an order number the tap does nothing.
            if (!StringUtils.isEmpty(details.getOrderNo())) {
                ARouter.getInstance().build("/order/OrderDetailsBuyer").withString("orderNo", details.getOrderNo()).navigation();
            }
        });
        // Passes this bargain's gameId to the goods list route.
        binding.tvBrowseOtherGoods.setOnClickListener(v -> ARouter.getInstance().build("/goods/GoodsList").withLong("gameId", details.getGameId()).navigation());
    }

    /** The bargain as the buyer's dialogs take it. */
    private static BuyerOrderDetailsEntity entity(BuyerBargainingDetailsEntity details) {
        // Copies the detail into the row type the buyer's dialogs take; title, simple message,
        // price, goods number and bargain number become "" when empty.
        BuyerOrderDetailsEntity entity = new BuyerOrderDetailsEntity();
        // The cast narrows the bargain id to int, so the id is kept exactly only while it lies
        // within int range.
        entity.setId((int) details.getBargainId());
        entity.setTitle(StringUtils.isEmpty(details.getTitle()) ? "" : details.getTitle());
        entity.setSimpleMessage(StringUtils.isEmpty(details.getSimpleMessage()) ? "" : details.getSimpleMessage());
        entity.setGoodsPrice(StringUtils.isEmpty(details.getGoodsPrice()) ? "" : details.getGoodsPrice());
        entity.setGoodsImg(details.getGoodsImg());
        entity.setGameId(details.getGameId());
        entity.setGoodsNo(StringUtils.isEmpty(details.getGoodsNo()) ? "" : details.getGoodsNo());
        entity.setBargainOrderNo(StringUtils.isEmpty(details.getBargainOrderNo()) ? "" : details.getBargainOrderNo());
        entity.setPriceCount(details.getPriceCount());
        // A later offer overwrites an earlier one, so each side ends with its last non-empty price
        // in list order. For example, buyer 100, seller 120, buyer 110 gives buyer 110 and seller
        // 120.
        if (details.getCurrentBargainList() != null) {
            for (BuyerBargainingDetailsEntity.CurrentBargainListBean offer : details.getCurrentBargainList()) {
                if (!StringUtils.isEmpty(offer.getBargainPrice())) {
                    if (offer.isBuyer()) {
                        entity.setBuyerPrice(offer.getBargainPrice());
                    } else {
                        entity.setSellerPrice(offer.getBargainPrice());
                    }
                }
            }
        }
        return entity;
    }

    /**
     * The entry dialog hands the typed offer to a confirm dialog. Backing out of that dialog
     * reopens the entry dialog with the offer as its price argument, so it can be edited, and
     * confirming sends the offer with the bargain id.
     */
    private void showReQuoteDialog(String price, BuyerOrderDetailsEntity entity) {
        new BuyerReQuoteDialog(this, entity, price).setListener(offer -> new BargainBuyerDialogBuilder(this, entity).title("再次报价").price(offer)
                .cancelText("再考虑一下").setCancelOnClickListener(view -> showReQuoteDialog(offer, entity))
                .sureText("确认报价").setSureOnClickListener(view -> viewModel.buyerAgainV3(entity.getId() + "", offer)).build().show()).show();
    }
}
