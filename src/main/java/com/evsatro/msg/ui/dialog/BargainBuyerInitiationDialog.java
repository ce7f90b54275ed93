/*
 * Bottom-sheet dialog where a buyer picks a counter-offer price, either by typing it or by
 * dragging a BargainSeekBar, and optionally attaches a phrase before submitting. The text field
 * and the slider feed each other: typing moves the slider, and the slider rewrites the text under
 * a flag that stops the watcher from echoing back. Every price change goes through
 * updateDiscountUI, which grades the discount against the original price and enables or dims the
 * submit button. setPhrasesList must be called before the dialog is first shown, since onCreate
 * reads it once. dismiss tears down the listeners, pending checks and animations before closing.
 */
package com.evsatro.msg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.msg.entity.BargainCenterBuyerPhraseEntity;
import com.evsatro.msg.entity.BargainCenterEntranceEntity;
import com.evsatro.msg.ui.view.BargainPhraseView;
import com.evsatro.msg.ui.view.BargainSeekBar;
import com.evsatro.res.R;

import java.util.List;

/**
 * 买家发起议价弹框
 */
public class BargainBuyerInitiationDialog extends Dialog {

    /**
     * Source of the original goods price; every range, default and discount grade below is derived
     * from bean.getGoodsPrice().
     */
    private final BargainCenterEntranceEntity bean;
    /**
     * Stored from the constructor but not read anywhere in this class.
     */
    private final String proxyFee;
    /**
     * When true, and the 88% default would sit above goodsPrice, the dialog opens with an empty
     * input instead of a prefilled price.
     */
    private final boolean share;
    /**
     * Numeric text compared against the 88% starting price in onCreate; it is parsed
     * unconditionally there, so it must hold a number even when share is false.
     */
    private final String goodsPrice;
    /**
     * Receives the submitted price; if it is null, tapping the submit button validates the input
     * but neither reports nor dismisses.
     */
    private OnClickListener onClickListener;

    /**
     * 可用话术列表
     */
    private List<com.evsatro.msg.entity.BargainCenterBuyerPhraseEntity> mPhrasesList;

    /**
     * Applies the DialogStyle theme; no views exist until onCreate runs, so the view fields below
     * stay null until then.
     */
    public BargainBuyerInitiationDialog(Context context, BargainCenterEntranceEntity bean, String proxyFee, boolean share, String goodsPrice) {
        super(context, R.style.DialogStyle);
        this.bean = bean;
        this.proxyFee = proxyFee;
        this.share = share;
        this.goodsPrice = goodsPrice;
    }

    /**
     * Only the list held when onCreate runs reaches the phrase view, so a list set after the first
     * show does not appear.
     */
    public void setPhrasesList(List<com.evsatro.msg.entity.BargainCenterBuyerPhraseEntity> phrasesList) {
        this.mPhrasesList = phrasesList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be inflated here before any findViewById below, and the view fields are
        // assigned from them.
        setContentView(com.evsatro.msg.R.layout.msg_dialog_bargain_buyer_initiation);

        Window window = getWindow();
        if (window != null) {
            // Anchored to the bottom and stretched to full width, so the dialog opens as a sheet
            // with the PickerAnim transitions.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(com.evsatro.msg.R.style.PickerAnim);
        }

        TextView tvPriceOriginal = findViewById(com.evsatro.msg.R.id.tv_price_original);
        etPrice = findViewById(com.evsatro.msg.R.id.et_price);
        tvSuccessTip = findViewById(com.evsatro.msg.R.id.tv_success_tip);
        tvSuccessLevel = findViewById(com.evsatro.msg.R.id.tv_success_level);
        ivSuccess = findViewById(com.evsatro.msg.R.id.iv_success);
        TextView tvHaggleNow = findViewById(com.evsatro.msg.R.id.tv_haggle_now);
        LinearLayout clSuccess = findViewById(com.evsatro.msg.R.id.cl_success);
        TextView tvPriceSymbol = findViewById(com.evsatro.msg.R.id.tv_price_symbol);
        seekBar = findViewById(com.evsatro.msg.R.id.rangeSlider);
        BargainPhraseView phraseView = findViewById(com.evsatro.msg.R.id.bargain_phrase_view);
        
        // 设置话术列表到 BargainPhraseView
        phraseView.setPhrasesList(mPhrasesList);
        // Any tap on the phrase view opens the picker, whichever phrase was tapped; the choice
        // comes back through the picker's item listener.
        phraseView.setOnPhraseClickListener((view, phrase) -> {
            // 点击话术调起选择话术弹框
            showBargainBuyerPhrasesDialog(phraseView);
        });
        //点击了叉叉
        findViewById(com.evsatro.msg.R.id.iv_close).setOnClickListener(v -> dismiss());

        // With a null bean none of the price logic, listeners or submit handler below is set up,
        // leaving only the close button working.
        if (bean != null) {
            // Must be numeric text; Double.parseDouble throws on anything else, and onCreate does
            // not catch that.
            double goodsPriceDouble = Double.parseDouble(bean.getGoodsPrice());
            // 设置价格区间
            seekBar.setupPriceRange(goodsPriceDouble);

            // Shows the original price rounded up, for example 99.2 is shown as 100.
            if (tvPriceOriginal != null)
                tvPriceOriginal.setText("原价¥" + AmountUtils.getAmount(AmountUtils.ceil(String.valueOf(goodsPriceDouble))));

            // Two filters: at most 10 characters, then a check on the text the edit would produce,
            // which returns "" to reject the keystroke and null to accept it.
            etPrice.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(10),
                    (source, start, end, dest, dstart, dend) -> {
                        try {
                            // Empty source means a deletion, which is always allowed, so the field
                            // can be cleared.
                            if (source.length() == 0) return null;
                            String currentValue = dest.toString();
                            String newValue = currentValue.substring(0, dstart) + source.toString() + currentValue.substring(dend);
                            if (newValue.isEmpty()) return null;
                            // Blocks leading zeros: typing 5 after a lone 0 would give "05" and is
                            // rejected, while a lone "0" is accepted.
                            if (newValue.length() > 1 && newValue.startsWith("0")) return "";
                            // Only for validation; anything that is not a whole int is rejected,
                            // such as "12.5" or "9999999999", which fits the 10-character limit
                            // but exceeds Integer.MAX_VALUE.
                            Integer.parseInt(newValue);
                            return null;
                        } catch (NumberFormatException e) {
                            return "";
                        }
                    }});

            // Suggested starting offer is 88% of the original price, rounded up: 100 gives 88, and
            // 99 gives ceil(87.12) = 88.
            double min = Math.ceil(goodsPriceDouble * 0.88);
            double byPrice = Double.parseDouble(goodsPrice);
            // Price the slider is parked at while the input is empty, 85% rounded up: 100 gives
            // 85.
            int emptyStatePrice = (int) Math.ceil(goodsPriceDouble * 0.85);
            // Example with an original price of 100, share true and goodsPrice "80": the start
            // price 88 exceeds 80, so the empty state is used. With goodsPrice "90" the field is
            // prefilled with 88.
            if (share && min > byPrice) {
                etPrice.setText(""); // 初始化为空，显示输入提示
                clearEditTextView(emptyStatePrice, tvHaggleNow, tvPriceSymbol, clSuccess);
                // 初始化成功提示
                updateDiscountUI(emptyStatePrice, goodsPriceDouble, tvSuccessTip, tvSuccessLevel, ivSuccess, clSuccess, tvHaggleNow);
            } else {
                // min already went through Math.ceil, so this cast drops no fraction.
                int startPrice = (int) min;
                String startPriceText = String.valueOf(startPrice);
                etPrice.setText(startPriceText);
                // Moves the cursor to the end so the next keystroke appends rather than inserts at
                // the start.
                etPrice.setSelection(startPriceText.length());
                // 初始化 SeekBar 的位置（使用 setPrice 方法）
                seekBar.setPrice(startPrice);
                // 初始化成功提示
                updateDiscountUI(startPrice, goodsPriceDouble, tvSuccessTip, tvSuccessLevel, ivSuccess, clSuccess, tvHaggleNow);
            }

            // 设置标签点击事件
            setupPriceLabelClickListeners(seekBar, etPrice, goodsPriceDouble);

            // Single-element array so the anonymous watcher and slider listener can share and
            // change one flag; it is true only while the slider itself is writing the field.
            boolean[] isUpdatingFromSeekBar = new boolean[]{false};

            // Kept in a field so dismiss can detach the same instance.
            mPriceTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        String inputText = s.toString();
                        // Range bounds are formatted on every change so the toasts below show the
                        // slider's current limits, rounded up.
                        String minPrice = AmountUtils.getAmount(AmountUtils.ceil(String.valueOf(seekBar.getMinPrice())));
                        String maxPrice = AmountUtils.getAmount(AmountUtils.ceil(String.valueOf(seekBar.getMaxPrice())));
                        if (StringUtils.isEmpty(inputText)) {
                            clearEditTextView(emptyStatePrice, tvHaggleNow, tvPriceSymbol, clSuccess);
                        } else {
                            // Non-empty input switches from the empty-state look set by
                            // clearEditTextView: larger text, no hint, currency symbol visible.
                            etPrice.setTextSize(44);
                            etPrice.setHint("");
                            tvPriceSymbol.setVisibility(View.VISIBLE);
                            // Skipped while the slider wrote the text, since onProgressChanged
                            // updates the UI itself and calling setPrice here would loop back into
                            // the slider.
                            if (!isUpdatingFromSeekBar[0]) {
                                int priceValue = Integer.parseInt(inputText);
                                seekBar.setPrice(priceValue);
                                // 如果输入值超过最大值，输入框直接显示最大值
                                if (priceValue > seekBar.getMaxPrice()) {
                                    int maxPriceInt = (int) seekBar.getMaxPrice();
                                    String maxPriceText = String.valueOf(maxPriceInt);
                                    etPrice.setText(maxPriceText);
                                    etPrice.setSelection(maxPriceText.length());
                                    Toaster.show("砍价须在" + minPrice + "元与" + maxPrice + "元之间");
                                    priceValue = maxPriceInt;
                                }
                                updateDiscountUI(priceValue, goodsPriceDouble, tvSuccessTip, tvSuccessLevel, ivSuccess, clSuccess, tvHaggleNow);
                            }
                        }

                        // 延迟检查区间
                        if (mInputCheckRunnable != null) {
                            mInputCheckHandler.removeCallbacks(mInputCheckRunnable);
                        }
                        
                        final String finalInputText = inputText;
                        // On empty text this parse throws before a new check is posted, so the
                        // handler jumps to the catch and no delayed check is scheduled for a
                        // cleared field.
                        final int inputValue = Integer.parseInt(inputText);
                        final String finalMinPrice = minPrice;
                        final String finalMaxPrice = maxPrice;
                        
                        // Values are captured per keystroke; only the minimum is checked later,
                        // because the maximum was already clamped above.
                        mInputCheckRunnable = () -> {
                            if (!StringUtils.isEmpty(finalInputText)) {
                                if (inputValue < seekBar.getMinPrice()) {
                                    Toaster.show("砍价须在" + finalMinPrice + "元与" + finalMaxPrice + "元之间");
                                }
                            }
                        };
                        mInputCheckHandler.postDelayed(mInputCheckRunnable, 600);
                    } catch (Exception ex) {
                        // Any failure in this handler dims the submit button but does not change
                        // its enabled state.
                        tvHaggleNow.setAlpha(0.4f);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            etPrice.addTextChangedListener(mPriceTextWatcher);

            // 监听软键盘的完成键和前往键
            etPrice.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    // 调用校验区间方法
                    if (!checkPriceRange(etPrice, seekBar)) {
                        return true; // 消费事件，不执行默认行为
                    }
                }
                return false;
            });

            // Kept in a field so dismiss can remove it from the slider.
            mSeekBarChangeListener = new BargainSeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(BargainSeekBar slider, int price) {
                    // Reads the slider's current price instead of the price argument, then writes
                    // it to the field under the flag so the watcher leaves the slider alone.
                    int finalPrice = slider.getCurrentPrice();
                    isUpdatingFromSeekBar[0] = true;
                    String priceText = String.valueOf(finalPrice);
                    etPrice.setText(priceText);
                    etPrice.setSelection(priceText.length());
                    isUpdatingFromSeekBar[0] = false;
                    updateDiscountUI(finalPrice, goodsPriceDouble, tvSuccessTip, tvSuccessLevel, ivSuccess, clSuccess, tvHaggleNow);
                }

                @Override
                public void onStartTrackingTouch(BargainSeekBar slider) {
                }

                @Override
                public void onStopTrackingTouch(BargainSeekBar slider) {
                }
            };
            seekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);

            // Range check first, then the selected phrase id; the dialog closes only after the
            // listener has been called.
            tvHaggleNow.setOnClickListener(v -> {
                // 调用校验区间方法
                if (!checkPriceRange(etPrice, seekBar)) {
                    return;
                }

                if (onClickListener != null) {
                    // 获取选中的话术
                    com.evsatro.msg.entity.BargainCenterBuyerPhraseEntity selectedPhrase = phraseView.getSelectedPhrase();
                    // Defaults to 0 unless a phrase is selected that has both a non-null script id
                    // and non-empty content.
                    long patterId = 0L;
                    if (selectedPhrase != null && selectedPhrase.getScriptId() != null && !StringUtils.isEmpty(selectedPhrase.getScriptContent())) {
                        patterId = selectedPhrase.getScriptId();
                    }
                    
                    // Passes the raw field text, already checked as a whole number inside the
                    // slider range.
                    onClickListener.onClick(etPrice, etPrice.getText().toString(), patterId);
                    dismiss();
                }
            });
        }
    }

    /**
     * Empty-input state: smaller text with a hint, slider parked at the 85% price, button dimmed
     * to 0.4 alpha and the success panel hidden.
     */
    private void clearEditTextView(int emptyStatePrice, TextView tvHaggleNow, TextView tvPriceSymbol, LinearLayout clSuccess) {
        etPrice.setTextSize(36);
        etPrice.setHint("请输入");
        // 使用 setPrice 方法正确设置 SeekBar 位置
        seekBar.setPrice(emptyStatePrice);
        tvHaggleNow.setAlpha(0.4f);
        tvPriceSymbol.setVisibility(View.GONE);
        clSuccess.setVisibility(View.GONE);
    }

    /**
     * 设置价格标签点击事件
     */
    private void setupPriceLabelClickListeners(BargainSeekBar seekBar, EditText etPrice, double originalPrice) {
        // Labels tagged DISCOUNT_85/90/95 are priced from the original price, rounded up; for 100
        // they give 85, 90 and 95. Any other label uses the price the slider reports. Setting the
        // text also runs the watcher, which regrades the UI.
        seekBar.setOnLabelClickListener((price, labelText) -> {
            // 根据标签类型计算实际价格
            int targetPrice = price;
            if ("DISCOUNT_85".equals(labelText)) {
                targetPrice = (int) Math.ceil(originalPrice * 0.85);
            } else if ("DISCOUNT_90".equals(labelText)) {
                targetPrice = (int) Math.ceil(originalPrice * 0.90);
            } else if ("DISCOUNT_95".equals(labelText)) {
                targetPrice = (int) Math.ceil(originalPrice * 0.95);
            }
            
            // 更新输入框
            String priceText = String.valueOf(targetPrice);
            etPrice.setText(priceText);
            etPrice.setSelection(priceText.length());
            
            // 使用 setPrice 方法更新滑块位置
            seekBar.setPrice(targetPrice);
        });
    }

    /**
     * 更新折扣UI（成功率、提示文字等）
     */
    private void updateDiscountUI(int currentPrice, double originalPrice, TextView tvSuccessTip, TextView tvSuccessLevel,
                                  ImageView ivSuccess, LinearLayout clSuccess, TextView tvHaggleNow) {
        // Percentage off the original price: 88 of 100 gives 12, and 92 of 100 gives 8.
        double discount = (1.0 - (double) currentPrice / originalPrice) * 100;
        // Only the lower bound matters here; over-maximum prices are clamped by the watcher before
        // they get here, and the slider stays within its range.
        boolean isValid = currentPrice >= seekBar.getMinPrice();
        clSuccess.setVisibility(isValid ? View.VISIBLE : View.GONE);
        tvHaggleNow.setEnabled(isValid);
        tvHaggleNow.setAlpha(isValid ? 1.0f : 0.4f);

        int colorResId;
        int iconResId;
        String tipText;
        String levelText;
        // Grades from the discount, boundaries inclusive: up to 8 is highest, up to 12 high, up to
        // 20 general, and anything above 20 falls into the low tier. For 100, the default 88
        // grades high and 92 grades highest.
        if (discount <= 8) {
            colorResId = com.evsatro.msg.R.color.colorFF4754;
            iconResId = com.evsatro.msg.R.mipmap.icon_bargain_success_level_highest;
            tipText = "诚意满满，成交概率极高 ";
            levelText = "成功率极高";
        } else if (discount <= 12) {
            colorResId = com.evsatro.msg.R.color.colorFF4281;
            iconResId = com.evsatro.msg.R.mipmap.icon_bargain_success_level_high;
            tipText = "价格很到位，卖家看到会心动! ";
            levelText = "成功率高";
        } else if (discount <= 20) {
            colorResId = com.evsatro.msg.R.color.color7D47FC;
            iconResId = com.evsatro.msg.R.mipmap.icon_bargain_success_level_general;
            tipText = "价格有希望，卖家可能会还价 ";
            levelText = "成功率一般";
        } else if (discount <= 30) {
            colorResId = com.evsatro.msg.R.color.color3DA5FF;
            iconResId = com.evsatro.msg.R.mipmap.icon_bargain_success_level_low;
            tipText = "屠龙刀慎用，卖家可能直接拒绝 ";
            levelText = "成功率低";
        } else {
            colorResId = com.evsatro.msg.R.color.color3DA5FF;
            iconResId = com.evsatro.msg.R.mipmap.icon_bargain_success_level_low;
            tipText = "屠龙刀慎用，卖家可能直接拒绝 ";
            levelText = "成功率低";
        }

        // 检查内容是否发生变化，只有变化时才播放动画
        String currentTipText = tvSuccessTip.getText().toString();
        // The icon resource id stored as the view tag marks whether the panel has been filled
        // before and what it last showed.
        Object currentIconTag = ivSuccess.getTag();
        boolean hasChanged = currentIconTag == null || 
                           !tipText.equals(currentTipText) || 
                           !Integer.valueOf(iconResId).equals(currentIconTag);

        // 如果不是第一次设置，并且内容有变化，才播放动画
        boolean isFirstTime = currentIconTag == null;
        // First fill sets the content directly at full opacity, so opening the dialog does not
        // animate.
        if (isFirstTime) {
            // 第一次设置，直接设置内容，不播放动画
            tvSuccessTip.setText(tipText);
            tvSuccessLevel.setText(levelText);
            tvSuccessLevel.setTextColor(ContextCompat.getColor(getContext(), colorResId));
            ivSuccess.setImageResource(iconResId);
            ivSuccess.setTag(iconResId);
            tvSuccessTip.setAlpha(1.0f);
            tvSuccessLevel.setAlpha(1.0f);
            ivSuccess.setAlpha(1.0f);
        } else if (hasChanged) {
            // 播放渐变动画 - 先淡出，然后更换内容，再淡入（同步执行）
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            
            // 同步执行所有元素的淡出动画
            tvSuccessTip.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setInterpolator(interpolator)
                    .start();
            
            tvSuccessLevel.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setInterpolator(interpolator)
                    .start();
            
            ivSuccess.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setInterpolator(interpolator)
                    .start();

            // 延迟更换内容并淡入
            final String finalTipText = tipText;
            final String finalLevelText = levelText;
            final int finalColorResId = colorResId;
            final int finalIconResId = iconResId;
            
            // Swaps the content at 150 ms, halfway through the 300 ms fade-out, then starts a
            // fade-in that takes over alpha from the unfinished fade-out.
            tvSuccessTip.postDelayed(() -> {
                // 更换内容
                tvSuccessTip.setText(finalTipText);
                tvSuccessLevel.setText(finalLevelText);
                tvSuccessLevel.setTextColor(ContextCompat.getColor(getContext(), finalColorResId));
                ivSuccess.setImageResource(finalIconResId);
                ivSuccess.setTag(finalIconResId);
                
                // 同步淡入动画
                tvSuccessTip.animate()
                        .alpha(1f)
                        .setDuration(300)
                        .setInterpolator(interpolator)
                        .start();
                
                tvSuccessLevel.animate()
                        .alpha(1f)
                        .setDuration(300)
                        .setInterpolator(interpolator)
                        .start();
                
                ivSuccess.animate()
                        .alpha(1f)
                        .setDuration(300)
                        .setInterpolator(interpolator)
                        .start();
            }, 150); // 在淡出动画进行到一半时更换内容
        }
    }

    /**
     * 检查价格是否在有效范围内
     */
    private boolean isPriceValid(int price, BargainSeekBar slider) {
        // Zero is always rejected; the bounds are inclusive, so both the slider's min and max
        // prices are accepted.
        if (price == 0) return false;
        double min = slider.getMinPrice();
        double max = slider.getMaxPrice();
        return price >= min && price <= max;
    }

    /**
     * 校验价格区间
     */
    private boolean checkPriceRange(EditText etPrice, BargainSeekBar slider) {
        // Shared by the keyboard action and the submit button; each failure shows its own toast
        // and returns false.
        String inputText = etPrice.getText().toString();
        if (StringUtils.isEmpty(inputText)) {
            Toaster.show("请输入价格");
            return false;
        }
        
        try {
            // Text that is not a whole int, such as a value above Integer.MAX_VALUE, falls into
            // the catch below.
            int inputPrice = Integer.parseInt(inputText);
            if (!isPriceValid(inputPrice, slider)) {
                String minPrice = AmountUtils.getAmount(AmountUtils.ceil(String.valueOf(slider.getMinPrice())));
                String maxPrice = AmountUtils.getAmount(AmountUtils.ceil(String.valueOf(slider.getMaxPrice())));
                Toaster.show("砍价须在" + minPrice + "元与" + maxPrice + "元之间");
                return false;
            }
            return true;
        } catch (NumberFormatException e) {
            Toaster.show("请输入有效的价格");
            return false;
        }
    }

    /**
     * Created lazily on the first phrase tap and reused after that; dismiss sets it back to null.
     */
    private BargainBuyerPhrasesDialog mBargainPhrasesDialog = null;

    /**
     * 显示买家侧议价话术选择弹框
     */
    private void showBargainBuyerPhrasesDialog(BargainPhraseView phraseView) {
        // The item listener is attached once, at creation, so it keeps the phraseView passed on
        // that first call.
        if (mBargainPhrasesDialog == null) {
            mBargainPhrasesDialog = new BargainBuyerPhrasesDialog(getContext());
            mBargainPhrasesDialog.setOnPhraseItemClickListener((phrase) -> {
                // 点击单项话术，并更新话术控件中选中话术内容
                if (phraseView != null) {
                    // A phrase with empty script content counts as no choice and brings back the
                    // hint.
                    if (phrase != null && !StringUtils.isEmpty(phrase.getScriptContent())) {
                        phraseView.updateSelectedPhrase(phrase);
                    } else {
                        // 如果没有话术，恢复为提示语
                        phraseView.resetToHint();
                    }
                }
                // The listener's return value carries nothing.
                return null;
            });
        }
        // 获取当前话术列表和选中的话术
        List<com.evsatro.msg.entity.BargainCenterBuyerPhraseEntity> phrasesList = phraseView.getPhrasesList();
        com.evsatro.msg.entity.BargainCenterBuyerPhraseEntity currentSelectedPhrase = phraseView.getSelectedPhrase();
        
        // With no phrases the picker is not shown, so tapping the phrase view does nothing.
        if (phrasesList != null && !phrasesList.isEmpty()) {
            mBargainPhrasesDialog.show(phrasesList, currentSelectedPhrase, false);
        }
    }

    /**
     * Replaces any earlier listener; only one receives the submission.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    private TextWatcher mPriceTextWatcher;
    private BargainSeekBar.OnSeekBarChangeListener mSeekBarChangeListener;
    private BargainSeekBar seekBar;
    private EditText etPrice;
    private TextView tvSuccessTip;
    private TextView tvSuccessLevel;
    private ImageView ivSuccess;
    /**
     * Bound to the main looper so the delayed range check, which shows a toast and reads the
     * slider, runs on the UI thread.
     */
    private Handler mInputCheckHandler = new Handler(Looper.getMainLooper());
    private Runnable mInputCheckRunnable;
    
    /**
     * Detaches listeners and cancels pending work before closing, so no watcher, delayed check or
     * animation callback runs against a closing dialog.
     */
    @Override
    public void dismiss() {
        // 清理 EditText 監聽器
        if (etPrice != null) {
            if (mPriceTextWatcher != null) {
                etPrice.removeTextChangedListener(mPriceTextWatcher);
                mPriceTextWatcher = null;
            }
            etPrice.setOnEditorActionListener(null);
            // After this the view fields are null, so code below that reads them must first check
            // for null.
            etPrice = null;
        }
        
        // 清理 Handler 延遲任務
        if (mInputCheckHandler != null && mInputCheckRunnable != null) {
            // Stops a pending below-minimum toast from appearing after the dialog closes.
            mInputCheckHandler.removeCallbacks(mInputCheckRunnable);
            mInputCheckRunnable = null;
        }
        
        // 清理 BargainSeekBar 監聽器
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            mSeekBarChangeListener = null;
            seekBar = null;
        }
        
        // 取消 TextView 和 ImageView 的動畫
        if (tvSuccessTip != null) {
            // Cancels the fades; the content swap posted on tvSuccessTip is not removed here.
            tvSuccessTip.animate().cancel();
            tvSuccessTip.clearAnimation();
        }
        if (tvSuccessLevel != null) {
            tvSuccessLevel.animate().cancel();
            tvSuccessLevel.clearAnimation();
        }
        if (ivSuccess != null) {
            ivSuccess.animate().cancel();
            ivSuccess.clearAnimation();
        }

        // Closes the phrase picker along with this dialog if it is open, and drops it so a later
        // open builds a new one.
        if (mBargainPhrasesDialog != null && mBargainPhrasesDialog.isShowing()) {
            mBargainPhrasesDialog.dismiss();
        }
        mBargainPhrasesDialog = null;
        
        super.dismiss();
    }

    /**
     * price is the raw field text; patterId is 0 when no usable phrase is selected.
     */
    public interface OnClickListener {
        void onClick(View v, String price, long patterId);
    }
}
