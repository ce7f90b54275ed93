/*
 * Connects a WebView's chrome events to the hosting Activity: file uploads, fullscreen video,
 * JavaScript console errors and page requests for camera or microphone access. For a file upload,
 * onShowFileChooser stores the page's callback and then takes one of two paths. One is the system
 * content picker, whose result comes back through the launcher set up in
 * registerForActivityResult. The other is an image gallery picker, reached after a permission
 * dialog or request when one is needed. Every way out of a file choice ends in
 * onReceiveFilePathCallback, which answers the page and clears the stored callback. Page
 * permission requests are translated into Android runtime permissions and granted or denied after
 * RxPermissions reports the user's answer.
 */
package com.evsatro.base.webview.hook

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evsatro.base.utils.OutLinkUtils
import com.evsatro.base.utils.SimpleObserver
import com.evsatro.base.webview.WebViewUtil
import com.evsatro.base.webview.utils.WebViewLogReporterUtil
import com.evsatro.base.webview.video.IWebViewVideo
import com.evsatro.base.webview.video.WebViewVideoImpl
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.res.dialog.DoubleButtonDialogBuilder
import com.evsatro.res.glide.GlideEngine
import com.evsatro.res.glide.PanziCompressFileEngine
import com.evsatro.res.uitls.PermissionHelper
import com.evsatro.res.uitls.PermissionUtils
import com.evsatro.res.uitls.requestSafely
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File

class WebChromeClientHook(private val webView: WebView) : SimpleWebViewHook() {
    /**
     * Built at most once by registerForActivityResult; if it was never registered, openChooser
     * launches nothing.
     */
    private var fileChooserResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The page's pending upload callback, held from onShowFileChooser until
     * onReceiveFilePathCallback answers it.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Created on the first fullscreen request and reused for later ones.
     */
    private var mWebViewVideo: IWebViewVideo? = null
    /**
     * Looked up from the WebView again on every access, so it can be null or change between calls.
     */
    private val mActivity: Activity?
        get() = WebViewUtil.getWebViewActivity(webView)
    /**
     * When true, every file request goes to the image picker and is limited to one image, whatever
     * the page accepts.
     */
    private var mImageType = false

    companion object {
        private const val TAG = "WebChromeClientHook"
    }

    fun setImageType(imageType: Boolean) {
        mImageType = imageType
    }

    override fun registerForActivityResult(caller: ActivityResultCaller?) {
        // The guard stops a second registration on repeated calls; a null caller leaves the
        // launcher null.
        if (fileChooserResultLauncher == null) {
            fileChooserResultLauncher = caller?.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult -> this.onActivityResult(result) }
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        PLog.debugLog(TAG) { "onPermissionRequest, filePathCallback: $filePathCallback, fileChooserParams: $fileChooserParams" }
        this.mFilePathCallback = filePathCallback
        val acceptTypes = fileChooserParams?.acceptTypes
        if (!mImageType && (acceptTypes == null || !acceptTypes.contains("image/*"))) {
            openChooser()
        } else {
            // Examples: image mode on gives 1; image mode off with MODE_OPEN gives 1; image mode
            // off with a multiple-selection mode gives 20.
            val maxSelectNum =
                if (mImageType) 1 else if (fileChooserParams != null && fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN) 1 else 20
            openImagePicker(maxSelectNum)
        }
        // Returning true tells the WebView this client will answer the callback itself, so each
        // path below must finish in onReceiveFilePathCallback.
        return true
    }

    private fun openImagePicker(maxSelectNum: Int) {
        // RxPermissions needs a FragmentActivity, so any other host returns here before any picker
        // opens.
        val fragmentActivity = mActivity as? FragmentActivity ?: return
        // When checkPermission returns true for the storage and camera set, an explanation dialog
        // comes first. Confirming it requests the permissions, and declining answers the page with
        // null. Otherwise the album opens directly.
        if (PermissionUtils.checkPermission(
                fragmentActivity, *PermissionHelper.getStorageAndCameraPermissions(
                    fragmentActivity
                )
            )
        ) {
            DoubleButtonDialogBuilder(mActivity)
                .title("权限说明")
                .setGravity(Gravity.START)
                .message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT)
                .sureText("允许")
                .cancelText("拒绝")
                .setSureOnClickListener { v: View? -> requestPermissions(maxSelectNum) }
                .setCancelOnClickListener { v: View? -> onReceiveFilePathCallback(null) }
                .build().show()
        } else {
            openAlbum(maxSelectNum)
        }
    }

    /**
     * Asks for the same storage and camera permissions the explanation dialog covered.
     */
    private fun requestPermissions(maxSelectNum: Int) {
        val fragmentActivity = mActivity as? FragmentActivity ?: return
        val rxPermissions = RxPermissions(fragmentActivity)
        rxPermissions.requestSafely(
            *PermissionHelper.getStorageAndCameraPermissions(
                fragmentActivity
            )
        ).subscribe { aBoolean: Boolean ->
            if (!aBoolean) {
                // On refusal, both buttons answer the page with null before anything else, so the
                // upload does not stay open while the user is in settings.
                DoubleButtonDialogBuilder(mActivity)
                    .title("提示")
                    .message(PermissionUtils.PERMISSION_GOODS_RELEASE_TEXT)
                    .sureText("去授权")
                    .cancelText("拒绝")
                    .setSureOnClickListener { view: View? ->
                        onReceiveFilePathCallback(null)
                        OutLinkUtils.jumpPermissionSetting(mActivity)
                    }
                    .setCancelOnClickListener { view: View? ->
                        onReceiveFilePathCallback(
                            null
                        )
                    }
                    .build().show()
            } else {
                openAlbum(maxSelectNum)
            }
        }
    }

    private fun openAlbum(maxSelectNum: Int) {
        // A limit of 1 uses single mode, where isDirectReturnSingle returns as soon as an item is
        // tapped.
        val selectionMode = if (maxSelectNum == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE
        PictureSelector.create(mActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum) // 最大图片选择数量
            .setCompressEngine(PanziCompressFileEngine()) // 是否支持压缩
            .setSelectionMode(selectionMode) // 单选或多选
            .isDirectReturnSingle(true) // 单选情况下，点击item直接返回
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                // Turns the chosen media into file Uris in selection order and hands them to the
                // page. An empty or null result counts as an error and is answered with null.
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (result != null && result.isNotEmpty()) {
                        val uriList = ArrayList<Uri>()
                        for (localMedia in result) {
                            // Takes the compressed file's path when the compress engine produced
                            // one, otherwise the original real path.
                            val uri: Uri = Uri.fromFile(File(if (localMedia?.isCompressed == true) localMedia.compressPath else localMedia?.realPath))
                            uriList.add(uri)
                        }
                        onReceiveFilePathCallback(uriList.toTypedArray())
                    } else {
                        Toaster.showShort("出错了，请重新选择")
                        onReceiveFilePathCallback(null)
                    }
                }

                override fun onCancel() {
                    Toaster.showShort("已取消")
                    onReceiveFilePathCallback(null)
                }
            })
    }

    /**
     * 打开系统文件选择器
     */
    private fun openChooser() {
        // GET_CONTENT with the openable category and a wildcard type lets the user pick any file
        // that can be opened as a stream.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        fileChooserResultLauncher?.launch(intent)
    }

    private fun onActivityResult(result: ActivityResult) {
        // With no pending callback there is no one to answer, so the result is dropped.
        if (mFilePathCallback == null) {
            return
        }
        val data = result.data
        // Cancellation, a missing Intent or a missing primary data Uri all answer the page with
        // null.
        if (data == null || result.resultCode != Activity.RESULT_OK || data.data == null) {
            onReceiveFilePathCallback(null)
            return
        }
        var results: Array<Uri?>? = null
        val universalUrl = data.dataString
        val clipData = data.clipData
        if (clipData != null) {
            // Gathers every clip item's Uri, but a non-null dataString below replaces this list
            // with that single Uri.
            results = Array<Uri?>(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
        }
        if (universalUrl != null) {
            results = arrayOf<Uri?>(Uri.parse(universalUrl))
        }
        // Null Uris are removed so the page receives a non-null array.
        val uris: Array<Uri>? = results?.filterNotNull()?.toTypedArray()
        onReceiveFilePathCallback(uris)
    }

    /**
     * Answers the page at most once: the callback is cleared right after use, so later calls do
     * nothing until a new chooser request stores another one.
     */
    private fun onReceiveFilePathCallback(uris: Array<Uri>?) {
        mFilePathCallback?.onReceiveValue(uris)
        mFilePathCallback = null
    }

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        if (mWebViewVideo == null) {
            mWebViewVideo = WebViewVideoImpl(mActivity, webView)
        }
        mWebViewVideo?.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        // Does nothing if no fullscreen view was ever shown.
        mWebViewVideo?.onHideCustomView()
    }

    /**
     * 将 js 的错误日志上报
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // Only error-level messages are reported; other levels just reach the default handling
        // through super.
        if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            val message = consoleMessage.message()
            WebViewLogReporterUtil.sendErrorLogV2(eventCode = -21, errorInfo = message)
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onPermissionRequest(request: PermissionRequest?): Boolean {
        val requestResources = request?.resources
        // An empty or missing resource list goes to the default WebChromeClient handling.
        if (request == null || requestResources == null || requestResources.isEmpty()) {
            PLog.e(TAG, "onPermissionRequest, request resources is null")
            return super.onPermissionRequest(request)
        }
        PLog.d(TAG, "onPermissionRequest, " + requestResources.contentToString())
        val requestedResources = request.resources
        val permissions = arrayListOf<String>()
        // Resources that mapPermission does not recognise are skipped. For example, video and
        // audio capture become CAMERA and RECORD_AUDIO, and anything else adds nothing.
        requestedResources.forEach { resource ->
            val permission = mapPermission(resource)
            if (permission != null) {
                permissions.add(permission)
            }
        }
        val permissionArray = permissions.toTypedArray()

        // If no requested resource maps to a runtime permission, the request goes to the default
        // handling.
        if (permissionArray.isEmpty()) {
            PLog.e(TAG, "onPermissionRequest, request permissions is null")
            return super.onPermissionRequest(request)
        }

        val activity = mActivity as? FragmentActivity ?: run {
            PLog.e(TAG, "onPermissionRequest, activity is null")
            return super.onPermissionRequest(request)
        }

        val requestPermission = RxPermissions(activity)
        requestPermission.request(*permissionArray)
            .subscribe(object : SimpleObserver<Boolean>() {
                // The value is true only when every requested permission was granted.
                override fun onNext(t: Boolean) {
                    PLog.d(TAG, "onPermissionRequest, onNext: $t")
                    try {
                        if (t) {
                            // Grants the full resource list the page asked for, not just the
                            // mapped ones.
                            request.grant(request.resources)
                            return
                        }

                        // Denies first, so the page gets its answer before the dialog offering the
                        // settings screen is shown.
                        request.deny()
                        DoubleButtonDialogBuilder(activity)
                            .title("提示")
                            .message(PermissionUtils.PERMISSION_OPPO_TEXT)
                            .sureText("去授权")
                            .cancelText("拒绝")
                            .setSureOnClickListener { OutLinkUtils.jumpPermissionSetting(activity) }
                            .build()
                            .show()
                    } catch (e: Exception) {
                        PLog.e(TAG, "onPermissionRequest, onNext-error: $e")
                    }
                }

                override fun onError(e: Throwable) {
                    // An error is only logged; the request is neither granted nor denied on this
                    // path.
                    PLog.e(TAG, "onPermissionRequest, onError: $e")
                }

                override fun onComplete() {
                    PLog.d(TAG, "onPermissionRequest, onComplete")
                }
            })

        // True tells the WebView the request will be answered asynchronously by the observer
        // above.
        return true
    }

    /**
     * Maps a WebView resource name to the Android permission that guards it, and returns null for
     * every other resource.
     */
    private fun mapPermission(resource: String): String? {
        if (resource == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
            return Manifest.permission.CAMERA
        }

        if (resource == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
            return Manifest.permission.RECORD_AUDIO
        }

        // Todo PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID、PermissionRequest.RESOURCE_MIDI_SYSEX
        return null
    }
}
