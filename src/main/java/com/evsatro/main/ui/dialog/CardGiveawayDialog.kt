/*
 * Shows a centered, full-width dialog for a card giveaway that the back key and outside taps
 * cannot close. onCreate inflates the layout, then sets up the window, then wires the buttons. The
 * main button's image is chosen once, from PanZhiUtils.isLogin() at creation. Tapping it calls the
 * optional OnClaimClickListener and then dismisses; the close icon only dismisses. The listener is
 * read at click time, so setting it any time before the tap works, and a null listener is skipped.
 */
package com.evsatro.main.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.evsatro.base.utils.PanZhiUtils
import com.evsatro.core.utils.debounceClick
import com.evsatro.main.R

/**
 * 卡券赠送弹窗
 */
class CardGiveawayDialog(context: Context) : Dialog(context, R.style.DialogStyle) {

    private var onClaimClickListener: OnClaimClickListener? = null

    interface OnClaimClickListener {
        fun onClaimClick()
    }

    fun setOnClaimClickListener(listener: OnClaimClickListener) {
        this.onClaimClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_card_giveaway)

        setupWindow()
        initViews()
    }

    private fun setupWindow() {
        window?.apply {
            setGravity(Gravity.CENTER)
            // 宽度铺满，高度自适应
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the edited params back to attributes is what makes the window apply the
            // new width and height.
            attributes = layoutParams

            // 设置背景透明
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        // 设置不可取消
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initViews() {
        // 关闭按钮
        findViewById<ImageView>(R.id.dialog_close)?.debounceClick {
            dismiss()
        }


        // 主按钮
        findViewById<ImageView>(R.id.imageView8)?.debounceClick {
            onClaimClickListener?.onClaimClick()
            dismiss()
        }
        findViewById<ImageView>(R.id.imageView8)?.let {
            it.setImageResource(
                if (PanZhiUtils.isLogin()) R.mipmap.icon_card_giveaway_login else R.mipmap.icon_card_giveaway_no_login
            )
        }
    }
}
