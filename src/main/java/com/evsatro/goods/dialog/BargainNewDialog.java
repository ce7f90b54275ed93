/*
 * Builds a bottom sheet where the user types a bargaining bid for a goods item and sees, while
 * typing, how likely the bid is to succeed. onCreate works out a floor price from the bean and
 * feeEntity and shows it as the hint. A TextWatcher then passes each edit through getAmountLevel
 * and switches the labels, icon, savings text and button background to match the returned level.
 * The submit button hands the typed text to the listener from setOnClickListener and closes the
 * dialog, but only when the range tip is hidden and the text parses as a number. The floor
 * computation, the watcher and getAmountLevel all share lowestPrice.
 */
package com.evsatro.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.entity.BargainingFrontEndBean;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.res.R;

import java.util.Objects;

public class BargainNewDialog extends Dialog {

  private BargainingFrontEndBean bean;
  private OnClickListener onClickListener;
  private CommonEntity feeEntity;
  /**
   * Floor bid. It stays 0 when feeEntity or its final benefits are missing or fail to parse, and
   * getAmountLevel then compares against 0.
   */
  private double lowestPrice = 0d;

  public BargainNewDialog(Context context, BargainingFrontEndBean bean, CommonEntity feeEntity) {
    super(context, R.style.DialogStyle);
    this.bean = bean;
    this.feeEntity = feeEntity;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.evsatro.goods.R.layout.dialog_bargain_new);

    Window window = getWindow();
    window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
    WindowManager.LayoutParams lp = window.getAttributes();
    DisplayMetrics outMetrics = new DisplayMetrics();
    getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

    lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
    window.setAttributes(lp);
    window.setWindowAnimations(com.evsatro.goods.R.style.PickerAnim);  //添加动画
    // Gives the price field focus. Any exception here is ignored so the rest of the setup still
    // runs.
    try {
      EditText et_price = findViewById(com.evsatro.goods.R.id.et_price);
      et_price.requestFocus();
    } catch (Exception e) {
    }
    //返回
    findViewById(com.evsatro.goods.R.id.iv_close).setOnClickListener(view -> {
      dismiss();
    });
    TextView tv_original_price = findViewById(com.evsatro.goods.R.id.tv_original_price);

    EditText et_price = findViewById(com.evsatro.goods.R.id.et_price);
    TextView tv_success = findViewById(com.evsatro.goods.R.id.tv_success);
    ImageView iv_success = findViewById(com.evsatro.goods.R.id.iv_success);
    TextView tv_the_price_is_low_tips = findViewById(com.evsatro.goods.R.id.tv_the_price_is_low_tips);
    TextView tv_price_range_tips = findViewById(com.evsatro.goods.R.id.tv_price_range_tips);
    TextView tv_success_tip = findViewById(com.evsatro.goods.R.id.tv_success_tip);
    TextView tv_haggle_now = findViewById(com.evsatro.goods.R.id.tv_haggle_now);
    TextView tv_save = findViewById(com.evsatro.goods.R.id.tv_save);

    // The input listener and the submit button are wired only when a bean was passed. With a null
    // bean the field takes text but nothing reacts to it.
    if (Objects.nonNull(bean)) {
      if (Objects.nonNull(tv_original_price)) {
        tv_original_price.setText("¥" + (StringUtils.isEmpty(bean.getGoodsPrice()) ? ""
            : AmountUtils.getAmount(AmountUtils.floor(bean.getGoodsPrice()))));
      }
      // A non-numeric goodsPrice or finalBenefits ends in the empty catch, which leaves
      // lowestPrice at 0 and the hint unset.
      try {

        if (StringUtils.isNotEmpty(bean.getGoodsPrice()) && Objects.nonNull(feeEntity)) {
          // Example: goodsPrice "200" and goodsPriceRate 40 give 200 × 0.4 = 80. With
          // finalBenefits "90" the floor becomes max(80, 90) = 90.
          if (StringUtils.isNotEmpty(feeEntity.getFinalBenefits())) {
            // 低价 上述商品价格 * 系统设置的百分比
            lowestPrice = Math.max(
                Double.parseDouble(bean.getGoodsPrice()) * (bean.getGoodsPriceRate() / 100.0),
                Double.parseDouble(feeEntity.getFinalBenefits()));
            // 显示向上取整
            et_price.setHint(
                "出价不能低于" + AmountUtils.getAmount(AmountUtils.ceil(String.valueOf(lowestPrice))));
          }
        }
      } catch (Exception e) {
      }

      // Runs outside the try, so goodsPrice must be a numeric string whenever it is non-empty.
      double highestPrice = StringUtils.isEmpty(bean.getGoodsPrice()) ? 0d
          : Double.parseDouble(bean.getGoodsPrice());
      // 输入监听
      et_price.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          try {
            // price is the goods price after AmountUtils.floor and getAmount, and amount is the
            // raw field text. Empty or non-numeric text throws NumberFormatException, and the
            // catch below then resets every feedback view.
            String result = getAmountLevel(
                Double.parseDouble(AmountUtils.getAmount(AmountUtils.floor(bean.getGoodsPrice()))),
                Double.parseDouble(et_price.getText().toString()),
                bean.getGoodsPriceRate() / 100.0,
                lowestPrice);
            if (StringUtils.isNotEmpty(result)) {
              tv_save.setVisibility(View.GONE);
              // "过低" means the bid is rejected. The range tip becomes visible, which the submit
              // click checks so it can toast this text instead of submitting. The button also gets
              // the style_btn_initiate_now_tow background.
              if (result.equals("过低")) {
                // 显示向上取整
                String rangeTip = "请输入¥"
                    + AmountUtils.getAmount(AmountUtils.ceil(String.valueOf(lowestPrice)))
                    + "～¥" + AmountUtils.getAmount(AmountUtils.floor(String.valueOf(highestPrice)))
                    + "之间的出价";
                tv_price_range_tips.setText(rangeTip);
                tv_price_range_tips.setVisibility(View.VISIBLE);
                tv_haggle_now.setBackground(
                    BargainNewDialog.this.getContext().getResources()
                        .getDrawable(com.evsatro.goods.R.drawable.style_btn_initiate_now_tow));
                tv_success_tip.setVisibility(View.GONE);
                tv_success.setVisibility(View.GONE);
                iv_success.setVisibility(View.GONE);
                tv_the_price_is_low_tips.setVisibility(View.GONE);
              } else {
                tv_success_tip.setVisibility(View.VISIBLE);
                tv_success.setVisibility(View.VISIBLE);
                tv_success.setText(result);
                tv_the_price_is_low_tips.setVisibility(View.GONE);
                tv_price_range_tips.setVisibility(View.GONE);
                // Each accepted level shows its text and uses the style_btn_initiate_now
                // background. The saving appears only when the bid is below the raw goods price: a
                // price of 200 and a bid of 150 show "比直接购买立省¥" followed by the floored 50.
                switch (result) {
                  // "低" also shows the low-price icon and the extra low-price tip, while "中" hides
                  // the icon.
                  case "低":
                    try {
                      iv_success.setVisibility(View.VISIBLE);
                      iv_success.setImageResource(com.evsatro.goods.R.mipmap.icon_price_lower);
                      tv_the_price_is_low_tips.setVisibility(View.VISIBLE);
                      tv_haggle_now.setBackground(
                          BargainNewDialog.this.getContext().getResources()
                              .getDrawable(com.evsatro.goods.R.drawable.style_btn_initiate_now));
                      double save = Double.parseDouble(bean.getGoodsPrice()) -
                          Double.parseDouble(et_price.getText().toString());
                      if (Objects.nonNull(tv_save) && save > 0) {
                        tv_save.setVisibility(View.VISIBLE);
                        tv_save.setText(
                            "比直接购买立省¥" + AmountUtils.getAmount(
                                AmountUtils.floor(String.valueOf(save))));
                      }
                    } catch (Exception e) {
                    }
                    break;
                  case "中":
                    try {
                      iv_success.setVisibility(View.GONE);
                      tv_haggle_now.setBackground(
                          BargainNewDialog.this.getContext().getResources()
                              .getDrawable(com.evsatro.goods.R.drawable.style_btn_initiate_now));
                      double save = Double.parseDouble(bean.getGoodsPrice()) -
                          Double.parseDouble(et_price.getText().toString());
                      if (Objects.nonNull(tv_save) && save > 0) {
                        tv_save.setVisibility(View.VISIBLE);
                        tv_save.setText(
                            "比直接购买立省¥" + AmountUtils.getAmount(
                                AmountUtils.floor(String.valueOf(save))));
                      }
                    } catch (Exception e) {
                    }
                    break;
                  // "高" shows the high-price icon but not the low-price tip.
                  case "高":
                    try {
                      iv_success.setVisibility(View.VISIBLE);
                      iv_success.setImageResource(com.evsatro.goods.R.mipmap.icon_price_high);
                      tv_haggle_now.setBackground(
                          BargainNewDialog.this.getContext().getResources()
                              .getDrawable(com.evsatro.goods.R.drawable.style_btn_initiate_now));
                      double save = Double.parseDouble(bean.getGoodsPrice()) -
                          Double.parseDouble(et_price.getText().toString());
                      if (Objects.nonNull(tv_save) && save > 0) {
                        tv_save.setVisibility(View.VISIBLE);
                        tv_save.setText(
                            "比直接购买立省¥" + AmountUtils.getAmount(
                                AmountUtils.floor(String.valueOf(save))));
                      }
                    } catch (Exception e) {
                    }
                    break;
                }
              }
            } else {
              tv_success_tip.setVisibility(View.GONE);
              tv_success.setVisibility(View.GONE);
              iv_success.setVisibility(View.GONE);
              tv_save.setVisibility(View.GONE);
              tv_price_range_tips.setText("");
              tv_price_range_tips.setVisibility(View.GONE);
              tv_the_price_is_low_tips.setVisibility(View.GONE);
              tv_haggle_now.setBackground(
                  BargainNewDialog.this.getContext().getResources()
                      .getDrawable(com.evsatro.goods.R.drawable.style_btn_initiate_now_tow));
            }
          } catch (Exception ignored) {
            // Parse failures, such as an empty field after all text is deleted, hide every
            // feedback view and set the style_btn_initiate_now_tow background.
            tv_success_tip.setVisibility(View.GONE);
            tv_success.setVisibility(View.GONE);
            iv_success.setVisibility(View.GONE);
            tv_save.setVisibility(View.GONE);
            tv_price_range_tips.setText("");
            tv_price_range_tips.setVisibility(View.GONE);
            tv_the_price_is_low_tips.setVisibility(View.GONE);
            tv_haggle_now.setBackground(
                BargainNewDialog.this.getContext().getResources()
                    .getDrawable(com.evsatro.goods.R.drawable.style_btn_initiate_now_tow));
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      });

      // 立即发起
      tv_haggle_now.setOnClickListener(view -> {
        // Does nothing until setOnClickListener has been called. The listener is read at click
        // time, so it may be set after show().
        if (Objects.nonNull(onClickListener)) {
          if (Objects.nonNull(tv_price_range_tips)) {
            // A visible range tip means the last edit was rated "过低", so its message is shown
            // instead of submitting.
            if (tv_price_range_tips.getVisibility() == View.VISIBLE) {
              Toaster.show(tv_price_range_tips.getText());
              return;
            }
          }
          // Stops empty or non-numeric text, which never shows a range tip. When this passes, the
          // listener receives the string exactly as typed, not the parsed value.
          try {
            Double.parseDouble(et_price.getText().toString());
          } catch (NumberFormatException e) {
            return;
          }
          onClickListener.onClick(et_price.getText().toString(), view);
          dismiss();
        }
      });
    }
  }

  public void setOnClickListener(OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }

  /**
   * Ranks a bid by its ratio to price, checking in this order: non-positive input is "过低", a bid
   * equal to the rounded-up floor is "低", a ratio above 1 is "过低", ≥ 0.85 is "高", ≥ 0.75 is "中", a
   * ratio of at least discountRate with a bid not below lowestPrice is "低", and anything else is
   * "过低". Example with price 100, discountRate 0.5 and lowestPrice 50: bids of 120, 90, 80, 60 and
   * 40 give "过低", "高", "中", "低" and "过低".
   */
  public static String getAmountLevel(double price, double amount, double discountRate,
      double lowestPrice) {
    // Non-positive price or bid returns here, before any division, so profitRate below never
    // divides by zero.
    if (price <= 0 || amount <= 0) {
      return "过低";
    }
    // 向上取整比较
    if (Double.parseDouble(AmountUtils.getAmount(AmountUtils.ceil(String.valueOf(lowestPrice))))
        == amount) {
      return "低";
    }
    // 个人业务度比>100%
    double profitRate = amount / price;
    if (profitRate > 1) {
      return "过低";
    }
    //个人业务度比≥85%
    if (profitRate >= 0.85) {
      return "高";
    }
    //个人业务度比≥75%
    if (profitRate >= 0.75) {
      return "中";
    }
    //个人业务度比≥好友砍成最低价的几率（金额设置）
    if (profitRate >= discountRate && amount >= lowestPrice) {
      return "低";
    }
    //个人业务度比<好友砍成最低价的几率（金额设置）
    return "过低";
  }

  /**
   * Receives the bid as the raw text of the price field together with the clicked view.
   */
  public interface OnClickListener {

    void onClick(String price, View view);
  }
}
