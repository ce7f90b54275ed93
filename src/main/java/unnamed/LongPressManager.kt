/*
 * Tracks which RecyclerView item is long-pressed and the popup shown for it, and toggles that
 * item's R.id.tv_item_overlay view. The stored position and popup are the shared state:
 * showOverlayForPosition first hides the overlay at the previously stored position, then stores
 * the new one. hidePopupAndOverlay destroys the cached popup, then hides the stored overlay and
 * resets the position. Overlay work is skipped when the RecyclerView is detached, has no window
 * token or has no adapter.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.main.R
import com.evsatro.main.ui.widget.ItemCenterPopupManager
import java.util.concurrent.atomic.AtomicInteger

/**
 * 长按状态管理器
 * 记录长按位置与对应的popup，负责显示/隐藏覆盖层及销毁popup
 */
class LongPressManager {
    /**
     * -1 means no item is long-pressed, and hideAllOverlays returns early on it.
     */
    private val longPressPosition = AtomicInteger(-1)
    // 私有缓存：当前长按对应的popup
    @Volatile
    private var currentPopup: ItemCenterPopupManager? = null

    /**
     * 记录长按位置，并缓存当前popup
     */
    fun onItemLongPressed(position: Int, popup: ItemCenterPopupManager) {
        longPressPosition.set(position)
        currentPopup = popup
    }

    /**
     * 清空长按状态
     */
    fun clear() {
        longPressPosition.set(-1)
        currentPopup = null
    }

    /**
     * 显示指定位置的覆盖层，成功时返回 true
     */
    fun showOverlayForPosition(recyclerView: RecyclerView, position: Int): Boolean {
        if (!isRecyclerViewValid(recyclerView)) return false
        hideAllOverlays(recyclerView)
        longPressPosition.set(position)
        // The position stays stored even when no view holder is bound there and false is returned.
        recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.tv_item_overlay)?.let {
            it.visibility = View.VISIBLE
            return true
        }
        return false
    }

    /**
     * 隐藏popup+覆盖层（使用内部缓存的popup）
     */
    fun hidePopupAndOverlay(recyclerView: RecyclerView) {
        safeDestroyPopup()
        // 隐藏覆盖层
        hideAllOverlays(recyclerView)
    }

    // 隐藏当前长按位置的覆盖层（内部工具）
    private fun hideAllOverlays(recyclerView: RecyclerView) {
        val position = longPressPosition.get()
        if (position == -1 || !isRecyclerViewValid(recyclerView)) return
        recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.tv_item_overlay)?.let {
            it.visibility = View.GONE
        }
        // Resetting to -1 makes a repeated hide return at the check above.
        longPressPosition.set(-1)
    }

    /**
     * 安全销毁缓存的popup：先清空缓存，再销毁
     */
    private fun safeDestroyPopup() {
        val popup = currentPopup
        // The cache is emptied before destroy, so a throwing destroy is never retried by a later
        // call.
        currentPopup = null
        popup?.let {
            try {
                it.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // RecyclerView是否有效（内部工具）
    private fun isRecyclerViewValid(recyclerView: RecyclerView): Boolean {
        return recyclerView.isAttachedToWindow &&
                recyclerView.windowToken != null &&
                recyclerView.adapter != null
    }

    fun getCurrentLongPressPosition(): Int {
        return longPressPosition.get()
    }
}
