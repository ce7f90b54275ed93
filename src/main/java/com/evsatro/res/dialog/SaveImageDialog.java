/*
 * Presents a bottom sheet that offers to save the image at a stored URL to the device. Tapping
 * save first checks storage write permission. If it is missing, an explanation dialog is shown and
 * its allow button leads to the runtime request; otherwise the request is made directly. A granted
 * request dismisses this sheet and loads the URL as a bitmap with Glide, then hands it to
 * ImageUtils.saveImage. A denied request offers a dialog that opens this app's page in system
 * settings.
 */
package com.evsatro.res.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evsatro.core.utils.ImageUtils;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.R;
import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.res.uitls.PermissionUtils;
import com.evsatro.res.uitls.RxPermissionsHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SaveImageDialog extends Dialog {
    /**
     * Kept apart from the dialog's own context and used for the permission check, the helper
     * dialogs, Glide and saving.
     */
    private Context context;


    private String saveUrl;

    /**
     * Must be a FragmentActivity, since getPermission() casts it to build RxPermissions.
     */
    private Activity activity;

    public SaveImageDialog(Context context, Activity activity) {
        super(context, R.style.DialogStyle);
        this.context = context;

        this.activity = activity;
    }


    /**
     * Read only when saveImage() runs, so it can be set at any time before the save tap.
     */
    public SaveImageDialog setSaveUrl(String saveUrl) {
        this.saveUrl = saveUrl;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_image);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);


        findViewById(R.id.dialog_save_qrcode_cancel)
                .setOnClickListener(v -> {
                    dismiss();
                });

        findViewById(R.id.dialog_save_qrcode_save)
                .setOnClickListener(v -> {
                    if (!PermissionHelper.hasStorageWritePermission(context)) {
                        new DoubleButtonDialogBuilder(context)
                                .title("权限说明")
                                .setGravity(Gravity.START)
                                .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                                .sureText("允许")
                                .cancelText("拒绝")
                                .setSureOnClickListener(v1 -> getPermission())
                                .build()
                                .show();
                        // Returns here so the runtime request waits until the user taps allow in
                        // the explanation dialog.
                        return;
                    }
                    getPermission();
                });

    }

    private void getPermission() {
        RxPermissionsHelper.request(new RxPermissions(((FragmentActivity) activity)), PermissionHelper.getWriteStoragePermissions())
                .subscribe(aBoolean -> {
                    // A true result saves the image; a false one shows a dialog whose confirm
                    // button opens settings.
                    if (aBoolean) {
                        saveImage();
                    } else {
                        new DoubleButtonDialogBuilder(context)
                                .title("提示")
                                .message(PermissionUtils.PERMISSION_SHARE_TEXT)
                                .sureText("去授权")
                                .cancelText("拒绝")
                                .setSureOnClickListener(v12 -> {
                                    Intent mIntent = new Intent();
                                    mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The package URI points the settings screen at this app's own
                                    // entry.
                                    mIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                    activity.startActivity(mIntent);
                                })
                                .build()
                                .show();
                    }
                });
    }

    public void saveImage() {
        // Dismisses before the load starts, so the download and save finish in Glide's callback
        // after the sheet is gone.
        dismiss();
        Glide.with(context)
                .asBitmap()
                .load(saveUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // A null bitmap shows a failure toast instead of saving.
                        if (resource == null) {
                            Toaster.showShort("保存失败了！");
                        } else {
                            ImageUtils.saveImage(context, resource);
                        }
                    }
                });
    }

}
