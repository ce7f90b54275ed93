/*
 * A bottom navigation bar with five tabs. Selection is kept in each child view's selected state,
 * and the index of the first selected child is the current tab. Debounced user clicks and
 * programmatic setSelect calls both pass through onTabClick. It checks the range, lets
 * tabClickInterceptor veto, then updates selection and reports to tabListener. Per-tab text, badge
 * and back-to-top state go through tabViewMap, which holds only the home, buy, message and mine
 * tabs. The sale tab is configured directly through its binding.
 */
package com.evsatro.res.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.evsatro.core.utils.PLog
import com.evsatro.core.utils.debounceClick
import com.evsatro.res.bean.BottomTabItemConfig
import com.evsatro.res.databinding.MainBottomTabViewBinding

class MainBottomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "MainBottomTabView"
        const val TAB_HOME = 0
        const val TAB_BUY = 1
        const val TAB_SALE = 2
        const val TAB_MESSAGE = 3
        const val TAB_MINE = 4
    }

    private val binding = MainBottomTabViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Keyed by tab index. TAB_SALE has no entry, so setMessageNumber, setTitle and showBackTop do
     * nothing for index 2.
     */
    private val tabViewMap = mutableMapOf<Int, ITabItemView>()
    /**
     * Ordered by tab index, so list positions match the TAB_ constants and define the valid range
     * 0..4.
     */
    private val tabViewList = mutableListOf<View>()
    var tabListener: TabListener? = null

    init {
        binding.tabHome.bindViewClick(TAB_HOME)
        binding.tabBuy.bindViewClick(TAB_BUY)
        binding.tabSale.bindViewClick(TAB_SALE)
        binding.tabMessage.bindViewClick(TAB_MESSAGE)
        binding.tabMine.bindViewClick(TAB_MINE)
        tabViewMap[TAB_HOME] = binding.tabHome
        tabViewMap[TAB_BUY] = binding.tabBuy
        tabViewMap[TAB_MESSAGE] = binding.tabMessage
        tabViewMap[TAB_MINE] = binding.tabMine
        tabViewList.add(binding.tabHome)
        tabViewList.add(binding.tabBuy)
        tabViewList.add(binding.tabSale)
        tabViewList.add(binding.tabMessage)
        tabViewList.add(binding.tabMine)
    }

    private fun View.bindViewClick(index: Int) {
        this.debounceClick {
            onTabClick(index, true)
        }
    }

    var tabClickInterceptor: TabClickInterceptor? = null

    private fun onTabClick(index: Int, fromUser: Boolean) {
        // Out-of-range indices are only logged, and no listener is called.
        if (index in 0 until tabViewList.size) {
            // Also applies to setSelect, so an interceptor can block programmatic selection too.
            if (tabClickInterceptor?.interceptClick(index) == true) return
            changeSelectedIndex(index, true, fromUser)
        } else {
            PLog.w(TAG, "onTabClick, index($index) out of range")
        }
    }

    private fun changeSelectedIndex(index: Int, notify: Boolean, fromUser: Boolean) {
        // Returns -1 when nothing is selected yet, so the first selection reports
        // onSelected(index, -1, fromUser).
        val oldSelectedIndex = tabViewList.indexOfFirst { it.isSelected }
        tabViewList.forEachIndexed { changeIndex, tabView ->
            tabView.isSelected = (index == changeIndex)
        }
        if (notify) {
            // Selecting the tab that is already selected reports a repeat instead of a selection;
            // for example, clicking tab 1 while on tab 1 calls onRepeat(1).
            if (oldSelectedIndex == index) {
                tabListener?.onRepeat(index)
            } else {
                tabListener?.onSelected(index, oldSelectedIndex, fromUser)
            }
        }
    }

    fun setMessageNumber(index: Int, msgNumber: Int) {
        tabViewMap[index]?.setMessageNumber(msgNumber)
    }

    fun setTitle(index: Int, title: String) {
        tabViewMap[index]?.setOverrideText(title)
    }

    fun showBackTop(index: Int, showBackTop: Boolean) {
        tabViewMap[index]?.showBackTop = showBackTop
    }

    fun setSelect(index: Int) {
        // Passes fromUser as false, so listeners can tell this apart from a tap.
        onTabClick(index, false)
    }

    /**
     * Returns -1 if no tab is selected.
     */
    fun getSelectedTab(): Int = tabViewList.indexOfFirst { it.isSelected }

    fun setupWithDefault() {
        PLog.d(TAG, "setupWithDefault")
        binding.tabSale.playFirstTimeAnim()
    }

    fun setupWithConfig(list: List<BottomTabItemConfig>) {
        try {
            PLog.d(TAG, "setupWithConfig")
            preloadImages(list)
            // Picks the sale config by position 2; a list shorter than 3 items passes null.
            val saleCenterConfig = list.getOrNull(TAB_SALE)
            binding.tabSale.setupWithConfig(saleCenterConfig)
            // The sale entry at index 2 and any entries past index 4 find no map entry and are
            // skipped.
            list.forEachIndexed { index, config ->
                tabViewMap[index]?.setupWithConfig(config)
            }
        } catch (e: Exception) {
            PLog.e(TAG, "setupWithConfig", e)
        }
    }

    private fun preloadImages(list: List<BottomTabItemConfig>) {
        try {
            // Collects four image URLs per item, so later loads can be served from Glide's cache.
            val urls = list.flatMap {
                listOf(
                    it.icon,
                    it.selectedIcon,
                    it.launchIcon,
                    it.backTopIcon
                )
            }
            // Null and empty URLs are dropped first. Each download is submitted and its result is
            // not waited on.
            urls.filterNotNull().filter { it.isNotEmpty() }.forEach { url ->
                Glide.with(context.applicationContext)
                    .downloadOnly()
                    .load(url)
                    .submit()
            }
        } catch (e: Exception) {
            PLog.e(TAG, "preloadImages", e)
        }
    }

    interface TabListener {
        fun onSelected(index: Int, oldSelectedIndex: Int, fromUser: Boolean)
        fun onRepeat(index: Int)
    }

    /**
     * Returning true stops the tab change and any listener call.
     */
    interface TabClickInterceptor {
        fun interceptClick(index: Int): Boolean
    }

}
