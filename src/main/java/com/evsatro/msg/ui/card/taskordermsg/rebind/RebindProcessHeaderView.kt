/*
 * Hosts the top of the rebind card and swaps in one new child on each data update: the ready
 * header when currentNode is PREPARING, otherwise the progress header. Each child gets the stored
 * listener and data only when it is created. The listener must therefore be set before
 * setRebindDetailData, because a later listener does not reach the existing child.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.evsatro.msg.entity.RebindDetailEntity

/**
 * 换绑流程卡片 - 顶部视图（准备视图或进度视图）
 */
class RebindProcessHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IRebindDataProvider {

    // 换绑详情数据
    private var mRebindDetailEntity: RebindDetailEntity? = null
    private var mRebindCallbackListener: IRebindCallbackListener? = null

    init {
        removeAllViews()
    }

    /**
     * 添加准备视图（买卖双方头像）
     */
    private fun addReadyView() {
        val rebindProcessHeaderReadyView = RebindProcessHeaderReadyView(context)
        rebindProcessHeaderReadyView.setRebindCallbackListener(mRebindCallbackListener)
        rebindProcessHeaderReadyView.setRebindDetailData(mRebindDetailEntity)
        addView(rebindProcessHeaderReadyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * 添加进度视图
     */
    private fun addProgressView() {
        val rebindProcessHeaderProgressView = RebindProcessHeaderProgressView(context)
        rebindProcessHeaderProgressView.setRebindCallbackListener(mRebindCallbackListener)
        rebindProcessHeaderProgressView.setRebindDetailData(mRebindDetailEntity)
        addView(rebindProcessHeaderProgressView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setRebindCallbackListener(rebindCallbackListener: IRebindCallbackListener?) {
        mRebindCallbackListener = rebindCallbackListener
    }

    /**
     * 设置换绑详情数据
     */
    override fun setRebindDetailData(rebindDetailEntity: RebindDetailEntity?) {
        // When attached, removing the old child detaches it, and for the ready header this runs
        // its release, cancelling its timer and pending dismiss.
        removeAllViews()
        mRebindDetailEntity = rebindDetailEntity
        // Null data, or any other node including a null one, falls through to the progress header.
        if (mRebindDetailEntity?.currentNode == "PREPARING") {
            addReadyView()
        } else {
            addProgressView()
        }
    }

}
