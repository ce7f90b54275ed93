/*
 * Fills the views of a right-aligned bargain message: the avatar from the room's basic info, a
 * read or unread label, and, when the message has an extended entity, its title, price, content
 * and status icon. The optional title, amount and status views default to null and are skipped
 * when not given. Apart from the read label, it binds the same way as the left-side wrapper.
 */
package com.evsatro.msg.ui.activity.bargaincenter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.evsatro.msg.R
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterMsgEntity
import com.evsatro.msg.entity.BargainCenterMsgExEntity

internal class BargainMsgRightVHWrapper(
    private val basicInfo: BargainCenterBasicInfoEntity?,
    private val data: BargainCenterMsgEntity
) {


    // 绑定数据到视图
    fun bindData(
        ivItemAvatar: ImageView, tvItemReadStatus: TextView, tvItemContent: TextView,
        ivItemStatus: ImageView? = null, tvItemTitle: TextView? = null, tvItemAmount: TextView? = null
    ) {
        val isBuyer = basicInfo?.isBuyer ?: false

        // 头像
        try {
            Glide.with(ivItemAvatar.context)
                .load(basicInfo?.bargainHeadUrl)
                .placeholder(R.mipmap.bargain_default_head_img)
                .error(R.mipmap.bargain_default_head_img)
                .circleCrop()
                .into(ivItemAvatar)
        }catch (e:Exception){

        }

        // 阅读状态
        tvItemReadStatus.text = if (data.read == 1) {
            // Only read == 1 counts as read, and any other value shows the unread label. Text and
            // colour are set together, so a reused row cannot keep the colour of the other state.
            tvItemReadStatus.setTextColor(ContextCompat.getColor(tvItemReadStatus.context, R.color.color999999))
            "已读"
        } else {
            tvItemReadStatus.setTextColor(ContextCompat.getColor(tvItemReadStatus.context, R.color.colorFF943D))
            "未读"
        }

        // 数据
        data.exEntity?.let { exEntity ->
            // 标题
            tvItemTitle?.text = exEntity.title

            // 金额
            tvItemAmount?.text = when {
                // Same price rule as the left side: "￥88" becomes "¥88", and null or empty becomes
                // empty text.
                exEntity.price.isNullOrEmpty() -> ""
                else -> "¥${exEntity.price?.replace("￥", "")}"
            }

            // 内容
            tvItemContent?.text = exEntity.content

            // 状态
            ivItemStatus?.visibility = if (exEntity.status.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // 状态
            val statusIconResId = BargainCenterMsgExEntity.getStatusIconResId(exEntity.status)
            // A non-empty status with no matching icon stays visible and keeps its current image.
            if (statusIconResId != 0 && ivItemStatus != null){
                ivItemStatus.setImageResource(statusIconResId)
            }
        }
    }
}
