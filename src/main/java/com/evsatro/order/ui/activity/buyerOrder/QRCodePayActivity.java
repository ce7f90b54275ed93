/*
 * Shows a payment QR code for an order, with its amount and a countdown, and lets the user save a
 * snapshot of the page once storage permission is granted. The fields read in initUi and initData
 * are filled only by the injection in initParam. initUi copies the routing flags into
 * QRCodePayViewModel, sets up the views and starts the countdown. initData starts status polling
 * in the view model, and the view model's finish event closes this screen. The back button's
 * target depends on noCallback, orderPage and isRecharge.
 */
package com.evsatro.order.ui.activity.buyerOrder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.PayEntity;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.base.utils.QRCodeGenerator;
import com.evsatro.core.utils.ImageUtils;
import com.evsatro.order.BR;
import com.evsatro.order.R;
import com.evsatro.order.databinding.ActivityQrCodePayBinding;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class QRCodePayActivity extends BaseActivity<ActivityQrCodePayBinding, QRCodePayViewModel> {

    /**
     * Supplies the pay URL, amount and timeout in seconds; when it is null, no QR code, price or
     * countdown is set.
     */
    @Autowired(name = "payEntity")
    public PayEntity payEntity;
    /**
     * "ALIPAY" selects the Alipay hint, any other non-empty value selects the WeChat hint, and an
     * empty value leaves the layout's text.
     */
    @Autowired(name = "payType")
    public String payType;
    /**
     * Passed to the detail routes on back and to queryPay for polling.
     */
    @Autowired(name = "orderNo")
    public String orderNo;
    @Autowired(name = "orderPage")
    public boolean orderPage;//是否是订单页面进入 ，true的话点完成需回到订单详情
    @Autowired(name = "isPropTrading")
    public boolean isPropTrading;
    @Autowired(name = "businessScene")
    public String businessScene;
    /**
     * When true, back only finishes this screen, and the view model skips the success page.
     */
    @Autowired(name = "noCallback")
    public boolean noCallback;
    @Autowired(name = "isRecharge")
    public boolean isRecharge;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_qr_code_pay;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        // businessScene and noCallback are copied once here, so later changes to the activity
        // fields do not reach the view model.
        viewModel.setActivity(mActivity);
        viewModel.setContext(mContext);
        viewModel.isPropTrading.set(isPropTrading);
        viewModel.noCallback=noCallback;
        viewModel.businessScene=businessScene;
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // noCallback finishes directly. orderPage with isRecharge opens the recycling
                // center detail, orderPage alone opens the buyer order detail, and anything else
                // just finishes. finish follows each navigation so this page leaves the back
                // stack.
                if(noCallback){
                    finish();
                }else {
                    if (orderPage) {
                        if(isRecharge){
                            ARouter.getInstance().build("/order/RecyclingCenterDetail")
                                    .withString("orderNo", orderNo)
                                    .navigation();
                            finish();
                        }else {
                            ARouter.getInstance().build("/order/OrderDetailsBuyer")
                                    .withString("orderNo", orderNo)
                                    .navigation();
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            }
        });
        //保存二维码
        binding.tvSave.setOnClickListener(view -> {
            // After the countdown ends the expiry marker is visible, and saving is refused.
            if (binding.tvQrcodeError.getVisibility() == View.VISIBLE) {
                return;
            }
            // Without permission an explanation dialog appears first, and the request runs only on
            // "允许". With permission the request runs straight away.
            if (!PermissionHelper.hasStorageWritePermission(mContext)) {
                new DoubleButtonDialogBuilder(mContext)
                        .title("权限说明")
                        .setGravity(Gravity.START)
                        .message(PermissionUtils.PERMISSION_PAY_TEXT)
                        .sureText("允许")
                        .cancelText("拒绝")
                        .setSureOnClickListener(v -> {
                            requestPermission();
                        })
                        .build()
                        .show();
                return;
            }
            requestPermission();
        });
        if (!TextUtils.isEmpty(payType)) {
            if ("ALIPAY".equals(payType)) {
                binding.tvScan.setText("截图或保存二维码，打开支付宝“扫一扫”进行支付");
            } else {
                binding.tvScan.setText("截图或保存二维码，打开微信“扫一扫”进行支付");
            }
        }

        // Any exception in building the QR code or the countdown is swallowed, leaving the views
        // as laid out.
        try {
            if (payEntity != null) {
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.pay_save_icon);
                // A missing pay URL is encoded as an empty string rather than null, at size 500
                // with the logo.
                Bitmap qrCodeWithLogo = QRCodeGenerator.createQRCodeWithLogo(TextUtils.isEmpty(payEntity.getPayUrl()) ? "" : payEntity.getPayUrl(), 500, logoBitmap);
                if (qrCodeWithLogo != null) {
                    //显示二维码图片
                    Glide.with(mContext).load(qrCodeWithLogo).into(binding.ivQrcode);
                    //保存的白色图片
                    Glide.with(mContext).load(qrCodeWithLogo).into(binding.ivBQrcode);
                }
                //显示价格
                binding.tvPriceNum.setText(TextUtils.isEmpty(payEntity.getAmount()) ? "" : payEntity.getAmount());
                //保存的白色图片价格
                binding.tvBPriceNum.setText(TextUtils.isEmpty(payEntity.getAmount()) ? "" : payEntity.getAmount());
                //倒计时
                long targetSeconds = Math.max(payEntity.getOrderOutTime(), 0);
                // interval emits 0, 1, 2… each second after a 1-second delay, and
                // take(targetSeconds + 1) keeps ticks 0..targetSeconds. For 3 the display shows
                // 00:00:03, 02, 01, 00 and then completes. For 0 it shows 00:00:00 once. Errors
                // end the countdown silently.
                countdownDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                        .take(targetSeconds + 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                tick -> {
                                    long remainingSeconds = targetSeconds - tick;
                                    binding.tvTime.setText(formatCountdown(remainingSeconds));
                                }, error -> {
                                }, () -> {
                                    // Completion shows the expiry marker, which also blocks the
                                    // save handler above.
                                    binding.tvQrcodeError.setVisibility(View.VISIBLE);
                                });
            }
        } catch (Exception e) {

        }
        // The view model posts this event after a successful payment.
        viewModel.getUC().getFinishEvent().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                finish();
            }
        });

    }

    /**
     * Permanently paints the view's background white, then draws it at its current size.
     * Bitmap.createBitmap needs a positive width and height, so the view must already be laid out.
     */
    private Bitmap viewToBitmap(View view) {
        view.setBackgroundColor(mContext.getResources().getColor(R.color.colorFFFFFF));
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    //请求权限
    private void requestPermission() {
        // On grant, the whole clRoot layout (white copy of the QR code and price) is captured and
        // saved. On denial, a dialog offers to open the app's permission settings.
        RxPermissionsHelper.request(new RxPermissions(((FragmentActivity) mActivity)), PermissionHelper.getWriteStoragePermissions()).subscribe((granted) -> {
            if (granted) {
                Bitmap clBitmap = viewToBitmap(binding.clRoot);
                ImageUtils.saveImage(mContext, clBitmap);
            } else {
                new DoubleButtonDialogBuilder(mContext)
                        .title("提示")
                        .message(PermissionUtils.PERMISSION_PAY_TEXT)
                        .sureText("去授权")
                        .cancelText("拒绝")
                        .setSureOnClickListener(v -> {
                            OutLinkUtils.jumpPermissionSetting(mActivity);
                        })
                        .build()
                        .show();
            }
        });
    }

    /**
     * Splits seconds into hours, minutes and seconds, so 3725 gives 01:02:05. Hours are not
     * wrapped at 24, and values over 99 print more than two digits.
     */
    private String formatCountdown(long totalSeconds) {
        int hours = (int) (totalSeconds / 3600);
        int minutes = (int) ((totalSeconds % 3600) / 60);
        int seconds = (int) (totalSeconds % 60);
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Assigned in initUi only when payEntity is non-null, hence the null check on destroy.
     */
    private Disposable countdownDisposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the polling loop; an empty orderNo shows a toast after the first delay and
        // polling stops.
        viewModel.queryPay(orderNo);
    }
}
