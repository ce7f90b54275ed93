/*
 * Order-creation screen that shows a goods item, loads its earnest fee and compensation lists
 * through the view model, and submits the order. The user picks at most one base compensation and
 * any number of value-added ones, and can only submit after ticking the agreement. initLayoutView
 * recomputes the displayed total and the popup details after each data arrival and each selection.
 * It reads the selection flags stored on the view model's entity lists and the isSelectBase field.
 * The running total is built inside the createOrderTotalPrice text view and parsed back from it,
 * so that text must stay a parseable decimal string.
 */
package com.evsatro.goods.ui.activity.online;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.CompensationEntity;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityCreateOrder2Binding;
import com.evsatro.goods.dialog.OrderDetailPopupWindowView;
import com.evsatro.goods.entity.DialogOrderDetail;
import com.evsatro.goods.entity.PopupWindowDetail;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.richtext.RichText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CreateOrderActivity2 extends BaseActivity<ActivityCreateOrder2Binding, CreateOrderViewModel2> implements CompensationPickerAdapter.OnCompensationPickerAdapterListener, CompensationIncrementPickerAdapter.OnCompensationPickerIncrementAdapterListener {

    private CompensationPickerAdapter adapter;
    private CompensationIncrementPickerAdapter compensationIncrementPickerAdapter;
    /**
     * True while a base compensation is selected. It gates value-added taps and decides whether
     * value-added fees count toward the total.
     */
    private boolean isSelectBase;
    @Autowired
    public String goodsNo;
    @Autowired
    public GoodsDetailsEntity goodsInfo;
    /**
     * Ids of the selected value-added compensations, rebuilt by each initLayoutView call and sent
     * with the order in pay.
     */
    private List<Long> valueAddCompensationIds = new ArrayList<>();
    /**
     * Popup rows for the selected value-added items, rebuilt together with
     * valueAddCompensationIds.
     */
    private List<DialogOrderDetail> detailList = new ArrayList<>();
    /**
     * A single instance shared by every popup opening, so it always holds the values from the
     * latest initLayoutView call.
     */
    private PopupWindowDetail popupWindowDetail = new PopupWindowDetail();
    /**
     * Agreement state that pay checks. Both the readAgreement event and popup action 1 toggle it.
     */
    private boolean isRead = false;

    @Override
    public void initParam() {
        // Fills goodsNo and goodsInfo through the generated injector; initUi and initData both
        // read these fields.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_order_2;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        RichText.initCacheDir(mContext);
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        // The loading state stays until the earnestFee event reaches contentUIChange.
        binding.createOrderProgress.showLoading();
        binding.createOrderBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        String simpleMessage = goodsInfo.getSimpleMessage();
        // A dash-separated message such as "A-B" is shown as "A | B"; an empty one shows three
        // dashes.
        if (!StringUtils.isEmpty(simpleMessage)) {
            simpleMessage = simpleMessage.replace("-", " | ");
        } else {
            simpleMessage = "---";
        }
        viewModel.gameServer.set(simpleMessage);
        viewModel.goodsDetailsEntity.set(goodsInfo);
        // Base compensation list
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.submitOrderSafeguardRv.setLayoutManager(linearLayoutManager);
        // Taps on this list come back through selectItem, and the goods price is handed to the
        // adapter.
        adapter = new CompensationPickerAdapter(viewModel.compensationEntities, mContext, goodsInfo.getPrice());
        adapter.setOnCompensationPickerAdapterListener(this);
        binding.submitOrderSafeguardRv.setAdapter(adapter);

        // Value-added compensation list
        LinearLayoutManager incrementLayoutManager = new LinearLayoutManager(mContext);
        incrementLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.submitOrderIncrementRv.setLayoutManager(incrementLayoutManager);
        // Taps on this list come back through selectIncrementItem.
        compensationIncrementPickerAdapter = new CompensationIncrementPickerAdapter(viewModel.addValueEntities, mContext, goodsInfo.getPrice());
        compensationIncrementPickerAdapter.setOnCompensationPickerAdapterListener(this);
        binding.submitOrderIncrementRv.setAdapter(compensationIncrementPickerAdapter);
    }

    @Override
    public void initData() {
        // The results of these requests arrive later through the uc events observed in
        // initViewObservable. initLayoutView runs now so the goods price is shown before any fees
        // arrive.
        viewModel.earnestFee(goodsNo);
        viewModel.compensationList(goodsNo, goodsInfo.getGameId());
        viewModel.getGameInfo(goodsInfo.getGameId());
        initLayoutView();
        viewModel.richTextDetails(false);
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.earnestFee.observe(this, message -> {
            contentUIChange((String) message);
        });
        viewModel.uc.compensationList.observe(this, o -> {
            // Only index 0 is touched, and only when it is not already selected. This gives a
            // fresh list a default base choice.
            if (viewModel.compensationEntities != null && viewModel.compensationEntities.size() > 0) {
                binding.submitOrderSafeguardLayout.setVisibility(View.VISIBLE);
                // Preselect the first base compensation
                for (int i = 0; i < viewModel.compensationEntities.size(); i++) {
                    if (i == 0) {
                        if (!viewModel.compensationEntities.get(i).isSelect()) {
                            viewModel.compensationEntities.get(i).setSelect(true);
                            isSelectBase = true;
                        }
                    }
                }
                adapter.setEntities(viewModel.compensationEntities);
                initLayoutView();
            } else {
                // An empty base list shows the no-data view, and the total is not recomputed.
                binding.noDataLinear.setVisibility(View.VISIBLE);
            }
        });
        viewModel.uc.addValueList.observe(this, o -> {
            // An empty value-added list leaves the adapter as it was.
            if (viewModel.addValueEntities != null && viewModel.addValueEntities.size() > 0) {
                compensationIncrementPickerAdapter.setData(viewModel.addValueEntities);
            }
        });
        viewModel.uc.addValueLayoutShow.observe(this, o -> {
            if (o != null) {
                // A null event value is ignored; otherwise the value is unboxed as a Boolean.
                if ((boolean) o) {
                    binding.submitOrderIncrementLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.submitOrderIncrementLayout.setVisibility(View.GONE);
                }
            }
        });
        // Toggle the agreement checkbox
        viewModel.uc.readAgreement.observe(this, o -> {
            if (isRead) {
                isRead = false;
                binding.createOrderReadBtn.setImageResource(R.mipmap.icon_checked_normal);
            } else {
                binding.createOrderReadBtn.setImageResource(R.mipmap.icon_checked);
                isRead = true;
            }
        });
        viewModel.uc.pay.observe(this, o -> {
            pay();
        });
    }

    private void pay() {
        // Without the agreement ticked, no loading is shown and no request is made.
        if (!isRead) {
            Toaster.showShort("请阅读并同意《购买须知》");
            return;
        }
        Loading.showLoading(mContext);
        // Only the goods number and the value-added ids gathered by the last initLayoutView are
        // passed.
        viewModel.createdOrder(goodsNo, valueAddCompensationIds);
    }

    /**
     * Shows the content on an empty message, otherwise an error with a retry action.
     */
    private void contentUIChange(String msg) {
        // An empty message means the earnest fee loaded, so the totals are refreshed before the
        // content is revealed.
        if (StringUtils.isEmpty(msg)) {
            initLayoutView();
            binding.createOrderProgress.showContent();
        } else {
            binding.createOrderProgress.showError(msg, "刷新", v -> {
                // Retry reruns every request in initData, not just the one that failed.
                initData();
            });
        }
    }

    private void initLayoutView() {
        // Each call starts the total from the bare goods price. It then overwrites it with the
        // price plus the selected base fee, and adds each selected value-added fee. For example,
        // price 100 and base fee 5 give 105, and a selected value-added fee of 3 then gives 108,
        // each value formatted by AmountUtils.getAmount.
        binding.createOrderTotalPriceEarnestFee.setText(AmountUtils.getAmount(viewModel.earnestFee.get()));
        binding.createOrderTotalPrice.setText(goodsInfo.getPrice());
        popupWindowDetail.setGoodsPrice(AmountUtils.getAmount(goodsInfo.getPrice()));
        popupWindowDetail.setIntentionalDeposit(AmountUtils.getAmount(viewModel.earnestFee.get()));
        // Each call replaces the previous listener. The total is read when the click happens, so
        // the popup shows the latest figure.
        binding.orderDetailText.setOnClickListener(v -> {
            popupWindowDetail.setTotalPrice(AmountUtils.getAmount(binding.createOrderTotalPrice.getText().toString()));
            OrderDetailPopupWindowView orderDetailPopupWindowView = new OrderDetailPopupWindowView(mContext, detailList, binding.maskImg, popupWindowDetail);
            orderDetailPopupWindowView.showUp(binding.createOrderBottomLayout);
            orderDetailPopupWindowView.setListener(action -> {
                // Popup action codes: 1 toggles the agreement like the readAgreement event does, 2
                // shows the purchase notice, and 3 submits through pay.
                switch (action) {
                    case 1:
                        // Toggle the agreement checkbox
                        if (isRead) {
                            isRead = false;
                            binding.createOrderReadBtn.setImageResource(R.mipmap.icon_checked_normal);
                        } else {
                            binding.createOrderReadBtn.setImageResource(R.mipmap.icon_checked);
                            isRead = true;
                        }
                        break;
                    case 2: // Show the purchase notice
                        // If the notice text has not loaded yet, this tap only fetches it, and a
                        // later tap shows it.
                        if (viewModel.richTextEntity.get() == null) {
                            viewModel.richTextDetails(false);
                        } else {
                            viewModel.showNoticeDialog();
                        }
                        break;
                    case 3:
                        pay();
                        break;
                }
            });
        });
        SpannableString spannableString = new SpannableString("星辰基础包赔权益");
        // With an end index that is exclusive, the characters at positions 2 and 3 are coloured.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorE60F0F)), 2, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.compensationBenefitsText.setText(spannableString);
        SpannableString spannableString2 = new SpannableString("星辰增值包赔权益");
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color0082FF)), 2, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.valueAddedEquityText.setText(spannableString2);
        // These are reset first, so if no base item is selected the popup shows empty base fields.
        popupWindowDetail.setBasicCoveragePrice("");
        popupWindowDetail.setBasicCoveragePriceTitle("");

        // Add the selected base compensation fee to the goods price
        if (viewModel.compensationEntities != null && viewModel.compensationEntities.size() > 0) {
            for (int i = 0; i < viewModel.compensationEntities.size(); i++) {
                CompensationEntity compensationEntity = viewModel.compensationEntities.get(i);
                if (compensationEntity.isSelect()) {
                    BigDecimal goodsPrice = new BigDecimal(goodsInfo.getPrice());
                    BigDecimal compensationFee = new BigDecimal(AmountUtils.getAmount(compensationEntity.getCompensationFee()));
                    String total = AmountUtils.getAmount(goodsPrice.add(compensationFee).toString());
                    binding.createOrderTotalPrice.setText(total);
                    popupWindowDetail.setBasicCoveragePrice(compensationEntity.getCompensationFee());
                    popupWindowDetail.setBasicCoveragePriceTitle(compensationEntity.getName());
                    break;
                }
            }
        }
        // Clearing before the rebuild stops ids and rows from piling up across repeated calls.
        valueAddCompensationIds.clear();
        detailList.clear();
        if (viewModel.addValueEntities != null && viewModel.addValueEntities.size() > 0) {
            // With no base selected, value-added fees are left out of the total and the order,
            // even if some are still flagged.
            if (isSelectBase) {
                // Value-added fees only count when a base compensation is selected
                for (int i = 0; i < viewModel.addValueEntities.size(); i++) {
                    CompensationEntity compensationEntity = viewModel.addValueEntities.get(i);
                    if (compensationEntity.isSelect()) {
                        valueAddCompensationIds.add(compensationEntity.getId());
                        // This reads the running total, which already includes the base fee, back
                        // from the view's text, so that text must parse as a BigDecimal.
                        String amount = binding.createOrderTotalPrice.getText().toString();
                        BigDecimal addValue = new BigDecimal(amount);
                        BigDecimal compensationFee = new BigDecimal(AmountUtils.getAmount(compensationEntity.getCompensationFee()));
                        String total = AmountUtils.getAmount(addValue.add(compensationFee).toString());
                        binding.createOrderTotalPrice.setText(total);
                        DialogOrderDetail detail = new DialogOrderDetail(compensationEntity.getName(), compensationEntity.getCompensationFee(), compensationEntity.getId());
                        detailList.add(detail);
                    }
                }
            }
        }
    }

    /**
     * Clears all value-added selections when no base compensation is selected.
     */
    private void initAddvalueData() {
        // Unflags every value-added item so the adapter shows them as cleared. The null base price
        // set here is overwritten with "" by the initLayoutView call that follows in selectItem.
        if (viewModel.addValueEntities != null && viewModel.addValueEntities.size() != 0) {
            if (!isSelectBase) {
                for (int i = 0; i < viewModel.addValueEntities.size(); i++) {
                    viewModel.addValueEntities.get(i).setSelect(false);
                }
                compensationIncrementPickerAdapter.setData(viewModel.addValueEntities);
                valueAddCompensationIds.clear();
                detailList.clear();
                popupWindowDetail.setBasicCoveragePrice(null);
            }
        }
    }

    @Override
    public void selectItem(int position) {
        // Tapping the selected item deselects it and clears the value-added picks. Tapping another
        // item selects it and unflags the rest. For example, with item 0 selected, tapping 1
        // leaves only 1 selected, and tapping 1 again leaves none.
        for (int i = 0; i < viewModel.compensationEntities.size(); i++) {
            if (position == i) {
                if (viewModel.compensationEntities.get(i).isSelect()) {
                    viewModel.compensationEntities.get(i).setSelect(false);
                    isSelectBase = false;
                    initAddvalueData();
                } else {
                    isSelectBase = true;
                    viewModel.compensationEntities.get(i).setSelect(true);
                }
            } else {
                viewModel.compensationEntities.get(i).setSelect(false);
            }
        }
        adapter.setEntities(viewModel.compensationEntities);
        initLayoutView();
    }

    @Override
    public void selectIncrementItem(int position) {
        // Value-added picks are refused while no base compensation is selected.
        if (!isSelectBase) {
            Toaster.show("需选择基础包赔后才可加购增值包赔");
            return;
        }
        for (int i = 0; i < viewModel.addValueEntities.size(); i++) {
            if (position == i) {
                // Only the tapped item flips its flag, so several value-added items can be
                // selected at once.
                if (!viewModel.addValueEntities.get(i).isSelect()) {
                    viewModel.addValueEntities.get(i).setSelect(true);
                } else {
                    viewModel.addValueEntities.get(i).setSelect(false);
                }
            }
        }
        compensationIncrementPickerAdapter.setData(viewModel.addValueEntities);
        initLayoutView();
    }
}
