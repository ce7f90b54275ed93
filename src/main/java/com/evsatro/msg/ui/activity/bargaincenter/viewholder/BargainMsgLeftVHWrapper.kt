/*
 * Fills the views of a left-aligned bargain message from the room's basic info and one message. A
 * caller builds a wrapper on each bind and passes the views its layout has. The optional title,
 * amount and status views are filled only when given. When the message has no extended entity,
 * only the avatar is set.
 */
package com.evsatro.msg.ui.activity.bargaincenter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.evsatro.msg.R
import com.evsatro.msg.entity.BargainCenterBasicInfoEntity
import com.evsatro.msg.entity.BargainCenterMsgEntity
import com.evsatro.msg.entity.BargainCenterMsgExEntity

internal class BargainMsgLeftVHWrapper(
    private val basicInfo: BargainCenterBasicInfoEntity?,
    private val data: BargainCenterMsgEntity
) {

    // 绑定数据到视图
    fun bindData(
        ivItemAvatar: ImageView, tvItemNickname: TextView, tvItemContent: TextView,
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
        }catch (e: Exception){
        }

        // 数据
        data.exEntity?.let { exEntity ->
            // 标题
            tvItemTitle?.text = exEntity.title

            // 金额
            tvItemAmount?.text = when {
                // A null or empty price gives empty text. Otherwise any full-width ￥ is stripped
                // and one ¥ is put in front, so "￥120" and "120" both show as "¥120".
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
            // A zero resource id means no icon for this status, so the current image is left as
            // is.
            if (statusIconResId != 0 && ivItemStatus != null){
                ivItemStatus.setImageResource(statusIconResId)
            }
        }
    }
}
