/*
 * Shows a task-order card item that lists the content JSON's display fields as text rows inside
 * one rounded, padded vertical box, and decides per row whether a phone field is copyable or
 * masked. Each setContentJSONObject call reads a click flag from the expansion map through
 * TaskOrderItemViewBtnUtils, clears the container, inflates one row per display entry and adds the
 * finished box back. The click flag is the only input that switches a CHANGE_BIND_PHONE row
 * between the copy view and the masked text.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.alibaba.fastjson.JSONObject
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgItemTaskOrderSellerChangeBindingBinding
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgFieldsUtils
import unnamed.getDp

class TaskOrderSellerChangeBindingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ITaskOrderItemView {

    /**
     * Set once in init and then reused for every bind.
     */
    private val mViewBinding: MsgItemTaskOrderSellerChangeBindingBinding
    init {
        // Inflating with this as root attaches the layout to this view, so bind can find its
        // children.
        mViewBinding = MsgItemTaskOrderSellerChangeBindingBinding.bind(
            View.inflate(context, R.layout.msg_item_task_order_seller_change_binding, this)
        )
        initView()
    }

    private fun initView() {
    }

    override fun itemViewType(): String = "SELLER_CHANGES_THE_BINDING"

    override fun isGravityCenter(): Boolean = false

    override fun hideDisplayDataView(): Boolean = true

    override fun setContentJSONObject(contentJSONObject: JSONObject?, expansionMap: Map<String, String>?) {
        val btnExtraEntity = TaskOrderItemViewBtnUtils.getBtnExtraEntity(
            expansionMap,
            1
        )
        // A missing entry or a null click counts as clickable, so phone rows show the copy view by
        // default.
        val btnExtraClick = btnExtraEntity?.click ?: true

        // When clicking is not allowed, the masked phone number row is shown instead of the copy view
        val shouldPartiallyHideInfo = !btnExtraClick
        //文本信息类型的展示
        val tvContainerGroup = mViewBinding.llItemSellChangeBindingContent
        // Rows are rebuilt on every call, so clearing first keeps rows from piling up when the
        // view is rebound.
        tvContainerGroup.removeAllViews()

        val displayDataList = TaskOrderMsgFieldsUtils.getDisplayDataList(contentJSONObject)
        // With an empty list the container is hidden and left empty, and no box is added.
        tvContainerGroup.isVisible = displayDataList.isNotEmpty()
        if (displayDataList.isEmpty()) {
            return
        }
        val parentView = LinearLayout(tvContainerGroup.context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.style_fafafa_round8)
            val padding = getDp(8)
            setPadding(padding, padding, padding, padding)
        }

        displayDataList.forEachIndexed { index, displayData ->
            val childView: View = getTextRowView()
            parentView.addView(
                childView,
                LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                ).apply {
                    // Only rows after the first get the gap. For example, three rows get top
                    // margins of 0, 8dp and 8dp.
                    if (index > 0) {
                        topMargin = getDp(8)
                    }
                }
            )

            val tvTitle = childView.findViewById<TextView>(R.id.tv_item_display_title)
            tvTitle?.let {
                tvTitle.isVisible = true
                tvTitle.text = displayData.name
            }

            val ivCopy = childView.findViewById<TextView>(R.id.tv_item_display_copy)
            ivCopy?.apply {
                isVisible = displayData.fieldType.equals("CHANGE_BIND_PHONE")
                        && btnExtraClick
                text = displayData.handledValue
            }

            val tvContent = childView.findViewById<TextView>(R.id.tv_item_display_text)
            tvContent?.let {
                val contentRootVisibility: Boolean
                // With click true, the copy view shows the real value and this masked text is
                // hidden. With click false, the copy view is hidden and the mask shows.
                if (displayData.fieldType.equals("CHANGE_BIND_PHONE")) {
                    contentRootVisibility = shouldPartiallyHideInfo
                    tvContent.text = "***********"
                } else {
                    contentRootVisibility = true
                    tvContent.text = displayData.handledValue
                }
                tvContent.isVisible = contentRootVisibility
            }
        }

        tvContainerGroup.addView(
            parentView,
            LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
        )
    }

    private fun getTextRowView(): View {
        // With a null parent the row's own root params are not applied, so the params passed to
        // addView decide its size.
        return LayoutInflater.from(context).inflate(R.layout.msg_view_item_task_order_display_text, null)
    }

}
