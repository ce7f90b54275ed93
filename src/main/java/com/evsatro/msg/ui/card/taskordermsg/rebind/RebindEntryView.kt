/*
 * Compact row showing an order's rebind status; a tap opens a
 * TaskOrderRebindProcessBottomSheetDialog carrying the stored listener and detail.
 * setRebindDetailData drives the row: it updates the status icons, message and a two-label
 * switcher, then refreshes an open sheet or, when isPreparingInit is true, opens one. Attaching
 * starts the rotation animator and the switcher; detaching calls release, which stops both and
 * dismisses the sheet.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewRebindEntryBinding
import com.evsatro.msg.entity.RebindDetailEntity
import com.evsatro.msg.ui.dialog.TaskOrderRebindProcessBottomSheetDialog
import com.evsatro.msg.utils.currentParentNodeTitle
import com.evsatro.msg.utils.rotationAnimator

import unnamed.dp

class RebindEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val mViewBinding: MsgViewRebindEntryBinding
    private var mRebindNodeActionListener: IRebindNodeActionListener? = null
    private var mRebindProcessBottomSheetDialog: TaskOrderRebindProcessBottomSheetDialog? = null
    private var mRebindDetailEntity: RebindDetailEntity? = null
    /**
     * Rotation of the outer status background, built once in initView and restarted on each
     * attach.
     */
    private var mAnimator: Animator? = null

    init {
        setBackgroundResource(R.drawable.style_bg_rebind_entry_normal)
        setPadding(12.dp, 8.dp, 12.dp, 8.dp)
        val contentView = inflate(context, R.layout.msg_view_rebind_entry, this)
        mViewBinding = MsgViewRebindEntryBinding.bind(contentView)
        initView()
    }

    private fun initView() {
        mAnimator = mViewBinding.ivProgressStatusOuterBg.rotationAnimator(2000L)

        setOnClickListener {
            showRebindProcessBottomSheetDialog()
        }
    }

    /**
     * Always yields two labels, a fixed first one plus one picked by currentNode: BUYER_BINDING
     * takes the middle branch, while null or an unknown node takes the last. Having two labels is
     * what lets onAttachedToWindow start the switcher.
     */
    private fun setSwitcherRebindStatusData(currentNode: String?) {
        val textList = mutableListOf<String>(
            "自动换绑"
        )
        when (currentNode) {
            "COMPLETE" -> {
                textList.add("审核中")
            }

            "SELLER_BINDING", "BUYER_BINDING" -> {
                textList.add("换绑中")
            }

            else -> {
                textList.add("准备中")
            }
        }
        mViewBinding.switcherRebindStatus.apply {
            setTexts(textList)
            create()
        }
    }

    /**
     * Called on detach. It stops the switcher and animator and closes an open sheet; the listener
     * is kept, so a tap after the row comes back still reaches it.
     */
    fun release() {
        mViewBinding.switcherRebindStatus.stop()
        mAnimator?.cancel()
        mRebindProcessBottomSheetDialog?.dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mAnimator?.let {
            // Avoids restarting an animator that is already running.
            if (!it.isStarted) {
                it.start()
            }
        }
        // Before any data arrives texts may be null, counted as zero, so the switcher stays idle;
        // a single label would have nothing to switch to.
        if ((mViewBinding.switcherRebindStatus.texts?.size ?: 0) > 1) {
            mViewBinding.switcherRebindStatus.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    private fun showRebindProcessBottomSheetDialog() {
        // Builds a new dialog on each call and keeps only the latest reference, which is the one
        // release dismisses.
        mRebindProcessBottomSheetDialog = TaskOrderRebindProcessBottomSheetDialog(context).apply {
            setRebindNodeActionListener(mRebindNodeActionListener)
            setRebindDetailData(mRebindDetailEntity)
            show()
        }
    }

    fun setRebindNodeActionListener(rebindNodeActionListener: IRebindNodeActionListener?) {
        mRebindNodeActionListener = rebindNodeActionListener
    }

    fun setRebindDetailData(rebindDetailEntity: RebindDetailEntity?) {
        mRebindDetailEntity = rebindDetailEntity
        rebindDetailEntity?.let {
            RebindUtils.setCurrentNodeStatusIcon(
                it,
                mViewBinding.ivProgressStatusOuterBg,
                mViewBinding.ivProgressStatusInnerBg,
                mViewBinding.ivProgressStatusIcon,
            )
            // PREPARING_ING shows which side is waiting, chosen by isBuyer; any other status uses
            // the parent node title.
            mViewBinding.tvRebindStatusInfo.text = if (it.currentNodeStatus == "PREPARING_ING") {
                if (it.isBuyer()) {
                    "买家已就位，正在等待卖家"
                } else {
                    "卖家已就位，正在等待买家"
                }
            } else {
                it.currentParentNodeTitle()
            }
            setSwitcherRebindStatusData(it.currentNode)
        }
        // An open sheet is refreshed in place and the method returns, so the auto-open below does
        // not stack a second sheet; a null entity is still passed to refreshView.
        mRebindProcessBottomSheetDialog?.let {
            if (it.isShowing) {
                it.refreshView(rebindDetailEntity)
                return
            }
        }
        rebindDetailEntity?.let {
            // Only an explicit true opens the sheet; false or null leaves it closed.
            if (it.isPreparingInit == true) {
                showRebindProcessBottomSheetDialog()
            }
        }
    }
}
