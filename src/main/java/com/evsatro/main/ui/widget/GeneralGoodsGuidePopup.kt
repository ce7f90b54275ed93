/*
 * Shows a guide bubble, inflated from home_general_goods_guide, as a focusable popup below an
 * anchor view and horizontally centered on it. The transparent background and isOutsideTouchable
 * let a touch outside the bubble dismiss it. Any exception while inflating or showing is logged
 * and swallowed, so the caller never sees a failure.
 */
package com.evsatro.main.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.evsatro.core.utils.PLog
import com.evsatro.main.R

class GeneralGoodsGuidePopup {

    companion object {
        const val TAG = "GeneralGoodsGuidePopup"
    }

    fun showAsDropDown(context: Context, anchorView: View) {
        try {
            val view = LayoutInflater.from(context).inflate(R.layout.home_general_goods_guide, null)

            val popupWindow = PopupWindow(
                view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
            ).apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = true
            }

            // 锚点view的宽度
            val anchorWidth = anchorView.width
            // The popup width is taken from the dimension resource, not measured from the inflated
            // view, so the centering only lines up if the layout really renders at that width.
            val width = context.resources.getDimensionPixelSize(R.dimen.home_general_goods_guide_width)
            // 锚定view居中的x坐标
            val x = -(width / 2) + anchorWidth / 2
            // Example: an anchor 100 px wide and a guide 300 px wide give x = -150 + 50 = -100,
            // which shifts the popup left so its center sits over the anchor's center.
            popupWindow.showAsDropDown(anchorView, x, 0)

        } catch (e: Exception) {
            PLog.e(TAG, "showAsDropDown", e)
        }
    }
}
