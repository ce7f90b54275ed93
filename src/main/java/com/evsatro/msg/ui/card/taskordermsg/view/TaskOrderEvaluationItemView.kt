/*
 * Shows a star-rating card for a task-order message. setContentJSONObject stores the JSON and
 * reads any earlier rating from the EVALUATE entry of expansionMap. A non-zero rating is shown
 * locked, and zero resets the stars so a rating can be submitted. Picking a star records it and
 * reveals the submit button, which sends the stored JSON and rating through
 * TaskOrderItemViewBtnUtils. The interface overrides hide the host card's title, subtitle, display
 * data and bottom buttons and center this view.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderEvaluationBinding
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgFieldsUtils

class TaskOrderEvaluationItemView : ConstraintLayout, ITaskOrderItemView {
    private val mViewBinding: MsgItemTaskOrderEvaluationBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Inflating with this as the parent attaches the layout to this view before binding.
        mViewBinding = MsgItemTaskOrderEvaluationBinding.bind(
            View.inflate(context, R.layout.msg_item_task_order_evaluation, this)
        )
        initView()
    }

    private var mContentJSONObject: JSONObject? = null

    private fun initView() {
        // The listener value is treated as zero-based: submit sends it plus 1, and a stored rating
        // of 3 is shown with setIndex(2).
        mViewBinding.viewItemServiceEvaluation.setOnStarListener { satisfaction: Int ->
            mSatisfaction = satisfaction
            // The button appears only if no rating was stored when the card was bound.
            mViewBinding.tvItemSubmit.visibility = if (mShowSubmitBtn) VISIBLE else GONE
        }
        mViewBinding.tvItemSubmit.setOnClickListener {
            TaskOrderItemViewBtnUtils.submitEvaluation(
                mContentJSONObject,
                mSatisfaction + 1
            )
        }
    }

    private var mSatisfaction = 0
    private var mShowSubmitBtn = false
    override fun setContentJSONObject(
        contentJSONObject: JSONObject?,
        expansionMap: Map<String, String>?
    ) {
        mContentJSONObject = contentJSONObject
        //标题
        val title: String = TaskOrderMsgFieldsUtils.getTitle(contentJSONObject)
        mViewBinding.tvItemTitle.text = title

        //是否已评价选择过
        val satisfaction = expansionMap?.get("EVALUATE")?.toIntOrNull() ?: 0
        mShowSubmitBtn = satisfaction == 0
        mViewBinding.viewItemServiceEvaluation.let {
            if (satisfaction != 0) {
                it.setIndex(satisfaction - 1)
                it.setItemViewClickable(false)
            } else {
                it.initTags(true)
            }
        }
    }

    override fun hideSubTitleView(): Boolean = true

    override fun isGravityCenter(): Boolean = true

    override fun hideBottomBtnsView(): Boolean = true

    override fun hideDisplayDataView(): Boolean = true

    override fun hideTitleView(): Boolean = true

    override fun itemViewType(): String = "EVALUATE"
}
