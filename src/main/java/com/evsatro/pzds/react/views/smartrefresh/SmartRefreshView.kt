/*
 * Wraps a SmartRefreshLayout that fills this frame. The addView override routes incoming children
 * into its header, content and footer slots, so hasCustomHeader and hasCustomFooter must be set
 * before children arrive. A single listener registered at construction forwards layout events to
 * the nullable callbacks, adds a haptic tick on ReleaseToRefresh and converts pixel values with
 * dp(). Most public methods pass settings and commands straight to the layout. The classic props
 * are applied to the kept ClassicsHeader and ClassicsFooter instances, so setHeaderType can
 * reinstall an already styled header.
 */
package com.evsatro.pzds.react.views.smartrefresh

import android.content.Context
import android.graphics.Color
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import com.scwang.smart.refresh.classics.ClassicsAbstract
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper

/**
 * The native view of the React Native SmartRefresh component (SmartRefreshViewManager): a
 * SmartRefreshLayout whose content is the component's child. The header and footer are the classic
 * ones, or the component's first (header) and last (footer) children when it says it brings its
 * own. Refresh, load more, state changes and header/footer moves are handed to the callbacks
 * (offsets and heights in dp, as React Native lays out).
 */
class SmartRefreshView(context: Context) : FrameLayout(context) {
    /**
     * The layout is added to the FrameLayout once, in init. Children given to addView(child,
     * index) go into its slots instead.
     */
    val srl = SmartRefreshLayout(context)

    /**
     * Callbacks are read when each event fires, so they can be assigned or replaced after
     * construction. Null ones are skipped.
     */
    var onRefreshCallback: (() -> Unit)? = null
    var onLoadMoreCallback: (() -> Unit)? = null
    /**
     * Receives RefreshState.ordinal, so the receiver depends on the declaration order of that
     * enum.
     */
    var onStateChangedCallback: ((Int) -> Unit)? = null
    /**
     * Arguments are the dragging flag, the percent, the offset in dp and the header or footer
     * height in dp. maxDragHeight is not passed on.
     */
    var onHeaderMovingCallback: ((Boolean, Float, Float, Float) -> Unit)? = null
    var onFooterMovingCallback: ((Boolean, Float, Float, Float) -> Unit)? = null

    /**
     * Read by addView when each child arrives, so both flags must be set before the component's
     * children are added.
     */
    var hasCustomHeader = false
    var hasCustomFooter = false
    private var enableHapticFeedback = true
    /**
     * Becomes true once a child has been placed as content. Until then no child can become the
     * footer.
     */
    private var contentAdded = false
    private val classicsHeader = ClassicsHeader(context)
    private val classicsFooter = ClassicsFooter(context)

    init {
        super.addView(srl, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The classic header and footer are installed first, so a component without its own still
        // shows indicators.
        srl.setRefreshHeader(classicsHeader)
        srl.setRefreshFooter(classicsFooter)
        srl.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                onRefreshCallback?.invoke()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                onLoadMoreCallback?.invoke()
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                // Gives one tick when the pull reaches the release point, unless it was turned off
                // through setEnableHapticFeedback.
                if (enableHapticFeedback && newState == RefreshState.ReleaseToRefresh) {
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                }
                onStateChangedCallback?.invoke(newState.ordinal)
            }

            override fun onHeaderMoving(header: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                onHeaderMovingCallback?.invoke(isDragging, percent, dp(offset), dp(headerHeight))
            }

            override fun onFooterMoving(footer: RefreshFooter, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {
                onFooterMovingCallback?.invoke(isDragging, percent, dp(offset), dp(footerHeight))
            }
        })
    }

    /**
     * Converts pixels to dp. For example, 150 px at density 3.0 gives 50.0.
     */
    private fun dp(px: Int): Float = px / resources.displayMetrics.density

    /** The component's children: its header first and its footer last when it brings them, else the content. */
    override fun addView(child: View, index: Int) {
        // The index argument is ignored and the order of arrival decides each child's slot. With
        // both flags set and children A, B, C: A becomes the header because the header is not yet
        // a wrapper, B becomes content, and C becomes the footer. Without a custom footer, every
        // child after the header replaces the content.
        when {
            hasCustomHeader && srl.refreshHeader !is RefreshHeaderWrapper -> srl.setRefreshHeader(RefreshHeaderWrapper(child))
            hasCustomFooter && contentAdded -> srl.setRefreshFooter(RefreshFooterWrapper(child))
            else -> {
                srl.setRefreshContent(child)
                contentAdded = true
            }
        }
    }

    /**
     * The layout takes the delay first. The trailing null fills its optional noMoreData argument.
     */
    fun finishRefresh(success: Boolean, delay: Int) {
        srl.finishRefresh(delay, success, null)
    }

    fun finishLoadMore(success: Boolean, delay: Int, noMoreData: Boolean) {
        srl.finishLoadMore(delay, success, noMoreData)
    }

    fun autoRefresh(delay: Int) {
        srl.autoRefresh(delay)
    }

    fun autoLoadMore(delay: Int) {
        srl.autoLoadMore(delay)
    }

    fun setNoMoreData(noMoreData: Boolean) {
        srl.setNoMoreData(noMoreData)
    }

    fun setEnableRefresh(enable: Boolean) { srl.setEnableRefresh(enable) }
    fun setEnableLoadMore(enable: Boolean) { srl.setEnableLoadMore(enable) }
    fun setEnableAutoLoadMore(enable: Boolean) { srl.setEnableAutoLoadMore(enable) }
    fun setEnablePureScrollMode(enable: Boolean) { srl.setEnablePureScrollMode(enable) }
    fun setEnableScrollContentWhenLoaded(enable: Boolean) { srl.setEnableScrollContentWhenLoaded(enable) }
    fun setEnableScrollContentWhenRefreshed(enable: Boolean) { srl.setEnableScrollContentWhenRefreshed(enable) }
    fun setEnableOverScrollDrag(enable: Boolean) { srl.setEnableOverScrollDrag(enable) }
    fun setEnableOverScrollBounce(enable: Boolean) { srl.setEnableOverScrollBounce(enable) }
    fun setEnableNestedScroll(enable: Boolean) { srl.setEnableNestedScroll(enable) }
    fun setEnableHeaderTranslationContent(enable: Boolean) { srl.setEnableHeaderTranslationContent(enable) }
    fun setEnableFooterTranslationContent(enable: Boolean) { srl.setEnableFooterTranslationContent(enable) }
    fun setEnableLoadMoreWhenContentNotFull(enable: Boolean) { srl.setEnableLoadMoreWhenContentNotFull(enable) }
    /**
     * Only stored here. onStateChanged reads it.
     */
    fun setEnableHapticFeedback(enable: Boolean) { enableHapticFeedback = enable }
    fun setHeaderHeight(height: Float) { srl.setHeaderHeight(height) }
    fun setFooterHeight(height: Float) { srl.setFooterHeight(height) }
    fun setHeaderInsetStart(insetStart: Float) { srl.setHeaderInsetStart(insetStart) }
    fun setFooterInsetStart(insetStart: Float) { srl.setFooterInsetStart(insetStart) }
    fun setHeaderMaxDragRate(rate: Float) { srl.setHeaderMaxDragRate(rate) }
    fun setFooterMaxDragRate(rate: Float) { srl.setFooterMaxDragRate(rate) }
    fun setHeaderTriggerRate(rate: Float) { srl.setHeaderTriggerRate(rate) }
    fun setFooterTriggerRate(rate: Float) { srl.setFooterTriggerRate(rate) }
    fun setReboundDuration(duration: Int) { srl.setReboundDuration(duration) }
    fun setDragRate(rate: Float) { srl.setDragRate(rate) }

    /** The classic header is the one kind of header the app has; a component's own header replaces it. */
    fun setHeaderType(headerType: String?) {
        // The argument is not read. The call only reinstalls the classic header when no custom
        // header is expected and another header is in place.
        if (!hasCustomHeader && srl.refreshHeader !== classicsHeader) {
            srl.setRefreshHeader(classicsHeader)
        }
    }

    fun setClassicRefreshHeaderProps(props: HashMap<String, Any?>) {
        // enableLastTime is a header-only prop, so it is applied here and not in
        // applyClassicProps.
        applyClassicProps(classicsHeader, props)
        (props["enableLastTime"] as? Boolean)?.let { classicsHeader.setEnableLastTime(it) }
    }

    fun setClassicLoadMoreFooterProps(props: HashMap<String, Any?>) {
        applyClassicProps(classicsFooter, props)
    }

    /** Colours as "#RRGGBB" strings, sizes in sp, durations in ms. */
    private fun applyClassicProps(view: ClassicsAbstract<*>, props: Map<String, Any?>) {
        (props["primaryColor"] as? String)?.let { view.setPrimaryColor(Color.parseColor(it)) }
        (props["accentColor"] as? String)?.let { view.setAccentColor(Color.parseColor(it)) }
        (props["textSizeTitle"] as? Double)?.let { view.setTextSizeTitle(it.toFloat()) }
        (props["finishDuration"] as? Double)?.let { view.setFinishDuration(it.toInt()) }
    }
}
