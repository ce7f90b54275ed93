/*
 * Fills the space around RecyclerView items with a solid color. `getItemOffsets` reserves `space`
 * pixels below every item, and above position 0 when `includeFirstTopSpace` is true. `onDraw`
 * paints those same gaps, then paints whatever is left below the last gap down to the content
 * bottom, so unused space at the end of a short list is filled too.
 */
package com.evsatro.msg.ui.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TaskOrderFormDividerDecoration @JvmOverloads constructor(
    private val space: Int,
    color: Int,
    private val includeFirstTopSpace: Boolean = true
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) return

        outRect.top = if (includeFirstTopSpace && position == 0) space else 0
        outRect.bottom = space
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        var dividerBottom = parent.paddingTop.toFloat()

        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue

            // Adding `translationY` keeps each gap attached to its item while it is moving in an
            // animation.
            val translationY = child.translationY
            if (includeFirstTopSpace && position == 0) {
                c.drawRect(
                    left,
                    child.top + translationY - space,
                    right,
                    child.top + translationY,
                    paint
                )
            }

            val top = child.bottom + translationY
            val bottom = top + space
            c.drawRect(left, top, right, bottom, paint)
            // Children are not assumed to be in order, so the lowest gap edge seen so far is
            // tracked. It starts at `paddingTop`, so an empty list fills the whole content area.
            dividerBottom = maxOf(dividerBottom, bottom)
        }

        val contentBottom = parent.height - parent.paddingBottom
        if (dividerBottom < contentBottom) {
            c.drawRect(left, dividerBottom, right, contentBottom.toFloat(), paint)
        }
    }
}
