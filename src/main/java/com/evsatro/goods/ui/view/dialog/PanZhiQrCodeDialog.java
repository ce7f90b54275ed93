/*
 * Shows a bottom sheet that gets a login QR code for a goods number and follows its scan status.
 * onCreate starts a task with taskStart, then calls pzQrCode every 2 s until a code other than
 * "100" arrives, shows that image, and starts status polling through getQrCodeStatusV2 if no loop
 * is active. The status codes decide the outcome: success, "publish later" and a failed status
 * call end in dismiss plus a listener callback, while an expired code shows the refresh label. A
 * failed taskStart or pzQrCode call closes the dialog. setData must run before the first show, and
 * isPoll is shared between the code fetch and the status loop.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.evsatro.res.dialog.SingleButtonDialogBuilder;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

/**
 * Neither back nor an outside touch closes this dialog, so it ends only through the dismiss()
 * calls in the handlers below.
 */
public class PanZhiQrCodeDialog extends Dialog {

    private Context context;
    private Activity activity;
    private String goodsNo;
    private OnPanZhiQrCodeDialogListener listener;
    /**
     * Platform name inserted into the prompt; setType replaces it when a code arrives, and uses an
     * empty string when the server sends none.
     */
    private String qrCodeType = "QQ";
    private TextView dialog_panzhi_qr_code_type;
    private AVLoadingIndicatorView dialog_panzhi_qr_code_loading;
    private ImageView dialog_panzhi_qr_code_img;
    private TextView dialog_panzhi_qr_code_overdue;
    private TextView dialog_panzhi_qr_code_status;
    private TextView dialog_panzhi_qr_code_next;
    private TextView dialog_panzhi_qr_code_save;

    /**
     * Last accepted pzQrCode response, which saveQrCode reads; it is null until the first code is
     * shown, and the save button is only enabled at that point.
     */
    private CommonEntity commonEntity;
    /**
     * True while a status loop is scheduled or running; it is set before the first delayed status
     * call and cleared only by an expired-code status (401 or 404).
     */
    private boolean isPoll = false;

    public PanZhiQrCodeDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Must be called before show(): onCreate calls getQrCode, which sends goodsNo, and
     * requestPermission casts activity to FragmentActivity.
     */
    public void setData(Activity activity, String goodsNo) {
        this.activity = activity;
        this.goodsNo = goodsNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_panzhi_qr_code);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window attributes are a WindowManager.LayoutParams; widening them to match parent
        // makes the bottom sheet span the full screen width.
        ViewGroup.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes((WindowManager.LayoutParams) layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);
        // initView must run first, because getQrCode immediately changes the visibility and
        // enabled state of the views it looks up.
        initView();
        getQrCode();
    }

    private void initView() {
        dialog_panzhi_qr_code_type = findViewById(R.id.dialog_panzhi_qr_code_type);
        dialog_panzhi_qr_code_loading = findViewById(R.id.dialog_panzhi_qr_code_loading);
        dialog_panzhi_qr_code_img = findViewById(R.id.dialog_panzhi_qr_code_img);
        dialog_panzhi_qr_code_overdue = findViewById(R.id.dialog_panzhi_qr_code_overdue);
        dialog_panzhi_qr_code_status = findViewById(R.id.dialog_panzhi_qr_code_status);
        dialog_panzhi_qr_code_next = findViewById(R.id.dialog_panzhi_qr_code_next);
        dialog_panzhi_qr_code_save = findViewById(R.id.dialog_panzhi_qr_code_save);

        // A tap refreshes only while the label reads the refresh text, so it does nothing while
        // the waiting-for-confirmation text is shown or while the view is disabled during loading.
        dialog_panzhi_qr_code_status.setOnClickListener(v -> {
            if (dialog_panzhi_qr_code_status.getText().toString().equals("刷新二维码")) {
                getQrCode();
            }
        });

        dialog_panzhi_qr_code_next.setOnClickListener(v -> {
            DoubleButtonDialogBuilder dialogBuilder = new DoubleButtonDialogBuilder(context)
                    .title("稍后上号")
                    .message("您的发布信息将保存在个人中心-待发布中")
                    .sureText("确认")
                    .setSureOnClickListener(v1 -> {
                        // With no listener set, confirming neither dismisses this dialog nor
                        // reports anything.
                        if (listener != null) {
                            dismiss();
                            listener.onPanZhiQrCodeNext(goodsNo);
                        }
                    })
                    .cancelText("取消");
            dialogBuilder.build().show();

        });

        dialog_panzhi_qr_code_save.setOnClickListener(v -> {
            // Without write permission an explanation dialog comes first, and the system request
            // follows only if the user confirms; with permission, requestPermission runs directly
            // and a grant leads to saveQrCode.
            if (!PermissionHelper.hasStorageWritePermission(getContext())) {
                DoubleButtonDialogBuilder dialogBuilder = new DoubleButtonDialogBuilder(getContext())
                        .title("权限说明")
                        .setGravity(Gravity.START)
                        .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                        .sureText("允许")
                        .cancelText("拒绝")
                        .setSureOnClickListener(v1 -> requestPermission());
                dialogBuilder.build().show();
                return;
            }
            requestPermission();
        });
    }

    /**
     * A null type becomes an empty string, so the span below covers nothing instead of failing on
     * a null length.
     */
    private void setType(String type) {
        if (type == null) {
            qrCodeType = "";
        } else {
            qrCodeType = type;
        }
        String typeStr = "监测到异地登录，需要使用" + qrCodeType + "扫码登录";
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        // Example: with "QQ" the span runs from 12 to 14 and covers just those two letters. The
        // ClickableSpan is used only for its red, non-underlined drawing, because onClick is
        // empty.
        spannableBuilder.append(typeStr);

        // highlights the platform name, which starts after the 12-character prefix
        spannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.colorE60F0F));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        }, 12, qrCodeType.length() + 12, 0);

        // LinkMovementMethod is what makes ClickableSpans respond inside a TextView; here a click
        // has no effect.
        dialog_panzhi_qr_code_type.setMovementMethod(LinkMovementMethod.getInstance());
        dialog_panzhi_qr_code_type.setText(spannableBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Requests storage write permission. A grant saves the current code image, and a refusal shows
     * a second dialog that can open the app's permission settings.
     */
    private void requestPermission() {
        RxPermissionsHelper.request(new RxPermissions((FragmentActivity) activity), PermissionHelper.getWriteStoragePermissions())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        saveQrCode();
                    } else {
                        DoubleButtonDialogBuilder dialogBuilder = new DoubleButtonDialogBuilder(getContext())
                                .title("提示")
                                .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(v1 -> OutLinkUtils.jumpPermissionSetting(activity));
                        dialogBuilder.build().show();
                    }
                });
    }

    /**
     * Downloads commonEntity.getUrl() as a bitmap and passes it to ImageUtils.saveImage. Callers
     * need a stored commonEntity, which exists only after a code has been shown.
     */
    public void saveQrCode() {
        Glide.with(context)
                .asBitmap()
                .load(commonEntity.getUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource == null) {
                            Toaster.showShort("保存失败了！");
                        } else {
                            ImageUtils.saveImage(context, resource);
                        }
                    }
                });
    }

    /**
     * Puts the view in its loading state and disables save and refresh, then starts the task. Only
     * a successful taskStart leads on to fetching the code, and the body of that response is not
     * used.
     */
    private void getQrCode() {
        dialog_panzhi_qr_code_img.setVisibility(View.GONE);
        dialog_panzhi_qr_code_loading.setVisibility(View.VISIBLE);
        dialog_panzhi_qr_code_overdue.setVisibility(View.GONE);
        dialog_panzhi_qr_code_save.setEnabled(false);
        dialog_panzhi_qr_code_status.setEnabled(false);

        Map map = new HashMap<>();
        map.put("goodsNo", goodsNo);
        CommonRequest request = new CommonRequest<>();
        request.setAction(map);
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .taskStart(request)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        getPzQrCode();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure closes the dialog before the base observer handles the
                        // error.
                        dismiss();
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the code image; each "100" answer schedules another attempt, so the view stays in
     * its loading state until some other code arrives.
     */
    private void getPzQrCode() {
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .pzQrCode(goodsNo)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        // A response that arrives after dismiss is ignored, so no views are
                        // touched and no loop is restarted.
                        if (!isShowing()) {
                            return;
                        }
                        // "100": the QR code is not ready yet, ask again later
                        if (commonEntity.getCode().equals("100")) {
                            // Retries every 2 s for as long as the server answers "100" and the
                            // dialog is showing, with no retry limit.
                            new Handler().postDelayed(() -> {
                                if (isShowing()) {
                                    getPzQrCode();
                                }
                            }, 2000);
                        } else {
                            // Stored so that saveQrCode can use this same response later.
                            PanZhiQrCodeDialog.this.commonEntity = commonEntity;
                            setType(commonEntity.getQrCodePlatformName());
                            // The image shown comes from getQrCode(), while saving uses getUrl();
                            // both values come from this response.
                            Glide.with(context).load(commonEntity.getQrCode()).into(dialog_panzhi_qr_code_img);
                            dialog_panzhi_qr_code_img.setVisibility(View.VISIBLE);
                            dialog_panzhi_qr_code_loading.setVisibility(View.GONE);
                            dialog_panzhi_qr_code_overdue.setVisibility(View.GONE);
                            dialog_panzhi_qr_code_status.setVisibility(View.VISIBLE);
                            dialog_panzhi_qr_code_status.setText("刷新二维码");
                            dialog_panzhi_qr_code_save.setEnabled(true);
                            dialog_panzhi_qr_code_status.setEnabled(true);
                            // Status polling starts 5 s after a code is shown unless a loop is
                            // already scheduled or running. A later refresh through getQrCode()
                            // does not start a second loop.
                            if (!isPoll) {
                                isPoll = true;
                                new Handler().postDelayed(() -> {
                                    getQrCodeStatus();
                                }, 5000);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismiss();
                        super.onError(e);
                    }
                });
    }

    /**
     * Checks login status; each response either schedules the next check in 2 s, stops the loop,
     * or ends the dialog.
     */
    private void getQrCodeStatus() {
        isPoll = true;
        RetrofitClient.getInstance().create(GoodsApiService.class)
                .getQrCodeStatusV2(goodsNo)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ApiDisposableObserver<CommonEntity>() {
                    @Override
                    public void onResult(CommonEntity commonEntity) {
                        if (!isShowing()) {
                            return;
                        }
                        // Only the listed codes act; any other code schedules no further call, so
                        // this loop stops.
                        switch (commonEntity.getCode()) {
                            case "200":
                            case "402"://待登陆确认中
                                dialog_panzhi_qr_code_status.setVisibility(View.VISIBLE);
                                // With "402" the waiting text is shown, and the text check in
                                // initView then blocks refresh taps; with "200" the refresh label
                                // stays.
                                dialog_panzhi_qr_code_status.setText("402".equals(commonEntity.getCode()) ? "等待用户登录确认中" : "刷新二维码");
                                new Handler().postDelayed(() -> {
                                    if (isShowing()) {
                                        getQrCodeStatus();
                                    }
                                }, 2000);
                                break;
                            case "401":
                            case "404":
                                // Clearing isPoll allows the next successful code fetch after a
                                // refresh to start a new status loop.
                                isPoll = false;
                                dialog_panzhi_qr_code_overdue.setVisibility(View.VISIBLE);
                                dialog_panzhi_qr_code_status.setVisibility(View.VISIBLE);
                                dialog_panzhi_qr_code_status.setText("刷新二维码");
                                break;
                            case "400"://成功
                                // The dialog is dismissed before the callback, so the listener
                                // runs with it already closed.
                                dismiss();
                                if (listener != null) {
                                    listener.onPanZhiQrCodeSuccess(goodsNo);
                                }
                                break;
                            case "403":
                                //取消授权
                                new SingleButtonDialogBuilder(context)
                                        .title("取消授权")
                                        .message("您已经取消授权，您的发布信息将保存在个人中心-待发布中")
                                        .sureText("确认")
                                        .setSureOnClickListener(v -> {
                                            if (listener != null) {
                                                dismiss();
                                                listener.onPanZhiQrCodeNext(goodsNo);
                                            }
                                        })
                                        .build().show();
                                break;
                            default:
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed status call after dismiss shows nothing. Otherwise it offers
                        // only the publish-later path, and no further poll is scheduled.
                        if (!isShowing()) {
                            return;
                        }
                        new SingleButtonDialogBuilder(context)
                                .title("授权失败")
                                .message("您的发布信息将保存在个人中心-待发布中")
                                .sureText("确认")
                                .setSureOnClickListener(v -> {
                                    if (listener != null) {
                                        dismiss();
                                        listener.onPanZhiQrCodeNext(goodsNo);
                                    }
                                })
                                .build().show();
                    }
                });
    }

    public void setListener(OnPanZhiQrCodeDialogListener listener) {
        this.listener = listener;
    }

    /**
     * onPanZhiQrCodeSuccess follows a "400" status. onPanZhiQrCodeNext follows the user choosing
     * to publish later, a "403" status, or a failed status call.
     */
    public interface OnPanZhiQrCodeDialogListener {
        void onPanZhiQrCodeSuccess(String goodsNo);

        void onPanZhiQrCodeNext(String goodsNo);
    }
}
