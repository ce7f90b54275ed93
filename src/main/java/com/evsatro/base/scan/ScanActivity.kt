/*
 * Runs a QR-code scanning screen that reads codes two ways: a live camera preview through the
 * Huawei RemoteView, built only once camera permission is granted, or one album image decoded with
 * ScanUtil. Both paths feed onResult, which takes the first non-empty value. A value containing
 * the payment-account path opens a fixed route. Any other value is matched by host against a
 * whitelist fetched from the "C_QR_CODE" config and cached in config, then opens as an H5 page or
 * gets a rejection dialog. isProcessingResult blocks further results until a failure, a rejection
 * dismissal or a finish. Camera and storage permissions share one pattern, where a persisted
 * "requested" flag plus the rationale check tell a first request apart from "don't ask again".
 */
package com.evsatro.base.scan

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evsatro.base.R
import com.evsatro.base.base.BaseApiService
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.logservice.LogServiceProxy
import com.evsatro.base.router.RouterActivityNavigation
import com.evsatro.base.utils.OutLinkUtils
import com.evsatro.core.http.ResponseThrowable
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.utils.GsonUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.SPUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.res.dialog.DoubleButtonDialogBuilder
import com.evsatro.res.dialog.SingleButtonDialogBuilder
import com.evsatro.res.glide.GlideEngine
import com.evsatro.res.glide.PanziCompressFileEngine
import com.evsatro.res.uitls.PermissionHelper
import com.evsatro.res.uitls.PermissionUtils
import io.rong.imkit.utils.StatusBarUtil
import java.io.File
import java.io.InputStream

/**
 * 扫码页面
 * 使用华为 ScanUtil 扫描
 */
class ScanActivity : AppCompatActivity() {
    /**
     * Stays null until camera permission is granted, so every lifecycle forwarder below uses ?.
     * and does nothing before then.
     */
    private var remoteView: RemoteView? = null
    /**
     * Lets initRemoteView, when called later from onRequestPermissionsResult, receive the same
     * bundle that onCreate was given.
     */
    private var savedInstanceState: Bundle? = null // 保存 savedInstanceState，用于权限授予后重新初始化扫描视图

    // 页面状态防重复管理
    private var isProcessingResult = false // 防止重复处理扫描结果
    /**
     * Set to true on both paths that create the camera preview; it is not read anywhere in this
     * class.
     */
    private var isPermissionChecked = false// 防止重复检查权限

    // SP 相关常量
    companion object {
        /**
         * Each flag is written true just before its permission request and removed once the
         * permission is found granted. A stored true together with a false rationale result is
         * read as "denied with don't ask again".
         */
        private const val SP_KEY_CAMERA_PERMISSION_REQUESTED = "camera_permission_requested"
        private const val SP_KEY_STORAGE_PERMISSION_REQUESTED = "storage_permission_requested"
        // 请求码常量
        private const val REQUEST_CAMERA_PERMISSION = 1001
        /**
         * Request codes route each callback to its branch in onRequestPermissionsResult.
         */
        private const val REQUEST_STORAGE_PERMISSION = 1002
        // 扫描区域尺寸（dp）
        private const val SCAN_FRAME_SIZE = 300
    }

    // 权限数组（使用 PermissionHelper 根据 Android 版本动态获取）
    private val readMediaPermissions by lazy {
        // Resolved on first use. The rationale checks consult only entry [0], so this array is
        // expected to be non-empty.
        PermissionHelper.getReadMediaPermissions(this)
    }

    // 用户分享二维码（B）解码白名单
    private var config = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate but before setContentView. Window features must be requested
        // before content is added, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.base_activity_scan)
        this.savedInstanceState = savedInstanceState // 保存 savedInstanceState，用于权限授予后重新初始化扫描视图
        initView()
    }

    // 状态栏高度
    private fun initStatusBarView() {
        // The layout reserves this placeholder view. Because the status bar is made translucent,
        // content draws under it, and this height pushes the toolbar below the bar.
        val statusBar: View = findViewById(R.id.view_status_bar)
        val layoutParams: ViewGroup.LayoutParams = statusBar.layoutParams
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
        statusBar.layoutParams = layoutParams
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // The status bar must be made translucent before the placeholder is sized, so layout
        // starts under the bar.
        StatusBarUtil.setTranslucentStatus(this)
        initStatusBarView()

        // 返回按钮
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            finish()
        }

        // 相册按钮
        findViewById<ImageView>(R.id.iv_album)?.setOnClickListener {
            // Opening the album goes through the storage permission check first, so this may show
            // a dialog instead of the gallery.
            openAlbum()
        }

        // 初始化时设置遮罩背景：默认透明，只有在没有相机权限时才显示黑色遮罩
        updateMaskBackground()

        // 检查相机权限并初始化扫描视图
        checkCameraPermission()
    }

    /**
     * 检查相机权限
     */
    private fun checkCameraPermission() {
        // When the permission is held, the preview is built immediately. Otherwise a dialog always
        // appears before any system prompt.
        val hasPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        if (hasPermission) {
            // 权限已授予
            updateMaskBackground()
            initRemoteView(savedInstanceState)
            isPermissionChecked = true
            // 清除标记
            SPUtils.getInstance().remove(SP_KEY_CAMERA_PERMISSION_REQUESTED)
        } else {
            // 权限不足，检查是否被拒绝且不再询问
            val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
            val hasRequestedBefore = SPUtils.getInstance()
                .getBoolean(SP_KEY_CAMERA_PERMISSION_REQUESTED, false)

            // Example cases. First launch: rationale false, flag false, so the "go enable" dialog.
            // After a plain denial: rationale true, so the same dialog. After "don't ask again":
            // rationale false, flag true, so the settings dialog.
            if (!shouldShow && hasRequestedBefore) {
                // 权限被拒绝且点击了"不再询问"：再次弹窗提示去应用设置页开启
                showCameraPermissionDialog(true)
            } else {
                // 权限被拒绝但未点击"不再询问"，或首次请求
                showCameraPermissionDialog(false)
            }
        }
    }

    /**
     * 显示相机权限弹窗
     * 参数说明：
     * - isPermanentlyDenied: 权限是否被永久拒绝
     */
    private fun showCameraPermissionDialog(isPermanentlyDenied: Boolean = false) {
        // The page cannot scan without the camera, so both buttons here finish the activity.
        // Returning from settings therefore requires opening the scanner again.
        if (isPermanentlyDenied) {
            // 权限已被永久拒绝（点击了"不再询问"）
            DoubleButtonDialogBuilder(this)
                .title("开启相机权限")
                .message("您已拒绝了相机权限且勾选了\"不再询问\"，请到应用设置中开启相机权限")
                .sureText("去设置")
                .cancelText("取消")
                .setSureOnClickListener { _ ->
                    OutLinkUtils.jumpPermissionSetting(this)
                    // Finishing right after launching settings means a permission granted there
                    // takes effect only when the scanner is reopened.
                    finish()
                }
                .setCancelOnClickListener { _ ->
                    finish()
                }
                .build()
                .show()
        } else {
            // 权限被拒绝但未点击"不再询问"，或首次请求
            DoubleButtonDialogBuilder(this)
                .title("开启相机权限")
                .message(PermissionUtils.PERMISSION_ACTIVITY_TEXT)
                .sureText("去开启")
                .cancelText("取消")
                .setSureOnClickListener { _ ->
                    // 记录已请求过权限
                    requestCameraPermission()
                }
                .setCancelOnClickListener { _ ->
                    finish()
                }
                .build()
                .show()
        }
    }

    /**
     * 请求相机权限
     */
    private fun requestCameraPermission() {
        // 记录已请求过权限
        SPUtils.getInstance().put(SP_KEY_CAMERA_PERMISSION_REQUESTED, true)
        // The answer arrives in onRequestPermissionsResult under REQUEST_CAMERA_PERMISSION.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            REQUEST_CAMERA_PERMISSION
        )
    }

    /**
     * 初始化扫描视图
     */
    private fun initRemoteView(savedInstanceState: Bundle?) {
        // 动态创建扫描视图
        val density = resources.displayMetrics.density
        // Screen pixel dimensions; the scan box is centred on the full display, not on the preview
        // container.
        val densityWidth = resources.displayMetrics.widthPixels
        val densityHeight = resources.displayMetrics.heightPixels
        // Example: density 3 on 1080x2340 px gives size 900, so left 90, right 990, top 720 and
        // bottom 1620. Integer halving can shave one pixel when the size is odd.
        val scanFrameSize = (SCAN_FRAME_SIZE * density).toInt()
        val rect = Rect()
        rect.left = densityWidth / 2 - scanFrameSize / 2
        rect.right = densityWidth / 2 + scanFrameSize / 2
        rect.top = densityHeight / 2 - scanFrameSize / 2
        rect.bottom = densityHeight / 2 + scanFrameSize / 2

        // Only QR codes are recognised; other barcode types in the box are ignored.
        remoteView = RemoteView.Builder()
            .setContext(this)
            .setBoundingBox(rect)
            .setFormat(HmsScan.QRCODE_SCAN_TYPE)
            .build()
        
        // Camera results go to the same onResult as album results, so the duplicate guard covers
        // both sources.
        remoteView?.setOnResultCallback { result ->
            onResult(result)
        }
        
        // 调用生命周期方法
        remoteView?.onCreate(savedInstanceState)

        // 将扫描视图添加到容器中
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The RemoteView has already received onCreate here. Later activity lifecycle calls reach
        // it through the overrides at the bottom of the class.
        findViewById<FrameLayout>(R.id.fl_camera_preview)?.addView(remoteView, params)
    }

    /**
     * 打开相册选择图片（使用 PictureSelector）
     */
    private fun openAlbum() {
        // The gallery opens only after checkStoragePermission confirms or obtains access.
        checkStoragePermission()
    }

    /**
     * 检查存储权限
     */
    private fun checkStoragePermission() {
        // 检查权限（兼容 Android 13+）
        if (PermissionHelper.hasPermissions(this, *readMediaPermissions)) {
            // 权限已授予，打开相册
            doOpenAlbum()
            // 清除标记
            SPUtils.getInstance().remove(SP_KEY_STORAGE_PERMISSION_REQUESTED)
        } else {
            // 权限不足，检查是否被拒绝且不再询问
            val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                readMediaPermissions[0]
            )
            val hasRequestedBefore = SPUtils.getInstance()
                .getBoolean(SP_KEY_STORAGE_PERMISSION_REQUESTED, false)

            // Uses the same decision table as the camera check, applied to
            // readMediaPermissions[0].
            if (!shouldShow && hasRequestedBefore) {
                // 权限被拒绝且点击了"不再询问"：再次弹窗提示去应用设置页开启
                showStoragePermissionDialog(true)
            } else {
                // 权限被拒绝但未点击"不再询问"，或首次请求
                showStoragePermissionDialog(false)
            }
        }
    }

    /**
     * 显示存储权限弹窗
     * 参数说明：
     * - isPermanentlyDenied: 权限是否被永久拒绝
     */
    private fun showStoragePermissionDialog(isPermanentlyDenied: Boolean = false) {
        // Unlike the camera dialog, cancelling here keeps the page open, because the album is
        // optional and live scanning still works.
        if (isPermanentlyDenied) {
            // 权限已被永久拒绝（点击了"不再询问"）
            DoubleButtonDialogBuilder(this)
                .title("开启存储权限")
                .message("您已拒绝了存储权限且勾选了\"不再询问\"，请到应用设置中开启存储权限")
                .sureText("去设置")
                .cancelText("取消")
                .setSureOnClickListener { _ ->
                    OutLinkUtils.jumpPermissionSetting(this)
                }
                .setCancelOnClickListener { _ ->
                    // 取消按钮，不做操作
                }
                .build()
                .show()
        } else {
            // 权限被拒绝但未点击"不再询问"，或首次请求
            DoubleButtonDialogBuilder(this)
                .title("开启存储权限")
                .message("开启存储权限才能选择相册图片哟")
                .sureText("去开启")
                .cancelText("取消")
                .setSureOnClickListener { _ ->
                    // 记录已请求过权限
                    requestStoragePermission()
                }
                .setCancelOnClickListener { _ ->
                    // 取消按钮，不做操作
                }
                .build()
                .show()
        }
    }

    /**
     * 请求存储权限
     */
    private fun requestStoragePermission() {
        // 记录已请求过权限
        SPUtils.getInstance().put(SP_KEY_STORAGE_PERMISSION_REQUESTED, true)
        // All media permissions are requested together, but only grantResults[0] decides success
        // in the callback.
        ActivityCompat.requestPermissions(
            this,
            readMediaPermissions,
            REQUEST_STORAGE_PERMISSION
        )
    }

    /**
     * 执行打开相册操作
     */
    private fun doOpenAlbum() {
        // 使用 PictureSelector 打开相册
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .setCompressEngine(PanziCompressFileEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true) // 单选时直接返回
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // With single selection and direct return, this list holds at most one item. A
                // null or empty list only shows a toast.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        Toaster.showShort("出错了，请重新选择")
                        return
                    }

                    try {
                        // Reads the file through the item's real filesystem path wrapped as a file
                        // Uri. A missing or unreadable file throws into the catch below.
                        val uri = Uri.fromFile(File(result[0].realPath))
                        val inputStream: InputStream? =
                            this@ScanActivity.contentResolver.openInputStream(uri)
                        val options = BitmapFactory.Options()
                        // RGB_565 uses 2 bytes per pixel instead of 4, halving bitmap memory for
                        // large photos.
                        options.inPreferredConfig = Bitmap.Config.RGB_565
                        // use closes the stream after decoding. A null stream leaves bitmap null,
                        // and that null is handed to the decoder.
                        val bitmap = inputStream?.use { BitmapFactory.decodeStream(it, null, options) }

                        // 调用华为扫码识别图片(设置相应识别格式，提升识别率)
                        val hmsScans: Array<HmsScan>? = ScanUtil.decodeWithBitmap(
                            this@ScanActivity,
                            bitmap,
                            HmsScanAnalyzerOptions.Creator()
                                .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE)
                                .setPhotoMode(true)
                                .create()
                        )
                        // 处理解码结果
                        onResult(hmsScans)
                    } catch (e: Exception) {
                        // Any exception from reading, decoding or scanning lands here;
                        // isProcessingResult is untouched because onResult was not reached.
                        Toaster.showShort("未能识别二维码，请重新选择")
                        e.printStackTrace()
                    }
                }

                // Cancelling the picker only shows a toast; the camera preview keeps running.
                override fun onCancel() {
                    Toaster.showShort("已取消")
                }
            })
    }

    /**
     * 处理扫描结果
     * 带防重复处理逻辑和错误处理
     */
    private fun onResult(hmsScans: Array<HmsScan>?) {
        // 防止重复处理
        if (isProcessingResult) {
            // Silently drops results while an earlier value is still being routed or waiting on
            // its dialog. The camera can deliver repeated callbacks for the same code.
            return
        }

        // 取第一个结果
        val hmsScan = hmsScans?.firstOrNull()

        // Only the first detected code is used. A null array, an empty array or an empty value all
        // fall through to the toast without setting the guard.
        if (hmsScan != null) {
            // 返回二维码内容
            val value = hmsScan.originalValue
            if (value != null && value.isNotEmpty()) {
                // The guard is set before routing so that callbacks arriving during the network
                // request are dropped.
                isProcessingResult = true
                getTheRules(value)
                return
            }
        }
        
        // 未识别到有效内容
        Toaster.showShort("未能识别到页面信息")
    }

    /**
     * 获取业务配置规则并处理扫描结果
     */
    private fun getTheRules(value: String) {
        // A substring match anywhere in the value routes to the account page with trackScene 3,
        // with no whitelist check, and closes the scanner.
        if (StringUtils.isNotEmpty(value) && value.contains("center/settings/paymentAccount")) {
            ARouter.getInstance()
                .build("/user/BingZFBAccount")
                .withInt("trackScene", 3)
                .navigation()
            finish()
        } else {
            // The whitelist is fetched once per activity instance. Later scans reuse the cached
            // string.
            if (StringUtils.isNotEmpty(config)) {
                checkAndShowDomainLink(value, config)
            } else {
                RetrofitClient
                    .getInstance()
                    .create(BaseApiService::class.java)
                    .configNew("C_QR_CODE")
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(object : ApiDisposableObserver<Any>() {
                        // Only a String payload is cached and used; any other payload type leaves
                        // config empty.
                        override fun onResult(t: Any?) {
                            if (t != null && t is String) {
                                config = t
                                checkAndShowDomainLink(value, t)
                            }
                        }

                        // Failures are reported to the log service. Only ResponseThrowable fills
                        // the map; other errors send an empty map.
                        override fun onError(e: Throwable) {
                            try {
                                val hashMap: MutableMap<String, String?> = HashMap()
                                if (e is ResponseThrowable) {
                                    hashMap["content"] = e.message
                                    hashMap["type"] = "C_QR_CODE"
                                    hashMap["url"] = "/v2/public/sys/get/config"
                                }
                                LogServiceProxy.getInstance().send(hashMap)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // 出错时重置标志
                            isProcessingResult = false
                        }
                    })
            }
        }
    }

    /**
     * 检查二维码域名是否在白名单中，如果在则跳转，否则显示错误提示
     */
    private fun checkAndShowDomainLink(value: String, t: String) {
        // Clearing the guard on empty input lets the next scan be processed.
        if (value.isEmpty() || t.isEmpty()) {
            isProcessingResult = false
            return
        }

        try {
            // 解析配置列表
            val pathList = GsonUtils.fromJsonList(t, PathItem::class.java)
            if (pathList.isEmpty()) {
                isProcessingResult = false
                return
            }

            // 提取扫描到的二维码中的域名
            val scannedDomain = extractDomain(value)
            // Values without a host, such as plain text "hello", cannot be matched and get the
            // same "unknown page" dialog.
            if (scannedDomain.isNullOrEmpty()) {
                SingleButtonDialogBuilder(this)
                    .title("温馨提示")
                    .message("未知页面，暂不支持跳转～")
                    .sureText("我知道了")
                    .setSureOnClickListener { _ ->
                        isProcessingResult = false
                    }
                    .build()
                    .show()
                return
            }

            // 检查域名是否在白名单中
            var matchedPathItem: PathItem? = null
            for (pathItem in pathList) {
                val pathDomain = extractDomain(pathItem.path)
                if (pathDomain != null && pathDomain == scannedDomain) {
                    matchedPathItem = pathItem
                    break
                }
            }

            if (matchedPathItem != null) {
                // 域名在白名单中，可以跳转
                RouterActivityNavigation.navigatePZH5Page(value)
                finish()
            } else {
                // 二维码内容不支持跳转，显示错误提示
                SingleButtonDialogBuilder(this)
                    .title("温馨提示")
                    .message("未知页面，暂不支持跳转～")
                    .sureText("我知道了")
                    .setSureOnClickListener { _ ->
                        isProcessingResult = false
                    }
                    .build()
                    .show()
            }
        } catch (e: Exception) {
            // Any exception in parsing or dialog building resets the guard so scanning can
            // continue.
            e.printStackTrace()
            isProcessingResult = false
        }
    }

    /**
     * 提取URL中的域名
     */
    private fun extractDomain(url: String?): String? {
        // Null and empty input both return null, which callers treat as "no host".
        if (url.isNullOrEmpty()) {
            return null
        }
        return try {
            val uri = Uri.parse(url)
            uri.host
        } catch (e: Exception) {
            null
        }
    }

    /**
     * PathItem数据类：用于解析二维码白名单配置
     */
    private data class PathItem(
        val type: String?,
        val path: String?
    )

    /**
     * The RemoteView must receive each activity lifecycle call to start and stop the camera. The
     * ?. makes these calls no-ops before permission is granted.
     */
    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    /**
     * Only forwards resume to the preview; permission is never rechecked here.
     */
    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
        // 注意：不要在 onResume 中重新检查权限，避免重复触发
        // 权限检查只在 onCreate 和权限授予后进行
    }

    /**
     * Dispatches on the request code to the camera or storage handling.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION -> {
                // The camera grant path repeats the granted branch of checkCameraPermission: clear
                // the mask, build the preview, clear the flag.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限授予成功
                    updateMaskBackground()
                    initRemoteView(savedInstanceState)
                    isPermissionChecked = true

                    // 清除标记
                    SPUtils.getInstance().remove(SP_KEY_CAMERA_PERMISSION_REQUESTED)
                } else {
                    // 权限被拒绝，检查是否被永久拒绝
                    val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA
                    )
                    // A false rationale right after a denial means the system will no longer
                    // prompt, so the settings dialog is shown. Otherwise the page closes.
                    if (!shouldShowRationale) {
                        // 权限被永久拒绝，显示设置提示
                        showCameraPermissionDialog(true)
                    } else {
                        // 权限被拒绝但未达到永久拒绝，关闭页面
                        finish()
                    }
                }
            }
            REQUEST_STORAGE_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限授予成功，打开相册
                    doOpenAlbum()
                    // 清除标记
                    SPUtils.getInstance().remove(SP_KEY_STORAGE_PERMISSION_REQUESTED)
                } else {
                    // 权限被拒绝，检查是否被永久拒绝
                    val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        readMediaPermissions[0]
                    )
                    // Storage denial is not fatal. A permanent denial points to settings, and any
                    // other denial just shows a toast.
                    if (!shouldShowRationale) {
                        // 权限被永久拒绝，显示设置提示
                        showStoragePermissionDialog(true)
                    } else {
                        // 权限被拒绝但未达到永久拒绝，提示用户
                        Toaster.showShort("需要存储权限才能选择相册图片")
                    }
                }
            }
        }
    }

    /**
     * 更新遮罩背景：根据权限状态设置遮罩背景
     */
    private fun updateMaskBackground() {
        // Runs once before the permission check and again when the camera is granted. The mask
        // stays black until the preview exists.
        val maskView = findViewById<ImageView>(R.id.iv_scan_mask)
        val hasPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        
        if (hasPermission) {
            // 有相机权限时，设置透明背景
            maskView?.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        } else {
            // 没有相机权限时，设置黑色遮罩背景
            maskView?.setBackgroundColor(ContextCompat.getColor(this, R.color.color000000))
        }
    }

    /**
     * Pausing the preview releases the camera while the activity is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    /**
     * Forwards the stop so the RemoteView follows the activity state.
     */
    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    /**
     * Forwards destroy so the RemoteView can release its resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }
}
