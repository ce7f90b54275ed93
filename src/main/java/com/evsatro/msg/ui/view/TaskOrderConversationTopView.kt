/*
 * Shows the current task-order step as a card at the top of a conversation, with an action button,
 * a notice line and a row of step icons. `setUserData` and `setOrderStatusData` store data that
 * `setData` and the button click read later, so call them before `setData`. `setData` shows or
 * hides the card and sets up the button through `setBtnInfo`. It then merges the node lists and
 * rebuilds the step row. A click sends a JSON object with the stored node and order ids to
 * `TaskOrderItemViewBtnUtils.performClickAction`.
 */
package com.evsatro.msg.ui.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.common.UserEntity
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewTaskOrderConversationTopBinding
import com.evsatro.msg.entity.OrderStatusEntity
import com.evsatro.msg.entity.TaskOrderGroupNodeEntity
import com.evsatro.msg.entity.TaskOrderGroupNodeItemInfo
import com.evsatro.msg.entity.TaskOrderMsgButtonEntity
import com.evsatro.msg.ui.card.taskordermsg.view.TaskOrderItemViewBtnUtils
import io.rong.imlib.RongIMClient
import unnamed.getDp

/**
 *     desc   : 任务流程会话窗口顶部消息卡片
 */
class TaskOrderConversationTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val mViewBinding =
        MsgViewTaskOrderConversationTopBinding.bind(
            inflate(
                context,
                R.layout.msg_view_task_order_conversation_top, this
            )
        )

    /**
     * Set by `setData`. The click listener and `setBtnInfo` read it later, so `setData` stores it
     * before doing anything else.
     */
    private var mNodeEntity: TaskOrderGroupNodeEntity? = null
    /**
     * Used only when the action button is clicked, so it may be set after `setData` as long as
     * that happens before the click.
     */
    private var mOrderStatusEntity: OrderStatusEntity? = null
    /**
     * Read by `getUserType` during `setData`, so it must be set first or the action button stays
     * hidden.
     */
    private var mUsers: List<UserEntity>? = null

    init {
        initView()
    }

    private fun initView() {
        mViewBinding.run {
            // The values are read when the click happens, not when the listener is attached.
            // Missing values become empty strings rather than being left out. `cardNodeId` wins
            // over `nodeId` when both are set.
            tvTaskOrderAction.setOnClickListener { v ->
                val json = JSONObject().apply {
                    put("type", mNodeEntity?.type ?: "")
                    put("cardId", mNodeEntity?.cardId ?: "")
                    put("nodeId", mNodeEntity?.cardNodeId ?: mNodeEntity?.nodeId ?: "")
                    put("orderId", mOrderStatusEntity?.orderId ?: "")
                    put("orderNo", mOrderStatusEntity?.orderNo ?: "")
                }
                TaskOrderItemViewBtnUtils.performClickAction(v, json)
            }
        }
    }

    // 获取当前用户类型
    private fun getUserType(): Int? {
        // The current user is found by matching the numeric `id` as a string against the IM
        // client's current user id. It returns null if no list is set, no user matches, or
        // `identity` is not an integer.
        val currentUserId = RongIMClient.getInstance().currentUserId
        val userEntity = mUsers?.find {
            it.id.toString() == currentUserId
        }
        return userEntity?.identity?.toIntOrNull()
    }

    fun setUserData(users: List<UserEntity>?) {
        this.mUsers = users
    }

    fun setOrderStatusData(orderStatusEntity: OrderStatusEntity?) {
        this.mOrderStatusEntity = orderStatusEntity
    }

    fun setData(nodeEntity: TaskOrderGroupNodeEntity?) {
        mNodeEntity = nodeEntity
        // A null node hides the whole card and skips all other updates, so the button, notice and
        // steps from an earlier call stay as they were while hidden.
        if (nodeEntity == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        setBtnInfo(nodeEntity)

        val permissionsMulti = nodeEntity.permissionsMulti
        // The entries are compared as they are, without trimming, so "1,2" matches user type 2 but
        // "1, 2" does not.
        val permissionsMap = permissionsMulti?.split(",") ?: emptyList()

        // 获取当前用户类型
        val userType = getUserType()

        // 余下节点操作按钮文本
        val nodeBtn = nodeEntity.button?.name
        mViewBinding.run {
            // The button shows only when it has a name and the current user's type appears in the
            // permission list. A null user type never matches, so the button stays hidden.
            tvTaskOrderAction.isVisible =
                !nodeBtn.isNullOrEmpty() && permissionsMap.contains(userType?.toString())
            tvTaskOrderAction.text = nodeBtn
        }

        // 播报信息
        val broadcastsMsg = nodeEntity.broadcastsMsg ?: ""
        mViewBinding.run {
            // Selecting the TextView lets it scroll if the layout gives it marquee ellipsizing.
            // Without that, the flag only changes its selected state.
            tvTaskOrderNotice.isSelected = true
            tvTaskOrderNotice.text = broadcastsMsg
            flTaskOrderNotice.isVisible = broadcastsMsg.isNotEmpty()
        }

        // 步骤信息
        val nodes: List<TaskOrderGroupNodeItemInfo> = nodeEntity.nodeInfo ?: emptyList()
        // The step list is `nodeInfo` in its own order, followed by the `nodes` entries whose
        // names do not appear in `nodeInfo`. Duplicates inside `nodeInfo` are kept.
        val nodeInfo: MutableList<TaskOrderGroupNodeItemInfo> = nodes.toMutableList()
        val info: List<TaskOrderGroupNodeItemInfo> = nodeEntity.nodes ?: emptyList()
        val nodeNames = nodes.map {
            it.name
        }.toMutableList()
        nodeInfo.addAll(info.filter {
            !nodeNames.contains(it.name)
        })

        // Old step views are cleared before the empty check, so an empty merged list leaves the
        // row blank.
        mViewBinding.llSteps.removeAllViews()
        if (nodeInfo.isEmpty()) return
        val size = nodeInfo.size
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val viewMarginHorizontal = getDp(32)
        val mWeightMaxMargin = getDp(68)
        // 每个步骤所占宽度
        val mWeight: Int = if (size <= 3) {
            if (size == 1)
                screenWidth - viewMarginHorizontal
            else
                (screenWidth - viewMarginHorizontal - mWeightMaxMargin) / (nodeInfo.size - 1)
        } else {
            (screenWidth - viewMarginHorizontal - mWeightMaxMargin) / 3
        }

        // 步骤线缩进
        val lineIndent = getDp(if (size <= 3) 12 else 4)

        nodeInfo.forEachIndexed { index, item ->
            val isLast = index == size - 1

            val itemView =
                LayoutInflater.from(context).inflate(
                    R.layout.msg_item_task_order_conversation_top_step,
                    null
                )

            // A single step fills the whole width. Otherwise only the last step uses the narrow
            // width.
            val layoutParams = if (size == 1 || !isLast) {
                LinearLayout.LayoutParams(
                    mWeight,
                    getDp(34)
                )
            } else {
                LinearLayout.LayoutParams(
                    mWeightMaxMargin,
                    getDp(34)
                )
            }

            mViewBinding.llSteps.addView(itemView, layoutParams)

            // 设置连接虚线
            val lineView: View? = itemView.findViewById(R.id.view_item_divide_line)
            if (lineView != null) {
                // The connecting line is hidden on the last step because nothing follows it. Its
                // insets are larger when there are 3 or fewer steps, since those steps are wider.
                lineView.isVisible = !isLast
                (lineView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.marginStart = lineIndent
                    it.marginEnd = lineIndent
                    lineView.layoutParams = it
                }

            }

            // 图标
            val icon: ImageView? = itemView.findViewById(R.id.iv_item_step)
            if (icon != null) {
                // A status of 0 uses the current-step icon and 1 the completed-step icon. Any
                // other value, including null, uses the future-step icon.
                val iconRes = when (item.status) {
                    0 -> R.mipmap.msg_icon_task_order_current_step
                    1 -> R.mipmap.msg_icon_task_order_completed_step
                    else -> R.mipmap.msg_icon_task_order_future_step
                }
                icon.setImageResource(iconRes)
            }

            // 文本
            val tvName: TextView? = itemView.findViewById(R.id.tv_item_step_name)
            if (tvName != null) {
                // 格式化步骤名
                tvName.text = formatStepName(item.name)
            }
        }
    }


    /**
     * 智能换行
     * @param name 文本
     * @return 超过5个字符时在前4个字符后换行，第5个字符是分隔符 ， , 时用换行替换它
     * */
    private fun formatStepName(name: String?): String {
        // 获取当前步骤名称
        if (name.isNullOrEmpty()) return ""
        // Examples: "abcd,ef" becomes "abcd\nef" with the comma dropped. "abcdef" becomes
        // "abcd\nef". A name of up to 5 characters is returned unchanged.
        if (name.length <= 5) return name

        // 步骤名称超过5个字时，前4个字后换行
        // 判断第五个是不是分隔符，如果是就去掉分隔符
        return if (name[4] == '，' || name[4] == ',') {
            val firstLine = name.substring(0, 4)
            val secondLine = name.substring(5)
            "$firstLine\n$secondLine"
        } else {
            val firstLine = name.substring(0, 4)
            val secondLine = name.substring(4)
            "$firstLine\n$secondLine"
        }
    }

    /**
     * Copies the node's button fields into a new entity. `idToken` falls back to the node's own
     * token when the button has none. The button index defaults to 1 when `buttonIndex` is null.
     */
    private fun setBtnInfo(nodeEntity: TaskOrderGroupNodeEntity) {
        val orderDetailsButtonEntity = TaskOrderMsgButtonEntity()
        orderDetailsButtonEntity.strategy = nodeEntity.button?.strategy
        orderDetailsButtonEntity.url = nodeEntity.button?.url
        orderDetailsButtonEntity.name = nodeEntity.button?.name
        orderDetailsButtonEntity.warning = nodeEntity.button?.warning
        orderDetailsButtonEntity.idToken = nodeEntity.button?.idToken ?: nodeEntity.idToken
        orderDetailsButtonEntity.doubleConfirmation = nodeEntity.button?.doubleConfirmation
        orderDetailsButtonEntity.drawersText = nodeEntity.button?.drawersText
        orderDetailsButtonEntity.popUpTitle = nodeEntity.button?.popUpTitle
        orderDetailsButtonEntity.popUpWriter = nodeEntity.button?.popUpWriter

        // Reads `mNodeEntity` rather than the parameter. The two are the same only because
        // `setData` assigns the field before calling this.
        TaskOrderItemViewBtnUtils.setBtnInfo(
            mViewBinding.tvTaskOrderAction,
            mNodeEntity?.buttonIndex ?: 1,
            orderDetailsButtonEntity,
            null
        )
    }
}
