/*
 * Runs the settings screen: it binds SettingViewModel to the layout, shows the trading-time window
 * whenever the screen starts, and reacts to two events from the view model. When the view model
 * publishes a newer version, an update dialog offers a download. Confirming stores the URL and
 * fetches the APK into the app's external "update" folder through DownloadUtils. The file's
 * package name and signing certificates are then compared with the installed app before it is
 * handed to the system installer through a FileProvider URI. When the view model posts sign-out,
 * AccountCleanup runs with the "logout" reason.
 */
package com.evsatro.user.ui.activity.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.base.mvvm.BaseActivity;
import com.evsatro.base.common.AppVersionEntity;
import com.evsatro.base.utils.AccountCleanup;
import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.core.utils.statusbar.StatusBarUtil;
import com.evsatro.core.utils.toast.Toaster;
import com.evsatro.res.bar.OnTitleBarListener;
import com.evsatro.res.bar.TitleBar;
import com.evsatro.res.dialog.UpdateDialog;
import com.evsatro.res.uitls.DownloadUtils;
import com.evsatro.user.BR;
import com.evsatro.user.R;
import com.evsatro.user.databinding.ActivitySettingBinding;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> {

    /**
     * Created on the first update event and reused for every later one.
     */
    private UpdateDialog updateDialog;
    /**
     * Written by the download callbacks: 0 means idle or failed, 1 means downloading and 2 means
     * finished. A rejected archive in installApk also resets it to 0.
     */
    private int downloadStatus = 0;
    //更新软件文件
    private File apkFile;
    //更新软件的地址
    private String downloadApkUrl;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Lets ARouter inject route extras into this activity before the UI is built.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initUi() {
        // The view model uses this context for its dialogs and its loading indicator, so it must
        // be set before any click command runs.
        viewModel.setContext(mContext);
        // Top padding equal to the status-bar height keeps the content below the status bar.
        binding.llBg.setPadding(0,StatusBarUtil.getStatusBarHeight(mContext),0,0);
        binding.linkInfoBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.rlReceivingAccount.setOnClickListener(v -> ARouter.getInstance().build("/user/BingZFBAccount")
                    .withInt("trackScene", 3).
                    navigation());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read in onStart rather than initUi, so the window is re-read each time the screen
        // becomes visible again; it is shown as start~end.
        String startTime = PanZhiUtils.getEasyTradeStartTime();
        String endTime = PanZhiUtils.getEasyTradeEndTime();
        viewModel.tradingTime.set(startTime+"~"+endTime);
    }

    @Override
    public void initViewObservable() {
        // showUpdate is a raw SingleLiveEvent carrying an AppVersionEntity, hence the cast.
        viewModel.uc.showUpdate.observe(this, o -> showUpdateDialog((AppVersionEntity) o));
        viewModel.signOut.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The null check avoids unboxing null, and only true triggers cleanup; the view
                // model posts true from the logout dialog.
                if (aBoolean!= null && aBoolean){
                    AccountCleanup.perform(SettingActivity.this,"logout");
                }
            }
        });
    }

    /**
     * 显示版本更新
     */
    private void showUpdateDialog(AppVersionEntity entity) {
        // The dialog is built lazily, and its content, listeners and state are set again on every
        // call.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(mContext);
        }
        updateDialog.showContent();
        updateDialog.setUpdateContent(entity.getUpdateDesc());
        updateDialog.setCancelOnClickListener(v -> {
            updateDialog.dismiss();
            // When the update is forced, declining also closes the settings screen.
            if (entity.isForceUpdate()) {
                finish();
            } else {
                updateDialog.dismiss();
            }
        });
        updateDialog.setConfirmOnClickListener(v -> {
            // Kept in a field because downloadApk reads the URL from there rather than taking it
            // as a parameter.
            downloadApkUrl = entity.getAppUrl();
            // Switches the dialog to its progress view before the download starts, so
            // onDownloading has somewhere to show progress.
            updateDialog.showDownload();
            downloadApk();
        });
        updateDialog.show();
    }

    /***************************************软件更新 ******************************************************/

    /**
     * 下载apk
     */
    private void downloadApk() {
        // This is app-specific external storage, which is null when that storage is unavailable;
        // in that case a toast is shown and nothing is downloaded.
        File fileSave = getExternalFilesDir("update");
        if (fileSave == null){
            Toaster.show("存储空间不可用");
            return;
        }
        String savePath = fileSave.getAbsolutePath();
        DownloadUtils.get().download(downloadApkUrl, savePath, new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                downloadStatus = 2;
                apkFile = file;
                // Installation starts straight from the success callback with the downloaded file.
                installApk(file);
            }

            @Override
            public void onDownloading(int progress) {
                Log.d("download", "download progress " + progress);
                // Each progress value reported by DownloadUtils is forwarded to the dialog's
                // progress view.
                updateDialog.setDownloadProgress(progress);
                downloadStatus = 1;
            }

            @Override
            public void onDownloadFailed(Exception e) {
                e.printStackTrace();
                downloadStatus = 0;
                Toaster.show("下载错误");
            }
        });
    }

    /**
     * 安装apk
     */
    private void installApk(File file) {
        // If the file no longer exists, nothing happens and the status stays at 2.
        if (!file.exists()){
            return;
        }
        // An archive that fails the check is deleted, the status returns to idle and a toast is
        // shown instead of launching the installer.
        if (!isSignedLikeInstalledApp(file)) {
            file.delete();
            downloadStatus = 0;
            Toaster.show("安装包校验失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The authority is the package name plus ".fileProvider". getUriForFile throws
        // IllegalArgumentException if no provider with this authority covers the file's folder.
        String authority = getPackageName()+".fileProvider";
        Uri uri = FileProvider.getUriForFile(mContext,authority,file);
        // The read grant lets the installer open the content URI, since the file is private to
        // this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private boolean isSignedLikeInstalledApp(File file) {
        PackageManager pm = getPackageManager();
        // Parses the archive's manifest and certificates without installing it; the result is null
        // when the file cannot be parsed.
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // The archive is rejected unless it has at least one signature and carries exactly this
        // app's package name.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] current = installed.signatures;
            // The signatures are compared as sets, so order and repeats do not matter. For
            // example, installed {A} against archive {A} matches, while archive {A, B} or {B} does
            // not.
            return current != null && current.length > 0
                    && new HashSet<>(Arrays.asList(current)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // If the own package cannot be found, the archive is rejected.
            return false;
        }
    }
}
