/*
 * Shows a bottom dialog with a goods-check report: a subtitle, a screenshot count and time, a list
 * of screenshots that open a preview when tapped, and an optional confirm button. onCreate
 * inflates the binding, sizes the window to 80% of the screen height at full width, and wires the
 * close, confirm and item clicks. show() then runs initData, which chooses view-only or confirm
 * mode from the button extra data and feeds the split image list to the adapter. The confirm
 * callback is stored separately and runs only after a confirm tap.
 */
package com.evsatro.msg.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.evsatro.base.utils.PreviewImageUtils
import com.evsatro.core.utils.ScreenUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgDialogTaskOrderVerificationReportBinding
import com.evsatro.msg.entity.GoodsCheckReportEntity
import com.evsatro.msg.entity.TaskOrderMsgButtonExtraEntity
import com.evsatro.msg.ui.adapter.VerificationReportScreenshotAdapter
import com.evsatro.res.extension.attachOnItemClickListener
import com.evsatro.res.extension.expendTouchArea
import com.evsatro.res.view.SimpleSpaceItemDecoration
import unnamed.getDp

/**
 * 底部查看验证报告弹框
 *
 */
class TaskOrderVerificationReportDialog(context: Context) :
    Dialog(context, R.style.DialogStyle) {

    private lateinit var mViewBinding: MsgDialogTaskOrderVerificationReportBinding

    /**
     * Created on first access, which happens in initView; NONE mode applies no thread
     * synchronization.
     */
    private val mAdapter: VerificationReportScreenshotAdapter by lazy(LazyThreadSafetyMode.NONE) {
        VerificationReportScreenshotAdapter()
    }

    /**
     * Runs after a confirm tap. If it is never set, confirming only closes the dialog.
     */
    private var mClickListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MsgDialogTaskOrderVerificationReportBinding.inflate(LayoutInflater.from(context))
        setContentView(mViewBinding.root)
        adjustWindowSize()
        initView()
    }

    private fun adjustWindowSize() {
        window?.also { window ->
            val wlp = window.attributes
            wlp.apply {
                gravity = Gravity.BOTTOM
                // For example, a screen height of 2400 px gives a window height of 1920 px.
                height = (0.8 * ScreenUtils.getScreenHeight()).toInt()
                width = LinearLayout.LayoutParams.MATCH_PARENT
            }
            window.attributes = wlp
            window.setWindowAnimations(R.style.PickerAnim)
        }
    }

    private fun initView() {
        mViewBinding.ivClose.apply {
            expendTouchArea(this, 100)
            setOnClickListener {
                this@TaskOrderVerificationReportDialog.dismiss()
            }
        }

        // dismiss() is called before the callback, so the callback runs with the dialog already
        // closing.
        mViewBinding.tvConfirm.setOnClickListener {
            dismiss() // 确定之后直接关闭
            mClickListener?.invoke()
        }

        mViewBinding.rvScreenshots.apply {
            setHasFixedSize(true)
            // 列表显示列间距
            addItemDecoration(SimpleSpaceItemDecoration(0, 0, 8.getDp(), 0))
            adapter = mAdapter
            // The preview opens at the tapped position within the adapter's current list, so it
            // follows whatever data the adapter holds.
            attachOnItemClickListener { _, position, _ ->
                // 点击预览图片-跟随列表数据
                PreviewImageUtils.previewImage(context, position, mAdapter.dataList as ArrayList<String>)
                true
            }
        }
    }

    private fun initData(
        btnExtraData: TaskOrderMsgButtonExtraEntity?,
        goodsCheckReportEntity: GoodsCheckReportEntity
    ) {
        // A null btnExtraData and a null click both mean view-only.
        val needCheck = btnExtraData?.click ?: false // false：只查看， true：需要查看并点击确认验货

        // Confirm mode shows the confirm area and button and hides the verified icon; view-only
        // mode does the opposite.
        mViewBinding.clConfirm.isVisible = needCheck
        // A fixed default label is used when the extra data or its name is null.
        mViewBinding.tvConfirm.text = btnExtraData?.name ?: "确认验号报告"
        mViewBinding.tvConfirm.isVisible = needCheck
        mViewBinding.ivVerifiedStatus.isVisible = !needCheck

        mViewBinding.tvContent.text = goodsCheckReportEntity.subtitle ?: ""
        // The subtitle view is hidden when the subtitle is null or empty, so no blank line is
        // left.
        mViewBinding.tvContent.isVisible = !goodsCheckReportEntity.subtitle.isNullOrEmpty()
        // The P!Z! delimiter is checked before the comma, so a list split by P!Z! is never split
        // by comma. "a,b" gives 2 items. An empty or null detailsImages gives no items, so the
        // count reads 0.
        val goodsImgList = (goodsCheckReportEntity.detailsImages ?: "").run {
            // Text with no delimiter becomes a one-item list; for example, "x.png" gives a count
            // of 1.
            when {
                isEmpty() -> emptyList<String>()

                contains("P!Z!") -> split("P!Z!")

                contains(",") -> split(",")

                else -> mutableListOf(this)
            }
        }
        // The number shown is the size of this call's goodsImgList.
        mViewBinding.tvScreenshotNum.text = "验号截图（${goodsImgList.size}）"
        mViewBinding.tvScreenshotTime.text = goodsCheckReportEntity.onStandTime ?: ""

        // The adapter keeps these URLs, and the item-click preview reads them back through
        // dataList.
        mAdapter.addDataList(goodsImgList)
    }

    fun show(
        btnExtraData: TaskOrderMsgButtonExtraEntity?,
        goodsCheckReportEntity: GoodsCheckReportEntity
    ) {
        super.show()
        // super.show() comes first so that onCreate has created the binding and attached the
        // adapter before initData uses them.
        initData(btnExtraData, goodsCheckReportEntity)
    }

    /**
     * Replaces any earlier listener; only one callback is kept.
     */
    fun setOnConfirmBtnClickListener(action: () -> Unit) {
        this.mClickListener = action
    }

}
