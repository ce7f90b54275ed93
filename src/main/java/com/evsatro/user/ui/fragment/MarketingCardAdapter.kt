/*
 * Shows a list of MarketingCardItem in a RecyclerView as sign-in cards or promotion cards, and
 * sends taps to login, check-in or the card's own jump target. getItemViewType turns each item's
 * CardType into an int. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills that holder and installs its click listener. A promotion tap is tracked
 * and then goes to handleJumpAction, which branches on jumpType and passes the "/recharge/Center"
 * case to the listener given to setOnItemClickListener. updateItems replaces the list as a whole
 * and redraws every row.
 */
package com.evsatro.user.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.evsatro.base.common.CheckInActivityEntity
import com.evsatro.base.common.MarketingCenterBean
import com.evsatro.base.utils.ClickEventTracker
import com.evsatro.base.utils.OutLinkUtils
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.utils.StringUtils
import com.evsatro.core.utils.toast.Toaster
import com.evsatro.user.R
import java.util.HashMap

/**
 * MarketingSpanSizeLookup also reads items to size each cell, so change the list through
 * updateItems, which notifies the grid.
 */
class MarketingCardAdapter(
    var items: List<MarketingCardItem> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, and until then a "/recharge/Center" jump
     * does nothing.
     */
    private var itemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }
    companion object {
        /**
         * These ints are the view-type keys that RecyclerView pools holders by, and each maps to
         * exactly one CardType.
         */
        private const val TYPE_SIGN_IN = 0
        private const val TYPE_ONE_PROMOTION = 1
        private const val TYPE_TOW_PROMOTION = 2
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers the enum with no else, so any new CardType constant needs its own branch
        // here.
        return when (items[position].type) {
            CardType.TYPE_SIGN_IN -> TYPE_SIGN_IN
            CardType.TYPE_ONE_PROMOTION -> TYPE_ONE_PROMOTION
            CardType.TYPE_TOW_PROMOTION -> TYPE_TOW_PROMOTION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SIGN_IN -> {
                val view = inflater.inflate(R.layout.item_me_two_positions_sign, parent, false)
                SignInViewHolder(view)
            }

            TYPE_ONE_PROMOTION -> {
                val view = inflater.inflate(R.layout.item_me_one_positions, parent, false)
                OnePositionsViewHolder(view)
            }

            TYPE_TOW_PROMOTION -> {
                val view = inflater.inflate(R.layout.item_me_two_positions, parent, false)
                TowPositionsViewHolder(view)
            }

            else -> {
                // Reached only for a view type other than the three that getItemViewType returns.
                val view = inflater.inflate(R.layout.item_me_one_positions, parent, false)
                TowPositionsViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click listener below captures this item, so a tap acts on the item most recently
        // bound to this holder.
        val item = items[position]
        when (holder) {
            is SignInViewHolder -> holder.bind(item)
            is OnePositionsViewHolder -> holder.bind(item)
            is TowPositionsViewHolder -> holder.bind(item)
        }

        // 点击事件
        holder.itemView.setOnClickListener {
            // The listener is replaced on each bind, and the holder's class decides whether the
            // tap goes down the sign-in path or the promotion path.
            when (holder) {
                is SignInViewHolder -> {
                    // 处理签到页面的点击跳转
                    val isLogin = PanZhiUtils.isLogin()
                    // A logged-out user is sent to login instead of check-in.
                    if (!isLogin) {
                        Toaster.showShort("请先登录")
                        // 打开登录页
                        ARouter.getInstance().build("/sign/Login").navigation()
                    } else {
                        // 打开签到页
                        ARouter.getInstance().build("/user/ClockIn").navigation()
                    }
                    // Tracked whether or not the user was logged in, after navigation has started.
                    ClickEventTracker.trackClickEventNew(
                        "打卡签到点击", "Button", "MeFragment", null
                    )
                }
                is OnePositionsViewHolder, is TowPositionsViewHolder -> {
                    // 处理促销卡片点击跳转
                    val map = HashMap<String, Any?>()
                    // When the bean is null the map stays empty, and the event is still tracked.
                    item.marketingCardItem?.let {
                        // A name that fails StringUtils.isNotEmpty is sent as an empty string, so
                        // activityName is never null.
                        map["activityName"] = if (StringUtils.isNotEmpty(it.name)) it.name else ""
                        map["order"] = it.id
                    }
                    ClickEventTracker.trackClickEventNew(
                        "营销专区点击",
                        "Button",
                        "MeFragment",
                        map
                    )
                    // 获取容器上下文（通用）
                    val context = holder.itemView.context
                    // Runs after tracking, so a click that leads to no jump is still counted.
                    handleJumpAction(item, context)
                }
            }
        }
    }

    /**
     * Returns without acting when the item has no bean or jumpUrl is empty.
     */
    private fun handleJumpAction(item: MarketingCardItem, context: Context){
        val marketingCardItem = item.marketingCardItem
        // 非空校验
        if (marketingCardItem == null || TextUtils.isEmpty(marketingCardItem.jumpUrl)) {
            return
        }
        // The isEmpty check above returns on null, so jumpUrl is non-null here.
        val jumpUrl = marketingCardItem.jumpUrl!!
        item.marketingCardItem?.let {
            // A jumpType other than 1, 2 or 3 matches no branch and does nothing.
            when (it.jumpType) {
                1 -> {
                    // 内部跳转
                    OutLinkUtils.jumpInSide(context, jumpUrl, "")
                }

                2 -> {
                    // 外部链接直接跳转
                    OutLinkUtils.jumpToBrowser(context, jumpUrl)
                }

                // The "/recharge/Center" path gives the whole bean to the listener, and any other
                // path opens natively under the fixed label "我的-营销专区".
                3 -> {
                    // 其它
                    if (TextUtils.equals(jumpUrl, "/recharge/Center")) {
                        // 交给外部监听处理
                        itemClickListener?.onItemClick(it)
                    } else {
                        OutLinkUtils.jumpNativeInSide(jumpUrl, context, "我的-营销专区")
                    }
                }
            }
        }
    }

    /**
     * Row count equals items.size, the same list that getSpanSize reads.
     */
    override fun getItemCount(): Int = items.size

    // 签到卡片 ViewHolder
    class SignInViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These IDs must exist in item_me_two_positions_sign.
         */
        private val tvSign: TextView = itemView.findViewById(R.id.tv_sign)
        private val tvContent: TextView = itemView.findViewById(R.id.tv_content)
        private val ivPrize: ImageView = itemView.findViewById(R.id.iv_prize)

        /**
         * A null item or a null checkInActivityEntity leaves the views as they are, so a recycled
         * holder keeps showing its earlier text and image.
         */
        fun bind(item: MarketingCardItem?) {
            item?.checkInActivityEntity?.let {
                // 距离下一个奖励的天数
                val days: Int = getDaysToNextAward(it)

                // 设置提示文案
                if (days > 0) {
                    // Example: currentCheckInDays 3 and the next award at day 7 give days 4, which
                    // shows "再连签4天可领奖励".
                    tvContent.text = "再连签${days}天可领奖励"
                } else {
                    // Reached when getDaysToNextAward returns -1, which means the award list is
                    // empty or the streak has reached every award's days.
                    tvContent.text = "恭喜获得全部奖励~"
                }
                // 设置图片
                getNextAward(it)?.let { bean ->
                    // 拿到下一个的对象 要设置图片logo
                    val awardInletImg = bean.awardInletImg
                    // With no next award, or one with a null image, ivPrize keeps whatever image
                    // it already showed.
                    awardInletImg?.let {
                        Glide.with(itemView.context).load(it).into(ivPrize)
                    }
                }
                // Follows isCheckIn only, whatever the award state.
                tvSign.text = if (it.isCheckIn) "已签到" else "去签到"
            }
        }

        // 获得下一个的对象 距离
        fun getDaysToNextAward(checkInAwardsBean: CheckInActivityEntity): Int {

            // 获得集合
            if (checkInAwardsBean.checkInAwards.isNullOrEmpty()) return -1

            // 找下一个规则
            for (inItem in checkInAwardsBean.checkInAwards) {
                // Strict less-than: for awards [3, 7, 14] and a streak of 7, both 3 and 7 are
                // skipped and 14 gives 7. The first match in list order counts, so the result is
                // the nearest award only when the list is in ascending order of days.
                if (checkInAwardsBean.currentCheckInDays < inItem.days) {
                    return inItem.days - checkInAwardsBean.currentCheckInDays
                }
            }
            // 所有奖励都已领取
            return -1
        }

        // 获得下一个 图片
        fun getNextAward(checkInAwardsBean: CheckInActivityEntity): CheckInActivityEntity.CheckInAwardsBean? {
            // 获得集合
            if (checkInAwardsBean.checkInAwards.isNullOrEmpty()) return null

            // 找下一个的对象
            for (bean in checkInAwardsBean.checkInAwards) {
                // Uses the same test as getDaysToNextAward, so the image and the day count always
                // refer to the same award.
                if (checkInAwardsBean.currentCheckInDays < bean.days) {
                    return bean
                }
            }
            // 所有奖励都已领取
            return null
        }
    }

    // 双位置ViewHolder
    class TowPositionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The same IDs are looked up in OnePositionsViewHolder, so both layouts must provide them.
         */
        private val image: ImageView = itemView.findViewById(R.id.image)
        private val tvContent: TextView = itemView.findViewById(R.id.tv_content)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)

        fun bind(item: MarketingCardItem) {
            // A null bean or image leaves the previous image in place on a recycled holder.
            item.marketingCardItem?.let {
                it.img?.let { url ->
                    Glide.with(itemView.context)
                        .load(url)
                        .into(image)
                }
            }
            // This text is fixed and does not depend on the item's data.
            tvContent.text = "推荐有钱赚"
            // A null bean or name shows as empty text.
            tvTitle.text = item.marketingCardItem?.name
        }
    }
    // 单位置ViewHolder
    class OnePositionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image: ImageView = itemView.findViewById(R.id.image)
        private val tvContent: TextView = itemView.findViewById(R.id.tv_content)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)

        fun bind(item: MarketingCardItem) {
            item.marketingCardItem?.let {
                val url = it.img
                url?.let { img ->
                    Glide.with(itemView.context)
                        .load(img)
                        .into(image)
                }
            }
            // This text is fixed, the only difference from TowPositionsViewHolder besides the
            // layout.
            tvContent.text = "抽奖有惊喜"
            tvTitle.text = item.marketingCardItem?.name
        }
    }

    // 更新数据
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<MarketingCardItem>) {
        // The caller's list reference is stored as given.
        this.items = newItems
        // Rebinds every row, since there is no diff to say which rows changed.
        notifyDataSetChanged()
    }
    interface OnItemClickListener {
        /**
         * Called only for jumpType 3 cards whose jumpUrl is "/recharge/Center", and receives the
         * card's full bean.
         */
        fun onItemClick(entity: MarketingCenterBean)
    }
}
