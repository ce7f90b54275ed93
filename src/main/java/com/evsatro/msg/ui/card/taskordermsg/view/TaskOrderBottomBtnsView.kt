/*
 * Bottom action bar holding a left and a right button for a task-order card. Each content update
 * first hides the whole bar unless the current chat user appears in the content's permission list.
 * It then lays out one or two buttons from the content's button list. For the
 * BUYER_CONFIRM_CHANGE_BIND type it may turn the right button into a disabled countdown label.
 * Clicks on either button go to a shared action handler together with the last content set.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.fastjson.JSONObject
import com.evsatro.core.utils.DateUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewTaskOrderBottomBtnsBinding
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgFieldsUtils
import io.rong.imlib.RongIMClient

class TaskOrderBottomBtnsView : LinearLayout, View.OnClickListener {
    private val mViewBinding: MsgViewTaskOrderBottomBtnsBinding
    /**
     * Kept so that a click uses the content from the most recent update.
     */
    private var mContentJSONObject: JSONObject? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        orientation = HORIZONTAL
        mViewBinding = MsgViewTaskOrderBottomBtnsBinding.bind(
            inflate(
                context, R.layout.msg_view_task_order_bottom_btns, this
            )
        )
        initView()
    }

    private fun initView() {
        mViewBinding.tvItemLeftBtn.setOnClickListener(this)
        mViewBinding.tvItemRightBtn.setOnClickListener(this)
    }

    fun setContentJSONObject(contentJSONObject: JSONObject?, expansionMap: Map<String, String>?) {
        mContentJSONObject = contentJSONObject
        val itemViewType = TaskOrderMsgFieldsUtils.getType(contentJSONObject)

        val permissions = TaskOrderMsgFieldsUtils.getPermissions(contentJSONObject)
        // A missing current user id, or a permission list without it, hides the bar and skips all
        // button setup.
        if (!permissions.contains(RongIMClient.getInstance().currentUserId)) {
            isVisible = false
            return
        }
        val buttons = TaskOrderMsgFieldsUtils.getButtons(contentJSONObject)
        // An empty button list hides the bar.
        isVisible = buttons.isNotEmpty()

        // The right button's background, text colour and alpha are restored here because the
        // countdown branch below changes them and the view may be bound again with new content.
        mViewBinding.tvItemRightBtn.setBackgroundResource(R.drawable.selector_bgs_stroke_e01b28_disable_stroke_ff99a0_round8)
        mViewBinding.tvItemRightBtn.setTextColor(
            AppCompatResources.getColorStateList(
                context, R.color.selector_colors_e01b28_disable_ff99a0
            )
        )
        mViewBinding.tvItemRightBtn.alpha = 1f
        // Only lists of one or two buttons are laid out. A single button goes in the right slot
        // with index 0, and the left one is hidden.
        when {
            buttons.size == 1 -> {
                mViewBinding.tvItemLeftBtn.isVisible = false
                mViewBinding.tvItemRightBtn.isVisible = true
                TaskOrderItemViewBtnUtils.setBtnInfo(
                    mViewBinding.tvItemRightBtn, 0,
                    buttons.getOrNull(0), expansionMap
                )
            }

            buttons.size == 2 -> {
                mViewBinding.tvItemLeftBtn.isVisible = true
                mViewBinding.tvItemRightBtn.isVisible = true
                TaskOrderItemViewBtnUtils.setBtnInfo(
                    mViewBinding.tvItemLeftBtn, 0,
                    buttons.getOrNull(0), expansionMap
                )
                TaskOrderItemViewBtnUtils.setBtnInfo(
                    mViewBinding.tvItemRightBtn, 1,
                    buttons.getOrNull(1), expansionMap
                )

                // Confirm-change-bind countdown: the right button is blocked until a stored click
                // time is reached.
                if (itemViewType == "BUYER_CONFIRM_CHANGE_BIND") {
                    // The time is taken from the expansion map when non-zero. Otherwise it comes
                    // from the CONFIRM_CHANGE_BIND_CLICK_TIME display field parsed as a long.
                    // Otherwise it is 0, which never passes the future-time check.
                    val endTimeTs = TaskOrderItemViewBtnUtils.getConfirmChangeBindClickTime(expansionMap).takeIf { it != 0L }
                        ?: TaskOrderMsgFieldsUtils.getDisplayDataList(contentJSONObject)
                            .find { it.fieldType == "CONFIRM_CHANGE_BIND_CLICK_TIME" }
                            ?.value?.toLongOrNull() ?: 0L
                    // Applies only when the end time is still ahead and setBtnInfo left the button
                    // enabled. The label reads "<time>可确认", using "HH:mm" for today and a
                    // month-day form for other days.
                    if (endTimeTs > System.currentTimeMillis() && mViewBinding.tvItemRightBtn.isEnabled) {
                        val endTime = if (!DateUtils.isToday(endTimeTs)) DateUtils.stampToDate(
                            endTimeTs.toString(),
                            "MM月dd日 HH:mm"
                        ) else
                            DateUtils.stampToDate(endTimeTs.toString(), "HH:mm")
                        mViewBinding.tvItemRightBtn.text = "${endTime}可确认"
                        mViewBinding.tvItemRightBtn.setBackgroundResource(R.drawable.style_ffffff_e01b28_stroke)
                        mViewBinding.tvItemRightBtn.setTextColor(
                            ContextCompat.getColor(
                                mViewBinding.tvItemRightBtn.context,
                                R.color.colorE01B28
                            )
                        )
                        // Disabled and dimmed to 0.6 alpha until the next bind after the time has
                        // passed.
                        mViewBinding.tvItemRightBtn.isEnabled = false
                        mViewBinding.tvItemRightBtn.alpha = 0.6f
                    }
                }

            }
        }
    }

    /**
     * Both buttons share this listener; the handler is given the clicked view to tell them apart.
     */
    override fun onClick(v: View) {
        TaskOrderItemViewBtnUtils.performClickAction(v, mContentJSONObject)
    }
}
