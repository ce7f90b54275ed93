/*
 * Presents a bottom sheet where the seller picks one renewal platform and attaches one proof
 * screenshot, then hands the platform name and an uploaded image URL to a submit callback.
 * show(platformList) opens the dialog and gives the list to the adapter, whose selected position
 * tracks the choice. Adding an image runs a permission step, then the picture selector, which
 * stores the local path in mImagePaths. On submit the image is uploaded first, its URL is cached
 * in mRemoteImageUrl, and performSubmit runs again to invoke the callback. Deleting the image
 * clears both, so the next submit uploads again.
 */
package com.evsatro.order.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evsatro.base.utils.OutLinkUtils
import com.evsatro.base.utils.PreviewImageUtils
import com.evsatro.core.base.AppManager
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.order.R
import com.evsatro.order.databinding.OrderDialogSellerOrderDetailSupplementInfoBinding
import com.evsatro.order.ui.adapter.SellerOrderDetailSupplementInfoPlatformAdapter
import com.evsatro.res.dialog.DoubleButtonDialogBuilder
import com.evsatro.res.extension.attachOnItemClickListener
import com.evsatro.res.extension.expendTouchArea
import com.evsatro.res.glide.GlideEngine
import com.evsatro.res.glide.PanziCompressFileEngine
import com.evsatro.res.uitls.PermissionHelper
import com.evsatro.res.uitls.PermissionUtils
import com.evsatro.res.uitls.requestSafely
import com.evsatro.res.view.SimpleSpaceItemDecoration
import com.evsatro.sign.utils.AliOssEnumeration
import com.evsatro.sign.utils.AliOssUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import unnamed.dp

/**
 * 卖家订单补充信息弹窗
 */
class SellerOrderDetailSupplementInfoDialog(context: Context) :
    Dialog(context, R.style.DialogStyle) {

    /**
     * Created in onCreate, so the first show() must run before any view in it is touched.
     */
    private lateinit var mViewBinding: OrderDialogSellerOrderDetailSupplementInfoBinding

    // 合作续保平台适配器
    private val mAdapter: SellerOrderDetailSupplementInfoPlatformAdapter by lazy(LazyThreadSafetyMode.NONE) { SellerOrderDetailSupplementInfoPlatformAdapter() }
    /**
     * Receives (platform, imageUrl) only after an image URL is available; it is set through
     * addOnSubmitClickListener.
     */
    private var mSubmitClickListener: ((String, String) -> Unit)? = null

    // 购买凭证截图
    private val mImagePaths = arrayListOf<String>()
    /**
     * Null until the first successful upload and set to an empty string on delete; either value
     * makes performSubmit upload before calling back.
     */
    private var mRemoteImageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding =
            OrderDialogSellerOrderDetailSupplementInfoBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        adjustWindowSize()
        initView()
        // Back presses and taps outside are ignored, so the close icon is the only control in this
        // dialog that dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun adjustWindowSize() {
        window?.apply {
            val wp = attributes
            // Anchored to the bottom edge, stretched to the full width, and shown with the picker
            // window animation.
            wp.gravity = Gravity.BOTTOM
            wp.height = WindowManager.LayoutParams.WRAP_CONTENT
            wp.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = wp
            setWindowAnimations(R.style.PickerAnim)
        }
    }

    private fun initView() {

        mViewBinding.ivClose.expendTouchArea(100)

        // 关闭
        mViewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // 提交
        mViewBinding.tvSubmit.setOnClickListener {
            // 选择的合作续保平台
            val platform = mAdapter.selectedItemData
            // Both checks run before any upload, so a missing platform or a missing image never
            // starts a network request.
            if (platform.isNullOrEmpty()) {
                Toaster.showShort("请选择合作续保平台")
                return@setOnClickListener
            }
            if (mImagePaths.isEmpty()) {
                Toaster.showShort("请上传购买凭证")
                return@setOnClickListener
            }
            performSubmit()
        }

        Glide
            .with(context)
            .load("https://static.example/information/lQLPJwcgS2zmXKnNAjLNAlywTjSw5z7aVEwIc8XYRvjJAA_604_562.png")
            .transform(CenterCrop(), RoundedCorners(12))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(mViewBinding.ivExample)


        // Opens the same sample image that ivExample shows, as a one-item list opened at index 0.
        mViewBinding.ivExample.setOnClickListener {
            val list = arrayListOf<String>()
            list.add("https://static.example/information/lQLPJwcgS2zmXKnNAjLNAlywTjSw5z7aVEwIc8XYRvjJAA_604_562.png")
            PreviewImageUtils.previewImage(context, 0, list)
        }

        mViewBinding.ivAddImg.setOnClickListener { addImg() }

        // Previews the local picked paths on the current activity starting at index 0, not the
        // uploaded copy.
        mViewBinding.ivImg.setOnClickListener {
            // 查看大图
            PreviewImageUtils.previewImage(
                AppManager.getAppManager().currentActivity(),
                it,
                0,
                mImagePaths
            )
        }

        mViewBinding.ivDeleteImg.setOnClickListener {
            // Clearing the local list and the cached URL together forces the next submit to upload
            // whatever image is picked afterwards.
            mImagePaths.clear()
            mRemoteImageUrl = ""
            mViewBinding.groupImg.visibility = View.GONE
        }

        initPlatformsRvView()
    }

    private fun initPlatformsRvView() {
        mViewBinding.rvPlatforms.apply {
            addItemDecoration(SimpleSpaceItemDecoration(0, 0, 8.dp, 8.dp))
            setHasFixedSize(true)
            itemAnimator = null
            adapter = mAdapter
            // Tapping a row stores its index as the selected position, which selectedItemData
            // reads at submit time.
            attachOnItemClickListener(intArrayOf()) { _, position, _ ->
                mAdapter.selectedPosition = position
                true
            }
        }
    }

    private fun addImg() {
        val activity = AppManager.getAppManager().currentActivity()
        // When checkPermission returns true, an explanation dialog comes first and the request
        // only runs from its confirm button; otherwise the request starts at once.
        if (PermissionUtils.checkPermission(
                activity,
                *PermissionHelper.getStorageAndCameraPermissions(activity)
            )
        ) {
            DoubleButtonDialogBuilder(activity)
                .title("权限说明")
                .setGravity(Gravity.START)
                .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                .sureText("允许")
                .cancelText("拒绝")
                .setSureOnClickListener {
                    permissions(activity)
                }
                .build()
                .show()
        } else {
            permissions(activity)
        }
    }

    // 申请权限
    private fun permissions(
        activity: Activity,
    ) {
        // RxPermissions needs a FragmentActivity; for any other activity this method does nothing.
        if (activity is FragmentActivity) {
            RxPermissions(activity)
                .requestSafely(*PermissionHelper.getStorageAndCameraPermissions(activity))
                .subscribe {
                    // A true result opens the gallery; a false one offers a dialog that jumps to
                    // the system permission settings.
                    if (it) {
                        openAlbum(activity)
                    } else {
                        DoubleButtonDialogBuilder(activity)
                            .title("提示")
                            .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                            .sureText("去授权")
                            .cancelText("拒绝")
                            .setSureOnClickListener {
                                // 去系统设置
                                OutLinkUtils.jumpPermissionSetting(activity)
                            }
                            .build()
                            .show()
                    }
                }
        }
    }

    private fun openAlbum(activity: FragmentActivity) {
        // Limits the picker to one image in single mode with direct return, so onResult normally
        // gets one item and only index 0 is read.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1) //最大图片选择数量
            .setSelectionMode(SelectModeConfig.SINGLE) //多选 or 单选
            .setCompressEngine(PanziCompressFileEngine())  // 图片压缩引擎
            .isDirectReturnSingle(true) // 单选并返回
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 设置竖屏
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(data: ArrayList<LocalMedia>?) {
                    if (data == null || data.isEmpty()) {
                        Toaster.showShort("出错了，请重新选择")
                        return
                    }
                    // Prefers the compressed file and falls back to the original real path when no
                    // compressed path was produced.
                    if (data[0].compressPath.isNullOrEmpty()) {
                        mImagePaths.add(data[0].realPath)
                    } else {
                        mImagePaths.add(data[0].compressPath)
                    }
                    // Reveals the thumbnail group and draws the first stored path with 8 dp
                    // rounded corners.
                    mViewBinding.groupImg.visibility = View.VISIBLE
                    Glide
                        .with(mViewBinding.ivImg.context)
                        .load(mImagePaths[0])
                        .transform(
                            CenterCrop(),
                            RoundedCorners(ConvertUtils.dp2px(8f))
                        )
                        .into(mViewBinding.ivImg)
                }

                override fun onCancel() {
                    Toaster.showShort("已取消")
                }
            })
    }

    private fun updatePictures() {
        Loading.showLoading(AppManager.getAppManager().currentActivity())
        // Uploads the local paths under the public-files type; only the first returned URL is
        // kept, in line with the one-image limit.
        AliOssUtils
            .getInstance()
            .getAliOss(AliOssEnumeration.PUBLIC_SERVICE_FILES.code, mImagePaths)
            .subscribe(object : SingleObserver<List<String>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(list: List<String>) {
                    if (list.isNotEmpty()) {
                        mRemoteImageUrl = list[0]
                        // Re-enters performSubmit, which now finds a non-empty URL and invokes the
                        // callback before the loading indicator stops.
                        performSubmit()
                    } else {
                        Toaster.showShort("图片上传异常，请稍后重试")
                    }
                    Loading.stopLoading()
                }

                // A failed upload leaves mRemoteImageUrl unchanged, so tapping submit again
                // retries the whole upload.
                override fun onError(e: Throwable) {
                    Toaster.showShort("图片上传异常，请稍后重试")
                    Loading.stopLoading()
                }
            })
    }

    private fun performSubmit() {
        // Two-pass flow: a call without a URL starts the upload and returns, and the upload's
        // success path calls back in with the URL set.
        if (mRemoteImageUrl.isNullOrEmpty()) {
            updatePictures()
            return
        }
        // 选择的合作续保平台
        val platform = mAdapter.selectedItemData ?: ""
        mSubmitClickListener?.invoke(platform, mRemoteImageUrl ?: "")
    }

    /**
     * 添加按钮点击监听
     * @param submitClickListener (platform, imgUrl)
     */
    fun addOnSubmitClickListener(submitClickListener: (String, String) -> Unit) {
        // Replaces any earlier callback, so only the most recently added listener is invoked.
        this.mSubmitClickListener = submitClickListener
    }

    fun show(platformList: List<String>?) {
        show()
        // Runs after show(), so onCreate has already attached the adapter to the list before data
        // arrives.
        mAdapter.addDataList(platformList)
    }
}
