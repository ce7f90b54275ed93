/*
 * Shows a bottom-sheet form dialog whose fields come from a From payload, collects text,
 * single-choice, multi-choice and picture answers, and hands the finished list to a submit
 * callback. The adapter reports each edit back through the listener methods, which write the new
 * value into fromEntities and, for most kinds of edit, push the list back to the adapter. When the
 * user submits, every field must be non-empty. Picture fields are then uploaded to OSS first,
 * their local entries are replaced with the remote URLs, PASSWORD and ACCOUNT values are
 * encrypted, and the callback receives the result. The height is measured once per show, locked
 * and capped, and it shrinks again while the soft keyboard is visible.
 */
package com.evsatro.msg.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evsatro.base.common.RichTextEntity
import com.evsatro.base.http.ApiDisposableObserver
import com.evsatro.base.http.CommonRequest
import com.evsatro.base.utils.Aes
import com.evsatro.base.utils.OutLinkUtils
import com.evsatro.base.utils.PreviewImageUtils
import com.evsatro.core.base.AppManager
import com.evsatro.core.http.RetrofitClient
import com.evsatro.core.loading.Loading
import com.evsatro.core.utils.ConvertUtils
import com.evsatro.core.utils.KeyboardUtils
import com.evsatro.core.utils.RxUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgDialogTaskOrderFormBinding
import com.evsatro.msg.entity.From
import com.evsatro.msg.entity.FromEntity
import com.evsatro.msg.entity.TaskOrderMsgButtonEntity
import com.evsatro.msg.ui.adapter.TaskOrderMsgFormAdapter
import com.evsatro.msg.ui.adapter.vh.TaskOrderCheckBoxFormVH
import com.evsatro.msg.ui.adapter.vh.TaskOrderSingleFormVH
import com.evsatro.msg.ui.view.TaskOrderFormDividerDecoration
import com.evsatro.res.dialog.DoubleButtonDialogBuilder
import com.evsatro.res.extension.expendTouchArea
import com.evsatro.res.extension.tintFirstTarget
import com.evsatro.res.glide.GlideEngine
import com.evsatro.res.glide.PanziCompressFileEngine
import com.evsatro.res.uitls.PermissionHelper
import com.evsatro.res.uitls.PermissionUtils
import com.evsatro.res.uitls.requestSafely
import com.evsatro.sign.base.SignApiService
import com.evsatro.sign.utils.AliOssEnumeration
import com.evsatro.sign.utils.AliOssUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList

import unnamed.dp

/**
 * Dialog shell for the task-order form, and also the adapter's listener for every field edit.
 */
class TaskOrderFormDialog(context: Context) : Dialog(context, R.style.BottomFormInputDialogStyle), TaskOrderMsgFormAdapter.ITaskOrderFormAdapterListener {
    companion object{
        /**
         * Upper bound for the locked dialog height: content measured taller than this is clipped
         * to it and the form list becomes scrollable.
         */
        private val MAX_DIALOG_HEIGHT = 690.dp
        /**
         * Maximum number of pictures one PICTURE field may hold; it is checked before opening the
         * picker and also sets how many more the picker allows.
         */
        private const val MAX = 4
    }

    /**
     * Looked up again on every access, so permission prompts, the picker and loading overlays
     * attach to whatever activity is on top at that moment.
     */
    private val mActivity: Activity
        get() = AppManager.getAppManager().currentActivity()

    /**
     * Set on each show; it receives the processed entity list built in performSubmit.
     */
    private var mOnSubmitAction: ((List<FromEntity>) -> Unit)? = null
    private var mViewBinding: MsgDialogTaskOrderFormBinding? = null
    private var uploadDisposable: Disposable? = null

    private val mAdapter by lazy { TaskOrderMsgFormAdapter(context) }
    /**
     * Working list of fields, rebuilt on each show. Listener methods change the value of its
     * elements in place, and submission reads it.
     */
    private var fromEntities: MutableList<FromEntity>? = null
    /**
     * Appended unchanged after the processed form entities when the form is submitted.
     */
    private var extraFromEntities: List<FromEntity>? = null
    /**
     * Flat list of every picture entry across all PICTURE fields, filled by validateForm; its
     * order must match the upload path order so URLs can be paired by index.
     */
    private val mPictureJSONArray = JSONArray()
    /**
     * One map per uploaded picture holding the form field index ("position") and the remote URL,
     * read by performSubmit.
     */
    private val mRemotePictureUrls = arrayListOf<Map<String, Any>>()
    /**
     * Set once lockDialogHeightOnce has fixed the height; until then the inset listener does
     * nothing.
     */
    private var dialogHeightLocked = false
    /**
     * Read by the layout manager below; false blocks vertical scrolling of the form list.
     */
    private var formScrollable = false
    /**
     * Remembers whether the measured content was taller than MAX_DIALOG_HEIGHT, so scrolling can
     * be restored to the right state after the keyboard hides.
     */
    private var contentExceedsMaxHeight = false
    private var lockedDialogHeight = 0

    /**
     * Dialog.show() calls this the first time the dialog is shown, so the binding exists before
     * show() goes on to initData, which dereferences it with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MsgDialogTaskOrderFormBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding!!.root)
        adjustWindowSize()
        initView()
        setupImeInsets()
    }

    /**
     * Full-screen window anchored to the bottom with ADJUST_RESIZE. Because decor fits system
     * windows, the IME insets reach the listener in setupImeInsets.
     */
    private fun adjustWindowSize() {
        val window = window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.attributes = window.attributes.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        window.setWindowAnimations(R.style.PickerAnim)
    }

    private fun initView() {
        // The window fills the screen, so a tap that reaches the content frame itself, outside the
        // dialog body, closes the dialog.
        findViewById<View>(android.R.id.content)?.setOnClickListener {
            if (isShowing) dismiss()
        }
        mViewBinding!!.apply {
            ivClose.expendTouchArea(100)
            ivClose.setOnClickListener { dismiss() }
            tvSubmit.setOnClickListener { validateForm() }

            rvForm.itemAnimator = null
            // Scrolling is allowed only while formScrollable is true; this keeps short forms still
            // and lets tall forms, or forms with the keyboard open, scroll.
            rvForm.layoutManager = object : LinearLayoutManager(rvForm.context) {
                override fun canScrollVertically(): Boolean {
                    return formScrollable && super.canScrollVertically()
                }
            }
            // Guards against adding a second divider decoration if this runs on a RecyclerView
            // that already has one.
            if (rvForm.itemDecorationCount == 0) {
                rvForm.addItemDecoration(
                    TaskOrderFormDividerDecoration(
                        10.dp,
                        ContextCompat.getColor(rvForm.context, R.color.colorF7F7F7)
                    )
                )
            }
            rvForm.adapter = mAdapter
            mAdapter.setListener(this@TaskOrderFormDialog)
        }
    }

    /**
     * Resizes the locked dialog around the keyboard. With the IME showing, the root is clamped to
     * the space left above it and the list may scroll. With the IME hidden, the locked height and
     * the original scroll state come back.
     */
    private fun setupImeInsets() {
        val window = window ?: return
        val decorView = window.decorView
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
            if (!dialogHeightLocked || lockedDialogHeight <= 0 || mViewBinding == null) {
                return@setOnApplyWindowInsetsListener insets
            }

            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime()) && imeInsets.bottom > 0
            val root = mViewBinding!!.llDialogRoot

            if (imeVisible) {
                val screenHeight = context.resources.displayMetrics.heightPixels
                // Example: screen 2400px, status bar 100px, IME 900px gives 1400px available, and
                // a 1800px locked height is cut to 1400px. The result never drops below 200dp.
                val availableHeight = (screenHeight - systemBarsInsets.top - imeInsets.bottom).coerceAtLeast(ConvertUtils.dp2px(200f))
                root.setHeight(lockedDialogHeight.coerceAtMost(availableHeight))
                formScrollable = true
                scrollFocusedEditTextIntoView()
            } else {
                root.setHeight(lockedDialogHeight)
                formScrollable = contentExceedsMaxHeight
            }
            insets
        }
        ViewCompat.requestApplyInsets(decorView)
    }

    /**
     * Brings the focused field fully into view after the keyboard shrinks the list. It walks up
     * from the EditText to its ancestor that is a direct child of rvForm, and gives up if the
     * focus is outside the list.
     */
    private fun scrollFocusedEditTextIntoView() {
        val binding = mViewBinding ?: return
        binding.rvForm.post {
            val focusedEditText = currentFocus as? EditText ?: return@post
            var targetView: View = focusedEditText
            while (targetView.parent is View && targetView.parent != binding.rvForm) {
                targetView = targetView.parent as View
            }
            if (targetView.parent != binding.rvForm) return@post

            // The short delay lets the resized layout settle before the child's bottom is compared
            // with the list height. The scroll distance leaves a 24dp margin below the row.
            binding.rvForm.postDelayed({
                val overflow = (targetView.bottom - binding.rvForm.height + 24.dp).coerceAtLeast(0)
                if (overflow > 0) {
                    binding.rvForm.smoothScrollBy(0, overflow)
                }
            }, 50)
        }
    }

    /**
     * Resets all height and scroll state so each show measures afresh. The list is shrunk to wrap
     * content before the data is added, so lockDialogHeightOnce measures the real content height.
     */
    private fun initData(cardType: String, btnData: TaskOrderMsgButtonEntity?, formData: From?) {
        // toMutableList copies the list but not the FromEntity objects, so edits also change the
        // entities inside formData.
        fromEntities = formData?.formDataFiledVOList?.toMutableList()
        // Clears expand state that the two view holder classes keep beyond a single adapter, so a
        // new show starts collapsed.
        TaskOrderSingleFormVH.clearExpandState()
        TaskOrderCheckBoxFormVH.clearExpandState()
        dialogHeightLocked = false
        formScrollable = false
        contentExceedsMaxHeight = false
        lockedDialogHeight = 0
        mViewBinding!!.run {
            tvTitle.text = btnData?.popUpTitle ?: "提交资料"
            val warning = formData?.warning.orEmpty()
            tvWarningTips.text = warning
            tvWarningTips.isVisible = warning.isNotEmpty()

            tvSignStatement.text = "提交即代表您确认验号无误且同意《签约授权声明》".tintFirstTarget(
                "《签约授权声明》",
                ContextCompat.getColor(tvSignStatement.context, R.color.color0082E6)
            )
            // The signing statement shows only for the two buyer check-number card types; tapping
            // it fetches the agreement text.
            tvSignStatement.isVisible = (cardType == "BUYER_CHECK_NUMBER"
                    || cardType == "OPPO_BUYER_CHECK_NUMBER")
            tvSignStatement.setOnClickListener {
                getRichTextDetails()
            }
        }
        resetDialogHeightToWrap()
        mAdapter.addDataList(formData?.formDataFiledVOList)
        lockDialogHeightOnce()
    }

    /**
     * Entry point used in place of Dialog.show(). The base show comes first so the view exists,
     * then the callback and extra entities are stored and the form is filled.
     */
    fun show(
        cardType: String,
        btnData: TaskOrderMsgButtonEntity?,
        formData: From?,
        extraFromEntities: List<FromEntity>? = null,
        action: (List<FromEntity>) -> Unit
    ) {
        // Called before showing, and paired with restoreAfterFormDialog in dismiss.
        ConversationImeHelper.prepareForFormDialog(context)
        super.show()
        mOnSubmitAction = action
        this.extraFromEntities = extraFromEntities
        initData(cardType, btnData, formData)
    }

    /**
     * Hands the whole list back to the adapter after any value change so the rows show the new
     * state.
     */
    private fun refreshFormList(list: List<FromEntity>?) {
        mAdapter.addDataList(list)
    }

    private fun resetDialogHeightToWrap() {
        val binding = mViewBinding ?: return
        binding.llDialogRoot.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.flForm.layoutParams = (binding.flForm.layoutParams as LinearLayout.LayoutParams).also {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.weight = 0f
        }
        binding.rvForm.setHeight(RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Measures the root at the exact screen width with unbounded height, then locks it to
     * min(measured, MAX_DIALOG_HEIGHT). Example: content of 500dp locks at 500dp and cannot
     * scroll, while 800dp locks at 690dp and can. The form frame then switches to weight 1 so the
     * list fills whatever height is left.
     */
    private fun lockDialogHeightOnce() {
        val binding = mViewBinding ?: return
        if (dialogHeightLocked) return

        val root = binding.llDialogRoot
        val flForm = binding.flForm
        val rvForm = binding.rvForm

        root.measure(
            View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredHeight = root.measuredHeight
        val targetHeight = measuredHeight.coerceAtMost(MAX_DIALOG_HEIGHT)
        // A zero measurement leaves the dialog unlocked, so the inset listener keeps ignoring IME
        // changes.
        if (targetHeight <= 0) return

        contentExceedsMaxHeight = measuredHeight > MAX_DIALOG_HEIGHT
        formScrollable = contentExceedsMaxHeight
        dialogHeightLocked = true
        lockedDialogHeight = targetHeight

        root.setHeight(targetHeight)
        flForm.layoutParams = (flForm.layoutParams as LinearLayout.LayoutParams).also {
            it.height = 0
            it.weight = 1f
        }
        rvForm.setHeight(RecyclerView.LayoutParams.MATCH_PARENT)

        (root.layoutParams as? android.widget.FrameLayout.LayoutParams)?.let { params ->
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = targetHeight
            root.layoutParams = params
        }
    }

    /**
     * Writes the height only when it differs, which avoids an extra layout pass. Views without
     * layout params are left alone.
     */
    private fun View.setHeight(height: Int) {
        val params = layoutParams ?: return
        if (params.height == height) return
        params.height = height
        layoutParams = params
    }

    /**
     * Stores the raw text for the field. A position outside the list is ignored by getOrNull.
     */
    override fun onTextInput(position: Int, value: String?) {
        fromEntities?.getOrNull(position)?.value = value
    }

    /**
     * Picture values are stored as a JSON array string of objects with compressPath, realPath and
     * position. A null or empty value yields a new empty array.
     */
    private fun value2JSONArray(value: String?): JSONArray{
        var mJSONArray = JSONArray()
        if (!TextUtils.isEmpty(value)) {
            mJSONArray = JSONArray.parseArray(value)
        }
        return mJSONArray
    }

    /**
     * An itemPosition equal to the current picture count means the add slot was tapped, which
     * starts the limit check, permissions and the picker. Any other index previews the existing
     * pictures from that index.
     */
    override fun onPictureSelect(position: Int, itemPosition: Int) {
        val formEntity = fromEntities?.getOrNull(position)
        val value = formEntity?.value
        val mJSONArray = value2JSONArray(value)
        if (mJSONArray.size == itemPosition){
            if (mJSONArray.size >= MAX) {
                Toaster.showShort("最多只能添加${MAX}张图片")
                return
            }
            // When checkPermission returns true, an explanation dialog is shown first and the
            // runtime request runs only if the user confirms. Otherwise the request runs at once.
            if (PermissionUtils.checkPermission(mActivity, *PermissionHelper.getStorageAndCameraPermissions(mActivity))) {
                DoubleButtonDialogBuilder(mActivity)
                    .title("权限说明")
                    .setGravity(Gravity.START)
                    .message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                    .sureText("允许")
                    .cancelText("拒绝")
                    .setSureOnClickListener {
                        permissions(position)
                    }
                    .build().show()
            } else {
                permissions(position)
            }
            return
        }
        val localPath = ArrayList<String>()
        for (index in 0 until mJSONArray.size) {
            val pictureJson = mJSONArray.getJSONObject(index)
            // Preview prefers the compressed file and falls back to realPath when compressPath was
            // stored as empty.
            val path = pictureJson.getString("compressPath").takeUnless { it.isNullOrEmpty() }
                ?: pictureJson.getString("realPath")
            localPath.add(path)
        }

        PreviewImageUtils.previewImage(context, itemPosition, localPath)
    }

    /**
     * On grant, the picker opens for this field. On denial, the user is offered a jump to the
     * system permission settings.
     */
    private fun permissions(position: Int) {
        RxPermissions(mActivity as FragmentActivity).requestSafely(
            *(PermissionHelper.getStorageAndCameraPermissions(mActivity))
        ).subscribe { aBoolean: Boolean ->
            if (aBoolean) {
                openAlbum(position)
            } else {
                DoubleButtonDialogBuilder(mActivity)
                    .title("提示").message(PermissionUtils.PERMISSION_FULFILLMENT_TEXT)
                    .sureText("去授权").cancelText("拒绝")
                    .setSureOnClickListener { OutLinkUtils.jumpPermissionSetting(mActivity) }
                    .build().show()
            }
        }
    }

    /**
     * Opens the picker for the remaining slots only. Example: two pictures already stored allows
     * two more. Each chosen image is appended with its field index, and the field value is
     * rewritten as the updated JSON string.
     */
    private fun openAlbum(position: Int) {
        val formEntity = fromEntities?.getOrNull(position)
        val value = formEntity?.value
        val mJSONArray = value2JSONArray(value)
        PictureSelector.create(mActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(MAX - mJSONArray.size)
            .setCompressEngine(PanziCompressFileEngine())
            .isDirectReturnSingle(true)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (result.isEmpty()) {
                        Toaster.showShort("出错了，请重新选择")
                    } else {
                        for (localMedia in result) {
                            val jsonObject = JSONObject()
                            // The compressed path falls back to an empty string so the stored
                            // object always has the key; preview and upload handle the fallback.
                            jsonObject.put("compressPath", localMedia!!.compressPath ?: "")
                            jsonObject.put("realPath", localMedia.realPath)
                            // Records the form field index so uploaded URLs can be routed back to
                            // this field in performSubmit.
                            jsonObject.put("position", position)
                            mJSONArray.add(jsonObject)
                        }
                        
                        fromEntities?.getOrNull(position)?.value = mJSONArray.toJSONString()
                        refreshFormList(fromEntities)
                    }
                }

                override fun onCancel() {
                    Toaster.showShort("已取消")
                }
            })
    }

    /**
     * Removes one picture by index. When the last one is removed the value becomes an empty
     * string, so validateForm reports the field as missing. Exceptions are swallowed.
     */
    override fun onPictureRemove(position: Int, itemPosition: Int) {
        try{
            val formEntity = fromEntities?.getOrNull(position)
            val value = formEntity?.value
            val mJSONArray = value2JSONArray(value)
            if (mJSONArray.size == 0) return
            if (mJSONArray.size > itemPosition) mJSONArray.removeAt(itemPosition)
            fromEntities?.getOrNull(position)?.value = if (mJSONArray.size == 0)  "" else mJSONArray.toJSONString()
            refreshFormList(fromEntities)
        } catch (_: Exception){}
    }

    /**
     * Toggles one option in a comma-separated value. Example: with "a,b", picking b gives "a" and
     * picking c gives "a,b,c". An empty value becomes just the picked option.
     */
    override fun onCheckBoxSelect(position: Int, itemPosition: Int) {
        try {
            val formEntity = fromEntities?.getOrNull(position)
            val option = formEntity?.options?.getOrNull(itemPosition)?.value
            var prevTxt = formEntity?.value ?: ""
            if (prevTxt.isEmpty()) {
                fromEntities?.getOrNull(position)?.value = option
            } else {
                val preTxtArray = prevTxt.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var includeFlag = false
                prevTxt = ""
                for (txt in preTxtArray) {
                    if (txt != option) {
                        prevTxt = "$prevTxt$txt,"
                    } else {
                        includeFlag = true
                    }
                }
                if (!includeFlag) {
                    prevTxt = "$prevTxt$option,"
                }
                // Drops the trailing comma added by the loop. When the only selected option is
                // removed, this leaves an empty string.
                if (prevTxt.isNotEmpty()) prevTxt = prevTxt.substring(0, prevTxt.length - 1)
                fromEntities?.getOrNull(position)?.value = prevTxt
            }
            refreshFormList(fromEntities)
        }catch (_: Exception){}
    }

    /**
     * Replaces the whole multi-choice value in one step, unlike the toggle in onCheckBoxSelect.
     */
    override fun onCheckBoxValueChanged(position: Int, value: String) {
        fromEntities?.getOrNull(position)?.value = value
        refreshFormList(fromEntities)
    }

    /**
     * Stores the chosen option's value. An index outside the options list yields null, which
     * clears the field.
     */
    override fun onSingleSelect(position: Int, itemPosition: Int) {
        fromEntities?.getOrNull(position)?.value = fromEntities?.getOrNull(position)?.options?.getOrNull(itemPosition)?.value
        refreshFormList(fromEntities)
    }

    /**
     * The return inside forEach leaves validateForm itself, so submission stops at the first empty
     * field with a toast naming it. Pictures from every PICTURE field are gathered in field order,
     * and an upload runs first only if there is at least one.
     */
    private fun validateForm() {
        mPictureJSONArray.clear()
        fromEntities?.forEach {
            if (it.value.isNullOrEmpty()) {
                Toaster.showShort("${it.name}不能为空")
                return
            }
            if ("PICTURE" == it.dataType) {
                val pictureArray = value2JSONArray(it.value)
                for (position in 0 until pictureArray.size) {
                    mPictureJSONArray.add(pictureArray.getJSONObject(position))
                }
            }
        }
        if (mPictureJSONArray.isNotEmpty()) {
            updatePictures()
        } else {
            performSubmit()
        }
    }

    /**
     * Uploads each picture's realPath and pairs the returned URLs with mPictureJSONArray entries
     * by index. This relies on the result list keeping the order of the paths.
     */
    private fun updatePictures() {

        Loading.showLoading(mActivity)
        val paths = mutableListOf<String>()
        for (position in 0 until mPictureJSONArray.size) {
            val localPath = mPictureJSONArray.getJSONObject(position).getString("realPath")
            paths.add(localPath)
        }

        mRemotePictureUrls.clear()

        // Cancels any upload still running, so only the latest submission's result is handled.
        uploadDisposable?.dispose()
        AliOssUtils.getInstance().getAliOss(AliOssEnumeration.PUBLIC_SERVICE_FILES.code, paths)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<List<String>> {

                override fun onSubscribe(d: Disposable) {
                    uploadDisposable = d
                }

                override fun onSuccess(t: List<String>) {
                    uploadDisposable = null
                    // If the dialog was dismissed during the upload, only the loading overlay is
                    // cleared and nothing is submitted.
                    if (!isShowing) {
                        Loading.stopLoading()
                        return
                    }
                    if (t.isNotEmpty()) {
                        for (index in t.indices) {
                            val map: MutableMap<String, Any> = ArrayMap()
                            val position = mPictureJSONArray.getJSONObject(index).getIntValue("position")
                            map["position"] = position
                            map["url"] = t[index]
                            mRemotePictureUrls.add(map)
                        }
                        Loading.stopLoading()
                        performSubmit()
                    } else {
                        Toaster.showShort("图片上传异常，请稍后重试")
                        Loading.stopLoading()
                    }
                }

                override fun onError(e: Throwable) {
                    uploadDisposable = null
                    if (!isShowing) {
                        Loading.stopLoading()
                        return
                    }
                    Toaster.showShort("图片上传异常，请稍后重试")
                    Loading.stopLoading()
                }
            })
    }


    /**
     * The overlay is stopped only while an upload is still live, since completed uploads stop it
     * themselves. The keyboard is hidden from the focused view before the window goes away.
     */
    override fun dismiss() {
        if (uploadDisposable != null && !uploadDisposable!!.isDisposed) {
            Loading.stopLoading()
        }
        uploadDisposable?.dispose()
        uploadDisposable = null
        currentFocus?.let {
            KeyboardUtils.hideKeyboard(it)
            it.clearFocus()
        }
        super.dismiss()
        ConversationImeHelper.restoreAfterFormDialog(context)
    }

    /**
     * Works on a JSON copy of the entities, so URL replacement and encryption never change
     * fromEntities. Each PICTURE field's value becomes its comma-joined remote URLs, and PASSWORD
     * or ACCOUNT field values are encrypted. Any exception is printed and the callback is skipped.
     */
    private fun performSubmit() {
        try {
            val array = JSONArray.parseArray(JSON.toJSONString(fromEntities ?: mutableListOf<FromEntity>()))
            if (mRemotePictureUrls.isNotEmpty()) {
                for (position in 0 until array.size) {
                    val jsonObject = array.getJSONObject(position)
                    if ("PICTURE" == jsonObject.getString("dataType")) {
                        val replaceStr = StringBuilder()
                        mRemotePictureUrls.forEach {
                            val urlPosition = it["position"] as Int?
                            if (urlPosition == null || urlPosition != position) return@forEach
                            replaceStr.append(it["url"].toString()).append(",")
                        }
                        // dropLast removes the trailing comma. A PICTURE field with no matching
                        // URL ends up with an empty value.
                        array.getJSONObject(position).put("value", replaceStr.toString().dropLast(1))
                    }
                }
            }
            for (position in 0 until array.size) {
                val jsonObject = array.getJSONObject(position)
                if (jsonObject.containsKey("fieldType")) {
                    if ("PASSWORD" == jsonObject.getString("fieldType") || "ACCOUNT" == jsonObject.getString("fieldType")) {
                        val valueStr = Aes.encrypt(jsonObject.getString("value"))
                        array.getJSONObject(position).put("value", valueStr)
                    }
                }
            }
            val sendFromEntities = array.toJavaList(FromEntity::class.java).toMutableList()
            // Extra entities are added after processing, so they are neither encrypted nor given
            // URLs.
            extraFromEntities?.let { sendFromEntities.addAll(it) }
            mActivity.runOnUiThread {
                mOnSubmitAction?.invoke(sendFromEntities)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the rich-text content for the given id and opens it in an agreement dialog, but
     * only if this dialog is still showing when the result arrives.
     */
    private fun getRichTextDetails(id: Int = 50) {
        val request = CommonRequest<Any>()
        val map: MutableMap<String, Any> = ArrayMap()
        map["id"] = id
        request.action = map
        RetrofitClient.getInstance().create(SignApiService::class.java)
            .bargainRule(request)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .subscribe(object : ApiDisposableObserver<Any>() {
                override fun onResult(result: Any?) {
                    val formInfo = result as RichTextEntity? ?: return
                    if (!isShowing) return
                    TaskOrderAgreementDialog(mActivity).show(formInfo.title, formInfo.content)
                }
            })
    }
}
