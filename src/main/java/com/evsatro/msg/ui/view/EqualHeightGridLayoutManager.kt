/*
 * Stretches every child in a grid row to the height of the tallest child in that row, after each
 * normal layout pass. Rows come from adapter position divided by spanCount, so this matches the
 * screen only when each item takes one span. A first pass records each row's maximum height, and a
 * second pass re-measures and re-lays out the shorter children. Only children currently attached
 * are considered.
 */
package com.evsatro.msg.ui.view

import android.content.Context
import android.util.SparseIntArray
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义GridLayoutManager，确保同一行的item高度一致，取最大值
 */
class EqualHeightGridLayoutManager(
  context: Context,
  spanCount: Int
) : GridLayoutManager(context, spanCount) {

  /**
   * Keyed by row index and cleared at the start of each equalization.
   */
  private val rowMaxHeight = SparseIntArray() // 存储每一行的最大高度
  private var isEqualizing = false // 防止递归调用

  override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
    super.onLayoutChildren(recycler, state)

    // Layouts with no items or no attached children are skipped, and so are nested calls made
    // while equalizing.
    if (state.itemCount == 0 || childCount == 0 || isEqualizing) {
      return
    }

    isEqualizing = true
    equalizeRowHeights()
    isEqualizing = false
  }

  /**
   * 计算每一行的最大高度，并统一设置同一行item的高度
   */
  private fun equalizeRowHeights() {
    rowMaxHeight.clear()

    // 第一遍遍历：找出每一行的最大高度
    for (i in 0 until childCount) {
      val child = getChildAt(i) ?: continue
      val position = getPosition(child)
      if (position == RecyclerView.NO_POSITION) continue

      // Example: with spanCount 3, position 7 falls in row 2, together with positions 6 and 8.
      val rowIndex = position / spanCount
      val maxHeight = rowMaxHeight.get(rowIndex, 0)
      val childHeight = child.height

      if (childHeight > maxHeight) {
        rowMaxHeight.put(rowIndex, childHeight)
      }
    }

    // 第二遍遍历：设置同一行的item高度
    for (i in 0 until childCount) {
      val child = getChildAt(i) ?: continue
      val position = getPosition(child)
      if (position == RecyclerView.NO_POSITION) continue

      val rowIndex = position / spanCount
      val maxHeight = rowMaxHeight.get(rowIndex, 0)

      // 如果当前item高度小于最大高度，则设置为最大高度
      if (maxHeight != 0 && child.height < maxHeight) {

        // 固定item的测量大小
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
          child.width,
          View.MeasureSpec.EXACTLY
        )

        val heightSpec = View.MeasureSpec.makeMeasureSpec(
          maxHeight,
          View.MeasureSpec.EXACTLY
        )

        // 重新测量item视图
        child.measure(widthSpec, heightSpec)

        // 重新布局该item
        child.layout(
          child.left,
          child.top,
          child.right,
          child.top + maxHeight
        )
      }
    }
  }
}
