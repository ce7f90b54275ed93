/*
 * Centered, non-cancelable dialog shown after login coupons are claimed; tapping its image is the
 * only way the user can close it. When config carries a non-empty successImage, Glide loads that
 * image into the view and keeps the layout's current drawable as the placeholder. A tap runs
 * onConfirmListener and then dismisses. Every dismissal runs onDismissListener, so a confirm tap
 * fires both callbacks in that order.
 */
package com.evsatro.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evsatro.base.R
import com.evsatro.base.coupon.LoginCouponClientConfigVO

/**
 * 登录领券成功提示弹窗
 * 配置参数：
 * 1. config: 优惠券入口配置（LoginCouponClientConfigVO 类型），其中 successImage 为领取成功图片
 */
class LoginClaimCouponsSucceedDialog(
    context: Context,
    private val config: LoginCouponClientConfigVO? = null,
    // 点击确认回调
    private val onConfirmListener: (() -> Unit)? = null,
    // 弹窗关闭回调
    private val onDismissListener: (() -> Unit)? = null
) : Dialog(context, R.style.DialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_login_claim_coupons_succeed)
        adjustWindowSize()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnDismissListener { onDismissListener?.invoke() }

        val ivBg = findViewById<ImageView>(R.id.iv_bg)
        val successImage = config?.successImage
        // With no config or an empty URL, the layout's own image stays in place.
        if (!successImage.isNullOrEmpty() && ivBg != null) {
            Glide.with(context).load(successImage).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(ivBg.drawable).into(ivBg)
        }
        ivBg?.setOnClickListener {
            onConfirmListener?.invoke()
            dismiss()
        }
    }

    private fun adjustWindowSize() {
        // Without a window, the size is left as the dialog style defines it.
        val win = window ?: return
        val lp = win.attributes
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.CENTER
        win.attributes = lp
    }

}
