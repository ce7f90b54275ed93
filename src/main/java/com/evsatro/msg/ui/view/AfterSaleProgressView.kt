/*
 * Renders an after-sale order's progress as a horizontal row of step items with a title line above
 * it. setNodeInfo takes the node list and pads it with not-yet-started nodes from the fixed
 * four-step sequence through completeMissingNodes. It then picks the title and inflates one step
 * item per node into llSteps, sizing each item from the screen width. Each item's icon follows the
 * node's status (1 done, 0 in progress, anything else not started), and formatStepName wraps its
 * label. An exception while building is swallowed, which can leave the row partly filled.
 */
package com.evsatro.msg.ui.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewAfterSaleProgressBinding
import com.evsatro.msg.entity.AcceptanceNode
import com.evsatro.msg.entity.NodeListInfo

import unnamed.getDp

/**
 * 售后订单进度条View
 */
class AfterSaleProgressView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  companion object {
    /**
     * 标准的售后节点顺序（从开始到结束）
     */
    private val STANDARD_NODE_DESCRIPTIONS = listOf(
      "售后受理",
      "问题跟进",
      "受理方案",
      "受理完成"
    )
  }

  private val mViewBinding =
    MsgViewAfterSaleProgressBinding.bind(View.inflate(context, R.layout.msg_view_after_sale_progress, this))

  /**
   * 补全缺失的节点
   * @param nodeInfoList 原始节点列表
   * @return 补全后的节点列表（如果最后一个节点status=1，则不补全）
   */
  private fun completeMissingNodes(nodeInfoList: List<NodeListInfo>): List<NodeListInfo> {
    // An empty list is returned as is, with nothing added.
    if (nodeInfoList.isEmpty()) {
      return nodeInfoList
    }

    // 检查最后一个节点的status，如果为1，则不需要补全
    val lastNode = nodeInfoList.lastOrNull()
    // The last node is the last element in list order, not the one with the highest sort.
    if (lastNode?.status == 1) {
      return nodeInfoList
    }

    // 获取当前最后一个节点的nodeDesc
    val lastNodeDesc = lastNode?.nodeDesc ?: return nodeInfoList

    // 找到该nodeDesc在标准顺序中的位置
    val lastNodeIndex = STANDARD_NODE_DESCRIPTIONS.indexOf(lastNodeDesc)
    // Padding happens only when nodeDesc exactly equals one of the four standard descriptions.
    if (lastNodeIndex == -1) {
      // 如果找不到对应的nodeDesc，说明格式不匹配，不补全
      return nodeInfoList
    }

    // 从最后一个节点的下一个开始，补齐所有后续节点
    val completedList = nodeInfoList.toMutableList()

    // Example: if the last node matches the standard entry at index 1, the entries at indexes 2
    // and 3 are appended with sort 3 and 4 and status -1. If it matches index 3, the loop adds
    // nothing.
    for (i in (lastNodeIndex + 1) until STANDARD_NODE_DESCRIPTIONS.size) {
      completedList.add(
        NodeListInfo(
          sort = i + 1,
          updateTime = null,
          status = -1, // 未完成状态
          nodeDesc = STANDARD_NODE_DESCRIPTIONS[i],
          nodeEnum = null,
          description = STANDARD_NODE_DESCRIPTIONS[i]
        )
      )
    }

    // The result is a new list, so the caller's list is never changed.
    return completedList
  }

  /**
   * If the node or its list is null or empty, the method returns without touching the views, so
   * previously rendered steps stay on screen.
   */
  fun setNodeInfo(acceptanceNode: AcceptanceNode?) {
    if (acceptanceNode == null) {
      return
    }
    val nodeList = acceptanceNode.nodeList
    if (nodeList.isNullOrEmpty()) {
      return
    }
    try {

      val size = acceptanceNode.nodeList.size
      // The size is at least 1 here because empty lists returned above, so the scroll view is
      // always made visible.
      mViewBinding.horizontalScrollView.visibility = if (size > 0) View.VISIBLE else View.GONE

      // 补全缺失的节点
      val completedNodeList = completeMissingNodes(acceptanceNode.nodeList)

      // Old step items are removed first, so repeated calls do not stack duplicate rows.
      mViewBinding.llSteps.removeAllViews()

      // 获取sort最大的节点 等于未最后一个节点
      val lastNode = completedNodeList.maxByOrNull { it.sort ?: Int.MIN_VALUE }
      var title = lastNode?.description

      // 获取status等于0DE 如果有status==0，显示status==0的作为标题
      val pendingStatusNode = completedNodeList.filter { it.status == 0 }
        .map { it.description }
        .firstOrNull()

      // The first node with status 0 (in progress) replaces the default title.
      if (pendingStatusNode != null) {
        title = pendingStatusNode
      }

      mViewBinding.tvTaskOrderNotice.apply {
        isSelected = true
        text = title ?: ""
        visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
      }
      if (completedNodeList.isNotEmpty()) {
        val totalCount = completedNodeList.size
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val edgeWidth = getDp(16 * 2)
        val stepItemWidth = getDp(68)
        // With W the screen width, E the edge width and S the step width, two or three nodes give
        // each non-last item (W−E−S)/(n−1) and the last item S, so the row exactly fills W−E. A
        // single node gets W−E. More than three nodes get (W−E−S)/3 each, so the row overflows and
        // scrolls horizontally.
        val itemParamWidth: Int = when {

          totalCount <= 3 -> {
            // 三步及以下：平均分布
            if (totalCount == 1) screenWidth - edgeWidth else (screenWidth - edgeWidth - stepItemWidth) / (completedNodeList.size - 1)
          }

          else -> {
            // 超过三步：按三等分计算宽度
            ((screenWidth - edgeWidth - stepItemWidth) / 3)
          }
        }

        // Divider margins shrink to 4dp when items are narrower, that is, when there are more than
        // three steps.
        val lineMarginDimen = if (totalCount <= 3) getDp(12) else getDp(4)

        for ((index, data) in completedNodeList.withIndex()) {
          val isLastItem = index == totalCount - 1

          val itemView = LayoutInflater.from(context).inflate(R.layout.msg_item_task_order_conversation_top_step, null)
          // Only the last item uses the fixed step width, and only when it is not the sole item.
          val layoutParam = if (totalCount != 1 && isLastItem) {
            LinearLayout.LayoutParams(stepItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
          } else {
            LinearLayout.LayoutParams(itemParamWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
          }

          mViewBinding.llSteps.addView(itemView, layoutParam)

          val step: View? = itemView.findViewById(R.id.view_item_divide_line)
          step?.apply {
            // The last step has no following step, so its divider is hidden.
            visibility = if (isLastItem) View.GONE else View.VISIBLE
            // 设置分割线的左右边距
            val layoutParams = this.layoutParams as? ConstraintLayout.LayoutParams
            layoutParams?.apply {
              marginStart = lineMarginDimen
              marginEnd = lineMarginDimen
              // The params are set back onto the view so the new margins take effect.
              step.layoutParams = this
            }
          }

          itemView.findViewById<ImageView?>(R.id.iv_item_step)?.apply {
            // A null status falls into the not-started branch, just like -1.
            val stepDrawable = when (data.status ?: -1) {
              1 -> {
                // 已完成状态
                R.mipmap.msg_icon_task_order_completed_step
              }

              0 -> {
                // 进行中状态
                R.mipmap.msg_icon_task_order_current_step
              }

              else -> {
                // 未开始状态
                R.mipmap.msg_icon_task_order_future_step
              }
            }
            setImageResource(stepDrawable)
          }

          itemView.findViewById<TextView?>(R.id.tv_item_step_name)?.apply {
            text = formatStepName(data.nodeDesc)
          }
        }

      }
    } catch (e: Exception) {
      //ignore
    }
  }

  /**
   * 格式化步骤名称：超过5个字符时在第4个字符后换行，第5个字符为逗号时去掉该逗号
   */
  private fun formatStepName(name: String?): String {
    if (name.isNullOrEmpty()) {
      return ""
    }
    if (name.length <= 5) {
      return name
    }
    val firstPart: String
    val secondPart: String
    // Example: a 7-character name whose 5th character is a comma becomes 4 characters, a line
    // break, then the last 2. Without a comma, a 6-character name splits into 4 and 2.
    when (name[4]) {
      '，', ',' -> {
        firstPart = name.substring(0, 4)
        secondPart = name.substring(5)
      }

      else -> {
        firstPart = name.substring(0, 4)
        secondPart = name.substring(4)
      }
    }
    return "$firstPart\n$secondPart"
  }
}
