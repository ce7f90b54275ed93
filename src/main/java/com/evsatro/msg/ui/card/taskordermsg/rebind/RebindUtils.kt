/*
 * Chooses the current progress node's three images, which are the outer ring, the inner background
 * and the icon. The defaults are the normal ring, the ff4754 round background and the SMS icon. An
 * error on the current parent node switches all three to the error set, and the icon is then
 * refined by node and status.
 */
package com.evsatro.msg.ui.card.taskordermsg.rebind

import android.widget.ImageView
import com.evsatro.msg.R
import com.evsatro.msg.entity.RebindDetailEntity
import com.evsatro.msg.utils.isCurrentParentNodeError

object RebindUtils {

    /**
     * 设置当前节点的状态图标
     */
    fun setCurrentNodeStatusIcon(
        rebindDetailEntity: RebindDetailEntity,
        ivProgressStatusOuterBg: ImageView,
        ivProgressStatusInnerBg: ImageView,
        ivProgressStatusIcon: ImageView
    ) {
        // 进度条默认样式
        var statusOuterBackground = R.mipmap.msg_img_rebind_ring_progressbar_normal
        var statusInnerBackground = R.drawable.style_ff4754_round100
        var iconResId = R.mipmap.msg_icon_rebind_progressbar_sms
        if (rebindDetailEntity.isCurrentParentNodeError()) {
            // 进度条异常样式
            statusOuterBackground = R.mipmap.msg_img_rebind_ring_progressbar_error
            statusInnerBackground = R.drawable.style_ff9742_round100
            iconResId = R.mipmap.msg_icon_rebind_progressbar_error
        }
        // LOGIN or COMPLETE without an error uses the normal icon. With an error, only the two
        // login code and SMS statuses return to the SMS icon, and the others keep the error icon.
        // For example, LOGIN with LOGIN_SMS_ERROR shows the error ring and background with the SMS
        // icon.
        if (rebindDetailEntity.currentNode in listOf("LOGIN", "COMPLETE")) {
            // 节点：登录、完成 - 执行中 + 异常
            if (!rebindDetailEntity.isCurrentParentNodeError()) {
                // 执行中 - 不为error时显示正常图标
                iconResId = R.mipmap.msg_icon_rebind_progressbar_normal
            } else if (rebindDetailEntity.currentNodeStatus in listOf("LOGIN_VERIFY_CODE_ERROR", "LOGIN_SMS_ERROR")) {
                // error - 验证码报错、短信错误
                iconResId = R.mipmap.msg_icon_rebind_progressbar_sms
            }
        } else if (rebindDetailEntity.isCurrentParentNodeError()) {
            // 异常状态
            val errorStatusList = listOf(
                "SELLER_BINDING_INVALID", "BUYER_BINDING_INVALID",  // 绑定无效
                "SELLER_BINDING_SMS_INVALID", "BUYER_BINDING_SMS_INVALID"  // 短信无效
            )
            // Other error statuses keep the error icon, and non-error nodes outside LOGIN and
            // COMPLETE keep the default SMS icon.
            if (rebindDetailEntity.currentNodeStatus in errorStatusList) {
                iconResId = R.mipmap.msg_icon_rebind_progressbar_sms
            }
        }
        ivProgressStatusOuterBg.setImageResource(statusOuterBackground)
        ivProgressStatusInnerBg.setImageResource(statusInnerBackground)
        ivProgressStatusIcon.setImageResource(iconResId)
    }

}
