/*
 * Builds an options popup for one conversation item, offering pin/unpin and hide. Construction
 * inflates the layout, sizes the window and calls initView, which sets up the pin option from the
 * item's pin state and bargain history. Callers register an IConversationOptionListener and call
 * show with the tapped view. The click handlers read the listener at tap time, so it may be set
 * after construction.
 */
package com.evsatro.msg.ui.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.evsatro.core.utils.ScreenUtils
import com.evsatro.msg.databinding.PopupMsgItemOptionsBinding
import com.evsatro.msg.ui.newListMsg.NewMsgListThreeBean
import unnamed.getDp

/**
 * 会话列表条目操作弹窗
 */
class MsgItemOptionsPopup(context: Context, private val item: NewMsgListThreeBean, private val isAllMsgTab:Boolean = true) : PopupWindow() {

    private val mViewBinding = PopupMsgItemOptionsBinding.inflate(LayoutInflater.from(context))
    private val popupWidth = getDp(124)
    private var mIConversationOptionListener: IConversationOptionListener? = null

    init {
        contentView = mViewBinding.root

        width = popupWidth
        height = ViewGroup.LayoutParams.WRAP_CONTENT


        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        initView()
    }


    private fun initView(){
       // The conversation's own flag wins when it is present. The value is captured once, so a tap
       // reports the pin state from when the popup was built.
       var isTop = if (item.conversation != null) {
            item.conversation.isTop
        } else {
            item.isTop()
        }
        // Bargain history is read only on the all-messages tab; on other tabs the list is null and
        // the pin option stays visible.
        val list=if(isAllMsgTab)item.getmHistoryBargainList() else null
        // 全部消息页有议价记录时不显示置顶选项
        mViewBinding.tvOptionPin.visibility = if(isAllMsgTab&& !list.isNullOrEmpty())View.GONE else View.VISIBLE
        mViewBinding.tvOptionPin.text = if (isTop) "取消置顶" else "置顶会话"
        // 置顶/取消置顶
        mViewBinding.tvOptionPin.setOnClickListener {
            mIConversationOptionListener?.onPinConversation(item, isTop)
        }

        // The spacer is shown exactly when the pin option is gone.
        mViewBinding.viewSpace.visibility =
            if (mViewBinding.tvOptionPin.visibility != View.GONE) View.GONE else View.VISIBLE
        mViewBinding.tvOptionHide.setOnClickListener {
            mIConversationOptionListener?.onHideConversation(item)
        }

    }
    fun show(anchorView: View) {

        // Measuring at the fixed width with an unspecified height yields the popup's natural
        // height before it is shown.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupHeight = contentView.measuredHeight

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val anchorBottomY = location[1] + anchorView.height
        val screenHeight = ScreenUtils.getPhoneHeightPixels()
        // Centres the popup on the anchor: a 300px anchor and a 372px popup give -36.
        val xOffset = (anchorView.width - popupWidth) / 2



        // The popup opens below when the space under the anchor, less a getDp(20) margin, fits it.
        // With a 2000px screen, an anchor bottom at 1800, a 60px margin and a 200px popup, 140 <
        // 200, so it opens above instead and overlaps the anchor's top edge by getDp(12).
        if (screenHeight - anchorBottomY - getDp(20) >= popupHeight) {
            showAsDropDown(anchorView, xOffset, -getDp(12))
        } else {
            showAsDropDown(
                anchorView,
                xOffset,
                -(anchorView.height + popupHeight) + getDp(12)
            )
        }
    }

    interface IConversationOptionListener {
        /**
         * 隐藏会话
         *
         * @param curConversationItem 当前点击的 item 数据
         */
        fun onHideConversation(curConversationItem: NewMsgListThreeBean)

        /**
         * 置顶会话/取消置顶
         *
         * @param curConversationItem 当前点击的 item 数据
         * @param isCurrentlyPinned   当前是否已置顶
         */
        fun onPinConversation(curConversationItem: NewMsgListThreeBean, isCurrentlyPinned: Boolean)
    }

    fun setConversationOptionListener(listener: IConversationOptionListener?) {
        mIConversationOptionListener = listener
    }

}
