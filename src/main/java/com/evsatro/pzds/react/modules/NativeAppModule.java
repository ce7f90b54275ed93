/*
 * Gives JavaScript app-level facts and an in-app update flow. The version data and debug flag are
 * fixed when the module is constructed. showUpdateDialog parses a version JSON and shows an update
 * dialog on the current activity's UI thread. On confirm, the APK is downloaded into the app's
 * external "update" directory and handed to the system installer through a FileProvider URI. The
 * updateDialog field is shared by the dialog, its listeners and the download callbacks, so only
 * one dialog is tracked at a time.
 */
package com.evsatro.pzds.react.modules;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.evsatro.base.common.AppVersionEntity;
import com.evsatro.core.base.AppManager;
import com.evsatro.core.utils.GsonUtils;
import com.evsatro.core.utils.PLog;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.pzds.react.NativeAppSpec;
import com.evsatro.react.utils.ReactModuleConfig;
import com.evsatro.res.dialog.UpdateDialog;
import com.evsatro.res.uitls.DownloadUtils;

import java.io.File;

@ReactModule(name = "NativeApp")
public class NativeAppModule extends NativeAppSpec {
    private static final String TAG = "NativeAppModule";
    private final int versionCode;
    private final String versionName;
    private final boolean debug;
    private UpdateDialog updateDialog;

    public NativeAppModule(ReactApplicationContext reactContext, int versionCode, String versionName, boolean debug) {
        super(reactContext);
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.debug = debug;
    }

    @Override
    public WritableMap getAppInfo() {
        WritableMap params = Arguments.createMap();
        params.putString("versionName", versionName);
        params.putInt("versionCode", versionCode);
        return params;
    }

    @Override
    public double getTargetSdkVersion() {
        // The spec declares a double return, so the integer target SDK level is widened; for
        // example, 34 becomes 34.0.
        int targetSdkVersion = getReactApplicationContext().getApplicationInfo().targetSdkVersion;
        return targetSdkVersion;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public boolean hasRnSetting() {
        // True only when the named asset bundle reports a version above 0.
        return ReactModuleConfig.INSTANCE.assetBundleVersion("pz_rn_setting") > 0;
    }

    @Override
    public void showUpdateDialog(String versionEntityJson, boolean forceUpdate, Promise promise) {
        Activity activity = peekActivity();
        if (activity == null) {
            if (promise != null) {
                promise.reject("NO_ACTIVITY", "current Activity is null");
            }
            return;
        }

        AppVersionEntity entity;
        try {
            entity = GsonUtils.fromJson(versionEntityJson, AppVersionEntity.class);
        } catch (Exception e) {
            PLog.e(TAG, "showUpdateDialog parse json failed", e);
            if (promise != null) {
                promise.reject("INVALID_JSON", e);
            }
            return;
        }
        if (entity == null) {
            if (promise != null) {
                promise.reject("INVALID_JSON", "versionEntity is null");
            }
            return;
        }

        activity.runOnUiThread(() -> showUpdateDialog(activity, entity, forceUpdate));
        if (promise != null) {
            promise.resolve(null);
        }
    }

    private void showUpdateDialog(Activity activity, AppVersionEntity versionEntity, boolean forceUpdate) {
        // Any dialog already tracked is dismissed first, so update dialogs never stack.
        dismissUpdateDialog();
        updateDialog = new UpdateDialog(activity);
        updateDialog.setOnDismissListener(dialog -> {
            // The identity check keeps a late dismiss of an older dialog from clearing a field
            // that now points to a newer one.
            if (updateDialog == dialog) {
                updateDialog = null;
            }
        });
        updateDialog.showContent();
        updateDialog.setUpdateContent(versionEntity.getUpdateDesc());
        updateDialog.setCancelOnClickListener(v -> {
            dismissUpdateDialog();
            // The activity is finished only when both the parsed entity and the caller ask for a
            // forced update; otherwise cancel only closes the dialog.
            if (versionEntity.isForceUpdate() && forceUpdate) {
                activity.finish();
            }
        });
        updateDialog.setConfirmOnClickListener(v -> {
            updateDialog.showDownload();
            downloadApk(activity, versionEntity.getAppUrl());
        });
        updateDialog.show();
    }

    private void dismissUpdateDialog() {
        UpdateDialog dialog = updateDialog;
        if (dialog != null) {
            // The field is cleared before dismiss is called, so the dismiss listener sees a
            // different dialog and does nothing.
            updateDialog = null;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private void downloadApk(Activity activity, String downloadUrl) {
        if (!isActivityAlive(activity)) {
            return;
        }

        // getExternalFilesDir returns null when shared storage is unavailable; in that case the
        // download is abandoned and a toast is shown.
        File updateDir = activity.getExternalFilesDir("update");
        if (updateDir == null) {
            Toaster.show("存储空间不可用");
            return;
        }
        String targetPath = updateDir.getAbsolutePath();

        // The callbacks arrive after the download finishes or progresses, so each one rechecks
        // that the activity is neither finishing nor destroyed before touching the UI.
        DownloadUtils.get().download(downloadUrl, targetPath, new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                if (!isActivityAlive(activity)) {
                    return;
                }
                installApk(activity, file);
            }

            @Override
            public void onDownloading(int progress) {
                Log.d(TAG, "download progress " + progress);
                // Progress is shown only while a dialog is still tracked; once the dialog is
                // dismissed, progress is only logged.
                if (isActivityAlive(activity) && updateDialog != null) {
                    updateDialog.setDownloadProgress(progress);
                }
            }

            @Override
            public void onDownloadFailed(Exception e) {
                e.printStackTrace();
                if (!isActivityAlive(activity)) {
                    return;
                }
                Toaster.show("下载错误");
            }
        });
    }

    private void installApk(Activity activity, File file) {
        if (!isActivityAlive(activity)) {
            return;
        }
        if (!file.exists()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // setFlags replaces all existing flags, so the read-grant flag has to be added after
            // this call.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority is the package name plus ".fileProvider" and must match a provider
            // declared by the app. The read grant lets the installer open the file through the
            // content URI.
            Uri data = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } catch (Exception e) {
            PLog.e(TAG, "installApk", e);
            Toaster.show("安装失败");
        }
    }

    private Activity peekActivity() {
        // Prefers the top activity tracked by AppManager and falls back to the React context's
        // current activity; the result can still be null.
        Activity activity = AppManager.getAppManager().peekCurrentActivity();
        return activity != null ? activity : getReactApplicationContext().getCurrentActivity();
    }
}
