/*
 * Supplies extension helpers for a View and for RebindDetailEntity: a rotation animation, and
 * three lookups that turn the entity's currentNodeStatus string into a header title, a subtitle
 * and an error flag. Each lookup reads the status on its own and shares no state with the others.
 * Many branches test isBuyer(), so the same status shows one text to the buyer and another to the
 * seller. Any status not listed falls through to a default branch.
 */
package com.evsatro.msg.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.evsatro.msg.entity.RebindDetailEntity

/**
 * Spins the view from 0 to 360 degrees per cycle, so a duration of 1000 gives one full turn per
 * second. With the default repeatCount of INFINITE it never stops by itself, so the caller must
 * keep the returned Animator to cancel it.
 */
fun View.rotationAnimator(duration: Long, repeatCount: Int = ObjectAnimator.INFINITE): Animator {
    // The "rotation" property name is resolved against View's rotation setter, and the values are
    // in degrees.
    return ObjectAnimator.ofFloat(this, "rotation", 0f ,
        360f).apply {
        setDuration(duration)
        setRepeatCount(repeatCount)
        // A linear interpolator keeps the speed constant, so each repeat joins the last with no
        // easing pause at 0 or 360.
        setInterpolator(LinearInterpolator())
        // The animator is started inside apply, so it is already running when it is returned.
        start()
    }
}

/**
 * 获取父节点标题
 * @return String
 */
fun RebindDetailEntity.currentParentNodeTitle(): String {
    // Statuses are matched by exact string equality. In the BUYER_* and SELLER_* branches, the
    // side named in the status sees instructions and the other side sees waiting text. For
    // example, "SELLER_BINDING_SMS_SENT" gives the wait-for-seller text when isBuyer() is true,
    // and the send-it-yourself text otherwise. In the LOGIN_* branches the buyer always sees the
    // logging-in text, even for errors. Any unlisted status gets the logged-in, rebinding text.
    return when (currentNodeStatus) {
        /// 登录中
        "LOGIN_IN" -> "正在登录账号..."
        /// 准备成功
        "PREPARING_SUCCESS" -> "买卖家已就位，开始自动换绑"
        "PREPARING_ING" -> "自动换绑准备中..."
        /// 资源获取成功
        "RESOURCE_SUCCESS" -> "服务器已连接"
        "RESOURCE_GETTING" -> "正在请求服务器..."
        "RESOURCE_QUEUING" -> "服务器连接成功，正在排队..."
        /// 验证成功
        "COMPLETE_WAITING" -> "验证成功，网易平台审核中"
        "BUYER_BINDING_SMS_SENT" -> if (isBuyer()) "请手动发送短信" else "等待买家发送短信"
        "BUYER_BINDING_SMS_INVALID" -> if (isBuyer()) "网易平台未收到短信，请重新发送" else "买家已发送验证码，正在验证..."
        "BUYER_BINDING_INIT" -> if (isBuyer()) "验证成功" else "验证成功，正在等待买家操作"
        "BUYER_BINDING_SENT" -> if (isBuyer()) "已发送换绑验证码到您的手机" else "已发送换绑验证码到买手机"
        "BUYER_BINDING_INVALID" -> if (isBuyer()) "验证码错误/已失效，请重新发送" else "买家已发送验证码，正在验证..."
        "BUYER_BINDING_VERIFYING" -> if (isBuyer()) "正在等待验证码结果..." else "买家已发送验证码，正在验证..."
        "BUYER_BINDING_SUCCESS" -> if (isBuyer()) "验证成功，正在等待卖家操作" else "验证成功"
        "BUYER_BINDING_SMS_VERIFYING" -> if (isBuyer()) "正在等待验证码结果..." else "买家已发送验证码，正在验证..."
        "BUYER_BINDING_SMS_SUCCESS" -> if (isBuyer()) "验证成功，正在等待卖家操作" else "验证成功"
        "SELLER_BINDING_SMS_SENT" -> if (isBuyer()) "等待卖家发送短信" else "请手动发送短信"
        "SELLER_BINDING_BUYER_REGISTERED" -> if (isBuyer()) "您的换绑手机号已注册网易账号" else "正在验证买家手机号"
        "SELLER_BINDING_SMS_INVALID" -> if (isBuyer()) "卖家已发送验证码，正在验证..." else "网易平台未收到短信，请重新发送"
        "SELLER_BINDING_SENT" -> if (isBuyer()) "已发送换绑验证码到卖家手机" else "已发送换绑验证码到您的手机"
        "SELLER_BINDING_INVALID" -> if (isBuyer()) "卖家已发送验证码，正在验证..." else "验证码错误/已失效，请重新发送"
        "SELLER_BINDING_VERIFYING" -> if (isBuyer()) "卖家已发送验证码，正在验证..." else "正在等待验证码结果..."
        "SELLER_BINDING_SMS_VERIFYING" -> if (isBuyer()) "卖家已发送验证码，正在验证..." else "正在等待验证码结果..."
        "SELLER_BINDING_SMS_SUCCESS" -> if (isBuyer()) "验证成功" else "验证成功，正在等待买家操作"
        "SELLER_BINDING_SUCCESS" -> if (isBuyer()) "验证成功" else "验证成功，正在等待买家操作"
        //登录 短信
        "LOGIN_SMS_SENT" ->  if (isBuyer()) "正在登录账号..." else "请手动发送短信"
        "LOGIN_SMS_VERIFYING" -> if (isBuyer()) "正在登录账号..." else "正在等待验证结果..."
        "LOGIN_VERIFY_CODE_SENT" -> if (isBuyer()) "正在登录账号..." else "已发送换绑验证码到您的手机"
        "LOGIN_VERIFY_CODE_VERIFYING" -> if (isBuyer()) "正在登录账号..." else "正在等待验证结果..."
        "RESOURCE_FAILED" -> "获取服务器失败"
        "LOGIN_ERROR" -> if (isBuyer()) "正在登录账号..." else "密码错误，请重新提交"
        "LOGIN_PASSWORD_ERROR" -> if (isBuyer()) "正在登录账号..." else "密码错误，请重新提交"
        "LOGIN_SMS_ERROR" -> if (isBuyer()) "正在登录账号..." else "网易平台未收到短信，请重新发送"
        "LOGIN_VERIFY_CODE_ERROR" -> if (isBuyer()) "正在登录账号..." else "验证码错误/已失效，请重新发送"

        else -> "登录成功，正在进行账号换绑..."
    }
}

/**
 * 获取父节点二级标题
 * @return String
 */
fun RebindDetailEntity.currentParentNodeSubTitle(): String {
    // "PREPARING_ING" and "PREPARING_SUCCESS" share one text, and any unlisted status gets the 3-5
    // minute stay-online text. For "SELLER_BINDING_BUYER_REGISTERED" the phone comes from
    // buyerBinding.changeBuyerPhone. When that is null or empty it falls back to
    // sellerBinding.changeBuyerPhone, and then to an empty string, so the message never contains
    // the word null.
    return when (currentNodeStatus) {
        /// 准备中 / 准备成功
        "PREPARING_ING",
        "PREPARING_SUCCESS" -> "自动动换绑需要买卖双方同时在线并配合验证"
        //资源失败
        "RESOURCE_FAILED" -> "获取服务器失败"
        /// 验证成功
        "COMPLETE_WAITING" -> "非常顺利！平台审核中，需24小时，请耐心等待"
        //买家流程
        "BUYER_BINDING_INIT" -> if (isBuyer()) "自动换绑流程约3-5分钟，期间请您保持在线状态" else "非常顺利！您已完成换绑步骤，请耐心等待"
        "BUYER_BINDING_SMS_SUCCESS" -> if (isBuyer()) "非常顺利！您已完成换绑步骤，请耐心等待" else "自动换绑流程约3-5分钟，期间请您保持在线状态"
        "BUYER_BINDING_SENT" -> if (isBuyer()) "验证码有效时间60s，请您尽快提交～" else "自动换绑流程约3-5分钟，期间请您保持在线状态"
        "BUYER_BINDING_VERIFYING" -> if (isBuyer()) "验证码有效时间60s，请您尽快提交～" else "自动换绑流程约3-5分钟，期间请您保持在线状态"
        "BUYER_BINDING_SUCCESS" -> if (isBuyer()) "非常顺利！您已完成换绑步骤，请耐心等待" else "自动换绑流程约3-5分钟，期间请您保持在线状态"

        "BUYER_BINDING_INVALID" ->  if (isBuyer()) "重新检查并提交新的验证码" else "自动换绑流程约3-5分钟，期间请您保持在线状态"
        "BUYER_BINDING_SMS_INVALID" -> if (isBuyer()) "请检查发送号码及短信内容，重新发送" else "自动换绑流程约3-5分钟，期间请您保持在线状态"

        //卖家流程
        "SELLER_BINDING_SMS_SUCCESS" -> if (isBuyer()) "自动换绑流程约3-5分钟，期间请您保持在线状态" else "非常顺利！您已完成换绑步骤，请耐心等待"
        "SELLER_BINDING_SENT" ->  if (isBuyer()) "自动换绑流程约3-5分钟，期间请您保持在线状态" else "验证码有效时间60s，请您尽快提交～"
        "SELLER_BINDING_VERIFYING" ->  if (isBuyer()) "自动换绑流程约3-5分钟，期间请您保持在线状态" else "验证码有效时间60s，请您尽快提交～"
        "SELLER_BINDING_SUCCESS" -> if (isBuyer()) "自动换绑流程约3-5分钟，期间请您保持在线状态" else "非常顺利！您已完成换绑步骤，请耐心等待"

        // 买家换绑手机号为空时取卖家流程中的手机号
        "SELLER_BINDING_BUYER_REGISTERED" -> if (isBuyer()) "手机${(processVOData?.buyerBinding?.changeBuyerPhone ?: "").ifEmpty { processVOData?.sellerBinding?.changeBuyerPhone ?: "" }}已注册，请替换其他号码" else "自动换绑流程约3-5分钟，期间请您保持在线状态"
        "SELLER_BINDING_INVALID" -> if (isBuyer()) "自动换绑流程约3-5分钟，期间请您保持在线状态" else "重新检查并提交新的验证码"
        "SELLER_BINDING_SMS_INVALID" -> if (isBuyer()) "自动换绑流程约3-5分钟，期间请您保持在线状态" else "请检查发送号码及短信内容，重新发送"

        //登录
        "LOGIN_VERIFY_CODE_SENT" -> if (isBuyer()) "自动换绑流程约3-5分钟，期间请您保持在线状态" else "验证码有效时间60s，请您尽快提交～"
        "LOGIN_VERIFY_CODE_ERROR" -> if (isBuyer()) "自动换绑流程约3-5分钟，期间请您保持在线状态" else "重新检查并提交新的验证码"

        "LOGIN_ERROR" -> if (isBuyer()) "自动换绑流程约3-5分钟，期间请您保持在线状态" else "请重新检查并提交正确密码"
        "LOGIN_SMS_ERROR" -> if (isBuyer()) "自动换绑流程约3-5分钟，期间请您保持在线状态" else "请检查发送号码及短信内容，重新发送"
        "LOGIN_PASSWORD_ERROR" -> if (isBuyer()) "自动换绑流程约3-5分钟，期间请您保持在线状态" else "请重新检查并提交正确密码"
        else -> "自动换绑流程约3-5分钟，期间请您保持在线状态"
    }
}

/**
 * 是否是 error的卡片 父节点
 * @return Boolean
 */
fun RebindDetailEntity.isCurrentParentNodeError(): Boolean {
    // Returns true only when the viewer's own step failed, which matches the statuses where the
    // title functions give that side a retry text. The buyer gets true for the BUYER_* invalid
    // statuses and for "SELLER_BINDING_BUYER_REGISTERED". The seller gets true for the LOGIN_*
    // errors and the SELLER_* invalid statuses. "RESOURCE_FAILED" and every other status give
    // false for both sides.
    return when (currentNodeStatus) {
        "SELLER_BINDING_BUYER_REGISTERED" -> isBuyer()
        "BUYER_BINDING_INVALID",
        "BUYER_BINDING_SMS_INVALID" -> isBuyer()

        "LOGIN_SMS_ERROR",
        "LOGIN_ERROR",
        "LOGIN_VERIFY_CODE_ERROR",
        "SELLER_BINDING_INVALID",
        "SELLER_BINDING_SMS_INVALID",
        "LOGIN_PASSWORD_ERROR" -> isBuyer().not()
        else -> false
    }
}
