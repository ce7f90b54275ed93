/*
 * Shows a bottom-anchored, non-cancelable sheet that polls the listing's script task until the
 * user has scanned a login QR code. onCreate starts queryScriptTaskStatus, and each result
 * re-schedules another query 2000 ms later while the dialog is still showing. LOADING and the
 * AUTH_WAIT/AUTH_REFRESH states keep polling and switch between the spinner and the QR image. Any
 * other status, a user deferral, or confirming the error dialog ends the flow through
 * onYouQrCodeNext. The save button runs a storage-permission flow and then writes the current QR
 * bitmap to the device.
 */
package com.evsatro.goods.ui.view.dialog.you;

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

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evsatro.base.http.ApiDisposableObserver;
import com.evsatro.base.utils.OutLinkUtils;
import com.evsatro.core.http.RetrofitClient;
import com.evsatro.core.utils.ImageUtils;
import com.evsatro.core.utils.RxUtils;
import com.evsatro.core.utils.StringUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.goods.R;
import com.evsatro.goods.base.GoodsApiService;
import com.evsatro.goods.entity.ScriptTaskEntity;
import com.evsatro.res.dialog.DoubleButtonDialogBuilder;
import com.evsatro.res.dialog.SingleButtonDialogBuilder;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wang.avi.AVLoadingIndicatorView;

public class YouQrCodeDialog extends Dialog {

    /**
     * Overwritten by setType on every poll result, where a null platform name becomes "".
     */
    private String     qrCodeType = "QQ";
    private Activity activity;

    /**
     * Must be called before show: onCreate's first query sends goodsNo, and requestPermission
     * casts activity to FragmentActivity.
     */
    public void setData(Activity activity, String goodsNo, ScriptTaskEntity scriptTaskEntity) {
        this.activity         = activity;
        this.goodsNo          = goodsNo;
        this.scriptTaskEntity = scriptTaskEntity;
    }

    private TextView              dialog_you_qr_code_next;
    private TextView              dialog_you_qr_code_save;
    private ImageView             dialog_you_qr_code_img;
    private String                goodsNo;
    private TextView              dialog_you_qr_code_type;
    private AVLoadingIndicatorView dialog_you_qr_code_loading;
    private Context context;
    /**
     * Replaced by each poll result; saveQrCode reads the latest one, so saving before the first
     * result does nothing.
     */
    private ScriptTaskEntity scriptTaskEntity;

    public YouQrCodeDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_you_qr_code);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);

        initView();

        queryScriptTaskStatus();
    }

    private void initView() {
        dialog_you_qr_code_type = findViewById(R.id.dialog_you_qr_code_type);
        dialog_you_qr_code_loading = findViewById(R.id.dialog_you_qr_code_loading);
        dialog_you_qr_code_img = findViewById(R.id.dialog_you_qr_code_img);


        dialog_you_qr_code_next = findViewById(R.id.dialog_you_qr_code_next);
        dialog_you_qr_code_save = findViewById(R.id.dialog_you_qr_code_save);
        // The listener check wraps dismiss too, so without a listener confirming leaves this
        // dialog open.
        dialog_you_qr_code_next.setOnClickListener(v -> {
            new DoubleButtonDialogBuilder(context)
                    .title("稍后上号")
                    .message("您的发布信息将保存在个人中心-待发布中")
                    .sureText("确认")
                    .setSureOnClickListener(view -> {
                        if (listener != null) {
                            dismiss();
                            listener.onYouQrCodeNext(goodsNo);
                        }
                    })
                    .cancelText("取消")
                    .build()
                    .show();
        });

        // Without write permission, an explanation dialog is shown first and the system request
        // starts only after "允许"; otherwise the request runs directly and its grant result drives
        // the save.
        dialog_you_qr_code_save.setOnClickListener(v -> {
            if (!PermissionHelper.hasStorageWritePermission(getContext())) {
                new DoubleButtonDialogBuilder(getContext())
                        .title("权限说明")
                        .setGravity(Gravity.START)
                        .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                        .sureText("允许")
                        .cancelText("拒绝")
                        .setSureOnClickListener(view -> requestPermission())
                        .build().show();
            } else requestPermission();
        });
    }


    private void setType(String qrCodeType) {
        if (qrCodeType == null) {
            this.qrCodeType = "";
        } else {
            this.qrCodeType = qrCodeType;
        }
        String title = "监测到异地登录，需要使用" +
                this.qrCodeType +
                "扫码登录";
        // 12 is the length of the fixed prefix "监测到异地登录，需要使用", so the span starts where the
        // platform name begins.
        int start = 12;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(title);
        ClickableSpan mobileStr = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.colorE60F0F));
                ds.setUnderlineText(false);
            }
        };
        // With an empty platform name this is a zero-length span and nothing is highlighted.
        spannableStringBuilder.setSpan(mobileStr, start, this.qrCodeType.length() + start, 0);
        dialog_you_qr_code_type.setMovementMethod(LinkMovementMethod.getInstance());
        dialog_you_qr_code_type.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    private YouQrCodeDialog.OnYouQrCodeDialogListener listener;

    private void requestPermission() {
        // The cast needs the Activity from setData to be a FragmentActivity; a refusal offers a
        // shortcut to the app's permission settings.
        RxPermissionsHelper.request(new RxPermissions((FragmentActivity) activity), PermissionHelper.getWriteStoragePermissions())
                .subscribe(grant -> {
                    if (grant) {
                        saveQrCode();
                    } else {
                        new DoubleButtonDialogBuilder(getContext())
                                .title("提示")
                                .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(view -> OutLinkUtils.jumpPermissionSetting(activity))
                                .build().show();
                    }
                });
    }

    public void saveQrCode() {
        // Silently does nothing when no task result has arrived yet or the result carries no QR
        // URL.
        if (scriptTaskEntity != null && !StringUtils.isEmpty(scriptTaskEntity.getQrcode())) {
            // Glide downloads the QR URL again as a Bitmap rather than reading the ImageView, then
            // ImageUtils saves it.
            Glide.with(context)
                    .asBitmap()
                    .load(scriptTaskEntity.getQrcode())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (resource == null)
                                Toaster.showShort("保存失败了！");
                            else ImageUtils.saveImage(context, resource);
                        }
                    });
        }
    }

    private void queryScriptTaskStatus() {
        RetrofitClient.getInstance()
                .create(GoodsApiService.class)
                .queryScriptTaskStatus(goodsNo)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<ScriptTaskEntity>() {
                    @Override
                    public void onResult(ScriptTaskEntity entity) {
                        // Results arriving after dismissal are dropped, which also stops the
                        // polling chain.
                        if (!YouQrCodeDialog.this.isShowing()) return;

                        scriptTaskEntity = entity;

                        setType(entity.getQrCodePlatformName());

                        // Statuses are matched as exact strings; an unlisted one, including a
                        // finished or failed task, falls through to default.
                        switch (entity.getStatus()) {
                            case "LOADING":
                                dialog_you_qr_code_loading.setVisibility(View.VISIBLE);
                                dialog_you_qr_code_img.setVisibility(View.GONE);
                                // Re-polls only if still showing, so dismissing the dialog ends
                                // the loop without cancelling the posted callback.
                                new Handler().postDelayed(() -> {
                                    if (YouQrCodeDialog.this.isShowing()) {
                                        queryScriptTaskStatus();
                                    }
                                }, 2000);
                                break;
                            case "AUTH_WAIT":
                            case "AUTH_REFRESH":
                                // A waiting status can arrive before the QR URL exists; the
                                // spinner stays until a later poll brings one.
                                if (StringUtils.isEmpty(scriptTaskEntity.getQrcode())) {
                                    dialog_you_qr_code_loading.setVisibility(View.VISIBLE);
                                    dialog_you_qr_code_img.setVisibility(View.GONE);
                                } else {
                                    dialog_you_qr_code_loading.setVisibility(View.GONE);
                                    dialog_you_qr_code_img.setVisibility(View.VISIBLE);
                                    Glide.with(context).load(entity.getQrcode()).into(dialog_you_qr_code_img);
                                }

                                new Handler().postDelayed(() -> {
                                    if (YouQrCodeDialog.this.isShowing()) {
                                        queryScriptTaskStatus();
                                    }
                                }, 2000);
                                break;
                            default:
                                // Ends polling; with no listener set, polling also stops but the
                                // dialog stays open with its last view.
                                if (listener != null) {
                                    dismiss();
                                    listener.onYouQrCodeNext(goodsNo);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query stops polling; the user can only confirm, which defers
                        // the listing through the same onYouQrCodeNext path.
                        if (!YouQrCodeDialog.this.isShowing()) return;
                        new SingleButtonDialogBuilder(context)
                                .title("授权失败")
                                .message("您的发布信息将保存在个人中心-待发布中")
                                .sureText("确认")
                                .setSureOnClickListener(view -> {
                                    if (listener != null) {
                                        dismiss();
                                        listener.onYouQrCodeNext(goodsNo);
                                    }
                                })
                                .build()
                                .show();
                    }
                });
    }

    public void setOnYouQrCodeDialogListener(YouQrCodeDialog.OnYouQrCodeDialogListener listener) {
        this.listener = listener;
    }

    /**
     * onYouQrCodeNext is the only exit callback, fired for deferral, any terminal status and
     * errors alike.
     */
    public interface OnYouQrCodeDialogListener {
        void onYouQrCodeNext(String goodsNo);
    }
}
