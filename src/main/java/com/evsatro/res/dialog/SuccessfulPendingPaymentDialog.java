/*
 * Shows a full-width, bottom-anchored reminder for an order that still needs payment, filled from
 * a PendingPaymentTipEntity: goods image, title, short message, struck-through original price,
 * transaction price, an optional notice and a countdown to the payment deadline. The views are
 * filled only in onCreate, so the entity must be passed to the constructor. The countdown
 * subscription is kept in a field so that dismiss() can stop it, and the countdown itself
 * dismisses the dialog when it shows 00:00:00. An image acts as a checkbox, and both buttons pass
 * its selected state to the registered listener before dismissing.
 */
package com.evsatro.res.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evsatro.core.utils.AmountUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.res.R;
import com.evsatro.res.bean.PendingPaymentTipEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 成功待支付提醒弹窗
 * */
public class SuccessfulPendingPaymentDialog extends Dialog {
    private PendingPaymentTipEntity pendingPaymentTipEntity;
    private Context mContext;
    /**
     * Countdown subscription. It stays null when no countdown starts: the end time is empty,
     * already passed or fails to parse. It is disposed in dismiss().
     */
    private Disposable disposable;

    public SuccessfulPendingPaymentDialog(Context context, PendingPaymentTipEntity pendingPaymentTipEntity) {
        super(context, R.style.DialogStyle);
        mContext = context;
        this.pendingPaymentTipEntity = pendingPaymentTipEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_successful_pending_payment);

        Window window = getWindow();
        // Bottom gravity plus MATCH_PARENT width makes the dialog a full-width sheet at the bottom
        // of the screen. The attributes are changed after setContentView, once the window has its
        // content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        //设置动画
        window.setWindowAnimations(R.style.PickerAnim);

        // Any exception in this block, such as an unparseable end time, silently ends the filling of
        // the views, and those after that point keep their layout's content. The click handlers
        // below are set either way.
        try {
            //商品图片
            if (!TextUtils.isEmpty(pendingPaymentTipEntity.getGoodsImg())) {
                ImageView iv_goods = findViewById(R.id.iv_goods);
                //OSS图片未带处理参数时追加正方形样式
                String imageUrl = pendingPaymentTipEntity.getGoodsImg();
                // The square style is appended only when the URL contains one of these hosts and
                // has no "?x-oss-process" yet. For example, ".../a.jpg" becomes
                // ".../a.jpg?x-oss-process=style/square".
                if (!StringUtils.isEmpty(imageUrl) && (imageUrl.contains("pzdsoss.evsatro.com") || imageUrl.contains("poss.evsatro.com")
                        || imageUrl.contains("oss.evsatro.com") || imageUrl.contains("oss.yingbowl.com")
                        || imageUrl.contains("poss.yingbowl.com")) && !imageUrl.contains("?x-oss-process")) {
                    imageUrl = imageUrl + "?x-oss-process=style/square";
                }
                // The same drawable serves as placeholder and error image. The picture is
                // center-cropped first, then given 8-pixel rounded corners.
                Glide.with(mContext).load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(new RequestOptions().placeholder(R.drawable.img_load_error))
                        .error(R.drawable.img_load_error).transform(new CenterCrop(), new RoundedCorners(8))
                        .transition(DrawableTransitionOptions.withCrossFade()).into(iv_goods);
            }

            //标题
            TextView tvTitle = findViewById(R.id.tv_goods_title);
            tvTitle.setText(StringUtils.isEmpty(pendingPaymentTipEntity.getTitle()) ? "" : pendingPaymentTipEntity.getTitle());
            //简单信息
            TextView tvDistrictServer = findViewById(R.id.tv_district_server);
            tvDistrictServer.setText(StringUtils.isEmpty(pendingPaymentTipEntity.getSimpleMessage()) ? "" : pendingPaymentTipEntity.getSimpleMessage());
            //原价
            TextView tvOriginalPrice = findViewById(R.id.tv_original_price);
            // setFlags replaces the paint's flags with the strike-through flag alone.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // An empty price leaves just "¥" in the view; the same holds for the transaction price
            // below.
            tvOriginalPrice.setText("¥" + (TextUtils.isEmpty(pendingPaymentTipEntity.getGoodsPrice()) ? "" : AmountUtils.getAmount(pendingPaymentTipEntity.getGoodsPrice())));

            //砍价
            TextView tvBargaining = findViewById(R.id.tv_bargaining);
            tvBargaining.setText("¥" + (TextUtils.isEmpty(pendingPaymentTipEntity.getTransactionPrice()) ? "" : AmountUtils.getAmount(pendingPaymentTipEntity.getTransactionPrice())));

            //砍价订单类型为2时显示提示
            if (pendingPaymentTipEntity.getBargainOrderType() == 2) {
                // Only order type 2 reveals this notice; for other types it keeps the visibility
                // set in the layout.
                findViewById(R.id.tv_post_failure).setVisibility(View.VISIBLE);
            }
            //倒计时
            if (!StringUtils.isEmpty(pendingPaymentTipEntity.getPayEndTime())) {
                // The end time is read in the device's default time zone. A value not matching
                // this pattern throws and leaves the countdown unset.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date dateToday = formatter.parse(pendingPaymentTipEntity.getPayEndTime());
                // Milliseconds left until the deadline.
                long timeStarved = dateToday.getTime() - System.currentTimeMillis();
                TextView timeView = findViewById(R.id.tv_time);
                if (timeStarved > 0) {
                    // interval waits one second, then emits 0, 1, 2 and so on, and map turns each
                    // tick into milliseconds remaining. For 3500 ms, take(4) yields 3500, 2500,
                    // 1500 and 500, shown as 00:00:03 through 00:00:00. Until the first tick,
                    // tv_time keeps its layout text. observeOn moves setText onto the main thread.
                    disposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                            .take((int) (timeStarved / 1000) + 1)
                            .map(item -> timeStarved - item * 1000)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(item -> {
                                // Hours are not wrapped at 24, so two days show as "48:00:00". For
                                // example, 3725000 ms gives 1 hour, 2 minutes and 5 seconds, shown
                                // as "01:02:05".
                                String countdown = String.format(Locale.getDefault(), "%02d:%02d:%02d", new Object[]{
                                        item / (1000 * 60 * 60),
                                        item % (1000 * 60 * 60) / (1000 * 60),
                                        item % (1000 * 60) / 1000});
                                timeView.setText(countdown);
                                // Only the final tick is below 1000 ms, so this match fires
                                // exactly once, at the end. At that point the subscription is
                                // disposed and the dialog closes.
                                if ("00:00:00".equals(countdown)) {
                                    if (disposable != null && !disposable.isDisposed()) {
                                        disposable.dispose();
                                    }
                                    dismiss();
                                }
                            });
                } else {
                    // When the deadline has already passed, the timer shows zeros, but the dialog
                    // stays open.
                    timeView.setText("00:00:00");
                }
            }
        } catch (Exception e) {
        }
        ImageView ivChecked = findViewById(R.id.iv_checked);
        //选择框选中/未选中
        ivChecked.setOnClickListener(view -> {
            // The view's selected flag is the single source of the checked state that both buttons
            // report. The icon is swapped to match it.
            if (ivChecked.isSelected()) {
                ivChecked.setSelected(false);
                ivChecked.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_checked_normal));
            } else {
                ivChecked.setSelected(true);
                ivChecked.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_checked));
            }
        });
        // The close icon reports the checked state through dismissDialog, then closes the dialog.
        findViewById(R.id.iv_delete).setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.dismissDialog(ivChecked.isSelected());
            }
            dismiss();
        });
        // Buy now reports the checked state through onClick, then closes the dialog.
        findViewById(R.id.tv_buy_now).setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClick(ivChecked.isSelected());
            }
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        // Disposing here stops the interval after the dialog is gone. The isDisposed check makes a
        // second call harmless when the countdown has already disposed itself.
        super.dismiss();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 设置回调
     *
     * @param onClickListener 点击回调
     */
    public void setOnClickListener(SuccessfulPendingPaymentDialog.OnClickListener onClickListener) {
        // The listener is read at click time, so it can be set before or after show().
        this.onClickListener = onClickListener;
    }

    private OnClickListener onClickListener;

    /**
     * Both callbacks receive whether the checkbox image was selected when the user tapped.
     */
    public interface OnClickListener {
        void onClick(boolean isSelected);

        void dismissDialog(boolean isSelected);

    }
}
