/*
 * Watches for a force-update APK that has already been downloaded and offers to install it. After
 * init registers lifecycle callbacks, each resumed activity runs checkAlreadyExistsLocalApk, which
 * applies remote switches, page and conversation filters, then checks the stored file's MD5 on a
 * background thread before posting a confirm dialog to the main thread. Confirming calls install,
 * which opens the system package installer through a FileProvider URI. The object shares one
 * dialog reference, one result callback (set by showInstallTipsDialog and read by install) and a
 * one-time init flag, and release clears the first two.
 */
package com.evsatro.main.util

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evsatro.base.im.IConversationPageProvider
import com.evsatro.base.utils.AppForceUpdateConfig
import com.evsatro.base.utils.file.FileMD5Utils
import com.evsatro.core.base.AppManager
import com.evsatro.core.utils.PLog
import com.evsatro.res.dialog.DoubleButtonDialogBuilder
import com.evsatro.res.uitls.DownloadUtils
import java.io.File
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

/**
 * Using this in `Application` OnCreate.
 * `ApkInstallerUtils.init(application: Application)`
 */
object ApkInstallerUtils {

    /**
     * Set on each showInstallTipsDialog call. Within this object it is only ever invoked with
     * false, for missing files, failed installer launches and dead activities.
     */
    private var mCallbackResultAction: ((Boolean) -> Unit)? = null

    /**
     * Walks top-level fragments and stops at the first visible match anywhere in their subtrees.
     */
    private fun hasVisibleFragmentInWhitelist(activity: FragmentActivity, whitelist: List<String>): Boolean {
        for (fragment in activity.supportFragmentManager.fragments) {
            if (isFragmentVisible(fragment, whitelist)) {
                return true
            }
        }
        return false
    }

    private fun isFragmentVisible(fragment: Fragment, whitelist: List<String>): Boolean {
        // A hidden fragment excludes its whole subtree, even if a child would match the whitelist.
        if (!fragment.isVisible) return false
        // Matching is by simple class name, so two classes with the same simple name match alike.
        if (whitelist.contains(fragment.javaClass.simpleName)) return true
        for (childFragment in fragment.childFragmentManager.fragments) {
            if (isFragmentVisible(childFragment, whitelist)) {
                return true
            }
        }
        return false
    }

    /**
     * At most one tips dialog is held; a new one is only created after the previous one is
     * dismissed.
     */
    private var mTipsDialog: Dialog? = null

    private fun dismissTipsDialog() {
        // Dismiss is wrapped so a dialog whose window is already gone cannot throw. The reference
        // is cleared either way.
        runCatching {
            mTipsDialog?.dismiss()
        }
        mTipsDialog = null
    }

    private var mInited: Boolean = false

    /**
     * Init
     */
    @JvmStatic
    fun init(application: Application) {
        // Repeat calls are no-ops, so the callbacks are registered only once.
        if (mInited) return
        mInited = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // ignore.
            }

            override fun onActivityDestroyed(activity: Activity) {
                // ignore.
            }

            override fun onActivityResumed(activity: Activity) {
                // 私聊页面不提示新包安装.
                if (activity is IConversationPageProvider) {
                    return
                }
                // Runs on every resume, so the prompt can come back each time the user returns to
                // an eligible page. Any earlier dialog is dismissed before a new one is shown.
                checkAlreadyExistsLocalApk(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                // ignore.
            }

            override fun onActivityStarted(activity: Activity) {
                // ignore.
            }

            override fun onActivityStopped(activity: Activity) {
                // ignore.
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                // ignore.
            }

        })
    }

    /**
     * Drops the dialog and callback only; the lifecycle callbacks stay registered and init stays
     * marked as done.
     */
    @JvmStatic
    fun release() {
        dismissTipsDialog()
        mCallbackResultAction = null
    }


    /**
     * 安装
     *
     * @param context context
     */
    @JvmStatic
    fun install(context: Context, file: File?) {
        // 保存回调引用
        val mCallbackResultAction = mCallbackResultAction
        // The callback was copied to a local first, so the early return and the posted block use
        // the one set at call time even if release or a new prompt replaces it. A missing file
        // logs, closes the dialog and reports false.
        if (file == null || !file.exists()) {
            AppUpgradeLogReporter.sendAppUpgradeLog(false, "file does not exist", "install")
            dismissTipsDialog()
            mCallbackResultAction?.invoke(false)
            return
        }
        Handler(Looper.getMainLooper()).post {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // NEW_TASK lets a non-activity context start the installer.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The authority must match a provider declared as packageName + ".fileProvider". A
                // file outside its configured paths makes this throw, and the catch below handles
                // that.
                val uriForFile = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
                // The read grant lets the installer open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
                // 跳转安装页面
                context.startActivity(intent)
                // Success is logged once the installer activity is started; this path neither
                // dismisses the dialog nor invokes the callback.
                AppUpgradeLogReporter.sendAppUpgradeLog(true, "install")
            } catch (e: Exception) {
                AppUpgradeLogReporter.sendAppUpgradeLog(false, e.message, "install")
                dismissTipsDialog()
                mCallbackResultAction?.invoke(false)
            }
        }
    }

    /**
     * @return String, 拼上filename就是下载地址.
     */
    @JvmStatic
    fun getApkStorageDirPath(context: Context): String {
        // getExternalFilesDir returns null when shared storage is unavailable, and callers treat
        // the resulting empty string as "no directory".
        return context.getExternalFilesDir("update")?.absolutePath ?: ""
    }

    /**
     * 检测本地安装包,弹框提示安装.
     */
    @JvmStatic
    fun showInstallTipsDialog(apkFile: File?, action: (Boolean) -> Unit) {
        // 保存点击事件
        mCallbackResultAction = action
        // With no current activity, the caller is told false at once and no dialog is built.
        val activity = AppManager.getAppManager().currentActivity()
            ?: return action.invoke(false)
        // The weak reference keeps the queued UI block and the dialog listeners from holding the
        // activity alive.
        val weakRef = WeakReference(activity)
        activity.runOnUiThread {
            val currentActivity = weakRef.get()
            // 无效的时候 调用一下 点击操作.
            if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
                // Reads the stored callback, not action, so a newer prompt's callback is the one
                // notified.
                return@runOnUiThread mCallbackResultAction?.invoke(false) ?: Unit
            }
            // A page outside the whitelist gets no dialog, and no callback is invoked.
            if (!checkInstallWhitelist(currentActivity)) {
                return@runOnUiThread
            }
            // 展示日志
            AppUpgradeLogReporter.sendAppUpgradeLogV2("展示安装新包弹窗", "", "${AppForceUpdateConfig.mRemoteCancelLimit},${AppForceUpdateConfig.getLocalLimit("CANCEL_LIMIT")}")
            // 展示弹窗
            dismissTipsDialog()
            // With cancelable(false) and the cancel button hidden once the cancel limit is
            // reached, the user can only install. Each cancel raises the local count toward that
            // limit.
            mTipsDialog = DoubleButtonDialogBuilder(currentActivity)
                .title("安装提示")
                .message("星河账号app新包已下载完成，是否现在安装？")
                .sureText("安装")
                .cancelText("取消")
                .cancelable(false)
                .hideCancelableBtn(AppForceUpdateConfig.checkLimitReached("CANCEL_LIMIT"))
                .clickSureBtnDismissDialog(false)
                .setCancelOnClickListener {
                    // 取消时本地取消计数+1
                    AppForceUpdateConfig.updateLocalLimit("CANCEL_LIMIT")
                    // 展示日志
                    AppUpgradeLogReporter.sendAppUpgradeLogV2("展示安装新包弹窗-取消", "", "${AppForceUpdateConfig.mRemoteCancelLimit},${AppForceUpdateConfig.getLocalLimit("CANCEL_LIMIT")}")
                }
                .setSureOnClickListener {
                    // Checked again at click time because the dialog can outlive its activity.
                    val weakAct = weakRef.get()
                    if (weakAct == null || weakAct.isFinishing || weakAct.isDestroyed) {
                        return@setSureOnClickListener mCallbackResultAction?.invoke(false) ?: Unit
                    }
                    // 安装日志
                    AppUpgradeLogReporter.sendAppUpgradeLogV2("展示安装新包弹窗-安装", "", "${AppForceUpdateConfig.mRemoteCancelLimit},${AppForceUpdateConfig.getLocalLimit("CANCEL_LIMIT")}")
                    // 安装包.
                    install(weakAct, apkFile)
                }
                .build()
                .also { it.show() }
        }
    }

    /**
     * Activity 是否在白名单内, `AppForceUpdateConfig.mInstallTipsPages`空集合:全部activity都包含在内.
     *
     * @return false 不在白名单内, true 在白名单内, 包括全部activity都在白名单内.
     */
    fun checkInstallWhitelist(activity: Activity): Boolean {
        // 并且activity在白名单内,做以下操作 反之不做.
        try {
            // An empty whitelist lets every activity through.
            if (AppForceUpdateConfig.mInstallTipsPages.isNotEmpty()) {
                var isOk = AppForceUpdateConfig.mInstallTipsPages.contains(activity.javaClass.simpleName)
                // 如果 isOk==false: 有可能是Fragment里面包含的这个弹窗, 所以做一下过滤.
                if (!isOk && activity is FragmentActivity) {
                    // A non-listed activity still passes if it shows a visible whitelisted
                    // fragment at any depth.
                    isOk = hasVisibleFragmentInWhitelist(activity, AppForceUpdateConfig.mInstallTipsPages)
                }
                if (isOk.not()) return false
            }
        } catch (e: Throwable) {
            // Any error is only logged and the method falls through to true, so failures allow the
            // prompt.
            PLog.e("ExceptionHandler", "runSafely", e)
        }
        return true
    }

    /**
     * 1. 检查本地是否已经保存了安装包,有的话,做以下操作.
     * 2. 远程开关本地是否有对当前的软件强升.
     * 3. 本地安装包文件校验MD5一致.
     * 4. 包含页面.
     */
    fun checkAlreadyExistsLocalApk(activity: Activity) {
        // With no version info, or no force-update flag, nothing is checked.
        val mAppVersionEntity = AppForceUpdateConfig.mAppVersionEntity ?: return
        // 强行升级判断.
        if (!mAppVersionEntity.isForceUpdate) return
        // A remote check limit of 0 turns the prompt off entirely.
        if (AppForceUpdateConfig.mRemoteCheckLimit == 0) return
        if (!checkInstallWhitelist(activity)) return
        /// 当前页面包含在全部禁用条件里面, return.
        if (activity is IConversationPageProvider) {
            // The private/group filter applies only when both the remote flag and the page's own
            // value are non-null and differ.
            if (AppForceUpdateConfig.mRemoteIsPrivateConversation != null &&
                activity.isPrivateConversation() != null && activity.isPrivateConversation() != AppForceUpdateConfig.mRemoteIsPrivateConversation) {
                return
            }
            // 只有私聊类型, 且为假type, 才过滤, 是真直接放过.
            if (AppForceUpdateConfig.mRemoteIsPrivateConversation == false) {
                // The group-type and task-order filters apply only when the remote private flag is
                // false.
                val groupTypeList = AppForceUpdateConfig.mRemoteGroupTypeList
                val groupType = activity.getGroupType() ?: ""
                // The filter is skipped when the list is null or empty or the page reports no
                // group type. For example, list ["a"] with page type "b" returns, while an empty
                // page type passes.
                if (groupTypeList != null &&
                    groupTypeList.isNotEmpty() &&
                    groupType.isNotEmpty() &&
                    !groupTypeList.contains(groupType)) {
                    return
                }
                val taskOrderFlag = AppForceUpdateConfig.mRemoteIsTaskOrder
                if (taskOrderFlag != null &&
                    activity.isTaskOrder() != null &&
                    activity.isTaskOrder() != taskOrderFlag) {
                    return
                }
            }
        }
        // The return statements in this block leave checkAlreadyExistsLocalApk itself, because
        // runCatching is inline. A missing file or an empty stored MD5 also stops here.
        kotlin.runCatching {
            // 安装包存储目录.
            val apkStorageDirPath = getApkStorageDirPath(activity)
            if (apkStorageDirPath.isEmpty()) return
            // 存储apk的md5码, 校验.
            val md5Code = mAppVersionEntity.md5Code
            // appUrl, fileName设置为一样,所以可以直接使用.
            val file = File(apkStorageDirPath, DownloadUtils.getNameFromUrl(mAppVersionEntity.appUrl))
            // 不存在.
            if (!file.exists() || md5Code.isNullOrEmpty()) return
            // The background thread only holds the activity weakly.
            val weakActivity = WeakReference(activity)
            // 开启线程, 检验文件, 弹出提示框.
            Thread {
                // 计算md5
                kotlin.runCatching {
                    // Hashing reads the whole APK, so it runs off the main thread, and any error
                    // is swallowed.
                    val fileMD5 = FileMD5Utils.getFileMD5(file.path)
                    // Exact string comparison, so letter case must match the stored code.
                    if (fileMD5 == md5Code) {
                        // 文件校验一致, 则提示.
                        Handler(Looper.getMainLooper()).post {
                            // 页面仍有效时弹出安装提示.
                            weakActivity.get()?.takeUnless { it.isFinishing || it.isDestroyed }?.let {
                                // The activity here only gates the call. showInstallTipsDialog
                                // takes the current activity from AppManager itself and gets a
                                // no-op action.
                                showInstallTipsDialog(file) { }
                            }
                        }
                    }
                }
            }.start()
        }
    }


}
