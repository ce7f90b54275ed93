/*
 * Shows a single feedback popup (goods_feedback_pop_layout) centered below a given item view, or
 * above it when there is no room below, and reports a tap on its re_not_interest entry to
 * itemClick with "2". Showing is deferred through a main-thread Handler. showBelowItemCenter first
 * dismisses any current popup and checks the Activity and the view's attachment, then posts a
 * runnable that retries once after 50 ms if the item has no size yet. The shared fields
 * currentPopup, isShowing and showRunnable are reset by dismissCurrent and by the popup's dismiss
 * listener, which also calls onDismissListener. destroy drops any pending posts.
 */
package com.evsatro.main.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.evsatro.main.R

class ItemCenterPopupManager(private val context: Context) {

    /**
     * Set only when showPopupAtPosition returns true, and reset to null when the popup is
     * dismissed.
     */
    private var currentPopup: PopupWindow? = null
    /**
     * This flag is set together with currentPopup; isShowing() also checks the PopupWindow's own
     * state.
     */
    private var isShowing = false
    private val handler = Handler(Looper.getMainLooper())
    public var itemClick: ((String) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null
    /**
     * Holds the most recently posted show runnable (the first attempt or the retry), so
     * dismissCurrent can cancel it before it runs.
     */
    private var showRunnable: Runnable? = null

    /**
     * This is the same as assigning itemClick directly; passing null removes the callback.
     */
    fun addOnItemClickListener(action: ((String) -> Unit)?) {
        this.itemClick = action
    }

    /**
     * 在itemView正下方中心显示弹窗
     * @param itemView RecyclerView的item
     * @param verticalOffset 垂直间距（默认50px）
     */
    fun showBelowItemCenter(itemView: View, verticalOffset: Int = 50) {
        // Dismissing first means repeated calls never stack popups or leave an earlier pending
        // show in the queue.
        dismissCurrent()

        // A non-Activity context aborts the call, and so does a finishing or destroyed Activity,
        // because there would be no live window to show over.
        val activity = context as? Activity
        activity?.let {
            if (it.isFinishing || it.isDestroyed) {
                Log.e("PopupDebug", "Activity not available")
                return
            }
        } ?: run {
            Log.e("PopupDebug", "Activity not available")
            return
        }

        // 确保itemView已附加到窗口
        if (!itemView.isAttachedToWindow) {
            // A view that is not attached has no window position to measure, so nothing is shown.
            Log.e("PopupDebug", "ItemView not attached to window")
            return
        }

        // 等待itemView布局完成
        val postRunnable = Runnable {
            // 再次检查尺寸（有时post执行时还未布局）
            if (itemView.width == 0 || itemView.height == 0) {
                // Only one retry is made: the retry calls showBelowItemCenterInternal directly,
                // and if the size is still 0 there, showUsingWindowCoordinates returns false and
                // nothing is shown.
                Log.e("PopupDebug", "ItemView size is 0, will retry")
                // 延迟一点重试
                val retryRunnable = Runnable {
                    showBelowItemCenterInternal(itemView, verticalOffset)
                }
                // Replacing showRunnable lets dismissCurrent cancel the retry as well, since the
                // first runnable has already run.
                showRunnable = retryRunnable
                handler.postDelayed(retryRunnable, 50)
            } else {
                showBelowItemCenterInternal(itemView, verticalOffset)
            }
        }
        showRunnable = postRunnable
        // Posting to the main looper defers the size check and the show until the current message
        // finishes, by which time the item has usually been laid out.
        handler.post(postRunnable)
    }

    /**
     * A new popup is built on every call, and it becomes currentPopup only when placement
     * succeeds.
     */
    private fun showBelowItemCenterInternal(itemView: View, verticalOffset: Int = 50) {
        try {
            val popupView =
                LayoutInflater.from(context).inflate(R.layout.goods_feedback_pop_layout, null)

            val reNotInterest = popupView.findViewById<View>(R.id.re_not_interest)

            val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = true
                elevation = 10f
                // This overrides the focusable=true passed to the constructor, so the popup does
                // not take input focus.
                isFocusable = false
                isTouchable = true
                // This listener runs for every dismissal, whether from an outside touch, an item
                // click or dismissCurrent, so onDismissListener also fires when a new request
                // replaces the old popup.
                setOnDismissListener {
                    this@ItemCenterPopupManager.isShowing = false
                    onDismissListener?.invoke()
                    currentPopup = null
                }

            }

            reNotInterest.setOnClickListener {
                Log.d("PopupDebug", "reNotInterest clicked")
                // Dismissing after the callback also triggers the dismiss listener set above.
                itemClick?.invoke("2")
                popupWindow.dismiss()
            }


            if (showPopupAtPosition(popupWindow, itemView, popupView, verticalOffset)) {
                currentPopup = popupWindow
                isShowing = true
            }

        } catch (e: Exception) {
            // Errors are only logged; currentPopup stays null and isShowing stays false, as
            // dismissCurrent left them.
            Log.e("PopupDebug", "Error showing popup: ${e.message}", e)
        }
    }



    /**
     * 设置消失监听器
     */
    fun setOnDismissListener(listener: () -> Unit) {
        // The listener is kept across shows until it is cleared or replaced;
        // showBelowItemCenterWithCallback overwrites it on every call, even with null.
        this.onDismissListener = listener
    }

    /**
     * 清除消失监听器
     */
    fun clearOnDismissListener() {
        this.onDismissListener = null
    }

    fun showBelowItemCenterWithCallback(
        itemView: View,
        verticalOffset: Int = 50,
        onDismiss: (() -> Unit)? = null
    ) {
        // Dismissing before the new listener is assigned makes the previous popup's dismissal
        // report to the old listener, not the new one.
        dismissCurrent()
        this.onDismissListener = onDismiss
        showBelowItemCenter(itemView, verticalOffset)
    }

    /**
     * 计算并显示弹窗在指定位置
     */
    private fun showPopupAtPosition(
        popupWindow: PopupWindow,
        itemView: View,
        popupView: View,
        verticalOffset: Int
    ): Boolean {
        // 使用窗口坐标
        return showUsingWindowCoordinates(popupWindow, itemView, popupView, verticalOffset)
    }

    /**
     * 使用窗口坐标显示弹窗
     */
    private fun showUsingWindowCoordinates(
        popupWindow: PopupWindow,
        itemView: View,
        popupView: View,
        verticalOffset: Int
    ): Boolean {
        try {
            // 检查itemView是否有效
            if (itemView.width == 0 || itemView.height == 0) {
                // Returning false keeps currentPopup unset and isShowing false.
                Log.e("PopupDebug", "ItemView尺寸为0，无法计算居中位置")
                return false
            }

            // 获取itemView在窗口中的绝对位置
            val location = IntArray(2)
            // Window coordinates are used because the popup is later placed against the Activity's
            // decor view.
            itemView.getLocationInWindow(location)

            val itemLeft = location[0]
            val itemTop = location[1]

            Log.d("PopupDebug", "Item location in window: x=$itemLeft, y=$itemTop")
            Log.d("PopupDebug", "Item size: width=${itemView.width}, height=${itemView.height}")

            // 计算item的中心点（绝对坐标）
            val centerOffset = itemView.height / 2

            // Example: left 40, translationX 0 and width 600 give a center X of 40 + 0 + 300 =
            // 340.0. The result is a Float because translationX is a Float.
            val itemCenterX = itemLeft + ( itemView.translationX) + (itemView.width / 2)
            // Example: top 500, translationY 0 and height 200 give a center Y of 600.0.
            val itemCenterY = itemTop + ( itemView.translationY) + centerOffset


            // 测量或获取弹窗尺寸
            if (popupView.measuredWidth <= 0 || popupView.measuredHeight <= 0) {
                // A freshly inflated view has not been laid out yet, so it is measured
                // unconstrained to get its wrap-content size before positioning.
                popupView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
            }

            Log.d(
                "PopupDebug",
                "Popup size: width=${popupView.measuredWidth}, height=${popupView.measuredHeight}"
            )

            // 计算弹窗位置（水平居中）
            var popupX = itemCenterX - (popupView.measuredWidth / 2)
            // The offset is measured from the item's vertical center, not its bottom edge.
            // Example: center 600 and offset 50 give y 650, while the bottom of a 200 px item is
            // at 700.
            var popupY = itemCenterY + verticalOffset
            Log.d("PopupDebug", "Calculated popup position: x=$popupX, y=$popupY")

            // 获取屏幕尺寸
            val screenWidth = context.resources.displayMetrics.widthPixels
            val screenHeight = context.resources.displayMetrics.heightPixels

            Log.d("PopupDebug", "Screen size: width=$screenWidth, height=$screenHeight")

            // 调整位置，防止超出屏幕
            // 右侧边界检查
            if (popupX + popupView.measuredWidth > screenWidth) {
                // Example: screen 1080, popup 400 and center 1000 give x 800, whose right edge at
                // 1200 is past 1080, so x becomes 1080 - 400 - 16 = 664, which leaves a 16 px
                // margin.
                popupX = (screenWidth - popupView.measuredWidth - 16).toFloat()
                Log.d("PopupDebug", "右边超出，调整X为: $popupX")
            }
            // 左侧边界检查
            else if (popupX < 0) {
                // The left check runs only when the right check did not trigger. Example: center
                // 100 and popup 400 give -100, which is moved to 16.
                popupX = 16f
                Log.d("PopupDebug", "左边超出，调整X为: $popupX")
            }


            // 底部边界检查
            if (popupY + popupView.measuredHeight > screenHeight) {
                // 如果下方空间不足，尝试显示在item上方
                popupY = (itemCenterY - popupView.measuredHeight - verticalOffset).toFloat()
                // Flipping above uses the same offset from the center. Example: center 1800, popup
                // 300 and offset 50 give y 1450, so the popup's bottom edge sits 50 px above the
                // center.
                Log.d("PopupDebug", "底部超出，调整Y为: $popupY")
            }

            // 确保context是Activity
            val activity = context as? Activity
            // This is checked again because the posted runnable may run after the Activity has
            // started finishing.
            if (activity == null || activity.isFinishing) {
                Log.e("PopupDebug", "Activity not available when showing popup")
                return false
            }

            // 获取窗口根视图
            val rootView = activity.window.decorView

            // 在UI线程显示弹窗
            if (Thread.currentThread() != Looper.getMainLooper().thread) {
                // Off the main thread the show is posted, so the method returns true before the
                // popup actually appears.
                handler.post {
                    popupWindow.showAtLocation(
                        rootView,
                        android.view.Gravity.NO_GRAVITY,
                        popupX.toInt(),
                        popupY.toInt()
                    )
                }
            } else {
                popupWindow.showAtLocation(
                    rootView,
                    android.view.Gravity.NO_GRAVITY,
                    popupX.toInt(),
                    popupY.toInt()
                )
            }

            Log.d("PopupDebug", "Popup shown successfully at: x=$popupX, y=$popupY")
            return true

        } catch (e: Exception) {
            Log.e("PopupDebug", "Error showing popup at position: ${e.message}", e)
            return false
        }
    }

    private fun dismissCurrent() {
        // This cancels a queued first attempt or retry, so a stale request cannot show a popup
        // after a newer one.
        showRunnable?.let {
            handler.removeCallbacks(it)
            showRunnable = null
        }
        // Dismissing triggers the popup's own listener, which also clears these fields and calls
        // onDismissListener.
        currentPopup?.dismiss()
        currentPopup = null
        isShowing = false
    }

    fun isShowing(): Boolean {
        // Either this manager's flag or the PopupWindow's own state counts as showing.
        return isShowing || (currentPopup?.isShowing ?: false)
    }

    fun destroy() {
        // The listener is cleared before dismissing, so destroy never fires onDismissListener.
        clearOnDismissListener()
        dismissCurrent()
        // This drops every remaining post, including a show posted from a background thread in
        // showUsingWindowCoordinates.
        handler.removeCallbacksAndMessages(null)
    }
}
