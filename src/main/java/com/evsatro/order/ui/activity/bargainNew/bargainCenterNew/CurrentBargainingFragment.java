package com.evsatro.order.ui.activity.bargainNew.bargainCenterNew;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evsatro.base.base.mvvm.BaseFragment;
import com.evsatro.base.utils.ConstantsTagUtils;
import com.evsatro.base.utils.MonitorHitUtils;
import com.evsatro.core.bus.Messenger;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.FragmentCurrentBargainingBinding;
import com.evsatro.order.entity.BargainDotEntity;
import com.evsatro.order.entity.BuyerOrderDetailsEntity;
import com.evsatro.order.ui.adapter.CurrentBargainAdapter;
import com.evsatro.order.ui.adapter.CurrentBargainingTitleAdapter;
import com.evsatro.res.badgeview.Badge;
import com.evsatro.res.badgeview.QBadgeView;

import java.util.ArrayList;
import java.util.List;

public class CurrentBargainingFragment extends BaseFragment<FragmentCurrentBargainingBinding, com.evsatro.order.ui.activity.bargainNew.bargainCenterNew.CurrentBargainingViewModel> implements CurrentBargainAdapter.OnItemBtnListener {
    private CurrentBargainAdapter currentBargainAdapter;
    private CurrentBargainingTitleAdapter titleAdapter;
    private List<String> title = new ArrayList<>();
    /**
     * An empty status means no status filter.
     */
    private String status = "";
    private String bargainOrderPayStatus = "PAID";
    private Badge buyerHasPayBadge;
    private Badge waitBuyerPayBadge;
    private boolean isOpen;
    private String goodsNo;
    private String bargainOrderNo;
    private BuyerOrderDetailsEntity buyerOrderDetailsEntity;

    public CurrentBargainingFragment() {
    }

    /**
     * These keys must match the ones read in initParam.
     */
    public static CurrentBargainingFragment newInstance(String bargainOrderNo, String goodsNo, BuyerOrderDetailsEntity entity) {
        Bundle args = new Bundle();
        args.putString("bargainOrderNo", bargainOrderNo);
        args.putString("goodsNo", goodsNo);
        args.putSerializable("entity", entity);
        CurrentBargainingFragment fragment = new CurrentBargainingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
        // Without arguments the three fields stay null.
        if (getArguments() != null) {
            goodsNo = getArguments().getString("goodsNo");
            bargainOrderNo = getArguments().getString("bargainOrderNo");
            buyerOrderDetailsEntity = (BuyerOrderDetailsEntity) getArguments().getSerializable("entity");
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_current_bargaining;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        viewModel.setContext(mContext);
        viewModel.setActivity(mActivity);
        currentBargainAdapter = new CurrentBargainAdapter(mContext);
        currentBargainAdapter.setListener(this);
        LinearLayoutManager linearlayout = new LinearLayoutManager(mActivity);
        linearlayout.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rcRecycler.setLayoutManager(linearlayout);
        binding.rcRecycler.setAdapter(currentBargainAdapter);
        buyerHasPayBadge = new QBadgeView(mContext);
        waitBuyerPayBadge = new QBadgeView(mContext);
        // Empty or missing arguments leave the view model's own values untouched.
        if (!TextUtils.isEmpty(goodsNo)) {
            viewModel.goodsNo.set(goodsNo);
        }
        if (!TextUtils.isEmpty(bargainOrderNo)) {
            viewModel.bargainOrderNo.set(bargainOrderNo);
        }
        viewModel.status.set(status);
        viewModel.bargainOrderPayStatus.set(bargainOrderPayStatus);
        // The first fetch uses the empty status (all) and PAID, matching the defaults pushed into
        // the view model above.
        load();
        title.clear();
        title.add("全部");
        title.add("砍价中");
        title.add("砍价成功");
        // The span count equals the number of titles, so the three tabs share one row evenly.
        binding.rcTitle.setLayoutManager(new GridLayoutManager(getContext(), title.size()));
        titleAdapter = new CurrentBargainingTitleAdapter(mContext);
        binding.rcTitle.setAdapter(titleAdapter);
        titleAdapter.setData(title);
        titleAdapter.setOnSelectItemAdapterListener(position -> {
            // Only the third tab (position 2) shows the pay status row, filters on SUCCESS and
            // clears the dot for the current pay status. Tabs 0 and 1 hide the row only if it is
            // open, then send the seller dot message.
            if (position == 2) {
                binding.linearPayStatus.setVisibility(View.VISIBLE);
                executeAnimation(true, binding.linearPayStatus);
                status = "SUCCESS";
                viewModel.bargainDotClean(false, bargainOrderPayStatus);
            } else {
                if (isOpen == true) {
                    binding.linearPayStatus.setVisibility(View.GONE);
                    executeAnimation(false, binding.linearPayStatus);
                }
                if (position == 0) {
                    status = "";
                } if (position == 1) {
                    status = "IN_PROGRESS";
                }
                Messenger.getDefault().send(true, "main_bargain_seller_tot_dot_new");
            }
            viewModel.status.set(status);
            load();
        });
        binding.buyerHasPay.setOnClickListener(v -> {
            binding.buyerHasPay.setBackgroundResource(R.drawable.style_ffeeee_round8);
            binding.buyerHasPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
            binding.buyerHasPay.setTypeface(null, Typeface.BOLD);

            binding.buyerWaitPay.setTypeface(Typeface.DEFAULT);
            binding.buyerWaitPay.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
            binding.buyerWaitPay.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));

            // The field and the view model must match before fetching, because the tab handler
            // later reuses this field for bargainDotClean.
            bargainOrderPayStatus = "PAID";
            viewModel.bargainOrderPayStatus.set(bargainOrderPayStatus);
            load();
            viewModel.bargainDotClean(false, bargainOrderPayStatus);
        });
        binding.buyerWaitPay.setOnClickListener(v -> {
            binding.buyerWaitPay.setBackgroundResource(R.drawable.style_ffeeee_round8);
            binding.buyerWaitPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorE60F0F));
            binding.buyerHasPay.setBackgroundResource(R.drawable.style_fff7f7f7_round8);
            binding.buyerHasPay.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            binding.buyerWaitPay.setTypeface(null, Typeface.BOLD);
            binding.buyerHasPay.setTypeface(Typeface.DEFAULT);
            // The wait-pay tap refetches the list but, unlike the has-pay tap, does not clear the
            // dot.
            bargainOrderPayStatus = "NOT_PAID";
            viewModel.bargainOrderPayStatus.set(bargainOrderPayStatus);
            load();
        });

    }

    @Override
    public void initData() {
        // Load-more raises page before fetching, so the observer sees page above 1 and appends.
        binding.rcRefresh.setOnLoadMoreListener(refreshLayout -> {
            viewModel.page++;
            viewModel.bargainSelleCurrentList();
        });
        binding.rcRefresh.setOnRefreshListener(refreshLayout -> load());
    }

    public void setFilters(String words) {
        // Words are applied and reloaded only when filtersText exists. Otherwise they are dropped.
        if (viewModel.filtersText != null) {
            viewModel.filtersText.set(words);
            load();
        }
    }

    public void setRedDot(BargainDotEntity bargainDotEntity) {
        // The title adapter is null until initUi runs, while dealDot still runs.
        if (titleAdapter != null) {
            titleAdapter.setRedDot(bargainDotEntity);
        }
        dealDot(bargainDotEntity);
    }

    private void dealDot(BargainDotEntity bargainDotEntity) {
        // The badges exist only after initUi, so a dot update arriving earlier skips them.
        if (buyerHasPayBadge != null) {
            // Counts above 99 show as "99+"; for example 150 shows "99+" and 42 shows "42". A
            // count of zero or below clears the badge text.
            if (bargainDotEntity.getBargainPayedDotNum() > 0) {
                buyerHasPayBadge.bindTarget(binding.reBuyerHasPay)
                        .setBadgeTextSize(10, true)
                        .setGravityOffset(0, 0, true)
                        .setShowShadow(false)
                        .setBadgeText(bargainDotEntity.getBargainPayedDotNum() > 99 ? "99+" : bargainDotEntity.getBargainPayedDotNum() + "");
            } else {
                buyerHasPayBadge.setBadgeText(null);
            }
        }
        if (waitBuyerPayBadge != null) {
            if (bargainDotEntity.getBargainPayingDotNum() > 0) {
                waitBuyerPayBadge.bindTarget(binding.reBuyerWaitPay)
                        .setBadgeTextSize(10, true)
                        .setGravityOffset(0, 0, true)
                        .setShowShadow(false)
                        .setBadgeText(bargainDotEntity.getBargainPayingDotNum() > 99 ? "99+" : bargainDotEntity.getBargainPayingDotNum() + "");
            } else {
                waitBuyerPayBadge.setBadgeText(null);
            }
        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.contentType.observe(this, s -> {
            // Both indicators stop on every result, success or failure, so neither keeps spinning.
            binding.rcRefresh.finishRefresh();
            binding.rcRefresh.finishLoadMore();
            // An empty contentType means the fetch succeeded. Any other text is a status or error
            // message.
            if (TextUtils.isEmpty(s)) {
                binding.arentLinea.showContent();
                // Page 1 or below replaces the adapter's items, and later pages append to them.
                // Every reload therefore has to reset page to 1 first.
                if (viewModel.page <= 1) {
                    currentBargainAdapter.setEntities(viewModel.listBeans);
                } else {
                    currentBargainAdapter.addData(viewModel.listBeans);
                }
                // Load-more is switched off only when page equals totalPages exactly; any other
                // page number leaves it on.
                if (viewModel.page == viewModel.totalPages) {
                    binding.rcRefresh.setEnableLoadMore(false);
                } else {
                    binding.rcRefresh.setEnableLoadMore(true);
                }
            } else {
                if (s.equals("暂无相关数据")) {
                    // The no-data message gives three outcomes. With totalPages 0 it shows the
                    // empty view. With page within range it also shows the empty view. With page
                    // past totalPages it only stops load-more, so items already on screen stay.
                    if (viewModel.totalPages == 0) {
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty, "这里还没有砍价单哦～");
                    } else if (viewModel.page <= viewModel.totalPages) {
                        binding.arentLinea.showEmpty(R.mipmap.img_order_empty, "这里还没有砍价单哦~");
                    } else {
                        binding.rcRefresh.setEnableLoadMore(false);
                    }
                } else {
                    // Any other message shows the error view, and its retry reloads from page 1.
                    binding.arentLinea.showError(s, "刷新", v -> load());
                }
            }
        });
        viewModel.refreshPage.observe(this, s -> load());
    }

    private void load() {
        viewModel.page = 1;
        viewModel.bargainSelleCurrentList();
    }

    /**
     * This only toggles visibility. isOpen records the state, and the tab handler checks it before
     * hiding the row.
     */
    public void executeAnimation(boolean expand, View contentView) {
        if (expand) {
            contentView.setVisibility(View.VISIBLE);
            isOpen = true; // the pay status row is now shown
        } else {
            contentView.setVisibility(View.GONE);
            isOpen = false;
        }
    }

    @Override
    public void onItemBtn(int position, String type, BuyerOrderDetailsEntity buyerOrderDetailsEntity) {
        // An empty type is ignored. A type matching no case also does nothing.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // The fragment entity's simpleMessage and title are written onto the tapped item's entity
        // before any dialog uses it. This changes the adapter's object and happens only for
        // non-null values.
        if (this.buyerOrderDetailsEntity != null && this.buyerOrderDetailsEntity.getSimpleMessage() != null) {
            buyerOrderDetailsEntity.setSimpleMessage(this.buyerOrderDetailsEntity.getSimpleMessage());
        }
        if (this.buyerOrderDetailsEntity != null && this.buyerOrderDetailsEntity.getTitle() != null) {
            buyerOrderDetailsEntity.setTitle(this.buyerOrderDetailsEntity.getTitle());
        }
        switch (type) {
            case "同意还价":
                // An empty buyer price is shown as an empty string in the dialog.
                new com.evsatro.order.ui.dialog.BargainSellerDialogBuilder(getContext(), buyerOrderDetailsEntity).title("同意报价")
                        .price(!StringUtils.isEmpty(buyerOrderDetailsEntity.getBuyerPrice()) ? buyerOrderDetailsEntity.getBuyerPrice() : "")
                        .cancelText("再考虑一下")
                        .setCancelOnClickListener(v -> {
                            MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.BARGAIN_QUOTE_CONSIDER, "");
                        })
                        .sureText("同意报价")
                        .setSureOnClickListener(isAgree -> {
                            if (isAgree) {
                                MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.BARGAIN_QUOTE_AGREE, "true");
                            } else {
                                MonitorHitUtils.clickBurialPoint(getContext(), ConstantsTagUtils.BARGAIN_QUOTE_AGREE, "false");
                            }
                            viewModel.sellerAgreeV3(buyerOrderDetailsEntity.getId() + "", isAgree);
                        }).build().show();
                return;
            case "还价":
                showOfferDialog("", buyerOrderDetailsEntity);
                return;
            // In this dialog and in the refuse dialog, the cancel button carries the real action.
            // The sure button, "再考虑一下", only closes the dialog.
            case "结束砍价":
                new com.evsatro.order.ui.dialog.BargainSellerDialogBuilder(getContext(), buyerOrderDetailsEntity).title("结束砍价")
                        .price(!StringUtils.isEmpty(buyerOrderDetailsEntity.getSellerPrice()) ? buyerOrderDetailsEntity.getSellerPrice() : "")
                        .cancelText("确认结束")
                        .setCancelOnClickListener(v -> viewModel.sellerCancelV3(buyerOrderDetailsEntity.getId() + ""))
                        .sureText("再考虑一下")
                        .setSureOnClickListener(isAgree -> {
                        }).build().show();
                return;
            case "拒绝":
                new com.evsatro.order.ui.dialog.BargainSellerDialogBuilder(getContext(), buyerOrderDetailsEntity).title("拒绝报价")
                        .price(!StringUtils.isEmpty(buyerOrderDetailsEntity.getBuyerPrice()) ? buyerOrderDetailsEntity.getBuyerPrice() : "")
                        .cancelText("拒绝报价")
                        .setCancelOnClickListener(v -> viewModel.sellerRefuselV3(buyerOrderDetailsEntity.getId() + ""))
                        .sureText("再考虑一下")
                        .setSureOnClickListener(isAgree -> {
                        }).build().show();
                return;
            case "联系客服":
                viewModel.linkCustomer(buyerOrderDetailsEntity.getId() + "");
                return;
        }
    }


    private void showOfferDialog(String price, BuyerOrderDetailsEntity buyerOrderDetailsEntity) {
        new com.evsatro.order.ui.dialog.SellerCounterOfferDialog(getContext(), buyerOrderDetailsEntity, price).setListener(s -> {
            // An empty price from the offer dialog ends the flow without a confirmation dialog.
            if (!StringUtils.isEmpty(s)) {
                new com.evsatro.order.ui.dialog.BargainSellerDialogBuilder(getContext(), buyerOrderDetailsEntity).title("还价")
                        .cancelText("再考虑一下")
                        .price(s)
                        .setCancelOnClickListener(v -> {
                            MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.BARGAIN_COUNTER_OFFER_CONSIDER, "");
                            // "再考虑一下" reopens the offer dialog prefilled with the price just
                            // entered, so the seller can edit it rather than start over.
                            showOfferDialog(s, buyerOrderDetailsEntity);
                        })
                        .sureText("确认还价")
                        .setSureOnClickListener(isAgree -> {
                            if (isAgree) {
                                MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.BARGAIN_COUNTER_OFFER_AGREE, "true");
                            } else {
                                MonitorHitUtils.clickBurialPoint(mContext, ConstantsTagUtils.BARGAIN_COUNTER_OFFER_AGREE, "false");
                            }
                            viewModel.sellerCounterlV3(buyerOrderDetailsEntity.getId() + "", s, isAgree);
                        }).build().show();
            }
        }).show();
    }
}
