/*
 * Shows one participant's avatar: the role's offline image, label and border are set on every
 * call, and a non-empty URL is loaded with Glide into the online image with rounded corners.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evsatro.msg.R
import com.evsatro.msg.databinding.MsgViewRebindUserAvatarBinding
import unnamed.dp

/**
 * 换绑流程卡片 - 用户头像
 */
class RebindUserAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mViewBinding: MsgViewRebindUserAvatarBinding

    init {
        val view = View.inflate(context, R.layout.msg_view_rebind_user_avatar, this)
        mViewBinding = MsgViewRebindUserAvatarBinding.bind(view)
    }

    fun setAvatarUrl(isSeller: Boolean, url: String?) {
        // 离线头像、标签
        mViewBinding.ivUserOfflineAvatar.setImageResource(
            if (isSeller) R.mipmap.msg_img_rebind_seller_offline_avatar
            else R.mipmap.msg_img_rebind_buyer_offline_avatar
        )
        mViewBinding.tvUserFlag.text = if (isSeller) "卖家" else "买家"
        // 头像边框
        mViewBinding.viewUserAvatarBorder.setBackgroundResource(
            if (isSeller) R.mipmap.msg_img_rebind_seller_avatar_border
            else R.mipmap.msg_img_rebind_buyer_avatar_border
        )
        // 在线头像
        if (url.isNullOrEmpty()) {
            return
        }
        Glide.with(context)
            .load(url)
            .transform(RoundedCorners(80.dp))
            .into(mViewBinding.ivUserOnlineAvatar)
    }

}
