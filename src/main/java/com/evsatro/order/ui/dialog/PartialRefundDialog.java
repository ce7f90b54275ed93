/*
 * Shows a bottom-anchored form for refunding part of a seller order, either by an entered amount
 * (type 1) or by a count of goods (type 2). Before anything is submitted, handMoney previews the
 * remaining amount and the service fee, and refund then submits the request. onCreate reads the
 * order's received amount and goods count once, so setSellerOrderListEntity must be called before
 * the dialog is first shown. Typing, the plus and minus buttons and the quantity field all post to
 * the single handler, so each new event cancels whatever another input had queued. num holds the
 * clamped count, tv_num_show the displayed text and lastProcessedText the last count already
 * handled.
 */
package com.evsatro.order.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.HandMoneyEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.ButtonClickUtils;
import com.evsatro.core.http.ResponseThrowable;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.order.R;
import com.evsatro.order.entity.SellerOrderListEntity;

import java.util.HashMap;
import java.util.Map;

public class PartialRefundDialog extends Dialog {

    private TextView tv_ratio;
    private TextView tv_num;
    private ImageView dialog_picker_close;
    private TextView  dialog_picker_title;
    private TextView tv_sure;
    private FrameLayout frameLayout_ratio;
    private FrameLayout frameLayout_num;
    private EditText tv_num_show;

    private LinearLayout linear_ratio;
    private LinearLayout linear_num;

    private ImageView iv_add;
    private ImageView iv_sub;

    private Context mContext;
    private TextView remaining_hand_ratio_price;
    private TextView refund_price_tips;
    private TextView refund_tips;
    private EditText input_refund_price;
    private TextView  buy_goods_num;
    private TextView  ratio_service;
    private TextView  remaining_hand_num_price;
    private TextView  num_service;
    private View view_line_ratio1;

    private SellerOrderListEntity sellerOrderListEntity;

    /**
     * Both requests return early while this is null, and onCreate copies the goods count and
     * received amount from it only at creation.
     */
    public void setSellerOrderListEntity(SellerOrderListEntity sellerOrderListEntity) {
        this.sellerOrderListEntity = sellerOrderListEntity;
    }

    /**
     * Sent as "type" in both requests. A preview's result is shown in the tab it was requested
     * for, while a preview's error is read by the tab showing when it arrives.
     */
    private int type = 1;//退款方式，1：按比例，2：按数量
    /**
     * Refund count for quantity mode, kept between 1 and goodsNum - 1 by handleNum and the
     * buttons; refund sends this value, while handMoney sends the displayed text.
     */
    private long num = 1;//默认退一份
    /**
     * Stays 0 when no order was set; a value of 1 or less keeps the quantity tab disabled.
     */
    private long goodsNum = 0;//默认商品数量为0;
    /**
     * Shared by every debounce in the dialog: each input clears all pending callbacks before
     * posting, so only the latest event's work runs.
     */
    private Handler handler = new Handler();
    private Handler handler1 = new Handler();
    /**
     * True while handleNum runs, so the quantity watcher ignores the text that handleNum and
     * updateQuantityControls write themselves.
     */
    private boolean isHandlingText = false;
    /**
     * Starts as "1" to match num; an edit that leaves the field equal to this text queues nothing.
     */
    private String lastProcessedText = "1";

    public PartialRefundDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_partial_refund);
        // 设置宽度
        Window dialogWindow = this.getWindow();
        // Anchors the dialog to the bottom of the screen at full width; the changed attributes
        // only take effect once written back with setAttributes.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setWindowAnimations(R.style.PickerAnim);


        dialog_picker_close = findViewById(R.id.dialog_picker_close);
        tv_ratio = findViewById(R.id.tv_ratio);
        tv_num = findViewById(R.id.tv_num);

        refund_tips = findViewById(R.id.refund_tips);
        frameLayout_ratio = findViewById(R.id.frameLayout_ratio);
        frameLayout_num = findViewById(R.id.frameLayout_num);

        linear_ratio = findViewById(R.id.linear_ratio);
        linear_num = findViewById(R.id.linear_num);
        remaining_hand_ratio_price = findViewById(R.id.remaining_hand_ratio_price);
        input_refund_price = findViewById(R.id.input_refund_price);
        refund_price_tips = findViewById(R.id.refund_price_tips);
        buy_goods_num = findViewById(R.id.buy_goods_num);
        iv_sub = findViewById(R.id.iv_sub);
        iv_add = findViewById(R.id.iv_add);
        tv_num_show = findViewById(R.id.tv_num_show);
        tv_sure = findViewById(R.id.tv_sure);
        ratio_service = findViewById(R.id.ratio_service);
        remaining_hand_num_price = findViewById(R.id.remaining_hand_num_price);
        num_service = findViewById(R.id.num_service);
        view_line_ratio1 = findViewById(R.id.view_line_ratio1);

        // With no order set, the labels keep their layout defaults and goodsNum stays 0.
        if (sellerOrderListEntity != null) {
            remaining_hand_ratio_price.setText("￥" + AmountUtils.getAmount(sellerOrderListEntity.getReceivedAmount()));
            goodsNum = sellerOrderListEntity.getGoodsNum();
            // With one item or fewer, at least one must be kept, so a refund by count is
            // impossible and the quantity tab is greyed and disabled.
            if (goodsNum <= 1) {
                tv_num.setEnabled(false);
                tv_num.setTextColor(mContext.getResources().getColor(R.color.colorCCCCCC));
            }
            buy_goods_num.setText(goodsNum + "");
        }

        //默认置灰
        updateQuantityControls();

        //增加到最大数量
        iv_add.setOnClickListener(v -> {
            // Writing the new count into tv_num_show makes the quantity watcher queue a handleNum
            // run. Clearing the handler right after drops that run, and a single preview is sent
            // 500 ms after the last tap instead of one per tap.
            increaseQuantity();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            handler.postDelayed(() -> {
                handMoney("");
            }, 500);
        });
        //减少到最少为1
        iv_sub.setOnClickListener(v -> {
            // Same flow as the plus button: the watcher's queued clamp is cancelled and one
            // preview follows 500 ms after the last tap.
            decreaseQuantity();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            handler.postDelayed(() -> {
                handMoney("");
            }, 500);
        });
        tv_sure.setOnClickListener(v -> {
            // In amount mode the typed text is sent as it stands; refund removes any ￥ sign
            // itself.
            if (type == 1) {
                refund(input_refund_price.getText().toString());
            } else {
                // A quantity still waiting for its debounce is clamped first, so num matches it.
                handler.removeCallbacksAndMessages(null);
                isHandlingText = true;
                handleNum(tv_num_show.getText().toString());
                lastProcessedText = num + "";
                isHandlingText = false;
                refund("");
            }
        });
        dialog_picker_close.setOnClickListener(v -> dismiss());
        // Switches to amount mode. It re-enables the quantity tab only when goodsNum exceeds 1,
        // swaps the highlighted background and the visible panel, and re-checks the confirm button
        // against whatever amount is still typed.
        tv_ratio.setOnClickListener(v -> {
            refund_tips.setText("部分退款会根据买家支付渠道原路退回部分订单金额，可支持部分退款金额为商品已支付金额的30%");
            tv_ratio.setTextColor(mContext.getResources().getColor(R.color.color0A0A0A));
            tv_ratio.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            if (goodsNum <= 1) {
                tv_num.setEnabled(false);
                tv_num.setTextColor(mContext.getResources().getColor(R.color.colorCCCCCC));
            } else {
                tv_num.setEnabled(true);
                tv_num.setTextColor(mContext.getResources().getColor(R.color.color999999));
            }
            tv_num.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            
            frameLayout_ratio.setBackgroundResource(R.drawable.style_white_round3);
            frameLayout_num.setBackground(null);

            linear_ratio.setVisibility(View.VISIBLE);
            linear_num.setVisibility(View.GONE);

            type = 1;
            setBtnStatus(input_refund_price.getText().toString());
        });

        tv_num.setOnClickListener(v -> {
            refund_tips.setText("部分退款会根据买家支付渠道原路退回部分订单金额，至少需要保留1个商品数量");
            tv_num.setTextColor(mContext.getResources().getColor(R.color.color0A0A0A));
            tv_num.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

            tv_ratio.setTextColor(mContext.getResources().getColor(R.color.color999999));
            tv_ratio.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            
            frameLayout_num.setBackgroundResource(R.drawable.style_white_round3);
            frameLayout_ratio.setBackground(null);

            linear_ratio.setVisibility(View.GONE);
            linear_num.setVisibility(View.VISIBLE);

            // type must become 2 before handMoney runs, because the request sends it and the
            // result is routed by the value captured then; the preview uses the count currently
            // displayed.
            type = 2;
            handMoney("");
            // In quantity mode setBtnStatus always enables the button, whatever the amount field
            // holds.
            setBtnStatus(input_refund_price.getText().toString());
        });

        // The amount field starts empty, so the confirm button starts disabled in the default
        // amount mode.
        setBtnStatus(input_refund_price.getText().toString());
        input_refund_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change cancels pending work and updates the button at once. A preview is
                // sent only 800 ms after the last change and only for non-empty text, so clearing
                // the field sends no request.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null); // 清除
                }
                setBtnStatus(s.toString());
                if (!StringUtils.isEmpty(s.toString())) {
                    if (s.length() > 0) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handMoney(s.toString());
                            }
                        }, 800);
                    }
                }
            }
        });

        tv_num_show.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 避免重复处理
                if (!isHandlingText) {
                    String textToProcess = s.toString();

                    // 如果输入为空，使用默认值 "1"
                    if (StringUtils.isEmpty(textToProcess)) {
                        // An emptied field is treated as "1": leaving it blank clamps back to one,
                        // or queues nothing when one was the last count handled.
                        textToProcess = "1";
                    }

                    // 清除之前的回调
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }

                    // 检查是否与上次处理的文本相同
                    if (!textToProcess.equals(lastProcessedText)) {
                        final String finalText = textToProcess;
                        handler.postDelayed(() -> {
                            isHandlingText = true;
                            handleNum(finalText);
                            // Records the clamped count, not the typed text: with 5 goods, typing
                            // "9" records "4".
                            lastProcessedText = num + "";
                            isHandlingText = false;
                        }, 800);
                    }
                }
            }
        });
    }

    /**
     * Clamps the given text into num: below 1 gives 1, goodsNum or more gives goodsNum - 1, and
     * text that fails to parse (letters, or a number beyond the long range) gives 1. For example,
     * with goodsNum 5, "9" gives 4 and "0" gives 1. It then refreshes the buttons, which rewrites
     * tv_num_show to num, and asks for a preview. Callers set isHandlingText around it so these
     * writes don't retrigger the watcher.
     */
    private void handleNum(String text) {
        // 防止递归调用
        if (!tv_num_show.getText().toString().equals(text)) {
            // 如果当前文本和要设置的文本不同，才进行设置
            tv_num_show.setText(num + "");
        }

        try {
            if (StringUtils.isNotEmpty(text)) {
                long inputNum = Long.parseLong(text);

                // 设置最小值为1
                if (inputNum < 1) {
                    num = 1;
                } else if (inputNum >= goodsNum) {
                    // 不能大于最大值，当前退款数量不可大于拍下商品数量减一
                    num = goodsNum - 1;
                } else {
                    num = inputNum;
                }
            } else {
                // 空文本默认为1
                num = 1;
            }

            // 更新按钮状态
            updateQuantityControls();
            // Reads the field after updateQuantityControls rewrote it, so the preview uses the
            // clamped count rather than the raw input.
            handMoney(tv_num_show.getText().toString());

        } catch (NumberFormatException e) {
            // 输入无效时设置为1
            num = 1;
            updateQuantityControls();
            handMoney(tv_num_show.getText().toString());
        }
    }

    private boolean canBeClick() {
        return goodsNum != 1 && goodsNum != 0;
    }

    /**
     * Adds one while num is below goodsNum. updateQuantityControls disables the plus button once
     * num reaches goodsNum - 1, so with 5 goods taps stop at 4.
     */
    private void increaseQuantity() {
        if (num < goodsNum) {
            num++;
            updateQuantityDisplay();
            updateQuantityControls();
            lastProcessedText = num + "";
            // Puts the cursor back after the last digit once the text has been replaced.
            tv_num_show.setSelection(tv_num_show.getText().toString().length());
        }
    }

    private void decreaseQuantity() {
        if (num > 1) {
            num--;
            updateQuantityDisplay();
            updateQuantityControls();
            lastProcessedText = num + "";
            tv_num_show.setSelection(tv_num_show.getText().toString().length());
        }
    }

    private void updateQuantityDisplay() {
        tv_num_show.setText(num + "");
    }

    /**
     * Minus is enabled only above 1 and plus only below goodsNum - 1; with 5 goods and num 4, only
     * minus is active. The final write into tv_num_show fires the quantity watcher like any other
     * edit.
     */
    private void updateQuantityControls() {
        // 更新减号按钮状态
        if (num <= 1) {
            iv_sub.setClickable(false);
            iv_sub.setEnabled(false);
        } else {
            iv_sub.setClickable(true);
            iv_sub.setEnabled(true);
        }

        // 更新加号按钮状态
        if (num >= (goodsNum - 1)) {
            iv_add.setClickable(false);
            iv_add.setEnabled(false);
        } else {
            iv_add.setClickable(true);
            iv_add.setEnabled(true);
        }


        // 确保显示文本与num同步
        tv_num_show.setText(num + "");
    }

    /**
     * In amount mode, confirm is usable only with non-empty text; quantity mode always allows it
     * because the count is clamped on confirm.
     */
    private void setBtnStatus(String text) {
        if (type == 1) {
            if (StringUtils.isNotEmpty(text)) {
                tv_sure.setEnabled(true);
                tv_sure.setAlpha(1f);
            } else {
                tv_sure.setEnabled(false);
                tv_sure.setAlpha(0.3f);
            }
        } else {
            tv_sure.setEnabled(true);
            tv_sure.setAlpha(1f);
        }

    }

    /**
     * 处理退款数量或退款金额
     */
    public void handMoney(String amount) {
        if (sellerOrderListEntity == null) {
            return;
        }
        //如果退款方式为按数量退款时，退款金额会由系统给定
        if (StringUtils.isNotEmpty(amount) && amount.contains("￥")) {
            amount = amount.replace("￥", "");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);//退款方式，1：按比例，2：按数量
        // Taken from the field text rather than num, so it can differ from num until a clamp has
        // run.
        map.put("num", tv_num_show.getText().toString());//退款商品数量
        map.put("orderId", sellerOrderListEntity.getOrderId());//订单id
        map.put("amount", amount);//退款金额
        final int requestType = type;
        RetrofitClient.getInstance().create(BaseApiService.class).handMoney(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<HandMoneyEntity>() {
                    @Override
                    public void onResult(HandMoneyEntity handMoneyEntity) {
                        if (handMoneyEntity != null) {
                            if (requestType == 1) {
                                // A result that arrives after the amount field was cleared is
                                // dropped, so the button stays as setBtnStatus left it.
                                if (StringUtils.isEmpty(input_refund_price.getText().toString())) {
                                    return;
                                }
                                // A successful amount preview clears any earlier error tip and red
                                // underline and re-enables confirm.
                                refund_price_tips.setVisibility(View.GONE);
                                tv_sure.setEnabled(true);
                                tv_sure.setAlpha(1f);
                                remaining_hand_ratio_price.setText("￥" + AmountUtils.getAmount(handMoneyEntity.getHandAmount()));
                                ratio_service.setText("￥" + AmountUtils.getAmount(handMoneyEntity.getCommissionFee()));
                                view_line_ratio1.setBackgroundColor(mContext.getResources().getColor(R.color.colorEBEBEB));
                            } else {
                                remaining_hand_num_price.setText("￥" + AmountUtils.getAmount(handMoneyEntity.getHandAmount()));
                                num_service.setText("￥" + AmountUtils.getAmount(handMoneyEntity.getCommissionFee()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only failures delivered as ResponseThrowable are shown here: they
                        // disable confirm and put the server's message under the field, with the
                        // underline turned red.
                        if (e instanceof ResponseThrowable) {
                            switch (type) {
                                //按比例退款错误处理
                                case 1:
                                    refund_price_tips.setVisibility(View.VISIBLE);
                                    tv_sure.setEnabled(false);
                                    tv_sure.setAlpha(0.3f);
                                    refund_price_tips.setText(((ResponseThrowable) e).message);
                                    view_line_ratio1.setBackgroundColor(mContext.getResources().getColor(R.color.colorFF4754));
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * 退款申请
     */
    public void refund(String amount) {
        // A tap that ButtonClickUtils.isFastClick judges too close to the previous one is ignored,
        // as is any call made while no order is set.
        if (ButtonClickUtils.isFastClick() || sellerOrderListEntity == null) {
            return;
        }
        //如果退款方式为按数量退款时，退款金额会由系统给定
        if (StringUtils.isNotEmpty(amount) && amount.contains("￥")) {
            amount = amount.replace("￥", "");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);//退款方式，1：按比例，2：按数量
        map.put("num", num + "");//商品数量
        map.put("orderId", sellerOrderListEntity.getOrderId());//订单id
        map.put("amount", amount);//退款金额
        // The dialog closes only when the request succeeds; failures get no handling beyond
        // ApiDisposableObserver's own.
        RetrofitClient.getInstance().create(BaseApiService.class).refund(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean s) {
                        dismiss();
                    }
                });
    }

}
