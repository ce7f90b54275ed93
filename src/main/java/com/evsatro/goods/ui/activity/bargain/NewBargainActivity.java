/*
 * Lets the user enter and submit a bargain offer for one goods item in a full-window screen.
 * initParam fills the public fields from intent extras, and initData parses the server minimum and
 * any current bid from bargainEntity. Only when goods details are also present does initView show
 * the allowed range or the current bid and wire the close and submit clicks. The submit button,
 * the editor action and the view model's bargain event all lead to bargain(), which checks the
 * offer against the minimum, the current bid and the goods price before the view model sends it.
 */
package com.evsatro.goods.ui.activity.bargain;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.BargainStateEntity;
import com.evsatro.base.utils.ButtonClickUtils;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityNewBargainBinding;

import java.math.BigDecimal;

public class NewBargainActivity extends BaseActivity<ActivityNewBargainBinding, NewBargainViewModel> implements TextView.OnEditorActionListener, TextWatcher {
    /**
     * Public so the ARouter injector can assign it from intent extras; it is later passed to
     * createBargain.
     */
    public String goodsNo;
    public GoodsDetailsEntity goodsDetailsEntity;
    public String richTextEntity;
    public String gameId;
    public String imUserId;
    public BargainStateEntity bargainEntity;
    private boolean isRead = false;//选中同意模块 默认不同意模块

    /**
     * 监听键盘高度
     */
    private int recordVisibleRec = 0;
    /**
     * 服务端给出的最低砍价 为0时按商品价的6折计算
     */
    private BigDecimal minBargainPrice;
    /**
     * Current highest bid parsed from bargainEntity; it stays null when that string is empty, and
     * when it is positive a new offer must exceed it.
     */
    private BigDecimal bargainPrice;

    @Override
    public void initParam() {
        // Must run before initData, which reads the injected fields.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_new_bargain;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        binding.bargainPriceNum.addTextChangedListener(this);
        binding.bargainPriceNum.setOnEditorActionListener(this);
        binding.bargainPriceNum.requestFocus();
    }


    @Override
    public void initData() {
        // With no bargainEntity nothing is shown; with no goodsDetailsEntity initView is skipped,
        // so the close areas and the submit button get no click listeners.
        if (bargainEntity != null) {
            if (!TextUtils.isEmpty(bargainEntity.getBargainPrice()))
                bargainPrice = new BigDecimal(bargainEntity.getBargainPrice());
            if (!TextUtils.isEmpty(bargainEntity.getMinBargainPrice()))
                minBargainPrice = new BigDecimal(bargainEntity.getMinBargainPrice());
            binding.remainderCount.setText(bargainEntity.getRemainderCount()+"");
            binding.goodsRemainderCount.setText(bargainEntity.getGoodsRemainderCount()+"");
            if (goodsDetailsEntity != null) {
                initView();
            }
        }
    }

    @Override
    public void initViewObservable() {
        // Hides the keyboard before running the same checks as the submit button.
        viewModel.uc.bargain.observe(this, o -> {
            ScreenUtils.hiddenKeyBoard(mActivity);
            bargain();
        });
        viewModel.uc.readAgreement.observe(this, o -> {
            if (isRead) {
                isRead = false;
                binding.bargainReadImg.setImageResource(R.mipmap.icon_checked_normal);
            } else {
                binding.bargainReadImg.setImageResource(R.mipmap.icon_checked);
                isRead = true;
            }
        });
    }


    private void initView() {
        binding.iconCancelGrey.setOnClickListener(onClick -> finish());
        binding.footRela.setOnClickListener(onClick -> finish());
        // When no minimum came from the server, no range is shown and inputLinear keeps its layout
        // visibility.
        if (minBargainPrice != null) {
            //显示最小和最大价 最低价为0时按商品价的6折显示
            if (minBargainPrice.doubleValue() > 0) {
                //提示 最低价 ~ 商品价
                binding.inputLinear.setVisibility(View.VISIBLE);
                // The minimum is truncated, not rounded: 12.345 becomes 12.34. This branch sets
                // the range as text, while the branch below sets it as a hint.
                binding.offerInputTips.setText("¥" + AmountUtils.getAmount(minBargainPrice.setScale(2, BigDecimal.ROUND_DOWN) + "") + "～" + "¥" + AmountUtils.getAmount(AmountUtils.floor(goodsDetailsEntity.getPrice())));
            } else {
                String goodsPrice = AmountUtils.getAmount(AmountUtils.floor(goodsDetailsEntity.getPrice()));
                // Sixty percent of the floored goods price, truncated: a price formatting as 99.99
                // gives 59.994, shown as 59.99.
                BigDecimal discount = new BigDecimal(goodsPrice).multiply(new BigDecimal("0.6"));
                binding.inputLinear.setVisibility(View.VISIBLE);
                binding.offerInputTips.setHint("¥" + AmountUtils.getAmount(discount.setScale(2, BigDecimal.ROUND_DOWN) + "") + "～" + "¥" + AmountUtils.getAmount(AmountUtils.floor(goodsDetailsEntity.getPrice())));
            }
        }
        // Runs after the range code, so a positive current bid hides the input row even if the
        // range branch just made it visible.
        if (bargainPrice != null) {
            if (bargainPrice.doubleValue() > 0) {
                //最新砍价价格存在 显示砍价下最新价格 不展示砍价输入框 显示最新价格
                binding.inputLinear.setVisibility(View.GONE);
                binding.bargainPriceStrLinear.setVisibility(View.VISIBLE);
                binding.bargainPriceStr.setText("￥" + AmountUtils.getAmount(bargainPrice.toString()));
            }
        }
        binding.bargainBtn.setOnClickListener(onClick -> {
            bargain();
        });
    }

    /**
     * 监听键盘弹起
     */
    private void controlKeyboardLayout(final View root, final View scrollToView) {
        // On each global layout pass, measures how much of the root lies below the visible frame.
        // It scrolls the root so the bottom of scrollToView sits at the visible bottom, or scrolls
        // back to zero when that hidden part shrinks.
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 计算root视图的可见高度
                        Rect rect = new Rect();
                        root.getWindowVisibleDisplayFrame(rect);
                        int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                        // Only a change of more than 200 pixels from the last pass counts, so
                        // small layout shifts do not move the view.
                        if (Math.abs(rootInvisibleHeight - recordVisibleRec) > 200) {     // 若不可视区域高度大于200，则键盘显示
                            if (rootInvisibleHeight > 200) {                // 显示键盘时
                                int[] location = new int[2];                // 获取scrollToView在窗体的坐标
                                scrollToView.getLocationInWindow(location);
                                // 计算root滚动高度，使scrollToView在可见区域的底部
                                int scrollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                                if (scrollHeight < 0) {
                                    scrollHeight = 0;
                                }
                                root.scrollTo(0, scrollHeight);
                            } else {                                      // 隐藏键盘时
                                root.scrollTo(0, 0);
                            }
                        }
                        // Recorded on every pass, including ignored ones, so the next comparison
                        // is against the latest height.
                        recordVisibleRec = rootInvisibleHeight;
                    }

                });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only action id 6 submits; returning true consumes it, while other actions get the
        // default handling.
        if (actionId == 6) {
            bargain();
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps at most two decimals: in "12.345" the dot is at index 2 with 3 digits after it, so
        // the text becomes "12.34" with the cursor at the end. The setText call re-enters this
        // method, which then finds two digits and stops.
        String SRC = s.toString();
        if (SRC.contains(".")) {
            int downNum = SRC.indexOf(".");
            int digit = SRC.length() - downNum - 1;
            if (digit > 2) {
                binding.bargainPriceNum.setText(SRC.substring(0, downNum + 3));
                binding.bargainPriceNum.setSelection(downNum + 3);
            }
        }
        if (s.length() > 0) {
            binding.bargainBtn.setEnabled(true);
            binding.bargainBtn.setAlpha(1);
        } else {
            binding.bargainBtn.setEnabled(false);
            binding.bargainBtn.setAlpha(0.4f);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void bargain() {
        // Reads the offer from viewModel.inputPrice, not from the edit text; an empty value does
        // nothing.
        if (!StringUtils.isEmpty(viewModel.inputPrice.get())) {
            //最低砍价 服务端给出的最低价 或者是商品价的6折
            String goodsPrice = AmountUtils.getAmount(AmountUtils.floor(goodsDetailsEntity.getPrice()));
            BigDecimal originalComplete = new BigDecimal(goodsPrice);
            BigDecimal minOffer;
            if (minBargainPrice != null && minBargainPrice.doubleValue() > 0) {
                minOffer = minBargainPrice.setScale(2, BigDecimal.ROUND_DOWN);
            } else {
                minOffer = originalComplete.multiply(new BigDecimal("0.6")).setScale(2, BigDecimal.ROUND_DOWN);
            }
            // A lone "." in inputPrice is not a number, so nothing is submitted.
            BigDecimal inputOffer;
            try {
                inputOffer = new BigDecimal(viewModel.inputPrice.get());
            } catch (NumberFormatException e) {
                return;
            }
            // An offer equal to the minimum passes; a lower one shows the minimum and stops.
            if (inputOffer.doubleValue() < minOffer.doubleValue()) {
                Toaster.show("报价不得低于最低报价¥" + AmountUtils.getAmount(minOffer.setScale(2, BigDecimal.ROUND_DOWN) + ""));
                return;
            }
            //这是如果存在砍价 则输入的 必须大于现有砍价
            if (!TextUtils.isEmpty(bargainEntity.getBargainPrice())) {
                if (bargainPrice.doubleValue() > 0 && inputOffer.doubleValue() <= bargainPrice.doubleValue()) {
                    Toaster.show("当前已有更高竞价");
                    return;
                }
            }
            // The offer must be strictly below the goods price: a price of 100 rejects 100 but
            // accepts 99.99.
            if (inputOffer.doubleValue() >= originalComplete.doubleValue()) {
                Toaster.show("报价不得高于商品原价¥" + AmountUtils.getAmount(AmountUtils.floor(goodsDetailsEntity.getPrice())));
                return;
            }
            // isFastClick filters rapid repeats. createBargain sends inputPrice's string rather
            // than inputOffer, and its callbacks stop the loading shown here.
            if (!ButtonClickUtils.isFastClick()) {
                Loading.showLoading(mContext);
                viewModel.createBargain(goodsNo, imUserId);
            }
        }
    }

}
