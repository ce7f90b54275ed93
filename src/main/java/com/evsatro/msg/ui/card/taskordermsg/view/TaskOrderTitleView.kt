/*
 * Shows a task-order card's title and rich-text subtitle, and can fold a tall subtitle behind a
 * toggle. setMessageContent fills both texts from the message JSON and, when folding applies,
 * registers a pre-draw listener that measures the subtitle and shows the toggle once it reaches
 * the height cap. Expanded state is kept per rich-text string in mRichTextList, so a later bind
 * with the same text comes back expanded. Subtitle visibility is read both at bind time and on
 * each pre-draw, so calling setSubTitleViewVisible(false) before setMessageContent skips the fold
 * setup entirely.
 */
package com.evsatro.msg.ui.card.taskordermsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evsatro.core.utils.RegexUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewTaskOrderTitleBinding
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMessageContent
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgFieldsUtils
import com.evsatro.msg.ui.card.taskordermsg.TaskOrderMsgUtils
import com.evsatro.res.extension.tintLastTarget
import com.evsatro.res.richtext.RichText
import unnamed.getDp

/**
 * @Desc 订单任务卡片消息公用标题按钮
 */
class TaskOrderTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val mViewBinding: MsgViewTaskOrderTitleBinding
    /**
     * Holds the listener from the latest bind so the next bind can detach it from the subtitle's
     * view tree observer.
     */
    private var mOnPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    /**
     * Fold cap for the subtitle, 240 passed through getDp; it is also the height threshold that
     * decides whether the toggle appears.
     */
    private val mMaxHeight = getDp(240)
    /**
     * Rich text of the current bind, used as the key into mRichTextList by the toggle and by
     * handleItemFoldView.
     */
    private var mRichText = ""
    /**
     * Rich-text strings the user has expanded; two cards with identical rich text therefore share
     * one expanded state, and only the toggle click adds or removes entries.
     */
    private val mRichTextList = mutableSetOf<String>()

    init {
        inflate(context, R.layout.msg_view_task_order_title, this)
        mViewBinding = MsgViewTaskOrderTitleBinding.bind(this)

        mViewBinding.tvItemFoldText.setOnClickListener {
            // Flips the expanded state for the current text, then handleItemFoldView reapplies the
            // label, icon, overlay and height cap.
            if (mRichTextList.contains(mRichText)) {
                mRichTextList.remove(mRichText)
            } else {
                mRichTextList.add(mRichText)
            }
            handleItemFoldView()
        }
    }

    fun setMessageContent(messageContent: TaskOrderMessageContent?) {
        val contentJSONObject = messageContent?.msgJSONObject?.getJSONObject("content")
        //群聊@
        val mentionedContent =
            messageContent?.msgJSONObject?.getJSONObject("mentionedInfo")?.getString("mentionedContent")

        val type = TaskOrderMsgFieldsUtils.getType(contentJSONObject)
        val title = TaskOrderMsgFieldsUtils.getTitle(contentJSONObject)
        // With a mention, the title becomes "title mention" and the mention text is handed to
        // tintLastTarget with the highlight colour; without one the plain title is used.
        mViewBinding.tvItemTitle.text =
            if (mentionedContent.isNullOrEmpty()) title else "$title $mentionedContent".tintLastTarget(
                mentionedContent,
                ContextCompat.getColor(context, R.color.color0082E6))
        mRichText = TaskOrderMsgFieldsUtils.getRichText(contentJSONObject)
        RichText.initCacheDir(context)
        TaskOrderMsgUtils.showRichText(context,
            mViewBinding.tvItemSubTitle,
            RegexUtils.removeLastPTags(mRichText))

        // A listener from an earlier bind is detached first, so it cannot re-fold the view. Folding
        // only applies when the card has no type and the subtitle is shown; otherwise the height
        // cap is lifted.
        mOnPreDrawListener?.let {
            mViewBinding.tvItemSubTitle.viewTreeObserver.removeOnPreDrawListener(it)
        }
        if (type.isNotEmpty() || mViewBinding.tvItemSubTitle.visibility != View.VISIBLE) {
            mViewBinding.tvItemSubTitle.maxHeight = Integer.MAX_VALUE
            mViewBinding.tvItemFoldText.visibility = View.GONE
            mViewBinding.viewItemRichTextMoreBg.visibility = View.GONE
        } else {
            mOnPreDrawListener = ViewTreeObserver.OnPreDrawListener {
                // Example: a subtitle measuring 300 dp against the 240 dp cap is folded; after
                // that its height equals the cap, so later passes stay in this branch. A 100 dp
                // subtitle takes the else branch and has its cap lifted.
                val measuredHeight = mViewBinding.tvItemSubTitle.height
                if (measuredHeight >= mMaxHeight && mViewBinding.tvItemSubTitle.visibility == View.VISIBLE) {
                    handleItemFoldView()

                    mViewBinding.tvItemFoldText.visibility = View.VISIBLE
                } else {
                    mViewBinding.tvItemSubTitle.maxHeight = Integer.MAX_VALUE
                    mViewBinding.tvItemFoldText.visibility = View.GONE
                    mViewBinding.viewItemRichTextMoreBg.visibility = View.GONE
                }

                // Returning true lets the pending draw go ahead; the listener stays registered and
                // runs on every pre-draw until the next bind removes it.
                return@OnPreDrawListener true
            }

            mViewBinding.tvItemSubTitle.viewTreeObserver.addOnPreDrawListener(mOnPreDrawListener)
        }
    }

    /**
     * Strips tags, turns &nbsp; into spaces and drops all whitespace, so for example
     * "<p>&nbsp;</p>" counts as empty.
     */
    private fun isRichTextEmpty(richText: String): Boolean {
        return richText.isBlank() ||
                richText.replace(Regex("<[^>]*>"), "")
                    .replace("&nbsp;", " ", ignoreCase = true)
                    .replace(Regex("\\s+"), "")
                    .isEmpty()
    }

    private fun handleItemFoldView() {
        // Expanded means the current rich text is in the set; the overlay is hidden when expanded
        // and shown when folded.
        val isExpand = mRichTextList.contains(mRichText)
        mViewBinding.viewItemRichTextMoreBg.visibility = if (isExpand) View.GONE else View.VISIBLE

        val drawableRes = if (isExpand) {
            mViewBinding.tvItemFoldText.text = "收起"
            R.mipmap.icon_fold_black_on
        } else {
            mViewBinding.tvItemFoldText.text = "展开全部"
            R.mipmap.icon_unfold_blac_off
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // intrinsic size first, otherwise the icon would not appear.
        ContextCompat.getDrawable(mViewBinding.tvItemFoldText.context, drawableRes)?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            mViewBinding.tvItemFoldText.compoundDrawablePadding = getDp(2)
            mViewBinding.tvItemFoldText.setCompoundDrawables(null, null, it, null)
        }

        mViewBinding.tvItemSubTitle.maxHeight = if (isExpand) Integer.MAX_VALUE else mMaxHeight
    }

    fun setTitleViewVisible(visible: Boolean) {
        mViewBinding.tvItemTitle.visibility =
            if (visible) VISIBLE else GONE
    }

    fun setSubTitleViewVisible(visible: Boolean) {
        mViewBinding.tvItemSubTitle.visibility =
            if (visible) VISIBLE else GONE

        // Hiding the subtitle also hides the toggle and overlay; showing it again does not restore
        // them, which is left to the pre-draw listener or the next bind.
        if (!visible) {
            mViewBinding.tvItemFoldText.visibility = View.GONE
            mViewBinding.viewItemRichTextMoreBg.visibility = View.GONE
        }
    }
}
