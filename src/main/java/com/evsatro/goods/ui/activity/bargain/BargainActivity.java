/*
 * Screen where the user enters a price offer for one goods item. initParam injects intent extras,
 * initUi parses the price strings and wires the input field, and initData starts the goods-detail
 * and template requests. Observers then react to each result, to the bargain trigger and to the
 * agreement checkbox. bargain() submits through createBargain only when the input parses, falls in
 * the allowed range and the rules are accepted. The lower bound is minBargainPrice when it is
 * positive, otherwise 60% of the goods price, and it is rounded down to two decimals.
 */
package com.evsatro.goods.ui.activity.bargain;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.core.entity.GoodsDetailsEntity;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.ConvertUtils;
import com.evsatro.core.utils.ScreenUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.BR;
import com.evsatro.goods.R;
import com.evsatro.goods.databinding.ActivityBargainBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.richtext.ImageHolder;
import com.evsatro.res.richtext.RichText;
import com.evsatro.res.richtext.RichTextConfig;

import java.math.BigDecimal;

public class BargainActivity extends BaseActivity<ActivityBargainBinding, BargainViewModel> implements TextView.OnEditorActionListener, TextWatcher {

    /**
     * Flipped by each readAgreement event; bargain() refuses to submit while it is false.
     */
    private boolean isRead = false;
    public String goodsNo;
    public String gameId;
    public String imUserId;
    public String bargainPriceStr;
    public String minBargainPriceStr;
    private BigDecimal bargainPrice;
    private BigDecimal minBargainPrice;

    @Override
    public void initParam() {
        // Must run before initUi, because initUi parses the injected price strings.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bargain;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initUi() {
        // Both extras are required: new BigDecimal throws NullPointerException on null and
        // NumberFormatException on non-numeric text.
        bargainPrice = new BigDecimal(bargainPriceStr);
        minBargainPrice = new BigDecimal(minBargainPriceStr);
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        // The earlier offer row is made visible only for a positive price; otherwise the layout is
        // left as it is.
        if (bargainPrice.doubleValue() > 0) {
            binding.bargainPriceStrLinear.setVisibility(View.VISIBLE);
            binding.bargainPriceStr.setText("￥" + AmountUtils.getAmount(bargainPrice.toString()));
        }
        binding.bargainBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        // The activity acts as its own TextWatcher and editor-action listener, so typing is
        // trimmed in onTextChanged and the Done key submits.
        binding.bargainPriceNum.addTextChangedListener(this);
        binding.bargainPriceNum.setOnEditorActionListener(this);
        // Stays in the loading state until detailsLoading fires and contentUIChange switches it.
        binding.bargainProgress.showLoading();
    }

    @Override
    public void initData() {
        // Two independent requests; their results come back through the observers set in
        // initViewObservable.
        viewModel.goodsDetails(goodsNo);
        viewModel.getTemplateId(goodsNo);
    }

    @Override
    public void initViewObservable() {
        // Rule text is rendered only when the entity exists and its content is non-empty;
        // otherwise the rule area is left unchanged.
        viewModel.uc.bargainRuleLoading.observe(this, o -> {
            if (viewModel.richTextEntity.get() != null) {
                String content = viewModel.richTextEntity.get().getContent();
                if (!StringUtils.isEmpty(content)) {
                    viewModel.richTextContent.set(content);
                    RichText.from(viewModel.richTextEntity.get().getContent())
                            .bind(mContext)
                            .showBorder(false)
                            .placeHolder((ImageHolder imageHolder, RichTextConfig richTextConfig, TextView textView) ->
                                    getResources().getDrawable(R.drawable.style_f4f4f4_round10))
                            .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                            .into(binding.bargainRuleContent);
                    ScreenUtils.resetViewHeight(binding.bargainRuleContent, ConvertUtils.dp2px(34));
                }
            }
        });
        viewModel.uc.detailsLoading.observe(this, o -> {
            // An empty or null message means the details loaded; any other text is shown as the
            // error.
            contentUIChange((String) o);
        });
        viewModel.uc.bargain.observe(this, o -> {
            // The keyboard is hidden first, then the same checks as the Done key run.
            ScreenUtils.hiddenKeyBoard(mActivity);
            bargain();
        });
        // Each event toggles the checked state and its icon together, so the two never disagree.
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

    private void contentUIChange(String errMsg) {
        if (StringUtils.isEmpty(errMsg)) {
            initView();
            binding.bargainProgress.showContent();
        } else {
            // The retry button calls initData again, repeating both requests.
            binding.bargainProgress.showError(errMsg, "刷新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
    }

    private void initView() {
        // Runs only after a successful detail load, so the entity is expected to be non-null here.
        GoodsDetailsEntity goodsDetailsEntity = viewModel.goodsDetailsEntity.get();
        String simpleMessage = goodsDetailsEntity.getSimpleMessage();
        // Dashes become separators, e.g. "A-B" shows as "A | B"; an empty or null message shows
        // "---".
        String gameSever = !StringUtils.isEmpty(simpleMessage) ? simpleMessage.replace("-", " | ") : "---";
        viewModel.gameServer.set(gameSever);

        if (goodsDetailsEntity.isTop()) {
            binding.bargainGoodsTopLabel.setVisibility(View.VISIBLE);
        } else {
            binding.bargainGoodsTopLabel.setVisibility(View.GONE);
        }

        if (goodsDetailsEntity.isCompensation()) {
            binding.bargainGoodsCompensateLabel2.setVisibility(View.GONE);
            binding.bargainGoodsCompensateLabel.setVisibility(View.VISIBLE);
        } else {
            binding.bargainGoodsCompensateLabel.setVisibility(View.GONE);
            binding.bargainGoodsCompensateLabel2.setVisibility(View.VISIBLE);
        }

        // The hint shows the range bargain() enforces; for example, a min of 12.345 displays as
        // ¥12.34.
        if (minBargainPrice.doubleValue() > 0) {
            binding.bargainPriceNum.setHint("输入报价金额：" + "¥" + minBargainPrice.setScale(2, BigDecimal.ROUND_DOWN) + "～" + "¥" + AmountUtils.getAmount(viewModel.goodsDetailsEntity.get().getPrice()));
        } else {
            String amount = AmountUtils.getAmount(viewModel.goodsDetailsEntity.get().getPrice());
            BigDecimal bigDecimal = new BigDecimal(amount);
            BigDecimal discount = new BigDecimal("0.6");
            // With no positive minimum, the floor is 60% of the price: a price of 33.33 gives
            // 19.998, which is shown rounded down as 19.99.
            BigDecimal multiply = bigDecimal.multiply(discount);
            binding.bargainPriceNum.setHint("输入报价金额：" + "¥" + multiply.setScale(2, BigDecimal.ROUND_DOWN) + "～" + "¥" + AmountUtils.getAmount(viewModel.goodsDetailsEntity.get().getPrice()));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits; returning false for other actions lets the system handle
        // them.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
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
        // Caps input at two decimals: "12.345" has 3 digits after the dot at index 2, so the text
        // becomes "12.34" and the cursor moves to 5. The setText re-enters this method, but the
        // trimmed text passes.
        String bargainMoney = s.toString();
        if (bargainMoney.contains(".")) {
            int i = bargainMoney.indexOf(".");
            if (bargainMoney.length() - i - 1 > 2) {
                binding.bargainPriceNum.setText(bargainMoney.substring(0, i + 3));
                binding.bargainPriceNum.setSelection(i + 3);//光标的位置
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void bargain() {
        // An empty input returns without any message.
        if (StringUtils.isEmpty(viewModel.inputPrice.get())) {
            return;
        }
        String amount = AmountUtils.getAmount(viewModel.goodsDetailsEntity.get().getPrice());
        BigDecimal bigDecimal = new BigDecimal(amount);
        BigDecimal discount = new BigDecimal("0.6");
        // The same floor as the hint, computed again from the current price.
        BigDecimal min = (minBargainPrice.doubleValue() > 0 ? minBargainPrice : bigDecimal.multiply(discount)).setScale(2, BigDecimal.ROUND_DOWN);
        // A lone "." is not a number, so nothing is submitted.
        BigDecimal max;
        try {
            max = new BigDecimal(viewModel.inputPrice.get());
        } catch (NumberFormatException e) {
            return;
        }
        // Valid offers satisfy min ≤ offer < goods price. For a price of 100 with no minimum, 60
        // passes, while 59.99 and 100 are both rejected.
        if (max.doubleValue() < min.doubleValue() || (max.doubleValue() >= bigDecimal.doubleValue())) {
            Toaster.show("输入的金额只能在¥" + min.setScale(2, BigDecimal.ROUND_DOWN) + "～" + "¥" + AmountUtils.getAmount(viewModel.goodsDetailsEntity.get().getPrice()) + "之间");
            return;
        }
        // Checked after the range, so an out-of-range offer shows the range message even when the
        // rules are unread.
        if (!isRead) {
            Toaster.show("请先阅读并同意议价规则");
            return;
        }
        // The loading dialog is shown only after every check passes, right before the create
        // request.
        Loading.showLoading(mContext);
        viewModel.createBargain(goodsNo, imUserId);
    }
}
