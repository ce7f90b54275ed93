/*
 * Shows a bottom-anchored dialog that asks the server for a login QR code, displays it, and then
 * polls the server for the scan status until the dialog closes or a final status arrives. setData
 * should be called before show(), because onCreate builds the prompt from the type and sends the
 * body on the first request. After a QR code loads, the first status check runs 5 s later, and
 * each "200" or "402" reply schedules another check 2 s after that. The bottom button either saves
 * the image to the gallery, after a storage permission check, or fetches a fresh code, depending
 * on its current label. A "400" status dismisses the dialog and passes the goodsRequestId to the
 * listener.
 */
package com.evsatro.goods.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.http.CommonRequest;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.ImageUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.CommonEntity;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Map;

public class ReleaseGoodsQrCodeDialog extends Dialog {
    private Activity activity;
    private Context context;
    private TextView dialog_release_goods_qr_code_type;
    private ImageView dialog_release_goods_sms_code_img;
    private AVLoadingIndicatorView dialog_release_goods_sms_code_loading;
    private TextView dialog_release_goods_sms_code_overdue;
    private TextView dialog_release_goods_sms_code_status;
    private TextView dialog_release_goods_sms_code_btn;

    /**
     * The default applies only if setData is not called; the value is inserted into the prompt
     * text, and its length sets where the coloured span ends.
     */
    private String qrCodeType = "QQ";
    /**
     * Request payload sent as the action of every QR code request; a refresh sends the same map
     * again.
     */
    private Map<String, Object> body;
    /**
     * Latest successful QR response: its URL is used when saving, and its goodsRequestId is used
     * for status polling and the success callback.
     */
    private CommonEntity commonEntity;

    private OnReleaseGoodsQrCodeDialogListener listener;

    public ReleaseGoodsQrCodeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * The activity is later cast to FragmentActivity for the permission request, so it must be a
     * FragmentActivity.
     */
    public void setData(Activity activity, String type, Map<String, Object> body) {
        this.activity = activity;
        this.qrCodeType = type;
        this.body = body;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_release_goods_qr_code);

        // Back presses and outside taps cannot close the dialog, so the close icon is the only way
        // to leave it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // Full width and bottom gravity, with the picker animation, make the dialog behave like a
        // bottom sheet.
        window.setWindowAnimations(R.style.PickerAnim);

        initView();
        // This must run after initView, because getQrCode writes to the view fields that initView
        // assigns.
        getQrCode();
    }

    private void initView() {
        findViewById(R.id.dialog_release_goods_qr_code_close).setOnClickListener(v -> dismiss());
        dialog_release_goods_qr_code_type = findViewById(R.id.dialog_release_goods_qr_code_type);
        setType();
        dialog_release_goods_sms_code_img = findViewById(R.id.dialog_release_goods_sms_code_img);
        dialog_release_goods_sms_code_loading = findViewById(R.id.dialog_release_goods_sms_code_loading);
        dialog_release_goods_sms_code_overdue = findViewById(R.id.dialog_release_goods_sms_code_overdue);
        dialog_release_goods_sms_code_status = findViewById(R.id.dialog_release_goods_sms_code_status);
        dialog_release_goods_sms_code_btn = findViewById(R.id.dialog_release_goods_sms_code_btn);
        // The button label doubles as its state: the refresh label appears only after a "401" or
        // "404" status, and any other enabled label means save.
        dialog_release_goods_sms_code_btn.setOnClickListener(v -> {
            if (dialog_release_goods_sms_code_btn.getText().toString().equals("刷新二维码")) {
                getQrCode();
            } else {
                requestPermission();
            }
        });
    }

    private void setType() {
        String content = "系统自动上号截图，监测到异地登录，需要使用" + qrCodeType + "扫码登录";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.colorE60F0F));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        };
        // The prompt prefix before the type is exactly 21 characters, so with "QQ" the span covers
        // offsets 21 to 23 and colours just the type name. The click handler is empty, so the span
        // only changes the colour and removes the underline.
        builder.setSpan(clickableSpan, 21, 21 + qrCodeType.length(), 0);
        dialog_release_goods_qr_code_type.setMovementMethod(LinkMovementMethod.getInstance());
        dialog_release_goods_qr_code_type.setText(builder, TextView.BufferType.SPANNABLE);
    }

    private void requestPermission() {
        // If permission is granted, the code is saved. If it is denied, a two-button dialog is
        // shown whose confirm button opens the app's permission settings.
        RxPermissionsHelper.request(new RxPermissions((FragmentActivity) activity), PermissionHelper.getWriteStoragePermissions())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        saveQrCode();
                    } else {
                        DoubleButtonDialogBuilder dialogBuilder = new DoubleButtonDialogBuilder(context)
                                .title("提示")
                                .message("APP更新需要您同意一些必要的权限后才能继续！")
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(v -> OutLinkUtils.jumpPermissionSetting(activity));

                        dialogBuilder.build().show();
                    }
                });
    }

    /**
     * The bitmap is fetched again from the stored URL instead of read from the ImageView.
     * commonEntity is set by then, because the save label only appears after onResult assigns it.
     */
    public void saveQrCode() {
        Glide.with(context)
                .asBitmap()
                .load(commonEntity.getUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // If no bitmap arrives, the user sees a failure toast and nothing is
                        // written.
                        if (resource == null) {
                            Toaster.showShort("保存失败了！");
                            return;
                        }
                        ImageUtils.saveImage(context, resource);
                    }
                });
    }

    /**
     * Hides the old image and any expiry notice, then disables the button, so a second fetch
     * cannot start while one is in flight.
     */
    private void getQrCode() {
        dialog_release_goods_sms_code_img.setVisibility(View.GONE);
        dialog_release_goods_sms_code_loading.setVisibility(View.VISIBLE);
        dialog_release_goods_sms_code_overdue.setVisibility(View.GONE);
        dialog_release_goods_sms_code_btn.setEnabled(false);
        dialog_release_goods_sms_code_btn.setText("刷新中...");

        CommonRequest<Map<String, Object>> commonRequest = new CommonRequest();
        commonRequest.setAction(body);

        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .getQrCode(commonRequest)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity result) {
                        commonEntity = result;

                        // The response is stored before anything else, so saveQrCode and
                        // getQrCodeStatus can read its URL and request id.
                        Glide.with(context).load(result.getUrl()).into(dialog_release_goods_sms_code_img);
                        dialog_release_goods_sms_code_img.setVisibility(View.VISIBLE);
                        dialog_release_goods_sms_code_loading.setVisibility(View.GONE);
                        dialog_release_goods_sms_code_overdue.setVisibility(View.GONE);
                        dialog_release_goods_sms_code_status.setVisibility(View.INVISIBLE);
                        dialog_release_goods_sms_code_btn.setText("保存相册");
                        dialog_release_goods_sms_code_btn.setEnabled(true);

                        // Each successful fetch starts a new polling chain 5 s later. This first
                        // call is not checked with isShowing, but the response handler drops
                        // results once the dialog is gone.
                        new Handler().postDelayed(() -> getQrCodeStatus(), 5000);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed fetch closes the dialog before the base observer handles the
                        // error.
                        dismiss();
                        super.onError(t);
                    }
                });
    }

    /**
     * Each reply either schedules the next check, finishes with success, or stops polling and
     * shows an expired or cancelled state. Any code not listed in the switch also ends polling,
     * with no UI change.
     */
    private void getQrCodeStatus() {
        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .getQrCodeStatus(commonEntity.getGoodsRequestId())
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity result) {
                        // Replies that arrive after the dialog has closed are ignored, so neither
                        // the views nor the listener are touched.
                        if (!isShowing()) {
                            return;
                        }
                        switch (result.getCode()) {
                            case "200":
                                dialog_release_goods_sms_code_status.setVisibility(View.INVISIBLE);
                                // The delayed re-check tests isShowing again, so closing the
                                // dialog during the 2 s wait ends the chain.
                                new Handler().postDelayed(() -> {
                                    if (isShowing()) {
                                        getQrCodeStatus();
                                    }
                                }, 2000);
                                break;
                            // Terminal success: the dialog closes first, then the listener
                            // receives the request id from the stored QR response.
                            case "400":
                                dismiss();
                                if (listener != null) {
                                    listener.onSuccess(commonEntity.getGoodsRequestId());
                                }
                                break;
                            // Keeps polling every 2 s and shows a grey waiting message.
                            case "402":
                                dialog_release_goods_sms_code_status.setVisibility(View.VISIBLE);
                                dialog_release_goods_sms_code_status.setText("等待用户登录确认...");
                                dialog_release_goods_sms_code_status.setTextColor(context.getResources().getColor(R.color.color999999));
                                new Handler().postDelayed(() -> {
                                    if (isShowing()) {
                                        getQrCodeStatus();
                                    }
                                }, 2000);
                                break;
                            // Polling stops here. The button becomes the refresh label, so the
                            // next click calls getQrCode, which starts a new code and a new
                            // polling chain.
                            case "401":
                            case "404":
                                dialog_release_goods_sms_code_overdue.setVisibility(View.VISIBLE);
                                dialog_release_goods_sms_code_overdue.setText("二维码已失效请刷新");
                                dialog_release_goods_sms_code_status.setVisibility(View.VISIBLE);
                                dialog_release_goods_sms_code_status.setText("二维码过期，请刷新后重新保存");
                                dialog_release_goods_sms_code_status.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
                                dialog_release_goods_sms_code_btn.setText("刷新二维码");
                                break;
                            // Polling stops and a red cancelled message appears. The button keeps
                            // its save label, so no refresh is offered.
                            case "403":
                                dialog_release_goods_sms_code_status.setVisibility(View.VISIBLE);
                                dialog_release_goods_sms_code_status.setText("授权取消");
                                dialog_release_goods_sms_code_status.setTextColor(context.getResources().getColor(R.color.colorE60F0F));
                                break;
                        }
                    }
                });
    }

    public void setListener(OnReleaseGoodsQrCodeDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the caller to learn which goods request finished with a "400" status.
     */
    public interface OnReleaseGoodsQrCodeDialogListener {
        void onSuccess(String goodsRequestId);
    }
}
