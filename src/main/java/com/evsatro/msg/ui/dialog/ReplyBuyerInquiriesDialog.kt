/*
 * Bottom-sheet dialog in which a seller answers a buyer's question with text and pictures, or
 * views an answer already sent. Callers open it through show(status, content), whose super.show()
 * runs onCreate to inflate the binding and wire listeners before initData fills the views. For a
 * nonzero status with an answerId, the audit detail is fetched and initData runs a second time
 * with its images and violation flags. Submitting goes through a confirm dialog, then
 * updatePictures uploads local image paths to OSS and performSubmit posts the text, the remote
 * URLs and ids taken from the content JSON. The picture adapter holds the list that the grid, the
 * preview, the submit check and the upload all read.
 */
package com.evsatro.msg.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSONObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.utils.OutLinkUtils
import com.evsatro.base.utils.PreviewImageUtils
import com.evsatro.core.base.AppManager
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.ScreenUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.base.MsgApiService
import com.evsatro.msg.databinding.MsgDialogReplyBuyerInquiriesBinding
import com.evsatro.msg.entity.AnswerAuditDetailEntity
import com.evsatro.msg.entity.AnswerImageEntity
import com.evsatro.msg.ui.adapter.ReplyBuyerInquiriesPicturesAdapter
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
 * 卖家回覆买家问询弹窗
 */
class ReplyBuyerInquiriesDialog(context: Context) : Dialog(context, R.style.DialogStyle) {

    /**
     * Assigned in onCreate, so any use before the first show() would fail because the binding is
     * not yet inflated.
     */
    private lateinit var mViewBinding: MsgDialogReplyBuyerInquiriesBinding
    /**
     * Set by show(); performSubmit reads answerId, gameId and goodsNo from it and falls back to 0
     * or an empty string when the object is null.
     */
    private var mContentJSONObject: JSONObject? = null
    /**
     * Resolved again on every access, so dialogs, permission requests and lifecycle binding use
     * whichever activity AppManager reports as current at that moment.
     */
    private val mActivity: Activity get() = AppManager.getAppManager().currentActivity()

    /**
     * Kept so that dismiss() can cancel a running OSS upload.
     */
    private var mOssDisposable: Disposable? = null
    private val mAdapter: ReplyBuyerInquiriesPicturesAdapter by lazy(LazyThreadSafetyMode.NONE) { ReplyBuyerInquiriesPicturesAdapter() }

    /**
     * Trimmed, so whitespace-only input counts as empty in the submit check and is sent without
     * surrounding spaces.
     */
    private val mInputAnswerText get() = mViewBinding.etQuestionAnswer.text.toString().trim()

    override fun dismiss() {
        super.dismiss()
        // Disposing here stops a pending upload's onSuccess or onError from starting a submit
        // after the dialog has closed.
        mOssDisposable?.dispose()
    }

    /**
     * The answer text last loaded by initData; the text watcher compares edits against it to
     * decide when the text-violation notice can go.
     */
    private var mOriginalAnswer = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MsgDialogReplyBuyerInquiriesBinding.inflate(LayoutInflater.from(context)).also {
            setContentView(it.root)
        }
        adjustWindowSize()
        initView()
    }

    private fun adjustWindowSize() {
        window?.also {
            val params = it.attributes.also { params ->
                params.gravity = Gravity.BOTTOM
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            it.attributes = params
            it.setWindowAnimations(R.style.PickerAnim)
        }
    }

    private fun initView() {
        // Caps the scroll area at 65% of the screen height; for example, on a 2000 px screen the
        // content scrolls once it passes 1300 px.
        mViewBinding.nsView.layoutParams = mViewBinding.nsView.layoutParams.also {
            val height = (ScreenUtils.getScreenHeight() * 0.65).toInt()
            (it as ConstraintLayout.LayoutParams).matchConstraintMaxHeight = height
        }

        mViewBinding.ivClose.also {
            it.expendTouchArea(100)
            it.setOnClickListener {
                dismiss()
            }
        }

        mViewBinding.etQuestionAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mViewBinding.tvAnswerFailureReason.also {
                    // The notice is hidden as soon as the text differs from the loaded answer and
                    // is not shown again when the edit is reverted; if the original answer is
                    // empty, it is never hidden here.
                    if (it.visibility == View.VISIBLE && mOriginalAnswer.isNotEmpty() && s.toString() != mOriginalAnswer) {
                        it.visibility = View.GONE
                    }
                }
            }
        })

        mViewBinding.tvSubmit.setOnClickListener {
            // A submission needs non-blank text or at least one picture; with neither, a toast is
            // shown and nothing else happens.
            if (mInputAnswerText.isEmpty() && mAdapter.getDataList().isEmpty()) {
                Toaster.showShort("回复内容为空，请填写内容或上传图片")
                return@setOnClickListener
            }
            DoubleButtonDialogBuilder(mActivity)
                .title("温馨提示")
                .setGravity(Gravity.START)
                .message("提交后不能修改，会将内容发送给买家，确认要提交吗？")
                .sureText("确定")
                .cancelText("取消")
                .setSureOnClickListener {
                    // Only the confirm button starts the upload-then-submit chain.
                    updatePictures()
                }.build().show()
        }

        mViewBinding.rvPictures.also {
            it.itemAnimator = null
            it.hasFixedSize()
            it.addItemDecoration(SimpleSpaceItemDecoration(8.dp))
            it.adapter = mAdapter
            // Clicks on the delete, add and picture views of an item arrive here; returning true
            // consumes the click.
            it.attachOnItemClickListener(R.id.view_item_delete, R.id.iv_item_add, R.id.iv_item_picture) { _, position, view ->
                when (view.id) {
                    R.id.iv_item_add -> {
                        addPicture(position)
                    }

                    R.id.view_item_delete -> {
                        val deleteItem = mAdapter.removeAt(position)
                        // The pictures notice is recomputed only when the removed item was itself
                        // flagged, so it stays visible while any other flagged picture remains.
                        if (deleteItem?.checkImageViolated() == true) {
                            val isAnyViolatedItem = mAdapter.getDataList().any { it.checkImageViolated() }
                            mViewBinding.tvPicturesFailureReason.visibility = if (isAnyViolatedItem) View.VISIBLE else View.GONE
                        }
                    }

                    R.id.iv_item_picture -> {
                        previewPicture(position)
                    }
                }
                true
            }
        }
    }

    /**
     * Statuses 2 and 3 switch the adapter to preview mode, and initData shows a read-only layout
     * for them. Calling super.show() first makes onCreate run before the binding is used.
     */
    fun show(status: Int, content: JSONObject?) {
        super.show()
        mContentJSONObject = content
        mAdapter.setPreviewMode(status == 2 || status == 3)
        initData(status, content?.getString("question").orEmpty(), content?.getString("answer").orEmpty(), null)
        // Status 0, or an answerId that is missing or 0, skips the audit-detail request, so the
        // dialog keeps only the question and answer from the JSON.
        if (status != 0) {
            val answerId = content?.getLongValue("answerId") ?: 0L
            if (answerId != 0L) {
                getAnswerAuditDetail(status, answerId)
            }
        }
    }

    /**
     * Runs once from show() with a null detail and again when the audit detail arrives. The status
     * picks the title and the layout, and any other value than 2, 3 or 4 gets the plain editable
     * form.
     */
    private fun initData(status: Int, question: String, answer: String, answerAuditDetailEntity: AnswerAuditDetailEntity?) {
        mOriginalAnswer = answer
        mViewBinding.tvTitle.text = when (status) {
            2 -> {
                showPreviewUi(question, answer)
                "审核中"
            }

            3 -> {
                showPreviewUi(question, answer)
                "查看您的回复"
            }

            4 -> {
                mViewBinding.tvQuestionTitle.text = question
                mViewBinding.etQuestionAnswer.setText(answer)
                mViewBinding.tvAnswerFailureReason.also {
                    // On the first call the detail is null, so both notices stay hidden until the
                    // fetched detail arrives and initData runs again.
                    val isVisible = answerAuditDetailEntity?.checkTextAuditViolated() == true
                    it.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
                mViewBinding.tvPicturesFailureReason.also {
                    val isAnyViolatedItem = answerAuditDetailEntity?.images?.any { it.checkImageViolated() } == true
                    it.visibility = if (isAnyViolatedItem) View.VISIBLE else View.GONE
                }
                "修改回复内容"
            }

            else -> {
                mViewBinding.tvQuestionTitle.text = question
                mViewBinding.etQuestionAnswer.setText(answer)
                "回复买家咨询信息"
            }
        }
        // Pictures come only from the audit detail; the call from show() passes null and adds
        // none.
        if (!answerAuditDetailEntity?.images.isNullOrEmpty()) {
            answerAuditDetailEntity?.images?.also {
                mAdapter.addNewDataList(it)
            }
        }
    }

    /**
     * Hides every editing control and the submit button, then shows the answer as plain text and
     * the question in bold, each with a prefix.
     */
    private fun showPreviewUi(question: String, answer: String) {
        mViewBinding.tvWarningTips.visibility = View.GONE
        mViewBinding.etQuestionAnswer.visibility = View.GONE
        mViewBinding.tvPicturesTitle.visibility = View.GONE
        mViewBinding.tvUploadPicturesTips.visibility = View.GONE
        mViewBinding.tvSubmit.visibility = View.GONE
        mViewBinding.tvQuestionAnswer.also {
            it.visibility = View.VISIBLE
            it.text = "您的回复：$answer"
        }
        mViewBinding.tvQuestionTitle.also {
            it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            it.text = "买家问：$question"
        }
    }

    private fun previewPicture(position: Int) {
        // Missing URLs become empty strings, so preview positions still line up with the adapter's
        // items.
        val dataList = mAdapter.getDataList().map { it.imageUrl.orEmpty() }
        PreviewImageUtils.previewImage(mActivity, position, ArrayList(dataList))
    }

    private fun addPicture(position: Int) {
        // When checkPermission returns true, an explanation dialog comes before the system
        // request; otherwise the request is made directly.
        val shouldShowExplanation = PermissionUtils.checkPermission(mActivity, *PermissionHelper.getStorageAndCameraPermissions(mActivity))
        if (shouldShowExplanation) {
            // Explain the permissions before requesting them
            DoubleButtonDialogBuilder(mActivity).title("权限说明")
                .setGravity(Gravity.START)
                .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                .sureText("允许")
                .cancelText("拒绝")
                .setSureOnClickListener {
                    checkPermissions(position)
                }.build().show()
        } else {
            checkPermissions(position)
        }
    }

    private fun checkPermissions(position: Int) {
        // The cast requires the current activity to be a FragmentActivity. If permission is
        // denied, a dialog offers a jump to the app's permission settings.
        RxPermissions(mActivity as FragmentActivity).requestSafely(*PermissionHelper.getStorageAndCameraPermissions(mActivity)).subscribe { isGranted ->
            if (isGranted) {
                openAlbum(position)
            } else {
                DoubleButtonDialogBuilder(mActivity)
                    .title("提示")
                    .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                    .sureText("去授权")
                    .cancelText("拒绝")
                    .setSureOnClickListener {
                        OutLinkUtils.jumpPermissionSetting(mActivity)
                    }
                    .build()
                    .show()
            }
        }
    }

    private fun openAlbum(position: Int) {
        // The selection limit is 20 minus the pictures already added; with 5 pictures in the grid,
        // up to 15 more can be picked.
        PictureSelector.create(mActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(20 - mAdapter.getDataList().size)
            .setCompressEngine(PanziCompressFileEngine())
            .isDirectReturnSingle(true)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isEmpty()) {
                        Toaster.showShort("出错了，请重新选择")
                        return
                    }
                    // New items keep the local realPath as imageUrl; because it does not start
                    // with "http", updatePictures uploads it at submit time.
                    mAdapter.addData(result.map {
                        AnswerImageEntity(imageUrl = it.realPath)
                    }.toList())
                }

                override fun onCancel() {
                    Toaster.showShort("已取消")
                }
            })
    }

    /**
     * The loading indicator is stopped in onComplete. A result that is not an
     * AnswerAuditDetailEntity is ignored, which leaves the views as show() filled them.
     */
    private fun getAnswerAuditDetail(status: Int, answerId: Long) {
        Loading.showLoading(context)
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .getAnswerAuditDetail(answerId)
            .compose(RxUtils.bindToLifecycle(mActivity))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    val entity = result as? AnswerAuditDetailEntity ?: return
                    val question = entity.question.orEmpty()
                    val answer = entity.answer.orEmpty()
                    initData(status, question, answer, entity)
                }

                override fun onComplete() {
                    super.onComplete()
                    Loading.stopLoading()
                }
            })
    }

    private fun updatePictures() {
        Loading.showLoading(mActivity)
        // Items without a URL are dropped. Every entry that does not start with "http" counts as a
        // local path to upload, and if there are none, the submit goes ahead directly.
        val filterUrlList = mAdapter.getDataList().filter { !it.imageUrl.isNullOrEmpty() }.map { it.imageUrl!! }
        if (filterUrlList.filter { !it.startsWith("http") }.isNullOrEmpty()) {
            performSubmit(filterUrlList)
            return
        }
        AliOssUtils.getInstance()
            .getAliOss(AliOssEnumeration.PUBLIC_SERVICE_FILES.code, filterUrlList.filter { !it.startsWith("http") })
            .subscribe(object : SingleObserver<List<String>> {
                override fun onSubscribe(d: Disposable) {
                    mOssDisposable = d
                }

                override fun onSuccess(t: List<String>) {
                    if (t.isNotEmpty()) {
                        // With one remote URL and two local paths, only the two paths are
                        // uploaded; on success the list sent is the remote URL followed by the two
                        // returned URLs, so remote images come first whatever their order in the
                        // grid.
                        val oldUrls = filterUrlList.filter { it.startsWith("http") }
                        val newUrls = mutableListOf<String>().also {
                            it.addAll(oldUrls)
                            it.addAll(t)
                        }
                        performSubmit(newUrls)
                    } else {
                        // An empty upload result is handled like an error: a toast is shown,
                        // loading stops and nothing is submitted.
                        Toaster.showShort("图片上传异常，请稍后重试")
                        Loading.stopLoading()
                    }
                }

                // Nothing is submitted on failure, and the user can confirm again to retry the
                // whole upload.
                override fun onError(e: Throwable) {
                    Toaster.showShort("图片上传异常，请稍后重试")
                    Loading.stopLoading()
                }
            })
    }

    private fun performSubmit(remoteUrls: List<String>) {
        // Skips the request when the current activity is finishing or destroyed.
        if (mActivity.isFinishing || mActivity.isDestroyed) {
            return
        }
        val params = ArrayMap<String, Any>()
        // The ids come from the content JSON passed to show(), and the answer text is read from
        // the editor at this moment, not when submit was tapped.
        params["answerId"] = mContentJSONObject?.getLongValue("answerId") ?: 0L
        params["answerText"] = mInputAnswerText
        params["imageUrls"] = remoteUrls
        params["gameId"] = mContentJSONObject?.getLongValue("gameId") ?: 0L
        params["goodsNo"] = mContentJSONObject?.getString("goodsNo").orEmpty()
        RetrofitClient.getInstance().create(MsgApiService::class.java)
            .submitSellerAnswer(params)
            .compose(RxUtils.bindToLifecycle(mActivity))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    // On success a toast is shown and the dialog closes; any exception thrown by
                    // either call is ignored.
                    try {
                        Toaster.showShort("提交成功")
                        dismiss()
                    } catch (_: Exception) {
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // The loading indicator is stopped here rather than in onResult.
                    Loading.stopLoading()
                }
            })
    }

}
