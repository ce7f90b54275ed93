/*
 * Handles paying for a service order through Alipay, either straight away or from a confirmation
 * bottom sheet. show checks the payment deadline, fetches an exposure count, and opens the sheet
 * whether that fetch succeeds or fails. The sheet shows the price with a live countdown to the
 * deadline. Tapping pay closes the sheet and runs paymentPay, which asks the server for a pay URL
 * and passes it to doAliPay; only a successful Alipay result reaches the caller's listener.
 * Everything is static, and each sheet's state lives in locals captured by its lambdas.
 */
package com.evsatro.order.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evsatro.base.base.BaseApiService;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.common.RichTextEntity;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.loading.Loading;
import com.evsatro.core.pay.ali.Alipay;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.DateUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.Utils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.R;
import com.evsatro.res.bean.ExposureBean;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.sign.base.SignApiService;

import java.util.HashMap;
import java.util.Map;

public class ServiceOrderPaySheetHelper {

    /**
     * Called only when Alipay reports success; pending, cancelled and failed results just show a
     * toast.
     */
    public interface OnPayResultListener {
        void onPaySuccess();
    }

    /**
     * 直接发起支付（不弹 BottomSheet）
     */
    public static void directPay(Context context, String serviceOrderNo, String businessScene,
                                 OnPayResultListener listener) {
        // Skips the deadline check, the exposure request and the sheet; the business scene is
        // whatever the caller passes.
        paymentPay(context, serviceOrderNo, businessScene, listener);
    }

    /**
     * 独立的支付弹窗入口
     */
    public static void show(Context context, String serviceOrderNo, String serviceAmount,
                            String payEndTime, OnPayResultListener listener) {

        // An expired deadline ends here with a toast, before the loading indicator appears.
        if (checkPayTimeout(payEndTime)) return;

        // Stopped again in showPaySheet, which both callbacks below reach.
        Loading.showLoading(context);
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .getExposureNumberTow()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ExposureBean>() {
                    @Override
                    public void onResult(ExposureBean exposureBean) {
                        showPaySheet(context, serviceOrderNo, serviceAmount, payEndTime,
                                exposureBean, listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed exposure request still opens the sheet; the null bean leaves
                        // the exposure tip as laid out.
                        showPaySheet(context, serviceOrderNo, serviceAmount, payEndTime,
                                null, listener);
                    }
                });
    }

    // ---- 内部：弹支付 BottomSheet ----

    private static void showPaySheet(Context context, String serviceOrderNo, String price,
                                     String payEndTime, ExposureBean exposureBean,
                                     OnPayResultListener listener) {
        Loading.stopLoading();

        // Checked again because the deadline can pass while the exposure request is in flight.
        if (checkPayTimeout(payEndTime)) return;

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomShowDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sh_buy_with_confidence, null);

        // 独立弹窗隐藏支付区域
        view.findViewById(R.id.cl_pay).setVisibility(View.GONE);

        // Closing asks for confirmation rather than dismissing at once.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> showCancelPayConfirm(context, bottomSheetDialog));

        bindAgreement(context, view);
        bindExposureTip(context, view, exposureBean);

        TextView tvPay = view.findViewById(R.id.tv_pay);
        // Base label without the countdown; timer ticks append the time to it and onFinish
        // restores it.
        String basePayText = "¥" + AmountUtils.getAmount(price) + " 立即支付";
        tvPay.setText(basePayText);

        // A one-element array lets the dismiss lambda reach a timer created afterwards; it stays
        // null when there is no deadline or it has already passed.
        CountDownTimer[] payCountDownHolder = new CountDownTimer[1];
        int payCountdown = calcPayCountdownSeconds(payEndTime);
        if (payCountdown > 0) {
            // The label shows the remaining time right away, e.g. 125 seconds left gives the base
            // text followed by "02:05".
            tvPay.setText(basePayText + " " + formatCountdownTime(payCountdown * 1000L));
            payCountDownHolder[0] = startPayCountDownTimer(tvPay, basePayText, payCountdown);
        }

        // Cancelling on any dismissal (pay tap, confirmed close or back) stops ticks from writing
        // into a view that is gone.
        bottomSheetDialog.setOnDismissListener(dialog -> {
            if (payCountDownHolder[0] != null) {
                payCountDownHolder[0].cancel();
            }
        });

        // The sheet closes before the payment request starts, and the scene sent from here is
        // fixed.
        tvPay.setOnClickListener(v -> {
            if (bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
            paymentPay(context, serviceOrderNo, "CONFIDENCE_BUY", listener);
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    // ---- 公共辅助方法 ----

    /** 检查支付是否已超时，超时返回 true */
    private static boolean checkPayTimeout(String payEndTime) {
        // No deadline counts as not timed out.
        if (StringUtils.isEmpty(payEndTime)) return false;
        long payExpireStamp = DateUtils.dateToStamp(payEndTime);
        // The parsed deadline is compared with System.currentTimeMillis, so dateToStamp must
        // return epoch milliseconds.
        if (System.currentTimeMillis() > payExpireStamp) {
            Toaster.showShort("订单支付超时，请重新下单");
            return true;
        }
        return false;
    }

    private static int calcPayCountdownSeconds(String payEndTime) {
        // -1 means no countdown; the caller starts a timer only for positive values.
        if (StringUtils.isEmpty(payEndTime)) return -1;
        long payExpireStamp = DateUtils.dateToStamp(payEndTime);
        long countdownMillis = payExpireStamp - System.currentTimeMillis();
        // Truncates to whole seconds, so 90,500 ms left gives 90; zero or negative gives -1.
        return countdownMillis <= 0 ? -1 : (int) (countdownMillis / 1000);
    }

    private static CountDownTimer startPayCountDownTimer(TextView tvPay, String basePayText,
                                                         int countdownSeconds) {
        // Ticks once per second over the remaining time.
        CountDownTimer timer = new CountDownTimer(countdownSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvPay.setText(basePayText + " " + formatCountdownTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // At expiry the label falls back to the plain price text; the pay button stays
                // clickable.
                tvPay.setText(basePayText);
            }
        };
        timer.start();
        return timer;
    }

    private static String formatCountdownTime(long millisUntilFinished) {
        // Hours appear only when non-zero. For example, 3,725,000 ms is 3725 s, which is 1 hour,
        // 125 % 60... more exactly (3725 % 3600) / 60 = 2 minutes and 5 seconds, giving
        // "01:02:05"; 125,000 ms gives "02:05".
        int totalSeconds = (int) (millisUntilFinished / 1000);
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        return hours > 0
                ? twoDigitText(hours) + ":" + twoDigitText(minutes) + ":" + twoDigitText(seconds)
                : twoDigitText(minutes) + ":" + twoDigitText(seconds);
    }

    private static String twoDigitText(int value) {
        // Pads a single digit, so 7 becomes "07"; wider values are left as they are, so 100 hours
        // print as "100".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private static void bindAgreement(Context context, View view) {
        SpannableStringBuilder agreementBuilder = new SpannableStringBuilder(
                "购买即代表您同意《无货赔付卖家协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openRichTextDetails(context, 44);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the app colour with no underline.
                ds.setColor(Utils.getContext().getResources().getColor(R.color.color0082E6));
                ds.setUnderlineText(false);
            }
        };
        // The text is 18 characters long and 《 sits at index 8, so 8 to 18 covers the bracketed
        // title, both brackets included; changing the wording means moving these offsets.
        agreementBuilder.setSpan(clickableSpan, 8, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvAgreement = view.findViewById(R.id.tv_agreement);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(agreementBuilder, TextView.BufferType.SPANNABLE);
    }

    private static void bindExposureTip(Context context, View view, ExposureBean exposureBean) {
        if (exposureBean == null) return;
        // Any exception inside leaves the tip text as laid out.
        try {
            TextView tvNumber = view.findViewById(R.id.tv_number);
            String text = "前排展示，每日加赠" + exposureBean.getExposureNum() + "次擦亮机会";
            SpannableString spannableString = new SpannableString(text);
            String exposureNum = String.valueOf(exposureBean.getExposureNum());
            // The prefix has no digits, so the first match of the number is the inserted one.
            int startIndex = text.indexOf(exposureNum);
            int endIndex = startIndex + exposureNum.length();
            spannableString.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.colorE60F0F)),
                    startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNumber.setText(spannableString);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Only the confirm button closes the sheet; choosing cancel keeps it open.
     */
    private static void showCancelPayConfirm(Context context, BottomSheetDialog bottomSheetDialog) {
        new DoubleButtonDialogBuilder(context)
                .title("确定要取消支付吗")
                .message("退出可能导致支付失败，确认退出吗？")
                .sureText("确认退出")
                .cancelText("我再想想")
                .setSureOnClickListener(v -> {
                    if (bottomSheetDialog.isShowing()) {
                        bottomSheetDialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * Fetches rich text by id and opens it under a fixed title; a null result opens nothing, and
     * errors get only the base observer's handling.
     */
    private static void openRichTextDetails(Context context, int id) {
        CommonRequest<Map<String, Object>> stringreq = new CommonRequest<>();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        stringreq.setAction(map);

        RetrofitClient.getInstance()
                .create(SignApiService.class)
                .bargainRule(stringreq)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<RichTextEntity>() {
                    @Override
                    public void onResult(RichTextEntity richTextEntity) {
                        if (richTextEntity != null) {
                            richTextEntity.setTitle("无货赔付卖家协议");
                            ARouter.getInstance().build("/other/RichText")
                                    .withSerializable("entity", richTextEntity)
                                    .navigation();
                        }
                    }
                });
    }

    /**
     * Builds an Alipay APP payment request for the order and scene, and hands the returned pay URL
     * to doAliPay.
     */
    private static void paymentPay(Context context, String serviceOrderNo,
                                   String businessScene, OnPayResultListener listener) {
        Loading.showLoading(context);
        Map<String, Object> order = new HashMap<>();
        order.put("businessScene", businessScene);
        order.put("orderNo", serviceOrderNo);
        order.put("payChannel", "ALIPAY");
        order.put("payClient", "APP");
        order.put("returnUrl", "https://m7.shop.example/linkType");

        CommonRequest<Map<String, Object>> stringreq = new CommonRequest<>();
        stringreq.setAction(order);
        RetrofitClient.getInstance()
                .create(BaseApiService.class)
                .paymentPay(stringreq)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<PayEntity>() {
                    @Override
                    public void onResult(PayEntity payEntity) {
                        // The loading indicator is stopped before the Alipay flow takes over the
                        // screen.
                        Loading.stopLoading();
                        doAliPay(context, payEntity.getPayUrl(), listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private static void doAliPay(Context context, String payUrl, OnPayResultListener listener) {
        new Alipay(context, payUrl, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                Toaster.show("支付成功");
                // The listener is optional; a null listener just means only the toast shows.
                if (listener != null) {
                    listener.onPaySuccess();
                }
            }

            @Override
            public void onDealing() {
                Toaster.showShort("支付处理中,请稍后再订单中查看结果!");
            }

            @Override
            public void onError(int error_code) {
                // 1: 结果解析错误  2: 支付码支付失败  3: 网络连接错误
                switch (error_code) {
                    case 1:
                        Toaster.showShort("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        Toaster.showShort("支付失败:支付码支付失败");
                        break;
                    case 3:
                        Toaster.showShort("支付失败:网络连接错误");
                        break;
                    default:
                        Toaster.showShort("支付错误");
                        // Any code other than 1, 2 or 3 gets this generic message.
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toaster.show("支付取消");
            }
        }).doPay();
    }

}
