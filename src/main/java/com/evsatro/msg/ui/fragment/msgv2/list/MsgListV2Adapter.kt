/*
 * Shows a mixed message list in a RecyclerView, with three row kinds chosen per item: chat
 * conversations, notices, and bargain groups whose history list is non-empty. Data reaches the
 * screen only through ListAdapter.submitList. Each edit method builds a new list, submits it, and
 * in the commit callback reports emptiness, scrolls to the top or restores the scroll offset. The
 * attached RecyclerView is stored on attach and cleared on detach, and the scroll helpers read it.
 * itemLongPressedPosition drives the selected state of rows. bargainMsgTab picks between two
 * layouts for bargain rows and is the only way to enable the move-to-top and move-to-normal
 * methods.
 */
package com.evsatro.msg.ui.fragment.msgv2.list

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.evsatro.core.utils.AmountUtils
import com.evsatro.core.utils.MemoryManagerUtils
import com.evsatro.msg.R
import com.evsatro.msg.databinding.ItemMsgV2BargainGroupBinding
import com.evsatro.msg.databinding.ItemMsgV2BargainSubBinding
import com.evsatro.msg.databinding.ItemMsgV2ChatBinding
import com.evsatro.msg.databinding.ItemMsgV2NoticeBinding
import com.evsatro.msg.entity.AListOfBargainingMessagesBean
import com.evsatro.msg.ui.newListMsg.NewMsgListThreeBean
import com.evsatro.msg.ui.view.MsgTagTextView
import com.evsatro.msg.utils.MsgConversationTagWrapper
import com.evsatro.res.extension.tintFirstTarget
import com.evsatro.res.glide.CornerTransform
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import unnamed.dp

class MsgListV2Adapter(
    private val bargainMsgTab: Boolean = false
) : ListAdapter<NewMsgListThreeBean, RecyclerView.ViewHolder>(MsgListDiffItemCallback()) {

    /**
     * getItemViewType returns one of the three view-type constants, and onCreateViewHolder matches
     * on them. Any other value falls through to the chat holder.
     */
    companion object {
        const val VIEW_TYPE_CHAT = 0
        const val VIEW_TYPE_NOTICE = 1
        const val VIEW_TYPE_BARGAIN_GROUP = 2
        /**
         * Duration in milliseconds of the arrow rotation and of the sub-list fade and scale when a
         * bargain group expands or collapses.
         */
        private const val ANIMATION_DURATION = 100L
    }

    /**
     * Read only by bindBargainMsgTabHolder: the status label can show only when this is 0 or 3.
     * Assigning it does not rebind rows, so visible rows keep their old state until they are bound
     * again.
     */
    var bargainType: Int = 0
    /**
     * Created once in onCreateViewHolder from the first parent context. loadAvatarRound silently
     * skips loading while this is null.
     */
    private var cornerTransform: CornerTransform? = null
    private val msgConversationTagWrapper = MsgConversationTagWrapper()

    /**
     * Callbacks to the host screen. onItemLongPress's return value becomes the long-click result,
     * and onDataEmpty fires after every submit made through notifyEmpty.
     */
    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: NewMsgListThreeBean)
        fun onBargainGroupMsgClick(bargainMsgItem: AListOfBargainingMessagesBean)
        fun onItemLongPress(item: NewMsgListThreeBean, anchorView: View): Boolean
        fun onDataEmpty(isEmpty: Boolean)
    }

    private var listener: OnItemInteractionListener? = null

    /**
     * Adapter position of the row whose long-press menu is open, or -1 for none. The setter
     * refreshes both the old and the new row so the old highlight is cleared. For example, a
     * change from 2 to 5 rebinds rows 2 and 5.
     */
    var itemLongPressedPosition: Int = -1
        set(value) {
            val oldValue = field
            field = value
            if (oldValue != -1) notifyItemChanged(oldValue)
            if (value != -1) notifyItemChanged(value)
        }

    fun setOnItemInteractionListener(itemListener: OnItemInteractionListener) {
        listener = itemListener
    }

    @Synchronized
    fun setData(newData: List<NewMsgListThreeBean>?) {
        // A null list is turned into an empty list, so the host still gets onDataEmpty(true).
        submitList(newData ?: emptyList()) {
            notifyEmpty()
        }
    }

    @Synchronized
    fun setData(newData: List<NewMsgListThreeBean>?, isRefresh: Boolean) {
        // This is checked before submitting, because after the diff is applied the first visible
        // position may already have moved. A user scrolled down stays in place on an incremental
        // update, and only a refresh forces a jump to the top.
        val shouldScrollToTop = isRefresh || isUserAtTop()
        submitList(newData ?: emptyList()) {
            notifyEmpty()
            if (shouldScrollToTop) {
                attachedRecyclerView?.scrollToPosition(0)
            }
        }
    }

    /**
     * Returns false when the adapter is not attached or the layout manager is not a
     * LinearLayoutManager, so in those cases an incremental setData never scrolls.
     */
    private fun isUserAtTop(): Boolean {
        val rv = attachedRecyclerView ?: return false
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return false
        return layoutManager.findFirstVisibleItemPosition() == 0
    }

    /**
     * Exposes the list the differ currently holds. To change rows, submit a new list through the
     * methods here rather than editing this one.
     */
    val data: List<NewMsgListThreeBean>
        get() = currentList

    @Synchronized
    fun delItem(target: NewMsgListThreeBean) {
        // Removes every row sharing the target's targetId, not just one. When nothing matches, the
        // sizes are equal and no submit happens.
        val newList = currentList.filter { it.targetId != target.targetId }
        if (newList.size == currentList.size) return
        submitList(newList) { notifyEmpty() }
    }

    @Synchronized
    fun delBoxItem(goodsNo: String, sessionId: String) {
        // Bargain group rows are found by matching their targetId against goodsNo. The sessionId
        // then selects the history entries to drop.
        val index = currentList.indexOfFirst { it.targetId == goodsNo }
        if (index == -1) return
        // The row is cloned, and the clone takes the row's place in the new list. Its history is
        // edited before the submit.
        val bean = currentList[index].clone()
        val list = bean.getmHistoryBargainList() ?: return
        val removed = list.removeAll { it.sessionId == sessionId }
        if (!removed) return
        val newList = currentList.toMutableList()
        // A group left with no history entries is removed as a whole row instead of being kept
        // empty.
        if (list.isEmpty()) {
            newList.removeAt(index)
        } else {
            newList[index] = bean
        }
        submitList(newList) { notifyEmpty() }
    }

    @Synchronized
    fun delMsgRedDot() {
        if (currentList.isEmpty()) return
        var changed = false
        for (item in currentList) {
            val history = item.getmHistoryBargainList()
            if (item.notReadCount > 0 || (history != null && history.any { it.unreadMessageCount > 0 })) {
                item.notReadCount = 0
                history?.forEach { it.unreadMessageCount = 0 }
                changed = true
            }
        }
        if (changed) notifyDataSetChanged()
    }

    /**
     * Clears the unread count of one bargain session and resets the row's notReadCount to the sum
     * left in its history. For example, unread counts [2, 3, 1] become [2, 0, 1] when the second
     * session is cleared, which gives a notReadCount of 3. The row is changed in place and redrawn
     * with notifyItemChanged.
     */
    fun delBargainMsgRedDot(sessionId: String?) {
        if (sessionId.isNullOrEmpty()) return
        val index = currentList.indexOfFirst { item ->
            item.getmHistoryBargainList()?.any { it.sessionId == sessionId } == true
        }
        if (index == -1) return

        val item = currentList[index]
        val history = item.getmHistoryBargainList()
        val target = history?.firstOrNull { it.sessionId == sessionId }
        target?.unreadMessageCount = 0

        var totalUnread = 0
        history?.forEach { totalUnread += it.unreadMessageCount }
        item.notReadCount = totalUnread
        notifyItemChanged(index)
    }

    @Synchronized
    fun moveItemToTopPosition(position: Int, item: NewMsgListThreeBean) {
        if (!bargainMsgTab || position < 0 || position >= currentList.size) return

        val newList = currentList.toMutableList()
        newList.removeAt(position)

        val itemClone = item.clone().apply {
            isTop = true
        }

        // Takes the index of the first unpinned row, or the whole size when every row is pinned.
        // That leading block plus the clone is then sorted newest first. For example, with [T1
        // t=50, T2 t=30, N1 t=40], moving N1 from position 2 gives [T1, N1 pinned, T2].
        val topGroupSize = newList.indexOfFirst { !it.isTop }.takeIf { it >= 0 } ?: newList.size
        val topSection = newList.subList(0, topGroupSize)
            .plus(itemClone)
            .sortedByDescending { it.time }

        submitList(topSection + newList.subList(topGroupSize, newList.size))
    }

    @Synchronized
    fun moveItemToNormalPosition(position: Int, item: NewMsgListThreeBean) {
        if (!bargainMsgTab || position < 0 || position >= currentList.size) return

        val newList = currentList.toMutableList()
        newList.removeAt(position)

        val itemClone = item.clone().apply {
            isTop = false
        }

        val normalStart = newList.indexOfFirst { !it.isTop }.takeIf { it >= 0 } ?: newList.size
        // Scans only the unpinned block for the first row older than the item, and appends at the
        // end when none is older. For example, moving T1 (t=50) out of [T1, T2 t=30, N1 t=40, N2
        // t=20] leaves [T2, N1, N2]. The scan starts at index 1, and N1 (40 < 50) gives index 1,
        // so the result is [T2, T1, N1, N2].
        val insertIndex = (normalStart until newList.size)
            .firstOrNull { newList[it].time < itemClone.time }
            ?: newList.size
        newList.add(insertIndex, itemClone)

        submitListWithScrollKeeper(attachedRecyclerView, newList)
    }

    /**
     * Saves the first visible position and the pixel top of its view before the diff. It
     * re-applies them after the commit, so the rows on screen stay put while items move elsewhere.
     * With no LinearLayoutManager or no visible row, the position is -1 and no restore happens.
     */
    private fun submitListWithScrollKeeper(rv: RecyclerView?, newList: List<NewMsgListThreeBean>) {
        val layoutManager = rv?.layoutManager as? LinearLayoutManager
        val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
        val topOffset = if (firstVisiblePosition >= 0) {
            layoutManager?.findViewByPosition(firstVisiblePosition)?.top ?: 0
        } else 0
        submitList(newList) {
            if (firstVisiblePosition >= 0) {
                layoutManager?.scrollToPositionWithOffset(firstVisiblePosition, topOffset)
            }
        }
    }

    private var attachedRecyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        attachedRecyclerView = null
    }

    /**
     * A non-empty bargain history takes priority over a notice type. A row with both set is drawn
     * as a bargain group, and a row with neither is drawn as a chat.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            !item.getmHistoryBargainList().isNullOrEmpty() -> VIEW_TYPE_BARGAIN_GROUP
            item.getNoticeType() != null -> VIEW_TYPE_NOTICE
            else -> VIEW_TYPE_CHAT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The transform gives a 50dp radius on all four corners. It is built here, before any
        // bind, because loadAvatarRound needs it to exist.
        if (cornerTransform == null) {
            cornerTransform = CornerTransform(parent.context, 50.dp.toFloat()).apply {
                setNeedCorner(true, true, true, true)
            }
        }
        return when (viewType) {
            VIEW_TYPE_BARGAIN_GROUP -> BargainGroupViewHolder(ItemMsgV2BargainGroupBinding.inflate(inflater, parent, false))
            VIEW_TYPE_NOTICE -> NoticeViewHolder(ItemMsgV2NoticeBinding.inflate(inflater, parent, false))
            else -> ChatViewHolder(ItemMsgV2ChatBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        when (holder) {
            is ChatViewHolder -> bindChatHolder(holder, item)
            is NoticeViewHolder -> bindNoticeHolder(holder, item)
            is BargainGroupViewHolder -> bindBargainGroupHolder(holder, item)
        }

        // The position is read again when the click happens, not captured at bind time. A row that
        // has moved since binding therefore still reports its current position, and clicks during
        // removal animations (NO_POSITION) are ignored.
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                val clickedItem = getItem(pos)
                listener?.onItemClick(pos, clickedItem)
            }
        }
        holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return false
                val currentItem = getItem(pos)
                // The && binds tighter than the ||. Buyer bargain groups and notice rows swallow
                // the long press by returning true, without setting the highlight or calling the
                // listener.
                if (currentItem.getmHistoryBargainList()?.isNotEmpty() == true && currentItem.isBargainBuyer ||
                    currentItem.getNoticeType() != null
                ) return true
                itemLongPressedPosition = pos
                return listener?.onItemLongPress(currentItem, v) ?: false
            }
        })
    }

    private fun bindChatHolder(holder: ChatViewHolder, item: NewMsgListThreeBean) {
        val binding = holder.binding
        val conversation = item.conversation ?: return

        // The holder is recycled, so the selected state, background, status button and labels are
        // all reset on every bind before the group branch may show them again.
        holder.itemView.isSelected = itemLongPressedPosition == holder.bindingAdapterPosition
        if (item.isTop) {
            holder.itemView.setBackgroundResource(R.drawable.bg_msg_item_top_selector)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_msg_item_selector)
        }
        binding.tvStatusBtn.visibility = View.GONE
        binding.labelsView.visibility = View.GONE

        if (conversation.conversationType == Conversation.ConversationType.GROUP) {
            val groupInfo = RongUserInfoManager.getInstance().getGroupInfo(item.targetId)
            loadAvatarRound(binding.ivAvatar, groupInfo?.portraitUri)
            binding.tvName.text = groupInfo?.name ?: "*"
            bindGroupTag(binding.tvTag, item.targetId)
            // When the group map is null, the status button stays hidden. Inside the map, only a
            // CANCEL_ORDER status gets the grey style. Any other status, including a missing group
            // entry, gets the blue style.
            MemoryManagerUtils.getInstance().groupMap?.let { groupMap ->
                val groupEntity = groupMap[item.targetId]
                val statusText = groupEntity?.workOrderStatusName ?: ""
                binding.tvStatusBtn.text = statusText
                binding.tvStatusBtn.visibility = if (statusText.isNotEmpty()) View.VISIBLE else View.GONE
                if (groupEntity?.workOrderStatus != "CANCEL_ORDER") {
                    binding.tvStatusBtn.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color3DA5FF))
                    binding.tvStatusBtn.setBackgroundResource(R.drawable.style_f5faff_round2)
                } else {
                    binding.tvStatusBtn.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color808080))
                    binding.tvStatusBtn.setBackgroundResource(R.drawable.style_f7f7f7_round2)
                }
            }
            msgConversationTagWrapper.bindGroupChildLabels(binding.labelsView, item.targetId)
        } else {
            val userInfo = RongUserInfoManager.getInstance().getUserInfo(item.targetId)
            loadAvatarRound(binding.ivAvatar, userInfo?.portraitUri)
            binding.tvName.text = userInfo?.name ?: "*"
            bindPrivateTag(binding.tvTag, item.targetId)
        }

        binding.tvContent.text = buildConversationSummary(holder.itemView.context, item)
        binding.tvTime.text = formatTime(conversation.sentTime)
        bindBadgeWithText(binding.tvBadgeCount, item.notReadCount)
        binding.tvCardMsg.visibility = View.GONE
    }

    private fun bindNoticeHolder(holder: NoticeViewHolder, item: NewMsgListThreeBean) {
        val binding = holder.binding
        // Only sys_msg and news have their own avatar and name. Any other notice type gets the
        // default avatar and an empty name.
        val noticeType = item.getNoticeType() ?: return

        when (noticeType) {
            "sys_msg" -> {
                binding.ivAvatar.setImageResource(R.mipmap.msg_icon_msg_list_sys_notice_avatar)
                binding.tvName.text = "系统通知"
            }
            "news" -> {
                binding.ivAvatar.setImageResource(R.mipmap.msg_icon_msg_list_news_avatar)
                binding.tvName.text = "新闻公告"
            }
            else -> {
                binding.ivAvatar.setImageResource(R.mipmap.icon_msg_default_head)
                binding.tvName.text = ""
            }
        }
        // This badge only toggles visibility and never gets count text, unlike the badges set
        // through bindBadgeWithText.
        binding.tvBadgeCount.visibility = if (item.notReadCount > 0) View.VISIBLE else View.GONE
        binding.tvContent.text = item.getNoticeSummary() ?: ""
        binding.tvTime.text = formatTime(item.time)
        binding.tvOfficialTag.visibility = View.GONE
    }

    private fun bindBargainGroupHolder(holder: BargainGroupViewHolder, item: NewMsgListThreeBean) {
        // In the bargain-tab mode, the row uses the flat layout in bindBargainMsgTabHolder, and
        // none of the expand and collapse logic below applies.
        if (bargainMsgTab) {
            bindBargainMsgTabHolder(holder, item)
            return
        }
        val binding = holder.binding
        val goodsItems = item.getmHistoryBargainList()
        if (goodsItems.isNullOrEmpty()) return
        // The first history entry is treated as the latest one and supplies the title, the price
        // line and the status.
        val latest = goodsItems.getOrNull(0) ?: return

        val isBuyer = item.isBargainBuyer
        val goodsCount = item.bargainActiveCount

        val soldPrice = latest.getBeanSoldPrice().orEmpty()

        if (isBuyer) {
            binding.ivAvatar.setImageResource(R.mipmap.msg_icon_msg_list_bargain_buyer_avatar)
        } else {
            binding.ivAvatar.setImageResource(R.mipmap.msg_icon_msg_list_bargain_seller_avatar)
        }

        // 标题行
        binding.tvName.text = if (isBuyer) {
            "发起的砍价"
        } else {
            "收到砍价 #${latest.goodsNo} ¥${AmountUtils.getAmount(latest.goodsPrice)}"
        }

        binding.tvGoodsPrice.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.color666666
            )
        )
        if (isBuyer) {
            // A buyer with more than 3 active bargains gets a one-line summary prefixed with the
            // count. From 1 to 3, only the count shows, and the entries become expandable below.
            // At 0 or less the line is empty.
            binding.tvGoodsPrice.text = if (goodsCount > 3) {
                if (soldPrice.isNotEmpty()) buildSoldPriceSpan(
                    holder.itemView.context,
                    soldPrice,
                    "砍价X${goodsCount} "
                )
                else {
                    val priceInfo = latest.getPriceInfo() ?: ""
                    val prefix = "砍价X${goodsCount}"
                    val fullText = "$prefix $priceInfo"
                    if (latest.isHigLight) {
                        fullText.tintFirstTarget(
                            priceInfo,
                            ContextCompat.getColor(holder.itemView.context, R.color.colorFA9600)
                        ) ?: fullText
                    } else fullText
                }
            } else if (goodsCount > 0) "砍价X${goodsCount}" else ""
        } else {
            // Keeps the segment before the first dash, cuts it to 8 characters with an ellipsis,
            // and adds two spaces. For example, ABCDEFGHIJ-x becomes "ABCDEFGH...  ". An empty
            // category adds no prefix.
            val categoryStr =
                latest.getGoodsCategory()?.split("-")?.firstOrNull().orEmpty().let {
                    if (it.isNotEmpty()) if (it.length > 8) "${it.take(8)}...  " else "$it  "
                    else it // 如果为空，保持为空 prefix
                }
            // Seller price line, in order of priority: the sold-price span, then the single bid's
            // price info (tinted when highlighted), then a count of bids when there are several.
            if (soldPrice.isNotEmpty()) {
                binding.tvGoodsPrice.text = buildSoldPriceSpan(holder.itemView.context, soldPrice, categoryStr)
            } else if (goodsItems.size == 1) {
                val fullText = categoryStr + buildSellerBargainSummary(latest)
                binding.tvGoodsPrice.text = if (latest.isHigLight) {
                    fullText.tintFirstTarget(
                        holder.itemView.context,
                        buildSellerBargainSummary(latest),
                        R.color.colorFA9600
                    ) ?: fullText
                } else fullText
            } else {
                binding.tvGoodsPrice.text = "$categoryStr  [${goodsItems.size}条出价]"
            }
            holder.binding.tvGoodsStatus.apply {
                val statusName = latest.getGoodsStatusName()
                val showStatus = latest.getDisplayStatus() == 1 && !statusName.isNullOrEmpty()
                visibility = if (showStatus) View.VISIBLE else View.GONE
                if (showStatus) holder.binding.tvGoodsStatus.text = statusName
            }
        }

        var totalUnread = 0
        for (g in goodsItems) totalUnread += g.unreadMessageCount
        bindBadgeWithText(binding.tvBadgeCount, totalUnread)
        binding.tvTime.text = formatTime(item.time)

        // Expand and collapse exist only for buyers with 1 to 3 active bargains. Otherwise the
        // toggle is hidden, the time is shown, and the old click listener is removed so a recycled
        // view cannot toggle another row.
        if (isBuyer && goodsCount <= 3 && goodsCount > 0) {
            binding.llExpandCollapse.visibility = View.VISIBLE
            binding.tvTime.visibility = View.GONE

            binding.tvExpandCollapse.text = if (item.isBargainExpanded) "收起" else "展开"
            binding.ivExpandArrow.rotation = if (item.isBargainExpanded) 180f else 0f

            binding.llExpandCollapse.setOnClickListener {
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The expanded flag lives on the row bean itself, so the state survives rebinding
                // and the bind below can restore it.
                item.isBargainExpanded = !item.isBargainExpanded
                binding.tvExpandCollapse.text = if (item.isBargainExpanded) "收起" else "展开"
                binding.ivExpandArrow.animate()
                    .rotation(if (item.isBargainExpanded) 180f else 0f)
                    .setDuration(ANIMATION_DURATION)
                    .start()

                if (item.isBargainExpanded) {
                    // Sub rows are rebuilt on each expand, then start transparent and squashed to
                    // 80% height from the top edge before animating to full size.
                    binding.llSubContainer.removeAllViews()
                    populateBargainSubItems(holder, goodsItems)
                    binding.llSubContainer.alpha = 0f
                    binding.llSubContainer.scaleY = 0.8f
                    binding.llSubContainer.pivotY = 0f
                    binding.llSubContainer.visibility = View.VISIBLE
                    binding.llSubContainer.animate()
                        .alpha(1f)
                        .scaleY(1f)
                        .setDuration(ANIMATION_DURATION)
                        .start()
                } else {
                    binding.llSubContainer.animate()
                        .alpha(0f)
                        .scaleY(0.8f)
                        .setDuration(ANIMATION_DURATION)
                        .withEndAction {
                            binding.llSubContainer.visibility = View.GONE
                            binding.llSubContainer.removeAllViews()
                        }.start()
                }
            }
        } else {
            binding.llExpandCollapse.visibility = View.GONE
            binding.tvTime.visibility = View.VISIBLE
            binding.llExpandCollapse.setOnClickListener(null)
        }

        // A recycled holder may still be running an expand or collapse animation from another row.
        // Cancelling it and resetting alpha and scale keeps the stale animation from leaving this
        // row half-faded.
        binding.llSubContainer.animate().cancel()
        binding.llSubContainer.alpha = 1f
        binding.llSubContainer.scaleY = 1f
        if (isBuyer && item.isBargainExpanded && goodsCount <= 3 && goodsCount > 0) {
            binding.llSubContainer.visibility = View.VISIBLE
            binding.llSubContainer.removeAllViews()
            populateBargainSubItems(holder, goodsItems)
            return
        }
        binding.llSubContainer.visibility = View.GONE
        binding.llSubContainer.removeAllViews()
    }

    private fun populateBargainSubItems(holder: BargainGroupViewHolder, goodsItems: List<AListOfBargainingMessagesBean>) {
        val binding = holder.binding
        val inflater = LayoutInflater.from(holder.itemView.context)
        for (bargainItem in goodsItems) {
            // Each history entry inflates its own sub row straight into the container, so the
            // caller must clear the container first to avoid duplicates.
            val subBinding = ItemMsgV2BargainSubBinding.inflate(inflater, binding.llSubContainer, true)
            Glide.with(subBinding.ivGameIcon)
                .load((bargainItem.getBoxPortrait() as Any?) ?: R.mipmap.icon_msg_default_head)
                .transform(CenterCrop(), RoundedCorners(20.dp))
                .into(subBinding.ivGameIcon)

            subBinding.tvGoodsNo.text = "#${bargainItem.getGoodsNo()} ¥${AmountUtils.getAmount(bargainItem.getGoodsPrice())}"
            subBinding.tvStatus.text = buildBuyerBargainSummary(subBinding.root.context, bargainItem)
            subBinding.viewStatusDot.visibility = if (bargainItem.unreadMessageCount > 0) View.VISIBLE else View.GONE
            // The bean is stored as the view tag and read back on click, so the callback gets the
            // entry this sub row was built from.
            subBinding.root.tag = bargainItem
            subBinding.root.setOnClickListener { v ->
                (v.tag as? AListOfBargainingMessagesBean)?.let {
                    listener?.onBargainGroupMsgClick(it)
                }
            }
        }
    }

    private fun bindBargainMsgTabHolder(holder: BargainGroupViewHolder, item: NewMsgListThreeBean) {
        // This layout never expands, so the expand toggle and sub rows inherited from a recycled
        // holder are hidden and cleared first.
        val binding = holder.binding
        binding.llExpandCollapse.visibility = View.GONE
        binding.tvTime.visibility = View.VISIBLE
        binding.llSubContainer.visibility = View.GONE
        binding.llSubContainer.removeAllViews()

        val goodsItems = item.getmHistoryBargainList()
        if (goodsItems.isNullOrEmpty()) return
        val latest = goodsItems.getOrNull(0) ?: return

        // Here the buyer role comes from the nullable flag on the latest entry, and null counts as
        // seller. The other layout reads isBargainBuyer on the row instead.
        val isBuyer = latest.isBuyer == true

        holder.itemView.isSelected = itemLongPressedPosition == holder.bindingAdapterPosition

        if (item.isTop) {
            holder.itemView.setBackgroundResource(R.drawable.bg_msg_item_top_selector)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_msg_item_selector)
        }
        loadAvatarRound(binding.ivAvatar, latest.getBoxPortrait())
        binding.tvName.text = if (isBuyer) {
            "发起砍价 #${latest.getGoodsNo()} ¥${AmountUtils.getAmount(latest.getGoodsPrice())}"
        } else {
            "收到砍价 #${latest.getGoodsNo()} ¥${AmountUtils.getAmount(latest.getGoodsPrice())}"
        }

        holder.binding.tvGoodsStatus.apply {
            visibility = View.GONE
            if ((bargainType == 0 || bargainType == 3) && latest.getDisplayStatus() == 1) {
                val statusName = latest.getGoodsStatusName()
                if (!statusName.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                    holder.binding.tvGoodsStatus.text = statusName
                }
            }
        }
        // The text colour is reset to grey on every bind, because the highlighted cases below turn
        // the whole line orange and recycled views would keep that colour.
        binding.tvGoodsPrice.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color666666))

        val soldPrice = latest.getBeanSoldPrice()
        // Price line, in order of priority: the sold price, then the buyer's price info, then a
        // single seller bid, then a count of bids.
        if (!soldPrice.isNullOrEmpty()) {
            val span = buildSoldPriceSpan(holder.itemView.context, soldPrice)
            binding.tvGoodsPrice.text = span
        } else if (isBuyer) {
            binding.tvGoodsPrice.text = latest.getPriceInfo() ?: ""
            if (latest.isHigLight) {
                binding.tvGoodsPrice.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorFA9600))
            }
        } else if (goodsItems.size == 1) {
            binding.tvGoodsPrice.text = buildSellerBargainSummary(latest)
            if (latest.isHigLight) {
                binding.tvGoodsPrice.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorFA9600))
            }
        } else {
            binding.tvGoodsPrice.text = "[${goodsItems.size}条出价]"
        }

        var totalUnread = 0
        for (g in goodsItems) totalUnread += g.unreadMessageCount
        bindBadgeWithText(binding.tvBadgeCount, totalUnread)
        binding.tvTime.text = formatTime(item.time)
    }

    private fun buildBuyerBargainSummary(context: Context, bargainItem: AListOfBargainingMessagesBean): CharSequence {
        val soldPrice = bargainItem.getBeanSoldPrice()
        if (!soldPrice.isNullOrEmpty()) {
            return buildSoldPriceSpan(context, soldPrice)
        }
        val priceInfo = bargainItem.getPriceInfo() ?: ""
        return if (bargainItem.isHigLight) {
            // The target is the whole price text, so a highlighted entry is tinted orange from end
            // to end. If tinting returns null, the plain text is used.
            priceInfo.tintFirstTarget(priceInfo, ContextCompat.getColor(context, R.color.colorFA9600)) ?: priceInfo
        } else {
            priceInfo
        }
    }

    private fun buildSellerBargainSummary(bargainItem: AListOfBargainingMessagesBean): CharSequence {
        return bargainItem.getPriceInfo() ?: ""
    }

    private fun bindGroupTag(tvTag: MsgTagTextView, targetId: String) {
        msgConversationTagWrapper.bindGroupTag(tvTag, targetId)
    }

    private fun bindPrivateTag(tvTag: MsgTagTextView, targetId: String) {
        msgConversationTagWrapper.bindPrivateTag(tvTag, targetId)
    }

    /**
     * The summary is built in a fixed order of priority: a mention, then a draft, then the user's
     * own last message, then a message from someone else. Each earlier case returns before the
     * later ones are checked.
     */
    private fun buildConversationSummary(context: Context, item: NewMsgListThreeBean): SpannableStringBuilder {
        val conversation = item.conversation ?: return SpannableStringBuilder()
        val sb = SpannableStringBuilder()
        val senderName = conversation.senderUserName ?: ""

        val showSummaryWithName = RongConfigCenter.conversationConfig()
            .showSummaryWithName(conversation.latestMessage)

        if (conversation.mentionedCount > 0) {
            val mentionedMessageSpannable = SpannableString("[有人@你]").apply {
                // Spans 0 to 6 cover the whole six-character bracketed mention label, which is
                // drawn orange and bold.
                setSpan(ForegroundColorSpan(Color.parseColor("#FA9600")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val messageSpannable = RongConfigCenter.conversationConfig()
                .getMessageSummary(context, conversation.latestMessage)

            sb.append(mentionedMessageSpannable)
            if (senderName.isNotEmpty() && showSummaryWithName) sb.append(senderName).append("：")
            sb.append(messageSpannable)
            return sb
        }

        val draft = conversation.draft
        if (!draft.isNullOrEmpty()) {
            // Line breaks are stripped, so a multi-line draft still fits the one-line summary.
            val processedDraft = draft.replace("\n", "")
            val draftSpannable = SpannableString("[草稿]").apply {
                // Spans 0 to 4 cover the whole four-character bracketed draft label, which is
                // drawn red.
                setSpan(ForegroundColorSpan(Color.parseColor("#FF4141")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sb.append(draftSpannable).append(processedDraft)
            return sb
        }

        val messageSpannable = RongConfigCenter.conversationConfig()
            .getMessageSummary(context, conversation.latestMessage)
        // The user's own last message is shown without a sender name prefix.
        if (conversation.senderUserId == RongIMClient.getInstance().currentUserId) {
            sb.append(messageSpannable)
            return sb
        }

        // Prefers name plus summary, falls back to the name alone when the summary is empty, and
        // otherwise shows the bare summary. Each name form requires the config to allow names for
        // that message.
        if (senderName.isNotEmpty() && !TextUtils.isEmpty(messageSpannable) && showSummaryWithName) {
            sb.append(senderName).append("：").append(messageSpannable)
        } else if (senderName.isNotEmpty() && showSummaryWithName) {
            sb.append(senderName)
        } else if (!TextUtils.isEmpty(messageSpannable)) {
            sb.append(messageSpannable)
        }

        return sb
    }

    private fun buildSoldPriceSpan(
        context: Context,
        beanSoldPrice: String,
        prefixText: String = ""
    ): CharSequence {
        // Only the currency sign and amount are tinted, after the optional prefix. If
        // tintFirstTarget returns null, the untinted text is used.
        val priceText = "商品最终成交价格￥${AmountUtils.getAmount(beanSoldPrice)}"
        val fullText = prefixText + priceText
        return fullText.tintFirstTarget(
            context,
            "￥${AmountUtils.getAmount(beanSoldPrice)}",
            R.color.colorFA9600
        ) ?: fullText
    }

    /**
     * For example, 0 hides the badge, 5 shows "5" and 120 shows "99+".
     */
    private fun bindBadgeWithText(tvBadge: TextView, count: Int) {
        tvBadge.text = if (count > 99) "99+" else count.toString()
        tvBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun loadAvatarRound(imageView: ImageView, url: Any?) {
        val cornerTransform = cornerTransform ?: return
        Glide.with(imageView.context)
            .load(url ?: R.mipmap.icon_msg_default_head)
            .apply(RequestOptions.bitmapTransform(cornerTransform))
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(R.mipmap.icon_msg_default_head)
            .into(imageView)
    }

    /**
     * Returns "" for 0, which counts as no time. Days are compared as calendar days in the default
     * time zone. A time on the same local day as now shows as HH:mm; any other day shows MM-dd. A
     * formatting exception yields "00:00".
     */
    private fun formatTime(timeMillis: Long): String {
        if (timeMillis == 0L) return ""
        return try {
            val now = System.currentTimeMillis()
            val tz = TimeZone.getDefault()
            // Adding the zone offset before dividing by 86,400,000 ms numbers days by local
            // calendar date. For example, with a zero offset, 100,000,000 and 90,000,000 are both
            // day 1, while 80,000,000 is day 0.
            val nowDay = ((now + tz.getOffset(now)) / 86400000L).toInt()
            val msgDay = ((timeMillis + tz.getOffset(timeMillis)) / 86400000L).toInt()
            val format = if (msgDay == nowDay) "HH:mm" else "MM-dd"
            SimpleDateFormat(format).format(Date(timeMillis))
        } catch (e: Exception) {
            "00:00"
        }
    }

    /**
     * Runs inside the submitList commit callbacks, so currentList already holds the new data when
     * emptiness is checked.
     */
    private fun notifyEmpty() {
        listener?.onDataEmpty(currentList.isEmpty())
    }

    /**
     * Each holder keeps its view binding, and the bind methods are matched to holders by type in
     * onBindViewHolder.
     */
    inner class ChatViewHolder(val binding: ItemMsgV2ChatBinding) : RecyclerView.ViewHolder(binding.root)
    inner class NoticeViewHolder(val binding: ItemMsgV2NoticeBinding) : RecyclerView.ViewHolder(binding.root)
    inner class BargainGroupViewHolder(val binding: ItemMsgV2BargainGroupBinding) : RecyclerView.ViewHolder(binding.root)
}
